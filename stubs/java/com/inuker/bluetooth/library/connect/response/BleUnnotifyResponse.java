/*
 * Stand-in for BluetoothKit's BleUnnotifyResponse, which is not served here: the answer to unnotify().
 */
package com.inuker.bluetooth.library.connect.response;

public interface BleUnnotifyResponse {
    void onResponse(int code);
}
