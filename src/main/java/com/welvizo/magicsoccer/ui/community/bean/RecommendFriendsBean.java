/*
 * Holds recommended users as a flat list directly under friends, with no page wrapper and no
 * last_page.
 */
package com.welvizo.magicsoccer.ui.community.bean;

import java.util.List;

/**
 * <p>文件描述：推荐好友Bean<p>
 */
public class RecommendFriendsBean {

    /**
     * Null if the data has no friends key, since nothing here assigns it.
     */
    private List<FriendsBean> friends;

    public List<FriendsBean> getFriends() {
        return friends;
    }

    /**
     * 一个推荐的用户，id 用于加好友
     */
    public static class FriendsBean {

        /**
         * id is the only key on an entry; the rest are display fields.
         */
        private int id;
        private String head_img;
        private String nick_name;
        private int age;
        private String role;
        private int grade;

        public int getId() {
            return id;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getAge() {
            return age;
        }

        public String getRole() {
            return role;
        }

        public int getGrade() {
            return grade;
        }
    }
}
