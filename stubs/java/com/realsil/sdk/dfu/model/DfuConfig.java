/*
 * Stand-in for the realsil SDK's DfuConfig, which is not served here: what one upgrade is to do
 * (the sensor's Bluetooth address, the image file, the OTA work mode, whether versions are checked).
 */
package com.realsil.sdk.dfu.model;

public class DfuConfig {
    private String address;
    private String filePath;
    private int otaWorkMode;
    private boolean versionCheckEnabled;

    /** Bluetooth address of the sensor, "AA:BB:CC:DD:EE:FF". */
    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    /** The image file (".bin"), a single image or a pack; see BaseBinInputStream. */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    /** 0 (default): the sensor runs normally and is told to enter OTA mode first; 1: it already is in OTA mode. */
    public void setOtaWorkMode(int otaWorkMode) {
        this.otaWorkMode = otaWorkMode;
    }

    public int getOtaWorkMode() {
        return otaWorkMode;
    }

    /** When set, images older than what the sensor runs are refused (error 278). */
    public void setVersionCheckEnabled(boolean versionCheckEnabled) {
        this.versionCheckEnabled = versionCheckEnabled;
    }

    public boolean isVersionCheckEnabled() {
        return versionCheckEnabled;
    }
}
