/*
 * Stand-in for the realsil SDK's SppTransportLayer, which is not served here: the SPP link to a
 * sensor. Instead of an RFCOMM socket it reaches the stand-in sensor (DfuSensor) registered under
 * the device's address: each command goes to it as a frame (see TransportLayerPacket), and the
 * frames it answers with come back, read into AckPacket / TransportLayerPacket, to the registered
 * callbacks, on the sending thread, before sendCmd returns. A link the sensor drops is reported as
 * a disconnect (state 0). One link at a time, as the SDK's singleton.
 */
package com.realsil.sdk.bbpro.core.transportlayer;

import android.bluetooth.BluetoothDevice;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class SppTransportLayer {
    /** connection states reported to the callbacks */
    static final int STATE_DISCONNECTED = 0, STATE_CONNECTED = 512;
    /** onError code for a frame that could not be read */
    static final int ERROR_BAD_FRAME = 1;

    private static SppTransportLayer instance;
    private final List<TransportLayerCallback> callbacks = new CopyOnWriteArrayList<>();
    private BluetoothDevice device;
    private DfuSensor peer;

    public static synchronized SppTransportLayer getInstance() {
        if (instance == null) {
            instance = new SppTransportLayer();
        }
        return instance;
    }

    public void register(TransportLayerCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregister(TransportLayerCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * Opens the link to the device (uuid: the SPP service, null for the default). The result is
     * also reported through onConnectionStateChanged.
     */
    public synchronized boolean connect(BluetoothDevice device, UUID uuid) {
        DfuSensor sensor = DfuSensor.find(device.getAddress());
        if (peer != null && peer != sensor) {
            disconnect();
        }
        if (sensor == null || !sensor.accept(this)) {
            for (TransportLayerCallback callback : callbacks) {
                callback.onConnectionStateChanged(device, false, STATE_DISCONNECTED);
            }
            return false;
        }
        this.device = device;
        peer = sensor;
        for (TransportLayerCallback callback : callbacks) {
            callback.onConnectionStateChanged(device, true, STATE_CONNECTED);
        }
        return true;
    }

    public synchronized void disconnect() {
        if (peer != null) {
            peer.linkClosed(this);
            closed();
        }
    }

    /** Sends a command; false when there is no link. */
    public boolean sendCmd(short opcode, byte[] params) {
        return write(opcode, params);
    }

    /** Sends a command; the device's answers have been delivered when it returns. */
    public boolean sendCmdSync(short opcode, byte[] params) {
        return write(opcode, params);
    }

    private synchronized boolean write(short opcode, byte[] params) {
        if (peer == null) {
            return false;
        }
        peer.receive(this, TransportLayerPacket.frame(opcode & 0xFFFF, params));
        return true;
    }

    /** A frame from the device. */
    synchronized void deliver(byte[] frame) {
        TransportLayerPacket packet = TransportLayerPacket.parse(frame);
        if (packet == null || (packet.getOpcode() == 0 && packet.getParameters().length < 3)) {
            for (TransportLayerCallback callback : callbacks) {
                callback.onError(ERROR_BAD_FRAME);
            }
        } else if (packet.getOpcode() == 0) {
            AckPacket ack = new AckPacket(packet.getParameters());
            for (TransportLayerCallback callback : callbacks) {
                callback.onAckReceive(ack);
            }
        } else {
            for (TransportLayerCallback callback : callbacks) {
                callback.onDataReceive(packet);
            }
        }
    }

    /** The device dropped the link. */
    synchronized void linkLost(DfuSensor sensor) {
        if (peer == sensor) {
            closed();
        }
    }

    private void closed() {
        peer = null;
        for (TransportLayerCallback callback : callbacks) {
            callback.onConnectionStateChanged(device, true, STATE_DISCONNECTED);
        }
    }
}
