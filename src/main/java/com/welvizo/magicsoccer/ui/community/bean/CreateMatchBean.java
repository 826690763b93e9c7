/*
 * Holds only the new match id, which stays 0 if the data omits it.
 */
package com.welvizo.magicsoccer.ui.community.bean;

/**
 * <p>文件描述：创建社区比赛后返回的Bean，matchId 交给分享界面<p>
 */
public class CreateMatchBean {

    private int matchId;

    public int getMatchId() {
        return matchId;
    }
}
