/*
 * Stand-in for BluetoothKit's Constants, which is not served here: the codes that the stand-in
 * client hands to the app (the app's code writes them as the numbers 0, 2, 16 and 32).
 */
package com.inuker.bluetooth.library;

public class Constants {
    public static final int REQUEST_SUCCESS = 0;
    public static final int REQUEST_FAILED = -1;

    /** getConnectStatus */
    public static final int STATUS_DEVICE_DISCONNECTED = 0;
    public static final int STATUS_DEVICE_CONNECTED = 2;

    /** BleConnectStatusListener */
    public static final int STATUS_CONNECTED = 0x10;
    public static final int STATUS_DISCONNECTED = 0x20;
}
