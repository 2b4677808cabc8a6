package com.taobao.taolive.utils;

/**
 * Stand-in for the live SDK's switches (read from the host's remote configuration, not shipped
 * here): gifts, goods details and the floating small window are all off.
 */
public class TaoLiveConfig {
    public static boolean isGiftEnabled() {
        return false;
    }

    public static boolean enableGoodsDetail() {
        return false;
    }

    public static boolean isFloatingWindowEnabled() {
        return false;
    }
}
