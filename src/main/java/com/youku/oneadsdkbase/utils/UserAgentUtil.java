/*
 * Builds a browser-style user-agent string from the device's Android release, model and build ID,
 * and picks one of two fixed browser suffixes by API level. Any throwable raised along the way is
 * rethrown unchanged through a generic helper, so checked exceptions pass out without being
 * declared or wrapped.
 */
package com.youku.oneadsdkbase.utils;

import android.os.Build;

public class UserAgentUtil {

    public static String getUserAgent() {
        try {
            int currentapiVersion = Build.VERSION.SDK_INT;
            StringBuffer sBuffer = new StringBuffer();
            sBuffer.append("Mozilla/5.0");
            sBuffer.append(" (Linux;");
            sBuffer.append(" Android ");
            // Release and model are read through the aopsdk replacement Build classes, while the
            // SDK level and build ID come from android.os.Build.
            sBuffer.append(com.alibaba.wireless.security.aopsdk.replace.android.os.Build.VERSION.getRELEASE());
            sBuffer.append(";");
            sBuffer.append(" " + com.alibaba.wireless.security.aopsdk.replace.android.os.Build.getMODEL());
            sBuffer.append(" Build/");
            sBuffer.append(Build.ID);
            // API level 21 (LOLLIPOP) and below closes the platform part with ")" and uses the
            // Chrome/30 suffix; on API 23, for example, the part ends with "; wv)" followed by the
            // Chrome/43 suffix.
            if (currentapiVersion <= Build.VERSION_CODES.LOLLIPOP) {
                sBuffer.append(")");
                sBuffer.append(" AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/30.0.0.0 Mobile Safari/537.36");
            } else {
                sBuffer.append("; wv)");
                sBuffer.append(" AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/43.0.2357.65 Mobile Safari/537.36");
            }

            return sBuffer.toString();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows the given throwable unchanged, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the throwable leaves as is; the
        // declared RuntimeException return exists only so callers can write throw rethrow(...).
        throw (T) thrown;
    }

}
