/*
 * Stand-in for BluetoothKit's BleWriteResponse, which is not served here: the answer to write().
 */
package com.inuker.bluetooth.library.connect.response;

public interface BleWriteResponse {
    void onResponse(int code);
}
