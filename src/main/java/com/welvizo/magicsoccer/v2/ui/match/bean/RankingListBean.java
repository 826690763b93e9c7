/*
 * Holds one friends-ranking response: a page of users with its last page number, plus the caller's
 * own rank. Fields have only getters and keep the response's key names, such as last_page and
 * head_img.
 */
package com.welvizo.magicsoccer.v2.ui.match.bean;

import java.util.List;

/**
 * <p>文件描述：好友排行分页列表和我的排名<p>
 */
public class RankingListBean {

    private UsersBean users;
    /**
     * A plain int, so a response without a rank reads as 0 rather than as missing.
     */
    private int myRank;

    public UsersBean getUsers() {
        return users;
    }

    public int getMyRank() {
        return myRank;
    }

    /**
     * 一页排名，page 等于 last_page 时不再加载
     */
    public static class UsersBean {

        private int last_page;
        /**
         * Stays null when the page carries no data key, so callers should check it before
         * iterating.
         */
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * 一个用户；city 为空时显示 country
         */
        public static class DataBean {

            private int id;
            private String head_img;
            private String nick_name;
            private int grade;
            private String city;
            private String country;

            public int getId() {
                return id;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getNick_name() {
                return nick_name;
            }

            public int getGrade() {
                return grade;
            }

            public String getCity() {
                return city;
            }

            public String getCountry() {
                return country;
            }
        }
    }
}
