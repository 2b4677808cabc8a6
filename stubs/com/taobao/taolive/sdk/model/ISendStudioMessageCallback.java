package com.taobao.taolive.sdk.model;

/** Stand-in for the live SDK's result of a studio message send (by message type). */
public interface ISendStudioMessageCallback {
    void onSuccess(int msgType);

    void onFail(int msgType);
}
