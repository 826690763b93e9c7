/*
 * Collects the six marked points A to F as strings. The class has setters but no getters, and any
 * point left unset stays null.
 */
package com.welvizo.magicsoccer.ui.main.bean;

/**
 * <p>文件描述：测量球场时标记的 A-F 六个点<p>
 */
public class GpsPointBean {

    private String a;
    private String b;
    private String c;
    private String d;
    private String e;
    private String f;

    public void setA(String a) {
        this.a = a;
    }

    public void setB(String b) {
        this.b = b;
    }

    public void setC(String c) {
        this.c = c;
    }

    public void setD(String d) {
        this.d = d;
    }

    public void setE(String e) {
        this.e = e;
    }

    public void setF(String f) {
        this.f = f;
    }
}
