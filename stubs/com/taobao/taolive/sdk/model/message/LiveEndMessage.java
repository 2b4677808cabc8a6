package com.taobao.taolive.sdk.model.message;

/** Stand-in for the live SDK's end-of-show notice (its replay address). */
public class LiveEndMessage {
    public String replayUrl;
}
