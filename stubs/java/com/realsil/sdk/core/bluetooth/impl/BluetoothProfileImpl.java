/*
 * Stand-in for the realsil SDK's BluetoothProfileImpl, which is not served here: the marker
 * interface of its hidden-profile helpers (BluetoothA2dpSinkImpl, BluetoothInputDeviceImpl).
 */
package com.realsil.sdk.core.bluetooth.impl;

public interface BluetoothProfileImpl {
}
