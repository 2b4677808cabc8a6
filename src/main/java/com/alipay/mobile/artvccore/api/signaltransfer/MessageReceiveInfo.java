/*
 * Holds one received signalling message: the sender's id, the message id, type, text content and
 * timestamp, plus an enum that maps the type's integer value to a constant.
 */
package com.alipay.mobile.artvccore.api.signaltransfer;

public class MessageReceiveInfo {
    /**
     * 对端用户ID
     */
    public String peerId;

    /**
     * 消息ID
     */
    public long msgId;

    /**
     * 消息类型
     */
    public MessageType messageType;

    /**
     * 消息内容
     */
    public String msg;

    /**
     * 消息时间戳
     */
    public long timestamp;

    public enum MessageType {
        TYPE_EVENT(1),
        TYPE_TEXT(2),
        Unknow(127);

        private int val;

        MessageType(int v) {
            this.val = v;
        }

        public int getVal() {
            return this.val;
        }

        /**
         * Searches the constants one by one, so null or an unmatched number such as 5 returns
         * Unknow instead of throwing.
         */
        public static MessageType fromVal(Integer v) {
            if (v != null) {
                for (MessageType value : MessageType.values()) {
                    if (value.val == v) {
                        return value;
                    }
                }
            }
            return Unknow;
        }
    }
}
