package com.welvizo.magicsoccer.utils.websocket;

/**
 * 服务器通过 websocket 推来的消息:action 为 "uploadProgress" 时带上传进度 percent(0-100)和剩余时间 needTime
 */
public class WsReadBean {
    private String action;
    private int percent;
    private int needTime;

    /**
     * Compare with "uploadProgress".equals(getAction()) so that a null action does not throw.
     */
    public String getAction() {
        return action;
    }

    public int getPercent() {
        return percent;
    }

    public int getNeedTime() {
        return needTime;
    }
}
