/*
 * Holds the gps group id string returned when a court is entered through mesure. It stays null
 * until setGpsGroupId runs.
 */
package com.welvizo.magicsoccer.ui.main.bean;

/**
 * <p>文件描述：通过mesure录入球场后返回的gps组Id的Bean<p>
 */
public class RemarkMesureCourtBean {

    /**
     * gpsGroupId : a1c600be2e8611ea82020242244744ae
     */

    private String gpsGroupId;

    public String getGpsGroupId() {
        return gpsGroupId;
    }

    public void setGpsGroupId(String gpsGroupId) {
        this.gpsGroupId = gpsGroupId;
    }
}
