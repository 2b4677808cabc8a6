package com.taobao.taolive.sdk.utils;

/** Stand-in for the live SDK's address helpers: a viewer's head picture (no picture server here). */
public class ActionUtils {
    public static String getHeadImageUrl(long userId) {
        return null;
    }
}
