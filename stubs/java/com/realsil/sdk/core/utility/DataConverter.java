/*
 * Stand-in for the realsil SDK's DataConverter, which is not served here: the hex dump the DFU
 * task logs.
 */
package com.realsil.sdk.core.utility;

public class DataConverter {
    /** "0A FF 01"-style hex of the bytes; "" for null. */
    public static String bytes2Hex(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
