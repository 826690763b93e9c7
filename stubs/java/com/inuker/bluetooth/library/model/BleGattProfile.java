/*
 * Stand-in for BluetoothKit's BleGattProfile, which is not served here: handed to the app on a
 * successful connect, which does not look into it.
 */
package com.inuker.bluetooth.library.model;

public class BleGattProfile {
}
