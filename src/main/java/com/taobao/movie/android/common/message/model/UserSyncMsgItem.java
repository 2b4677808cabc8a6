/*
 * Synced item for the comments-and-likes feed, extending SyncableMsg: owning user id, int type,
 * status, creation Date and the MessageMo it concerns.
 */
package com.taobao.movie.android.common.message.model;

import com.taobao.movie.android.common.sync.model.SyncableMsg;

import java.util.Date;

public class UserSyncMsgItem extends SyncableMsg {

    /**
     * 账号ID
     */
    public String userId;
    /**
     * 消息类型
     */
    public int msgType;
    /**
     * 消息扭转状态
     */
    public int status;
    /**
     * 发送时间
     */
    public Date gmtCreate;
    /**
     * 消息扭转主体
     */
    public MessageMo payload;


}
