/*
 * Wraps a message body of any type T with its ids, group, sender, times and read or sent flags.
 * Two messages count as equal when they share a non-empty messageId or a nonzero serverId.
 */
package com.taobao.movie.android.common.im.chatroom.model;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class MessageVO<T> {
    private static transient ISurgeon $surgeonFlag;
    public T body;
    public int count;
    public long endTime;
    public Long groupId;
    public String messageId;
    public boolean read;
    public String sender;
    public boolean sent;
    public long serverId;
    public long startTime;
    public long timestamp;
    public int type;
    public boolean unread;

    /**
     * Both ids start empty or zero, so two messages built here and never given an id are each
     * equal only to themselves.
     */
    public MessageVO() {
        this.messageId = "";
        this.startTime = 0;
        this.endTime = 0;
        this.serverId = 0;
        this.groupId = Long.valueOf("0");
        this.sent = false;
    }

    /**
     * messageId may be null here, and equals treats null like empty; serverId stays 0 until set.
     */
    public MessageVO(T body, long timestamp, int type, String sender, String messageId) {
        this.groupId = Long.valueOf("0");
        this.timestamp = timestamp;
        this.type = type;
        this.sender = sender;
        this.messageId = messageId;
        this.body = body;
        this.read = false;
        this.count = 0;
        this.sent = false;
    }

    @Override
    public boolean equals(Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, obj})).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof MessageVO) {
            MessageVO messageVO = (MessageVO) obj;
            // Example: messageId "a" with serverId 7 matches "a" with 9 through messageId, and a
            // null messageId with serverId 7 matches "b" with 7 through serverId; a null messageId
            // with serverId 0 matches no other object.
            if ((!TextUtils.isEmpty(this.messageId) && this.messageId.equals(messageVO.messageId)) || (this.serverId != 0 && this.serverId == messageVO.serverId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        ISurgeon surgeon = $surgeonFlag;
        // Either id alone can make two messages equal, so the hash depends on neither.
        return InstrumentAPI.support(surgeon, "1") ? ((Integer) surgeon.surgeon$dispatch("1", new Object[]{this})).intValue() : 0;
    }
}
