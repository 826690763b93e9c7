/*
 * Plain holder for an integer code and an integer match id, with getters and setters; both fields
 * default to 0.
 */
package com.welvizo.magicsoccer.receiver;

public class JGMessageBean {
    private int code;
    private int matchId;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }
}
