package com.ali.user.mobile.app.init;

/**
 * Whether the account SDK runs in debug mode (extra logging); off unless the host sets it.
 */
public class Debuggable {

    private static boolean sDebug;

    public static boolean isDebug() {
        return sDebug;
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }
}
