/*
 * Read-only result of starting a match: getters expose the match id and the millisecond start
 * time.
 */
package com.welvizo.magicsoccer.ui.match.bean;

/**
 * <p>文件描述：开始比赛后返回的Bean：比赛id和开始的毫秒时间戳<p>
 */
public class AddMatchBean {

    private int matchId;
    private long timestamp;

    public int getMatchId() {
        return matchId;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
