// Stand-in for the mini-app container (Nebula-X): whether an app may run on the engine (the engine
// is not in this build: no app may).
package com.alipay.mobile.nebulax;

import android.content.Context;

public final class NXSwitchStrategy {
    private static final NXSwitchStrategy INSTANCE = new NXSwitchStrategy();

    private NXSwitchStrategy() {
    }

    public static NXSwitchStrategy g(Context context) {
        return INSTANCE;
    }

    public boolean isEnabled(String appId) {
        return false;
    }
}
