/*
 * Holds the measured points as numeric lat/lon pairs, unlike CourtDetailBean, which keeps each
 * point as one string; an absent list reads as null.
 */
package com.welvizo.magicsoccer.ui.main.bean;

import java.util.List;

/**
 * <p>文件描述：刚测量的球场的 GPS 点<p>
 */
public class SoccerFieldGpsBean {

    private List<GpsBean> gps;

    public List<GpsBean> getGps() {
        return gps;
    }

    /**
     * 一个点
     */
    public static class GpsBean {

        private double lat;
        private double lon;

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }
    }
}
