/*
 * Offers a static helper that turns off the platform's automatic force-dark rendering for one
 * view; on releases before Android Q it does nothing.
 */
package com.taobao.android.dinamicx;

import android.os.Build;
import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DXDarkModeCenter {
    @Retention(RetentionPolicy.SOURCE)
    public @interface DXDrawType {
    }

    public static void disableForceDark(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            view.setForceDarkAllowed(false);
        }
    }
}
