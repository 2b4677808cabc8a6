/*
 * Reads values from the context's theme by attribute: a resource id, a color, or a dimension in
 * pixels. Each method resolves the attribute into a fresh TypedValue with references followed, and
 * returns 0 for a null context. Each defers to surgeon$dispatch when InstrumentAPI.support accepts
 * $surgeonFlag for its id.
 */
package com.alibaba.pictures.bricks.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

public final class ThemeUtil {
    private static transient ISurgeon $surgeonFlag;

    public ThemeUtil() {
    }

    /**
     * When the attribute holds a literal value rather than a resource reference, resourceId is 0,
     * so 0 is returned.
     */
    public static final int getThemeResourceId(int attrRes, @Nullable Context context) {
        if(InstrumentAPI.support(ThemeUtil.$surgeonFlag, "1")) {
            return ((Integer) ThemeUtil.$surgeonFlag.surgeon$dispatch("1", new Object[]{
                    Integer.valueOf(attrRes), context})).intValue();
        } else if(context == null) {
            return 0;
        } else {
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(attrRes, typedValue, true);
            return typedValue.resourceId;
        }
    }

    /**
     * A literal color is returned from data; a missing attribute gives 0.
     */
    public static final int getThemeColor(int attrRes, @Nullable Context context) {
        if(InstrumentAPI.support(ThemeUtil.$surgeonFlag, "2")) {
            return ((Integer) ThemeUtil.$surgeonFlag.surgeon$dispatch("2", new Object[]{
                   Integer.valueOf(attrRes), context})).intValue();
        } else if(context == null) {
            return 0;
        } else {
            TypedValue typedValue = new TypedValue();
            if (!context.getTheme().resolveAttribute(attrRes, typedValue, true)) {
                return 0;
            }
            if (typedValue.resourceId == 0) {
                return typedValue.data;
            }
            Resources resources = context.getResources();
            // Only an attribute that resolved to a color resource reaches this lookup; literal
            // colors and unresolved attributes returned earlier.
            return resources.getColor(typedValue.resourceId);
        }
    }

    /**
     * getDimension turns the complex dimension into pixels using the display metrics, so 16dp at
     * density 2.0 gives 32.0; the result is not rounded.
     */
    public static final float getThemeDimension(int attrRes, @Nullable Context context) {
        if(InstrumentAPI.support(ThemeUtil.$surgeonFlag, "3")) {
            return ((Float) ThemeUtil.$surgeonFlag.surgeon$dispatch("3", new Object[]{
                    Integer.valueOf(attrRes), context})).floatValue();
        } else if(context == null) {
            return 0.0F;
        } else {
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(attrRes, typedValue, true);
            Resources resources = context.getResources();
            return typedValue.getDimension(resources.getDisplayMetrics());
        }
    }
}
