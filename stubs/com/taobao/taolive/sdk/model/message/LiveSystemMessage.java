package com.taobao.taolive.sdk.model.message;

/** Stand-in for the live SDK's system notice of a room (its type and text). */
public class LiveSystemMessage {
    public String type;
    public String content;
}
