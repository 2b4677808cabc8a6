// Stand-in for the mini-app container (Nebula-X integration): hides the navigation bar.
package com.alipay.mobile.nebulax.integration.base.view;

import android.view.View;
import android.view.Window;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static void hideNavigatorBar(Window window) {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
