package cn.ixtanix.common.util;

import android.content.Context;

/**
 * Reads string resources; a null context or an unknown id gives an empty string.
 */
public class TextFormatUtil {

    public static String getString(Context context, int resId) {
        if (context == null) {
            return "";
        }
        try {
            return context.getString(resId);
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Same as {@link #getString(Context, int)}. */
    public static String getTextFormat(Context context, int resId) {
        return getString(context, resId);
    }

    /** The resource as a format, filled with {@code args}. */
    public static String getFormatString(Context context, int resId, Object... args) {
        if (context == null) {
            return "";
        }
        try {
            return context.getString(resId, args);
        } catch (RuntimeException e) {
            return "";
        }
    }
}
