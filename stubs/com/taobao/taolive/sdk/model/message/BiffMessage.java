package com.taobao.taolive.sdk.model.message;

/** Stand-in for the live SDK's biff notice. */
public class BiffMessage {
    public String content;
}
