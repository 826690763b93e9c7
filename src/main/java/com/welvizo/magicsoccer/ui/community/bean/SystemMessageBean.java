/*
 * Models one page of system messages. The outer object holds a message wrapper with last_page and
 * entries, and each entry has content text and a creation time.
 */
package com.welvizo.magicsoccer.ui.community.bean;

import java.util.List;

/**
 * <p>文件描述：系统消息分页列表Bean<p>
 */
public class SystemMessageBean {

    /**
     * The key is singular, message, unlike the messages key in FocusMessageBean and
     * InviteMessageBean.
     */
    private MessageBean message;

    public MessageBean getMessage() {
        return message;
    }

    /**
     * 一页系统消息，page 等于 last_page 时不再加载
     */
    public static class MessageBean {

        private int last_page;
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * 一条系统消息
         */
        public static class DataBean {

            /**
             * content and created_at are both plain text; nothing here parses the time.
             */
            private String content;
            private String created_at;

            public String getContent() {
                return content;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}
