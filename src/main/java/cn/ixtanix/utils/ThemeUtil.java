/*
 * Resolves theme attributes against a Context's theme: getThemeResourceId returns the resource id
 * an attribute points to, and getThemeColor returns the color it denotes, whether given inline or
 * as a color resource.
 */
package cn.ixtanix.utils;

import android.content.Context;
import android.util.TypedValue;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ThemeUtil {
    private static transient ISurgeon $surgeonFlag;

    public static int getThemeResourceId(int resId, Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{resId, context});
        }
        // A null context gives 0, as does an attribute that cannot be resolved, because a new
        // TypedValue starts with resourceId 0.
        if (context == null) {
            return 0;
        }
        TypedValue out = new TypedValue();
        context.getTheme().resolveAttribute(resId, out, true);
        return out.resourceId;
    }

    public static int getThemeColor(int resId, Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{resId, context});
        }
        if (context == null) {
            return 0;
        }
        TypedValue out = new TypedValue();
        // An unresolved attribute gives 0, which as a color is fully transparent black.
        if (!context.getTheme().resolveAttribute(resId, out, true)) {
            return 0;
        }
        // A resourceId of 0 means the color was given inline, and data holds its ARGB value
        // directly.
        if (out.resourceId == 0) {
            return out.data;
        }
        return context.getResources().getColor(out.resourceId);
    }
}
