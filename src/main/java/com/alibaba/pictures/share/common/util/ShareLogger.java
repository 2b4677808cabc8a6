package com.alibaba.pictures.share.common.util;

import android.util.Log;

import com.alibaba.pictures.share.ShareManager;

/**
 * Debug log of the share module; written only when the host app set debug.
 */
public final class ShareLogger {

    private ShareLogger() {
    }

    public static void d(String tag, String message) {
        if (ShareManager.getInstance().getConfig().getDebug()) {
            Log.d(tag, message);
        }
    }
}
