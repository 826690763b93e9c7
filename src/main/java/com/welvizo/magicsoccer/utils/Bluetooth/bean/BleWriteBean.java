/*
 * A command object filled by setters only; there are no getters, so its content leaves only
 * through serialization. Fields are boxed so that "not set" (null) differs from 0.
 */
package com.welvizo.magicsoccer.utils.Bluetooth.bean;

/**
 * 写给传感器的 JSON 指令;没有设置过的字段为 null,Gson 不输出
 */
public class BleWriteBean {
    private Integer cmd;
    private Integer id;
    private String ssid;
    private String passwd;
    private Integer type;
    private Integer disc;
    private Integer action;
    private String str;
    private Integer param1;
    private Integer step;
    /**
     * time is a Long, the only 64-bit field.
     */
    private Long time;
    private Integer seq;
    private String data;
    private Integer user;
    private String key;

    /**
     * Setters take primitives, so once a field is set it cannot be put back to null on the same
     * object; build a new BleWriteBean instead.
     */
    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDisc(int disc) {
        this.disc = disc;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public void setParam1(int param1) {
        this.param1 = param1;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setUser(int user) {
        this.user = user;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
