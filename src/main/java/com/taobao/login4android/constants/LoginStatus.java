package com.taobao.login4android.constants;

/** Process-wide state of the login flow. */
public class LoginStatus {
    /** Page to return to after a login started from a web page; null when none. */
    public static volatile String browserRefUrl;

    private static volatile boolean isLogining;
    private static volatile long lastRefreshCookieTime;

    /** Marks that no login is in progress. */
    public static void resetLoginFlag() {
        isLogining = false;
    }

    public static void setLastRefreshCookieTime(long time) {
        lastRefreshCookieTime = time;
    }
}
