/*
 * Stand-in for the realsil SDK's ImageVersionInfo, which is not served here: the version of one
 * image slot (bit number) on the device.
 */
package com.realsil.sdk.dfu.model;

public class ImageVersionInfo {
    private final int bitNumber;
    private final int version;

    public ImageVersionInfo(int bitNumber, int version) {
        this.bitNumber = bitNumber;
        this.version = version;
    }

    public int getBitNumber() {
        return bitNumber;
    }

    public int getVersion() {
        return version;
    }
}
