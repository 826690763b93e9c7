/*
 * Models one page of focus and friend-request messages. The top object wraps a MessagesBean that
 * holds the last page number and that page's entries. Nothing in these classes assigns a field, so
 * any value the data leaves out reads as 0 or null.
 */
package com.welvizo.magicsoccer.ui.community.bean;

import java.util.List;

/**
 * <p>文件描述：关注消息分页列表Bean<p>
 */
public class FocusMessageBean {

    /**
     * Null when the data has no messages object; every entry is reached through it, so callers
     * must check it first.
     */
    private MessagesBean messages;

    public MessagesBean getMessages() {
        return messages;
    }

    /**
     * 一页消息，page 等于 last_page 时不再加载
     */
    public static class MessagesBean {

        private int last_page;
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        /**
         * Null if the page has no data key; an empty page and a missing key look different here.
         */
        public List<DataBean> getData() {
            return data;
        }

        /**
         * 一条关注/好友申请消息；status 0 待处理，1 已同意
         */
        public static class DataBean {

            /**
             * apply_id is the entry's only numeric key; the sender has no user id in this class.
             */
            private int apply_id;
            private String head_img;
            private String nick_name;
            private String msg;
            /**
             * created_at stays plain text; nothing here parses it.
             */
            private String created_at;
            private String role;
            private int age;
            private int grade;
            /**
             * Only 0 and 1 are named for status; any other value has no meaning given here.
             */
            private int status;

            public int getApply_id() {
                return apply_id;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getMsg() {
                return msg;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getRole() {
                return role;
            }

            public int getAge() {
                return age;
            }

            public int getGrade() {
                return grade;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
