/*
 * Models one JSON reply from a sensor: code and cmd, plus many optional values and a list of Wi-Fi
 * records. There are only getters, so any field not filled reads as 0 or null, and a 0 cannot be
 * told apart from an absent value.
 */
package com.welvizo.magicsoccer.utils.Bluetooth.bean;

import java.util.List;

/**
 * 传感器通知回来的 JSON:code 为 0 表示成功,cmd 为所回复的指令
 */
public class BleReadBean {
    /**
     * code is an int, so a reply without it reads as 0, the success value.
     */
    private int code;
    private int cmd;
    private String reason;
    private int version;
    private int wifi_version;
    private String gga;
    private String la;
    private String lg;
    private int param1;
    private int power;
    private int state;
    private int wifi_status;
    private int num;
    /**
     * records is the only list; getRecords returns null, not an empty list, when it was never
     * filled.
     */
    private List<RecordsBean> records;
    private int record_num;
    private int wifi_num;
    private int battery;
    private int step;

    public int getCode() {
        return code;
    }

    public int getCmd() {
        return cmd;
    }

    public String getReason() {
        return reason;
    }

    public int getVersion() {
        return version;
    }

    public int getWifi_version() {
        return wifi_version;
    }

    public String getGga() {
        return gga;
    }

    public String getLa() {
        return la;
    }

    public String getLg() {
        return lg;
    }

    public int getParam1() {
        return param1;
    }

    public int getPower() {
        return power;
    }

    public int getState() {
        return state;
    }

    public int getWifi_status() {
        return wifi_status;
    }

    public int getNum() {
        return num;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getRecord_num() {
        return record_num;
    }

    public int getWifi_num() {
        return wifi_num;
    }

    public int getBattery() {
        return battery;
    }

    public int getStep() {
        return step;
    }

    /**
     * One stored network with its SSID and password, both strings that may be null.
     */
    public static class RecordsBean {
        private String ssid;
        private String passwd;

        public String getSsid() {
            return ssid;
        }

        public String getPasswd() {
            return passwd;
        }
    }
}
