/*
 * Models one page of user search results, wrapped like the other paged beans with last_page and a
 * data list.
 */
package com.welvizo.magicsoccer.ui.community.bean;

import java.util.List;

/**
 * <p>文件描述：搜索好友分页结果Bean<p>
 */
public class SearchFriendBean {

    /**
     * Null when the data has no friends object; results are reached only through it.
     */
    private FriendsBean friends;

    public FriendsBean getFriends() {
        return friends;
    }

    /**
     * 一页结果，page 等于 last_page 时不再加载
     */
    public static class FriendsBean {

        private int last_page;
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * 一个搜索到的用户
         */
        public static class DataBean {

            /**
             * Entries hold no user id, only display fields, so this class alone cannot link a
             * result to a user.
             */
            private String head_img;
            private String nick_name;
            private String role;
            private int grade;

            public String getHead_img() {
                return head_img;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getRole() {
                return role;
            }

            public int getGrade() {
                return grade;
            }
        }
    }
}
