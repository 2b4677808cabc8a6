/*
 * Result of loading a chat group: success delivers its message data, group id and red packet
 * model, and failure delivers a code and message.
 */
package com.taobao.movie.android.common.im.chatroom.listener;

import com.taobao.movie.android.common.message.model.MessageData;
import com.taobao.movie.android.integration.oscar.model.RedPacketModel;

public interface OnChatGroupGetListener {
    void onGetGroupDetail(MessageData messageData, Long groupId, RedPacketModel redPacketModel);
    void onGetGroupFail(int code,String msg);
}
