package com.taobao.taolive.sdk.model.message;

/** Stand-in for the live SDK's barrage line. */
public class BarrageMessage {
    public String senderNick;
    public String content;
}
