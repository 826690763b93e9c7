/*
 * Stand-in for the realsil SDK's CRC16, which is not served here: CRC-16/CCITT-FALSE
 * (polynomial 0x1021, initial value 0xFFFF, no reflection, no final xor).
 */
package com.realsil.sdk.core.algorithm;

public class CRC16 {
    /** CRC of buf[offset, offset + length), 0..0xFFFF. */
    public static int calcCrc16(byte[] buf, int offset, int length) {
        int crc = 0xFFFF;
        for (int i = offset; i < offset + length; i++) {
            crc ^= (buf[i] & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xFFFF;
    }
}
