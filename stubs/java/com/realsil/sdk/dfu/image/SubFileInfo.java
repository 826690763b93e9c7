/*
 * Stand-in for the realsil SDK's SubFileInfo, which is not served here: one image inside a pack
 * file (its slot and where it starts; layout in BaseBinInputStream).
 */
package com.realsil.sdk.dfu.image;

public class SubFileInfo {
    public int bitNumber;
    private final String path;
    private final int offset;

    public SubFileInfo(String path, int bitNumber, int offset) {
        this.path = path;
        this.bitNumber = bitNumber;
        this.offset = offset;
    }

    /** A parser for this image, of the kind for icType; null if it cannot be read. */
    public BaseBinInputStream getBinInputStream(int icType) {
        return BinFactory.openInputStream(path, offset, icType);
    }
}
