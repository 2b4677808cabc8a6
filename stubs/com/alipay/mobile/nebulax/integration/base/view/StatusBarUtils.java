// Stand-in for the mini-app container (Nebula-X integration): a transparent status bar.
package com.alipay.mobile.nebulax.integration.base.view;

import android.app.Activity;
import android.view.WindowManager;

public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    public static void transStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
