/*
 * Carries two parts of one reply: per-match points with their totals, and the share of each kind
 * of running. Only getters exist, so any list never filled reads as null and any number as 0.
 */
package com.welvizo.magicsoccer.ui.tendency.bean;

import java.util.List;

/**
 * <p>文件描述：最近几场比赛的趋势和跑动分布<p>
 */
public class MatchHistoryBean {

    private MatchInfoBean matchInfo;
    private List<RunInfoBean> runInfo;

    public MatchInfoBean getMatchInfo() {
        return matchInfo;
    }

    public List<RunInfoBean> getRunInfo() {
        return runInfo;
    }

    /**
     * 每场的射门/跑动/传球和合计
     */
    public static class MatchInfoBean {

        private List<MatchesBean> matches;
        /**
         * totalRun is a double like each match's run, while the pass and shot totals are whole
         * numbers.
         */
        private double totalRun;
        private int totalPass;
        private int totalShoot;

        public List<MatchesBean> getMatches() {
            return matches;
        }

        public double getTotalRun() {
            return totalRun;
        }

        public int getTotalPass() {
            return totalPass;
        }

        public int getTotalShoot() {
            return totalShoot;
        }

        /**
         * 一场比赛的点，x 是横坐标
         */
        public static class MatchesBean {

            private int x;
            private int shoot;
            private double run;
            private int pass;

            public int getX() {
                return x;
            }

            public int getShoot() {
                return shoot;
            }

            public double getRun() {
                return run;
            }

            public int getPass() {
                return pass;
            }
        }
    }

    /**
     * 一种跑动的占比（百分数）
     */
    public static class RunInfoBean {

        private String name;
        /**
         * Held as a float, so a share such as 12.5 keeps its fraction.
         */
        private float value;

        public String getName() {
            return name;
        }

        public float getValue() {
            return value;
        }
    }
}
