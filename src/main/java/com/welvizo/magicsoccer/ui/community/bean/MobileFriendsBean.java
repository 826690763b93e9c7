/*
 * Splits contact numbers into registered users, each with an id, number and nickname, and
 * unregistered numbers kept as bare strings.
 */
package com.welvizo.magicsoccer.ui.community.bean;

import java.util.List;

/**
 * <p>文件描述：通讯录号码的注册情况（friend/mobileFriends）：已注册的用户和未注册的号码<p>
 */
public class MobileFriendsBean {

    /**
     * Null if the data omits the key, since nothing here assigns it.
     */
    private List<JoinedBean> joined;
    /**
     * Bare strings with no user id or nickname, only the number.
     */
    private List<String> notJoined;

    public List<JoinedBean> getJoined() {
        return joined;
    }

    public List<String> getNotJoined() {
        return notJoined;
    }

    /**
     * 一个已注册的号码，id 用于加好友
     */
    public static class JoinedBean {

        private int id;
        private String mobile;
        private String nick_name;

        public int getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNick_name() {
            return nick_name;
        }
    }
}
