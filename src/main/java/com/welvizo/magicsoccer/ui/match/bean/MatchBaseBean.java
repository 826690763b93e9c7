/*
 * Read-only holder of a match's duration, place and weather strings. A value absent from the data
 * stays 0 or null, so callers must check before use.
 */
package com.welvizo.magicsoccer.ui.match.bean;

/**
 * <p>文件描述：比赛基本信息：时长（秒）、地点、天气<p>
 */
public class MatchBaseBean {

    private int time_length;
    private String address;
    private String weather;
    private String temperature;
    private String wind;

    public int getTime_length() {
        return time_length;
    }

    public String getAddress() {
        return address;
    }

    public String getWeather() {
        return weather;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getWind() {
        return wind;
    }
}
