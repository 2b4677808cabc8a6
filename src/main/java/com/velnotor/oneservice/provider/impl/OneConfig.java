package com.velnotor.oneservice.provider.impl;

/**
 * Process-wide settings of this module: app key, channel, ttid, env type, and how the next update
 * check runs (in the background, synchronously).
 */
public class OneConfig {

    public static String appkey;

    public static boolean CHECK_UPDATE_BACKGROUND = true;

    public static boolean CHECK_UPDATE_SYNC = false;

    private static String channel;

    private static String ttid;

    private static int envType;

    public static String getChannel() {
        return channel;
    }

    public static void setChannel(String channel) {
        OneConfig.channel = channel;
    }

    public static String getTtid() {
        return ttid;
    }

    public static void setTtid(String ttid) {
        OneConfig.ttid = ttid;
    }

    public static int getEnvType() {
        return envType;
    }

    public static void setEnvType(int envType) {
        OneConfig.envType = envType;
    }
}
