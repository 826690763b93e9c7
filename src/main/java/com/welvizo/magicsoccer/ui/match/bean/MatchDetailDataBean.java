/*
 * Holds one match's detailed statistics as nested plain beans: the outer object carries a single
 * MatchResultBean, which groups shot, short pass, long pass, running, ball-touch and calorie
 * figures plus an energy list. Setters store values exactly as given. Most double getters pass the
 * stored value through roundToTwoDecimals on every read, so the field keeps full precision and
 * callers see two decimals. Integer counts, times and the lists are returned as stored. No method
 * depends on call order, and an unset nested bean or list reads as null while an unset number
 * reads as 0.
 */
package com.welvizo.magicsoccer.ui.match.bean;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class MatchDetailDataBean {

    /**
     * The single result payload; it stays null until setMatchResult runs, so callers of
     * getMatchResult must handle null.
     */
    private MatchResultBean matchResult;
    /**
     * Formats with "#.00", which always writes exactly two fraction digits and makes integer
     * digits optional, then parses the text back: 12.3456 becomes "12.35" and then 12.35, 0.5
     * becomes ".50", which parseDouble reads as 0.5, and 3.0 becomes "3.00" and returns as 3.0, so
     * trailing zeros exist only in the text. Ties follow DecimalFormat's default half-even
     * rounding, so 0.125 gives 0.12 and 0.375 gives 0.38. A new formatter is built on each call,
     * so concurrent callers share no formatter state.
     */
    private static double roundToTwoDecimals(double value) {
        // The pattern "#.00" formats with fixed US symbols, so the separator is always a point
        // and parseDouble reads the output whatever the default locale is.
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        // Because of the round trip through text, the result is the nearest double to the
        // two-decimal string, not an exact two-digit value.
        return Double.parseDouble(df.format(value));
    }

    public MatchResultBean getMatchResult() {
        return matchResult;
    }

    public void setMatchResult(MatchResultBean matchResult) {
        this.matchResult = matchResult;
    }

    /**
     * Groups the per-category statistics of one match; each nested bean is independent, and any
     * that was never set reads as null.
     */
    public static class MatchResultBean {


        private ShootBean shoot;
        private PassShortBean passShort;
        private PassLengthBean passLength;
        private RunBean run;
        private TouchballBean touchball;
        private CalorieBean calorie;
        /**
         * Energy values are kept as given; getEnergy returns this same list object, and no
         * rounding is applied to its elements.
         */
        private List<Double> energy;

        public ShootBean getShoot() {
            return shoot;
        }

        public void setShoot(ShootBean shoot) {
            this.shoot = shoot;
        }

        public PassShortBean getPassShort() {
            return passShort;
        }

        public void setPassShort(PassShortBean passShort) {
            this.passShort = passShort;
        }

        public PassLengthBean getPassLength() {
            return passLength;
        }

        public void setPassLength(PassLengthBean passLength) {
            this.passLength = passLength;
        }

        public RunBean getRun() {
            return run;
        }

        public void setRun(RunBean run) {
            this.run = run;
        }

        public TouchballBean getTouchball() {
            return touchball;
        }

        public void setTouchball(TouchballBean touchball) {
            this.touchball = touchball;
        }

        public CalorieBean getCalorie() {
            return calorie;
        }

        public void setCalorie(CalorieBean calorie) {
            this.calorie = calorie;
        }

        public List<Double> getEnergy() {
            return energy;
        }

        public void setEnergy(List<Double> energy) {
            this.energy = energy;
        }

        /**
         * Shot statistics with maximum and average speed and distance plus a count; the four
         * doubles are rounded on read, while number is returned as stored.
         */
        public static class ShootBean {

            private double speedMax;
            private double speedAvg;

            private double disMax;
            private double disAvg;
            private int number; //射门次数

            /**
             * Rounding happens here, not in the setter, so after setting 7.456 every read yields
             * 7.46 while the field still holds 7.456.
             */
            public double getSpeedMax() {
                return roundToTwoDecimals(speedMax);
            }

            public void setSpeedMax(double speedMax) {
                this.speedMax = speedMax;
            }

            public double getSpeedAvg() {
                return roundToTwoDecimals(speedAvg);
            }

            public void setSpeedAvg(double speedAvg) {
                this.speedAvg = speedAvg;
            }

            public double getDisMax() {
                return roundToTwoDecimals(disMax);
            }

            public void setDisMax(double disMax) {
                this.disMax = disMax;
            }

            public double getDisAvg() {
                return roundToTwoDecimals(disAvg);
            }

            public void setDisAvg(double disAvg) {
                this.disAvg = disAvg;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }
        }

        /**
         * Same five fields as ShootBean; its average speed and both distance getters round to two
         * decimals on read.
         */
        public static class PassShortBean {

            private double speedMax;
            private double speedAvg;

            private double disMax;
            private double disAvg;
            private int number;//传球次数

            public double getSpeedMax() {
                return speedMax;
            }

            public void setSpeedMax(double speedMax) {
                this.speedMax = speedMax;
            }

            public double getSpeedAvg() {
                return roundToTwoDecimals(speedAvg);
            }

            public void setSpeedAvg(double speedAvg) {
                this.speedAvg = speedAvg;
            }

            public double getDisMax() {
                return roundToTwoDecimals(disMax);
            }

            public void setDisMax(double disMax) {
                this.disMax = disMax;
            }

            public double getDisAvg() {
                return roundToTwoDecimals(disAvg);
            }

            public void setDisAvg(double disAvg) {
                this.disAvg = disAvg;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }
        }

        /**
         * Same layout as ShootBean, and all four of its double getters round the same way.
         */
        public static class PassLengthBean {

            private double speedMax;
            private double speedAvg;

            private double disMax;
            private double disAvg;
            private int number;

            public double getSpeedMax() {
                return roundToTwoDecimals(speedMax);
            }

            public void setSpeedMax(double speedMax) {
                this.speedMax = speedMax;
            }

            public double getSpeedAvg() {
                return roundToTwoDecimals(speedAvg);
            }

            public void setSpeedAvg(double speedAvg) {
                this.speedAvg = speedAvg;
            }

            public double getDisMax() {
                return roundToTwoDecimals(disMax);
            }

            public void setDisMax(double disMax) {
                this.disMax = disMax;
            }

            public double getDisAvg() {
                return roundToTwoDecimals(disAvg);
            }

            public void setDisAvg(double disAvg) {
                this.disAvg = disAvg;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }
        }

        /**
         * Running is split into four bands, each with a distance and a time; distances are doubles
         * rounded on read, so the sample walkDis 6000 reads back as 6000.0, while times are ints
         * returned unchanged.
         */
        public static class RunBean {
            /**
             * walkDis : 6000
             * highTime : 2060
             * midTime : 3000
             * lowDis : 3000
             * walkTime : 4000
             * lowTime : 2000
             * midDis : 4060
             * highDis : 5060
             */

            private double walkDis;//慢跑
            private double lowDis;//低速跑
            private double midDis;//中速跑
            private double highDis;//高速跑

            /**
             * No rounding or unit conversion touches the time fields; with the sample values above
             * they read back exactly as 4000, 2000, 3000 and 2060.
             */
            private int walkTime;
            private int lowTime;
            private int midTime;
            private int highTime;

            public double getWalkDis() {
                return roundToTwoDecimals(walkDis);
            }

            public void setWalkDis(double walkDis) {
                this.walkDis = walkDis;
            }

            public double getLowDis() {
                return roundToTwoDecimals(lowDis);
            }

            public void setLowDis(double lowDis) {
                this.lowDis = lowDis;
            }

            public double getMidDis() {
                return roundToTwoDecimals(midDis);
            }

            public void setMidDis(double midDis) {
                this.midDis = midDis;
            }

            public double getHighDis() {
                return roundToTwoDecimals(highDis);
            }

            public void setHighDis(double highDis) {
                this.highDis = highDis;
            }

            public int getWalkTime() {
                return walkTime;
            }

            public void setWalkTime(int walkTime) {
                this.walkTime = walkTime;
            }

            public int getLowTime() {
                return lowTime;
            }

            public void setLowTime(int lowTime) {
                this.lowTime = lowTime;
            }

            public int getMidTime() {
                return midTime;
            }

            public void setMidTime(int midTime) {
                this.midTime = midTime;
            }

            public int getHighTime() {
                return highTime;
            }

            public void setHighTime(int highTime) {
                this.highTime = highTime;
            }
        }

        /**
         * Ball-touch statistics; unlike the other stat beans it has no distance fields, and its
         * strength values are rounded on read just like the speeds.
         */
        public static class TouchballBean {
            private int number;

            private double speedMax;
            private double speedAvg;

            private double strengthMax;//触球力度
            private double strengthAvg;

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public double getSpeedMax() {
                return roundToTwoDecimals(speedMax);
            }

            public void setSpeedMax(double speedMax) {
                this.speedMax = speedMax;
            }

            public double getSpeedAvg() {
                return roundToTwoDecimals(speedAvg);
            }

            public void setSpeedAvg(double speedAvg) {
                this.speedAvg = speedAvg;
            }

            public double getStrengthMax() {
                return roundToTwoDecimals(strengthMax);
            }

            public void setStrengthMax(double strengthMax) {
                this.strengthMax = strengthMax;
            }

            public double getStrengthAvg() {
                return roundToTwoDecimals(strengthAvg);
            }

            public void setStrengthAvg(double strengthAvg) {
                this.strengthAvg = strengthAvg;
            }
        }

        /**
         * total is stored separately from data, and nothing here derives one from the other; in
         * the sample 320 + 340 + 360 = 1020 matches total, but a mismatch in the incoming values
         * would pass through unchanged.
         */
        public static class CalorieBean {
            /**
             * data : [320,340,360]
             * total : 1020
             */

            private int total;
            private List<Integer> data;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            /**
             * Returns the stored list object itself, so changes made through it are seen by later
             * readers of this bean.
             */
            public List<Integer> getData() {
                return data;
            }

            public void setData(List<Integer> data) {
                this.data = data;
            }
        }

    }
}
