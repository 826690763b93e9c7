/*
 * Carries upgrade details for two channels, wifi and bluebooth, each with the same five fields: an
 * OTA file string, oldVersion as an int, lastVersion as a String, firmwareType and mustUpgrade.
 * DeviceContract hands an instance to the view through responseUpgradeInfo after the model's
 * upgradeInfo call. The classes hold only plain state with getters and setters and do no checks.
 */
package com.welvizo.magicsoccer.ui.more.bean;

public class UpgradeInfoBean {

    /**
     * Either part stays null until its setter runs, and getters return it as is, so callers must
     * handle a missing channel.
     */
    private WifiBean wifi;
    private BlueboothBean bluebooth;

    public WifiBean getWifi() {
        return wifi;
    }

    public void setWifi(WifiBean wifi) {
        this.wifi = wifi;
    }

    public BlueboothBean getBluebooth() {
        return bluebooth;
    }

    public void setBluebooth(BlueboothBean bluebooth) {
        this.bluebooth = bluebooth;
    }

    /**
     * Holds the wifi channel's values, with the same shape as BlueboothBean.
     */
    public static class WifiBean {

        private String OTAFile;
        /**
         * oldVersion is an int while lastVersion is a String, so comparing the two means
         * converting one of them first.
         */
        private int oldVersion;
        private String lastVersion;
        private int firmwareType;
        /**
         * Stored as an int rather than a boolean; this class defines no meaning for particular
         * values.
         */
        private int mustUpgrade;

        public String getOTAFile() {
            return OTAFile;
        }

        public void setOTAFile(String OTAFile) {
            this.OTAFile = OTAFile;
        }

        public int getOldVersion() {
            return oldVersion;
        }

        public void setOldVersion(int oldVersion) {
            this.oldVersion = oldVersion;
        }

        public String getLastVersion() {
            return lastVersion;
        }

        public void setLastVersion(String lastVersion) {
            this.lastVersion = lastVersion;
        }

        public int getFirmwareType() {
            return firmwareType;
        }

        public void setFirmwareType(int firmwareType) {
            this.firmwareType = firmwareType;
        }

        public int getMustUpgrade() {
            return mustUpgrade;
        }

        public void setMustUpgrade(int mustUpgrade) {
            this.mustUpgrade = mustUpgrade;
        }
    }

    /**
     * Holds the bluebooth channel's values, field for field the same as WifiBean.
     */
    public static class BlueboothBean {

        private String OTAFile;
        private int oldVersion;
        private String lastVersion;
        private int firmwareType;
        private int mustUpgrade;

        public String getOTAFile() {
            return OTAFile;
        }

        public void setOTAFile(String OTAFile) {
            this.OTAFile = OTAFile;
        }

        public int getOldVersion() {
            return oldVersion;
        }

        public void setOldVersion(int oldVersion) {
            this.oldVersion = oldVersion;
        }

        public String getLastVersion() {
            return lastVersion;
        }

        public void setLastVersion(String lastVersion) {
            this.lastVersion = lastVersion;
        }

        public int getFirmwareType() {
            return firmwareType;
        }

        public void setFirmwareType(int firmwareType) {
            this.firmwareType = firmwareType;
        }

        public int getMustUpgrade() {
            return mustUpgrade;
        }

        public void setMustUpgrade(int mustUpgrade) {
            this.mustUpgrade = mustUpgrade;
        }
    }
}
