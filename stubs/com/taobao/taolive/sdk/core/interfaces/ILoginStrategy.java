package com.taobao.taolive.sdk.core.interfaces;

/** Stand-in for the live SDK's login hook (the host app's sign-in): who the viewer is. */
public interface ILoginStrategy {
    String getUserId();

    String getNick();

    String getSid();
}
