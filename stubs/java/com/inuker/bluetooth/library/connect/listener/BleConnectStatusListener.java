/*
 * Stand-in for BluetoothKit's BleConnectStatusListener, which is not served here: told of a
 * sensor's link going up (Constants.STATUS_CONNECTED) or down (STATUS_DISCONNECTED).
 */
package com.inuker.bluetooth.library.connect.listener;

public abstract class BleConnectStatusListener {
    public abstract void onConnectStatusChanged(String mac, int status);
}
