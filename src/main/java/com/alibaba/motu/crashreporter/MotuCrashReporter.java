package com.alibaba.motu.crashreporter;

import android.content.Context;

/**
 * The crash reporter's entry (a stand-in: no crash server is reachable from this build). Nothing
 * is gathered or sent, so the host, the app's ids and settings, the user nick and the app's crash
 * listener change nothing.
 */
public class MotuCrashReporter {
    private static final MotuCrashReporter INSTANCE = new MotuCrashReporter();

    public static MotuCrashReporter getInstance() {
        return INSTANCE;
    }

    public void changeHost(String host) {
    }

    public void enable(Context context, String appId, String appKey, String appVersion, String channel, String nick,
                       ReporterConfigure configure) {
    }

    public void registerLifeCallbacks(Context context) {
    }

    public void setCrashCaughtListener(IUTCrashCaughtListener listener) {
    }

    public void setUserNick(String nick) {
    }
}
