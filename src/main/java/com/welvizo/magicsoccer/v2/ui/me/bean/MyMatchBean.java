/*
 * Holds the community matches the user created or signed up for: an outer list of matches, each
 * carrying its own list of signed-up members. The classes have getters only, with no constructors
 * or setters. Every field therefore keeps its Java default (null for lists and strings, 0 for
 * ints) unless something outside fills it. Field names use the snake_case keys of the match JSON
 * that the detail test hands its screen.
 */
package com.welvizo.magicsoccer.v2.ui.me.bean;

import java.util.List;

/**
 * <p>文件描述：我创建或报名的社区比赛<p>
 */
public class MyMatchBean {

    /**
     * Null until filled. getMatches returns this same list object, so callers must handle null,
     * and any change they make to the list shows in the bean.
     */
    private List<MatchesBean> matches;

    public List<MatchesBean> getMatches() {
        return matches;
    }

    /**
     * 一场比赛；credit、grade 为 0 表示不限
     */
    public static class MatchesBean {

        private int sq_match_id;
        private String begin_date;
        private String begin_time;
        private int sign_fee;
        private String address;
        /**
         * Nothing here ties joined_num to the size of members or keeps it at or below total_num;
         * each value is read as given.
         */
        private int joined_num;
        private int total_num;
        private int credit;
        private int grade;
        private List<MembersBean> members;

        public int getSq_match_id() {
            return sq_match_id;
        }

        public String getBegin_date() {
            return begin_date;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public int getSign_fee() {
            return sign_fee;
        }

        public String getAddress() {
            return address;
        }

        public int getJoined_num() {
            return joined_num;
        }

        public int getTotal_num() {
            return total_num;
        }

        public int getCredit() {
            return credit;
        }

        public int getGrade() {
            return grade;
        }

        public List<MembersBean> getMembers() {
            return members;
        }

        /**
         * 已报名的成员
         */
        public static class MembersBean {

            private String nick_name;
            private int age;
            private String role;
            private int grade;
            /**
             * An int flag, not a boolean; left unset it reads 0, the value the detail test's JSON
             * gives members who did not create the match.
             */
            private int isCreater;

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

            public int getIsCreater() {
                return isCreater;
            }
        }
    }
}
