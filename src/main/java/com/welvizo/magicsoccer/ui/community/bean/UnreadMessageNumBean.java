/*
 * Carries one int unread-message count, which is 0 on a new instance until setUnreadNum is called.
 */
package com.welvizo.magicsoccer.ui.community.bean;

public class UnreadMessageNumBean {

    private int unreadNum;

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }
}
