/*
 * Holds the integer court id returned after a court is saved; it reads 0 until setCourtId runs.
 */
package com.welvizo.magicsoccer.ui.main.bean;

/**
 * <p>文件描述：保存球场后返回的Bean<p>
 */
public class AddCourtBean {


    /**
     * courtId : 1
     */

    private int courtId;

    public int getCourtId() {
        return courtId;
    }

    public void setCourtId(int courtId) {
        this.courtId = courtId;
    }
}
