package com.renretra.tv.lib.ali_tvsharelib.all.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * String helpers of the TV share library.
 */
public final class StrUtil {

    private StrUtil() {
    }

    /** True for a non-null, non-empty string. */
    public static boolean isValidStr(String str) {
        return str != null && !str.isEmpty();
    }

    /** The number in the string, or the default when it is not one. */
    public static int safeParseNumber(String str, int defaultValue) {
        if (!isValidStr(str)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The UTF-8 text of an asset file, or null when it cannot be read. */
    public static String readStringFromAssets(Context context, String path) {
        if (context == null || !isValidStr(path)) {
            return null;
        }
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogEx.e("StrUtil", "failed to read asset " + path + ": " + e);
            return null;
        }
    }
}
