// Stand-in for the video playback service's debug helper (com.youku.upsplayer.util).
package com.youku.upsplayer.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class AssertUtil {
    public static boolean isApkDebuggable(Context context) {
        try {
            return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }
}
