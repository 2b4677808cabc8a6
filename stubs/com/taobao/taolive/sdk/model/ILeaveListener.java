package com.taobao.taolive.sdk.model;

/** Stand-in for the live SDK's chat room exit result. */
public interface ILeaveListener {
    void onLeaveSuccess();

    void onLeaveFail();
}
