/*
 * Models one page of the user's friends. MyFriendBean wraps FriendsBean, which holds the last page
 * number and that page's entries, each a friend's profile. Nothing here assigns a field, so absent
 * values read as 0 or null.
 */
package com.welvizo.magicsoccer.ui.community.bean;

import java.util.List;

/**
 * <p>文件描述：我的好友分页列表Bean<p>
 */
public class MyFriendBean {

    /**
     * Null when the data has no friends object; every entry is reached through it.
     */
    private FriendsBean friends;

    public FriendsBean getFriends() {
        return friends;
    }

    /**
     * 一页好友，page 等于 last_page 时不再加载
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
         * 一个好友
         */
        public static class DataBean {

            /**
             * friend_user_id is the only id on an entry; it names the friend's user, not a
             * separate friendship record.
             */
            private int friend_user_id;
            private String head_img;
            private String nick_name;
            private int age;
            private String role;
            private int grade;
            /**
             * height and weight are ints, so only whole values fit.
             */
            private int height;
            private int weight;
            /**
             * team_name is null for a friend whose data has no team key.
             */
            private String team_name;

            public int getFriend_user_id() {
                return friend_user_id;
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

            public int getHeight() {
                return height;
            }

            public int getWeight() {
                return weight;
            }

            public String getTeam_name() {
                return team_name;
            }
        }
    }
}
