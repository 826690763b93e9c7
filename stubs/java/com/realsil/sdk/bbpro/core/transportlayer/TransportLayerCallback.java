/*
 * Stand-in for the realsil SDK's TransportLayerCallback, which is not served here: what the SPP
 * transport reports; a user overrides what it needs.
 */
package com.realsil.sdk.bbpro.core.transportlayer;

import android.bluetooth.BluetoothDevice;

public class TransportLayerCallback {

    /** connectionState: 512 connected, 0 disconnected; success is false when a connect was refused. */
    public void onConnectionStateChanged(BluetoothDevice device, boolean success, int connectionState) {
    }

    public void onAckReceive(AckPacket ackPacket) {
    }

    public void onDataReceive(TransportLayerPacket packet) {
    }

    /** A frame from the device that could not be read. */
    public void onError(int errorCode) {
    }
}
