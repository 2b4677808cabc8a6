package com.taobao.taolive.sdk.model.message;

/** Stand-in for the live SDK's interactive notice (its raw data). */
public class LiveInteractiveMessage {
    public long messageId;
    public String data;
}
