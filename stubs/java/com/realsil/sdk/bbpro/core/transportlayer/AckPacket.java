/*
 * Stand-in for the realsil SDK's AckPacket, which is not served here: the device's acknowledgement
 * of a command, a frame with opcode 0 whose parameters are the acknowledged opcode (u16 LE) and a
 * status (0: taken, 1: refused, 2: not supported).
 */
package com.realsil.sdk.bbpro.core.transportlayer;

public class AckPacket {
    private final int toAckId;
    private final byte status;

    AckPacket(byte[] params) {
        toAckId = (params[0] & 0xFF) | (params[1] & 0xFF) << 8;
        status = params[2];
    }

    public int getToAckId() {
        return toAckId;
    }

    public byte getStatus() {
        return status;
    }
}
