// Stand-in for the mini-app container (Nebula-X integration): clean-up after an app is destroyed
// (nothing to clean here).
package com.alipay.mobile.nebulax.integration.mpaas.helper;

import com.alipay.mobile.framework.app.MicroApplication;

public final class AppDestroyHelper {
    private AppDestroyHelper() {
    }

    public static void onAppDestroyed(MicroApplication application) {
    }
}
