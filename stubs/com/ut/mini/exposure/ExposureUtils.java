/*
 * Stand-in for the UT analytics SDK (com.ut.mini), which no registry serves: hits are built as
 * maps and handed to the registered plugins; nothing is sent anywhere.
 */
package com.ut.mini.exposure;

import android.view.View;

public class ExposureUtils {
    /** Marks a view as a group whose children are tracked for exposure. */
    public static void setViewGroupTagForExposureView(View view) {
        if (view != null) {
            view.setTag(-9100, "exposure_group");
        }
    }
}
