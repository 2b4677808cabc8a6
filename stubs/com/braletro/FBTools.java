// Stand-in for the cashier's dynamic-UI engine (birdnest, com.braletro; no registry serves it; an
// engine is not rebuilt): its small view helpers, working: colours, density, screen width.
package com.braletro;

import android.content.Context;
import android.graphics.Color;

public final class FBTools {
    private FBTools() {
    }

    /** Parses a CSS-style colour (#rgb, #rrggbb, #aarrggbb or a colour name); 0 when it does not parse. */
    public static int parseColor(String value) {
        return parseColor(value, null, 0, false);
    }

    /** Parses a CSS-style colour; defaultColor when it does not parse. */
    public static int parseColor(String value, Object view, int defaultColor, boolean unused) {
        if (value == null) {
            return defaultColor;
        }
        String v = value.trim();
        if (v.length() == 4 && v.charAt(0) == '#') {
            v = "#" + v.charAt(1) + v.charAt(1) + v.charAt(2) + v.charAt(2) + v.charAt(3) + v.charAt(3);
        }
        try {
            return Color.parseColor(v);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    public static float getDp(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
