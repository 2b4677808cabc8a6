package com.taobao.taolive.sdk.utils;

/**
 * Stand-in for the live SDK's switches (read from the host's remote configuration, not shipped here): the
 * floating small window and replay messages are off.
 */
public class TaoLiveConfig {
    public static boolean isFloatingWindowEnabled() {
        return false;
    }

    public static boolean useReplayMessage() {
        return false;
    }
}
