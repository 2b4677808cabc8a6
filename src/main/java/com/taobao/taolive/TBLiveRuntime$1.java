/*
 * Integer-to-name map that starts with one entry under key 1 and keeps the given context.
 */
package com.taobao.taolive;

import java.util.HashMap;

import unnamed.LiveSdkContext;

public class TBLiveRuntime$1 extends HashMap<Integer, String> {
    final LiveSdkContext owner;

    public TBLiveRuntime$1(LiveSdkContext liveSdkContext) {
        this.owner = liveSdkContext;
        put(1, "powermsg");
    }
}
