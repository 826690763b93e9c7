/*
 * Carries the summary of one match. A nested info object holds text, timing, place, grade and six
 * numeric ability scores, and a grid of numbers supplies the heat map.
 */
package com.welvizo.magicsoccer.ui.match.bean;

import java.util.List;

/**
 * <p>文件描述：比赛总结：建议、基本信息、六维能力和热力网格<p>
 */
public class MatchDetailSituationBean {

    private MatchInfoBean matchInfo;
    /**
     * The outer list holds rows and each inner list one row of cells. Elements are boxed Double,
     * so an entry can be null, and unboxing it would throw.
     */
    private List<List<Double>> map;

    public MatchInfoBean getMatchInfo() {
        return matchInfo;
    }

    public List<List<Double>> getMap() {
        return map;
    }

    /**
     * 比赛信息；time_length 是秒数
     */
    public static class MatchInfoBean {

        private String advice;
        private String style;
        /**
         * Kept as the raw string from the data; nothing here parses it.
         */
        private String time_begin;
        /**
         * Stored as whole seconds, so a 90-minute match is 5400.
         */
        private int time_length;
        private String address;
        private String foot;
        /**
         * An int, unlike the double ability scores below.
         */
        private int grade;
        private String weather;
        private String temperature;
        /**
         * The six ability scores, shoot, pass, strength, dribble, run and defense, are each a
         * double that stays 0.0 when absent.
         */
        private double shoot;
        private double pass;
        private double strength;
        private double dribble;
        private double run;
        private double defense;

        public String getAdvice() {
            return advice;
        }

        public String getStyle() {
            return style;
        }

        public String getTime_begin() {
            return time_begin;
        }

        public int getTime_length() {
            return time_length;
        }

        public String getAddress() {
            return address;
        }

        public String getFoot() {
            return foot;
        }

        public int getGrade() {
            return grade;
        }

        public String getWeather() {
            return weather;
        }

        public String getTemperature() {
            return temperature;
        }

        public double getShoot() {
            return shoot;
        }

        public double getPass() {
            return pass;
        }

        public double getStrength() {
            return strength;
        }

        public double getDribble() {
            return dribble;
        }

        public double getRun() {
            return run;
        }

        public double getDefense() {
            return defense;
        }
    }
}
