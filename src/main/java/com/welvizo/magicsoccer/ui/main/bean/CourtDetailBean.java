/*
 * Wraps one court whose boundary points are kept as text, so callers must split and parse each
 * one; a missing court or gps reads as null.
 */
package com.welvizo.magicsoccer.ui.main.bean;

import java.util.List;

/**
 * <p>文件描述：球场详情Bean<p>
 */
public class CourtDetailBean {

    private CourtBean court;

    public CourtBean getCourt() {
        return court;
    }

    /**
     * 球场的边界点，每个是 "纬度,经度" 文字
     */
    public static class CourtBean {

        private List<String> gps;

        public List<String> getGps() {
            return gps;
        }
    }
}
