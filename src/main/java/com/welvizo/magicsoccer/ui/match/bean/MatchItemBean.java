/*
 * Models one page of match history: a wrapper holding the last page number and that page's list of
 * match summaries.
 */
package com.welvizo.magicsoccer.ui.match.bean;

import java.util.List;

/**
 * <p>文件描述：历史比赛分页列表Bean<p>
 */
public class MatchItemBean {

    private MatchsBean matchs;

    public MatchsBean getMatchs() {
        return matchs;
    }

    /**
     * 一页比赛，page 等于 last_page 时不再加载
     */
    public static class MatchsBean {

        /**
         * Stays 0 when the data omits it.
         */
        private int last_page;
        /**
         * Null when absent and empty when the page has no matches; callers must handle both.
         */
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * 一场比赛；time_length 是秒数
         */
        public static class DataBean {

            /**
             * An int, the same type as the matchId extra that SoccerFieldDetailActivity reads.
             */
            private int match_id;
            private String time_begin;
            private int time_length;
            private String courtName;
            private String foot;
            private int grade;
            private String weather;
            private String temperature;

            public int getMatch_id() {
                return match_id;
            }

            public String getTime_begin() {
                return time_begin;
            }

            public int getTime_length() {
                return time_length;
            }

            public String getCourtName() {
                return courtName;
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
        }
    }
}
