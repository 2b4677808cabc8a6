package com.taobao.taolive.sdk.model.message;

/** Stand-in for the live SDK's gift notice. */
public class LiveGiftMessage {
    public long msgId;
    public long senderId;
    public String senderNick;
    public String taskId;
    public int comboNum;
}
