/*
 * Synced message record extending SyncableMsg, with string ids and type, a creator and a receiver
 * held as nested User objects, and flags that start as unread and not replacing.
 */
package com.taobao.movie.android.common.message.model;

import com.taobao.movie.android.common.sync.model.SyncableMsg;

import java.io.Serializable;

public class MessageMo extends SyncableMsg {
    /**
     * 消息id
     */
    public String id;
    /**
     * 消息类型
     */
    public String msgType;
    public String bottomReplyIdStr;
    public String topId;
    public String discussionType;
    public boolean replace = false;
    /**
     * 是否未读
     */
    public boolean unRead = true;

    public String showCreatorDetailID;
    public String showName;
    public String title;
    public String shortUrl;
    public String replyId;
    public String commentId;
    public String targetId;
    public String imageJumpUrl;
    public String showId;

    /**
     * 接收方：即被回复方
     */
    public User receiver;

    /**
     * 产生消息的人
     */
    public User creator;

    /**
     * 消息内容
     */
    public String content;

    /**
     * 发送时间
     */
    public long sendTime;

    /**
     * Serializable user profile, also used by MessageData's users list; status is a boxed Integer
     * and may be null, while masterTag and unionMemberLevel default to 0.
     */
    public static class User implements Serializable {
        public String userId;
        public String userNick;
        public String avatar;
        public int masterTag;
        public String userTag;
        /**
         * 用户等级
         */
        public String userLevel;
        public int unionMemberLevel;
        /**
         * 混淆后的用户id
         */
        public String mixUserId;
        /**
         * 用户状态
         */
        public Integer status;

        public String realUserLevel;

    }
}
