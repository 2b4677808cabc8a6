package com.taobao.taolive.sdk.model;

/** Stand-in for the live SDK's chat room entry result. */
public interface IEnterListener {
    void onEnterSuccess();

    void onEnterFail();
}
