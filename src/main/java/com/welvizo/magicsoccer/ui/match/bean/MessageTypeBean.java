/*
 * Holds a list of message-type entries, each pairing a type key and title with an icon string, a
 * message count and the newest message text; it is a plain holder with no logic.
 */
package com.welvizo.magicsoccer.ui.match.bean;

import java.util.List;

public class MessageTypeBean {


    /**
     * Null until setMsgType runs; getMsgType returns the stored list object itself.
     */
    private List<MsgTypeBean> msgType;

    public List<MsgTypeBean> getMsgType() {
        return msgType;
    }

    public void setMsgType(List<MsgTypeBean> msgType) {
        this.msgType = msgType;
    }

    /**
     * One entry of the list; its strings read as null and msgNum as 0 until set.
     */
    public static class MsgTypeBean {

        private String msgType;
        private String typeTitle;
        private String icon;
        private int msgNum;
        private String newMsg;

        public String getMsgType() {
            return msgType;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }

        public String getTypeTitle() {
            return typeTitle;
        }

        public void setTypeTitle(String typeTitle) {
            this.typeTitle = typeTitle;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getMsgNum() {
            return msgNum;
        }

        public void setMsgNum(int msgNum) {
            this.msgNum = msgNum;
        }

        public String getNewMsg() {
            return newMsg;
        }

        public void setNewMsg(String newMsg) {
            this.newMsg = newMsg;
        }
    }
}
