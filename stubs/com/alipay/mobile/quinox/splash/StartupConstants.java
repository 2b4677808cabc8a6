// Stand-in for the client framework's start-up layer: its start-up flags.
package com.alipay.mobile.quinox.splash;

public final class StartupConstants {
    public static boolean mStartupFlag;
    public static boolean mOnPauseFlag;

    private StartupConstants() {
    }
}
