package com.taobao.taolive.sdk.model.message;

import java.util.ArrayList;

import com.taobao.taolive.sdk.model.common.UserAvatar;

/** Stand-in for the live SDK's chat line (text, follow or viewers entering). */
public class ChatMessage {
    public enum MessageType {
        TXT, FOLLOW, ENTER
    }

    public MessageType mType = MessageType.TXT;
    public long mMessageId;
    public long mTimestamp;
    public String mUserNick;
    public long mUserId;
    public String mContent;
    public int mNickColor;
    public ArrayList<UserAvatar> mEnterUsers;

    /** A line telling that these viewers came in. */
    public static ChatMessage createEnterMessage(ArrayList<UserAvatar> users) {
        ChatMessage message = new ChatMessage();
        message.mType = MessageType.ENTER;
        message.mEnterUsers = users;
        return message;
    }
}
