/*
 * Stand-in for the realsil SDK's TransportLayerPacket, which is not served here: one frame carried
 * over the SPP link, in the stand-in's own framing (the SDK's is not known here), both ways:
 *   0  0xAA       sync
 *   1  u16 LE     length of what follows (2 + parameters)
 *   3  u16 LE     opcode (0 is an ACK, see AckPacket)
 *   5  parameters
 * The payload is opcode + parameters.
 */
package com.realsil.sdk.bbpro.core.transportlayer;

import java.util.Arrays;

public class TransportLayerPacket {
    private final byte[] payload;

    TransportLayerPacket(byte[] payload) {
        this.payload = payload;
    }

    /** The frame for opcode with params (null: none). */
    static byte[] frame(int opcode, byte[] params) {
        int n = params == null ? 0 : params.length;
        byte[] frame = new byte[5 + n];
        frame[0] = (byte) 0xAA;
        frame[1] = (byte) (n + 2);
        frame[2] = (byte) ((n + 2) >> 8);
        frame[3] = (byte) opcode;
        frame[4] = (byte) (opcode >> 8);
        if (n > 0) {
            System.arraycopy(params, 0, frame, 5, n);
        }
        return frame;
    }

    /** The packet in frame, or null when it is not a whole frame. */
    static TransportLayerPacket parse(byte[] frame) {
        if (frame == null || frame.length < 5 || frame[0] != (byte) 0xAA
                || ((frame[1] & 0xFF) | (frame[2] & 0xFF) << 8) != frame.length - 3) {
            return null;
        }
        return new TransportLayerPacket(Arrays.copyOfRange(frame, 3, frame.length));
    }

    public int getOpcode() {
        return (payload[0] & 0xFF) | (payload[1] & 0xFF) << 8;
    }

    /** opcode + parameters */
    public byte[] getPayload() {
        return payload;
    }

    public byte[] getParameters() {
        return Arrays.copyOfRange(payload, 2, payload.length);
    }
}
