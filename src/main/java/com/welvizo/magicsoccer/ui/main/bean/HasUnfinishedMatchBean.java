/*
 * Reports an ongoing match and an unuploaded-match flag. MainFragment treats a non-null matchInfo
 * as a running match and reads hasUnUpload only when matchInfo is null.
 */
package com.welvizo.magicsoccer.ui.main.bean;

/**
 * <p>文件描述：是否有未结束或未上传的比赛<p>
 */
public class HasUnfinishedMatchBean {

    private MatchInfoBean matchInfo;
    private int hasUnUpload;

    public MatchInfoBean getMatchInfo() {
        return matchInfo;
    }

    public int getHasUnUpload() {
        return hasUnUpload;
    }

    /**
     * 进行中的比赛，没有时为 null；time_begin 是开始的毫秒时间戳，isPause 为 1 是暂停中
     */
    public static class MatchInfoBean {

        private int match_id;
        /**
         * Typed long because a millisecond timestamp overflows int; MainFragment stores it as a
         * decimal string.
         */
        private long time_begin;
        private int isPause;

        public int getMatch_id() {
            return match_id;
        }

        public long getTime_begin() {
            return time_begin;
        }

        public int getIsPause() {
            return isPause;
        }
    }
}
