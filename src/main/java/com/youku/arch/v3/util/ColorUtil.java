package com.youku.arch.v3.util;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * Parses color strings without throwing.
 */
public class ColorUtil {

    /**
     * The color of the string, or 0 (transparent) when it is empty or not a color.
     */
    public static int parseColorSafely(String color) {
        if (TextUtils.isEmpty(color)) {
            return 0;
        }
        try {
            return Color.parseColor(color.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The color of the string, or of the default string when it is empty or not a color.
     */
    public static int parseColorSafely(String color, String defaultColor) {
        if (!TextUtils.isEmpty(color)) {
            try {
                return Color.parseColor(color.trim());
            } catch (Exception e) {
                // falls back to the default
            }
        }
        return parseColorSafely(defaultColor);
    }
}
