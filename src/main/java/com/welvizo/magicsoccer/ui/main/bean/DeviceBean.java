/*
 * Wraps a single nested DeviceInfoBean that carries one device record through plain get and set
 * pairs: two int fields and seven string fields. The outer bean only holds the reference, which
 * stays null until setDeviceInfo runs, so callers of getDeviceInfo must handle null. No setter
 * validates or converts its value.
 */
package com.welvizo.magicsoccer.ui.main.bean;

/**
 * <p>文件描述：获取戒指信息Bean<p>
 */
public class DeviceBean {


    private DeviceInfoBean deviceInfo;

    public DeviceInfoBean getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfoBean deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    /**
     * Declared static, so it can be created without an outer DeviceBean instance. Its fields keep
     * the same lowercase underscore names as the sample keys listed above.
     */
    public static class DeviceInfoBean {
        /**
         * device_id : 5
         * device_sn : SC-01
         * produced_at : 2019-08-30
         * mac_r : 11:10:12
         * mac_l : 11:10:12
         * bluetooth_r : SC-01
         * bluetooth_l : SC-02
         * pin : 333333
         * owner : 0
         */

        private int device_id;
        private String device_sn;
        /**
         * Kept as plain text, so no date parsing or format check happens here. The sample value is
         * written as year-month-day.
         */
        private String produced_at;
        private String mac_r;
        private String mac_l;
        private String bluetooth_r;
        private String bluetooth_l;
        /**
         * Stored as a string rather than a number, so a code with leading zeros keeps them. It is
         * passed around as a string elsewhere too, as in the pinCode parameter of getDeviceInfo.
         */
        private String pin;
        /**
         * Has no range check. If it is never set, it reads as 0, which matches the sample value.
         */
        private int owner;

        public int getDevice_id() {
            return device_id;
        }

        public void setDevice_id(int device_id) {
            this.device_id = device_id;
        }

        public String getDevice_sn() {
            return device_sn;
        }

        public void setDevice_sn(String device_sn) {
            this.device_sn = device_sn;
        }

        public String getProduced_at() {
            return produced_at;
        }

        public void setProduced_at(String produced_at) {
            this.produced_at = produced_at;
        }

        public String getMac_r() {
            return mac_r;
        }

        public void setMac_r(String mac_r) {
            this.mac_r = mac_r;
        }

        public String getMac_l() {
            return mac_l;
        }

        public void setMac_l(String mac_l) {
            this.mac_l = mac_l;
        }

        public String getBluetooth_r() {
            return bluetooth_r;
        }

        public void setBluetooth_r(String bluetooth_r) {
            this.bluetooth_r = bluetooth_r;
        }

        public String getBluetooth_l() {
            return bluetooth_l;
        }

        public void setBluetooth_l(String bluetooth_l) {
            this.bluetooth_l = bluetooth_l;
        }

        public String getPin() {
            return pin;
        }

        public void setPin(String pin) {
            this.pin = pin;
        }

        public int getOwner() {
            return owner;
        }

        public void setOwner(int owner) {
            this.owner = owner;
        }
    }
}
