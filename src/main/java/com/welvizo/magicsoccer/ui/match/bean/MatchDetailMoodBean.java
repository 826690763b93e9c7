/*
 * Wraps one match's recorded mood, weather and message in a nested info object. getMatchInfo
 * returns null when the data has no such object, since the field keeps its default.
 */
package com.welvizo.magicsoccer.ui.match.bean;

/**
 * <p>文件描述：比赛后记录的心情<p>
 */
public class MatchDetailMoodBean {

    private MatchInfoBean matchInfo;

    public MatchInfoBean getMatchInfo() {
        return matchInfo;
    }

    /**
     * created_mood_at 为空表示没有记录
     */
    public static class MatchInfoBean {

        private String created_mood_at;
        private String mood;
        private String weather;
        private String message;

        public String getCreated_mood_at() {
            return created_mood_at;
        }

        public String getMood() {
            return mood;
        }

        public String getWeather() {
            return weather;
        }

        public String getMessage() {
            return message;
        }
    }
}
