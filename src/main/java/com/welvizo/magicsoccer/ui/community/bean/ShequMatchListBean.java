/*
 * Models one page of community matches. ShequMatchListBean wraps MatchesBean, which holds the last
 * page number and the page's matches, and each match lists its joined members. Flags and limits
 * are plain ints, so callers test them by value, such as a credit of 0 meaning no limit. Nothing
 * here assigns a field, so an omitted value reads as 0 or null, and an omitted credit or grade
 * therefore reads the same as no limit.
 */
package com.welvizo.magicsoccer.ui.community.bean;

import java.util.List;

/**
 * <p>文件描述：社区比赛分页列表Bean<p>
 */
public class ShequMatchListBean {

    /**
     * Null when the data lacks the matches object; every match is reached through it.
     */
    private MatchesBean matches;

    public MatchesBean getMatches() {
        return matches;
    }

    /**
     * 一页比赛，page 等于 last_page 时不再加载
     */
    public static class MatchesBean {

        private int last_page;
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * 一场社区比赛；credit、grade 为 0 表示不限，isJoined、isCreater 为 1 表示已报名、是创建者
         */
        public static class DataBean {

            /**
             * sq_match_id is the match key; the other date and time fields stay unparsed strings.
             */
            private int sq_match_id;
            private String begin_date;
            private String begin_time;
            private int sign_fee;
            private String address;
            /**
             * joined_num arrives as its own count and is not taken from the size of members here,
             * so nothing in this class keeps the two equal.
             */
            private int joined_num;
            private int total_num;
            /**
             * credit is an int here but a String in InviteMessageBean, so values moved between
             * them need converting.
             */
            private int credit;
            private int grade;
            /**
             * isJoined and isCreater are ints tested against 1, not booleans; other values have no
             * meaning given here.
             */
            private int isJoined;
            private int isCreater;
            /**
             * Null for a match whose data has no member list.
             */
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

            public int getIsJoined() {
                return isJoined;
            }

            public int getIsCreater() {
                return isCreater;
            }

            public List<MembersBean> getMembers() {
                return members;
            }

            /**
             * 已报名的成员，isCreater 为 1 是创建者
             */
            public static class MembersBean {

                /**
                 * This flag belongs to one member, distinct from the match-level isCreater on
                 * DataBean.
                 */
                private int isCreater;
                private String head_img;
                private String nick_name;
                private int age;
                private String role;
                private int grade;

                public int getIsCreater() {
                    return isCreater;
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
    }
}
