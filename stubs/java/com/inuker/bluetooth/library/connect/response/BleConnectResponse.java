/*
 * Stand-in for BluetoothKit's BleConnectResponse, which is not served here: the answer to connect().
 */
package com.inuker.bluetooth.library.connect.response;

import com.inuker.bluetooth.library.model.BleGattProfile;

public interface BleConnectResponse {
    void onResponse(int code, BleGattProfile data);
}
