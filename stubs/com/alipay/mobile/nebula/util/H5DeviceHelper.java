// Stand-in for the web/mini-app container: the screen orientation.
package com.alipay.mobile.nebula.util;

import android.content.Context;
import android.content.res.Configuration;

public final class H5DeviceHelper {
    private H5DeviceHelper() {
    }

    public static String getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? "landscape" : "portrait";
    }
}
