/*
 * Stand-in for BluetoothKit's BleNotifyResponse, which is not served here: the answer to notify()
 * and then every packet that the sensor sends on its notify characteristic.
 */
package com.inuker.bluetooth.library.connect.response;

import java.util.UUID;

public interface BleNotifyResponse {
    void onNotify(UUID service, UUID character, byte[] value);

    void onResponse(int code);
}
