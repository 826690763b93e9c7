/*
 * Holds one user's ability summary: six integer ratings, a list of named scores and the running
 * totals. The six ratings are int here but double in UserGlobalAbilityCompareBean.AbilityBean, so
 * code drawing both must handle two types. Unfilled fields stay null or 0.
 */
package com.welvizo.magicsoccer.ui.main.bean;

import java.util.List;

/**
 * <p>文件描述：用户能力Bean：六维能力、各项评分、累计数据<p>
 */
public class CapacityBean {

    private UserAbilityBean userAbility;
    private List<GradesBean> grades;
    private TimesCountBean timesCount;

    public UserAbilityBean getUserAbility() {
        return userAbility;
    }

    public List<GradesBean> getGrades() {
        return grades;
    }

    public TimesCountBean getTimesCount() {
        return timesCount;
    }

    /**
     * 六维能力值（雷达图）
     */
    public static class UserAbilityBean {

        private int shoot;
        private int pass;
        private int strength;
        private int dribble;
        private int run;
        private int defense;

        public int getShoot() {
            return shoot;
        }

        public int getPass() {
            return pass;
        }

        public int getStrength() {
            return strength;
        }

        public int getDribble() {
            return dribble;
        }

        public int getRun() {
            return run;
        }

        public int getDefense() {
            return defense;
        }
    }

    /**
     * 一项评分
     */
    public static class GradesBean {

        private String name;
        /**
         * self is the user's own value; UserGlobalAbilityCompareBean.DetailAbilityBean has the
         * same name/self pair plus a friend value.
         */
        private int self;

        public String getName() {
            return name;
        }

        public int getSelf() {
            return self;
        }
    }

    /**
     * 累计数据；total 是比赛场数
     */
    public static class TimesCountBean {

        private int total;
        /**
         * Counts are ints, while distance and both speeds are doubles whose units are not fixed
         * here. A per-match average such as shoot / total turns 30 shots over 6 matches into 5,
         * but total is 0 for a user with no matches, so check it before dividing.
         */
        private int shoot;
        private int pass;
        private int touch;
        private double distance;
        private double speed;
        private double ballSpeed;

        public int getTotal() {
            return total;
        }

        public int getShoot() {
            return shoot;
        }

        public int getPass() {
            return pass;
        }

        public int getTouch() {
            return touch;
        }

        public double getDistance() {
            return distance;
        }

        public double getSpeed() {
            return speed;
        }

        public double getBallSpeed() {
            return ballSpeed;
        }
    }
}
