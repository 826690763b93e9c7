/*
 * Models one page of match invitations. InviteMessageBean wraps MessagesBean, which holds the last
 * page number and that page's invites, and each invite carries its match details and a list of
 * members. Nothing in these classes assigns a field, so any missing value reads as 0 or null, and
 * members is null for an invite whose data has no member list.
 */
package com.welvizo.magicsoccer.ui.community.bean;

import java.util.List;

/**
 * <p>文件描述：比赛邀请消息分页列表Bean<p>
 */
public class InviteMessageBean {

    /**
     * Null when the data lacks the messages object; every invite is reached through it.
     */
    private MessagesBean messages;

    public MessagesBean getMessages() {
        return messages;
    }

    /**
     * 一页邀请，page 等于 last_page 时不再加载
     */
    public static class MessagesBean {

        private int last_page;
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * 一条比赛邀请；status 0 可选，1 已同意，2 已拒绝。credit 直接显示，所以是文字
         */
        public static class DataBean {

            /**
             * invite_id identifies the invitation itself; the invite carries no match id in this
             * class.
             */
            private int invite_id;
            private String created_at;
            /**
             * Start date and start time come as two separate unparsed strings.
             */
            private String beginDate;
            private String beginTime;
            /**
             * sign_fee and total_num are plain ints with no unit or range enforced here.
             */
            private int sign_fee;
            private String address;
            private int total_num;
            private String credit;
            /**
             * grade is an int while credit is text; in ShequMatchListBean both are ints, so values
             * moved between the two need converting.
             */
            private int grade;
            private int status;
            /**
             * Each member carries its own role and grade, separate from the invite's grade
             * requirement.
             */
            private List<MembersBean> members;

            public int getInvite_id() {
                return invite_id;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getBeginDate() {
                return beginDate;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public int getSign_fee() {
                return sign_fee;
            }

            public String getAddress() {
                return address;
            }

            public int getTotal_num() {
                return total_num;
            }

            public String getCredit() {
                return credit;
            }

            public int getGrade() {
                return grade;
            }

            public int getStatus() {
                return status;
            }

            public List<MembersBean> getMembers() {
                return members;
            }

            /**
             * 已报名的成员
             */
            public static class MembersBean {

                private String head_img;
                private String nick_name;
                private int age;
                private String role;
                private int grade;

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
