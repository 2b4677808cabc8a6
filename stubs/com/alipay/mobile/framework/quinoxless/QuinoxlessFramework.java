// Stand-in for the client framework: this app does not run in its "quinoxless" mode.
package com.alipay.mobile.framework.quinoxless;

public final class QuinoxlessFramework {
    private QuinoxlessFramework() {
    }

    public static boolean isQuinoxlessMode() {
        return false;
    }
}
