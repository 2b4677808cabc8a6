/*
 * Static helpers that read colors, strings, dimensions and drawables through the application from
 * AppEntry, and parse hex color strings. Each method except the three alias overloads first asks
 * $surgeonFlag through InstrumentAPI.support with its key and, if the key is supported, returns
 * the dispatched result cast to its return type. The aliases forward to getString4,
 * getFormattedString and getDimension2, so they go through those checks. Parsing runs parseColor,
 * then parseColorOrDefault, then parseColorHex, and the middle step turns any exception into a
 * default value.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ResourceUtils {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Supplies the context for every resource lookup below: the dispatched Context when the key is
     * supported, otherwise AppEntry.INSTANCE's application.
     */
    private static Context getAppContext() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Context) surgeon.surgeon$dispatch("5", new Object[0]);
        }
        return AppEntry.INSTANCE.getApplication();
    }

    /**
        * 返回Color颜色
        *
        * @param colorId 颜色
        * @return int
        */
    public static int getColor(@ColorRes int colorId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[]{colorId});
        }
        return ContextCompat.getColor(getAppContext(), colorId);
    }

    /**
     * The fraction is scaled to 0..255 and truncated: 0.5 gives (int) 127.5 = 127, and 1.0 gives
     * 255. A value outside 0..1 gives an alpha that ColorUtils.setAlphaComponent rejects with
     * IllegalArgumentException.
     */
    public static int getColorWithAlpha(@ColorRes int colorId, float alphaValue) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Integer) surgeon.surgeon$dispatch("4", new Object[]{colorId, alphaValue});
        }
        return ColorUtils.setAlphaComponent(getColor(colorId), (int) (255 * alphaValue));
    }

    public static String getString4(@StringRes int resId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{resId});
        }
        return getAppContext().getString(resId);
    }

    /** The name most callers use for getString4. */
    public static String getString(@StringRes int resId) {
        return getString4(resId);
    }

    /** The name some callers use for getFormattedString. */
    public static String getString(@StringRes int resId, Object... formatArgs) {
        return getFormattedString(resId, formatArgs);
    }

    /** The name some callers use for getDimension2. */
    public static float getDimension(@DimenRes int resId) {
        return getDimension2(resId);
    }

    /**
     * The arguments are applied to the string resource with Java format rules through
     * Context.getString.
     */
    public static String getFormattedString(@StringRes int resId, Object... formatArgs) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{resId, formatArgs});
        }
        return getAppContext().getString(resId, formatArgs);
    }

    public static float getDimension2(@DimenRes int resId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (Float) surgeon.surgeon$dispatch("10", new Object[]{resId});
        }
        return getAppContext().getResources().getDimension(resId);
    }

    public static Drawable getDrawable(@DrawableRes int resId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Drawable) surgeon.surgeon$dispatch("6", new Object[]{resId});
        }
        return ContextCompat.getDrawable(getAppContext(), resId);
    }

    /**
     * Returns 0, a fully transparent color int, when the string cannot be parsed.
     */
    public static int parseColor(String hexColor) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (Integer) surgeon.surgeon$dispatch("9", new Object[]{hexColor});
        }
        return parseColorOrDefault(hexColor, 0);
    }

    public static int parseColorOrDefault(String hexColor, int defaultValue) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (Integer) surgeon.surgeon$dispatch("8", new Object[]{hexColor, defaultValue});
        }
        // Any exception is caught here, including a NullPointerException for null input and an
        // IllegalArgumentException from Color.parseColor for an unknown format. The stack trace is
        // printed and defaultValue is returned.
        try {
            return parseColorHex(hexColor);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return defaultValue;
    }

    public static int parseColorHex(String hexColor) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Integer) surgeon.surgeon$dispatch("7", new Object[]{hexColor});
        }
        // A missing '#' is added: "ff0000" becomes "#ff0000", and "#80ff0000" is passed through as
        // is. A color name such as "red" becomes "#red" and fails to parse.
        if (hexColor.charAt(0) == '#') {
            return Color.parseColor(hexColor);
        } else {
            return Color.parseColor("#" + hexColor);
        }
    }

}
