/*
 * Stand-in for the realsil SDK's BinIndicator, which is not served here: the image slots of a chip
 * (bit number, the binId of the image that goes there, whether and how its version is checked).
 * The stand-in knows the two slots the sensors use: patch (bit 4, binId 512) and app (bit 5, binId 768).
 */
package com.realsil.sdk.dfu.image;

import java.util.Locale;

public class BinIndicator {
    public static final BinIndicator[] BBPRO = {
            new BinIndicator(4, 512, true, 4),
            new BinIndicator(5, 768, true, 4)};
    public static final BinIndicator[] BEE2 = {
            new BinIndicator(4, 512, true, 4),
            new BinIndicator(5, 768, true, 4)};

    public final int bitNumber;
    public final int subBinId;
    public final boolean versionCheckEnabled;
    /** how BinFactory.checkVersion compares versions (4: as plain numbers, same or newer passes) */
    public final int versionFormat;

    public BinIndicator(int bitNumber, int subBinId, boolean versionCheckEnabled, int versionFormat) {
        this.bitNumber = bitNumber;
        this.subBinId = subBinId;
        this.versionCheckEnabled = versionCheckEnabled;
        this.versionFormat = versionFormat;
    }

    /** Whether bit bitNumber of the indicator is set. */
    public static boolean isIndicatorEnabled(int indicator, int bitNumber) {
        return ((indicator >>> bitNumber) & 1) != 0;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "BinIndicator{bitNumber=%d, subBinId=0x%04X, versionCheck=%b, versionFormat=%d}",
                bitNumber, subBinId, versionCheckEnabled, versionFormat);
    }
}
