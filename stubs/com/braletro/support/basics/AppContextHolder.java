// Stand-in for the support library of the cashier's dynamic-UI engine (birdnest, com.braletro; no
// registry serves it): the application context (a) and the debug flag (b), as the host sets them;
// unset here (null, false).
package com.braletro.support.basics;

import android.content.Context;

public final class AppContextHolder {
    public static Context a;
    public static boolean b;

    private AppContextHolder() {
    }
}
