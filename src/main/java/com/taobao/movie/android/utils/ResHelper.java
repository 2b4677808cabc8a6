/*
 * Resolves Android resources and colour strings for code that has no Context of its own, looking
 * everything up through the Cornerstone application object returned by getContext. Each method
 * first checks the shared $surgeonFlag with InstrumentAPI under its own key and returns the
 * dispatched value when that key is supported. The colour parsers build on one another:
 * parseColorOrZero calls parseColorOrDefault, which wraps parseColor and turns any exception into
 * the given default. The numbered getString and getDimension variants forward straight to the base
 * methods and do no dispatch check of their own.
 */
package com.taobao.movie.android.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ResHelper {
    private static transient ISurgeon $surgeonFlag;

    private static Context getContext() {
        ISurgeon surgeon = $surgeonFlag;
        // Every resource lookup in this class resolves through the context returned here.
        return InstrumentAPI.support(surgeon, "5") ? (Context) surgeon.surgeon$dispatch("5", new Object[0]) : Cornerstone.INSTANCE.getApplication();
    }

    public static int getColor(@ColorRes int i) {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "3") ? (Integer) surgeon.surgeon$dispatch("3", new Object[]{i}) : ContextCompat.getColor(getContext(), i);
    }

    public static int getColorWithAlpha(@ColorRes int i, float f) {
        ISurgeon surgeon = $surgeonFlag;
        // f is an opacity from 0 to 1, scaled to 0 to 255 and truncated; for example f = 0.5 gives
        // (int) 127.5 = 127. It replaces whatever alpha the resource colour had.
        return InstrumentAPI.support(surgeon, "4") ? (Integer) surgeon.surgeon$dispatch("4", new Object[]{i, f}) : ColorUtils.setAlphaComponent(getColor(i), (int) (f * 255.0f));
    }

    public static float getDimension(@DimenRes int i) {
        ISurgeon surgeon = $surgeonFlag;
        // Resources.getDimension returns the value already converted to pixels for the current
        // display, as an unrounded float.
        return InstrumentAPI.support(surgeon, "10") ? (Float) surgeon.surgeon$dispatch("10", new Object[]{i}) : getContext().getResources().getDimension(i);
    }

    public static Drawable getDrawable(@DrawableRes int i) {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "6") ? (Drawable) surgeon.surgeon$dispatch("6", new Object[]{i}) : ContextCompat.getDrawable(getContext(), i);
    }

    public static String getFormattedString(@StringRes int i, Object... objArr) {
        ISurgeon surgeon = $surgeonFlag;
        // objArr fills the format placeholders of the string resource in order.
        return InstrumentAPI.support(surgeon, "2") ? (String) surgeon.surgeon$dispatch("2", new Object[]{i, objArr}) : getContext().getString(i, objArr);
    }

    public static String getString(@StringRes int i) {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? (String) surgeon.surgeon$dispatch("1", new Object[]{i}) : getContext().getString(i);
    }

    public static int parseColor(String str) {
        ISurgeon surgeon = $surgeonFlag;
        // A leading '#' is added when it is missing, so "ff0000" and "#ff0000" parse the same. An
        // empty string fails at charAt(0), and an unrecognised value makes Color.parseColor throw.
        return InstrumentAPI.support(surgeon, "7") ? (Integer) surgeon.surgeon$dispatch("7", new Object[]{str}) : str.charAt(0) == '#' ? Color.parseColor(str) : Color.parseColor('#' + str);
    }

    public static int parseColorOrDefault(String str, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (Integer) surgeon.surgeon$dispatch("8", new Object[]{str, i});
        }
        try {
            // Any exception from parseColor, whether from null, empty or malformed input, is
            // printed and replaced by the default i.
            return parseColor(str);
        } catch (Exception e) {
            e.printStackTrace();
            return i;
        }
    }

    public static int parseColorOrZero(String str) {
        ISurgeon surgeon = $surgeonFlag;
        // Zero is fully transparent black, so an unparseable string yields an invisible colour
        // rather than an exception.
        return InstrumentAPI.support(surgeon, "9") ? (Integer) surgeon.surgeon$dispatch("9", new Object[]{str}) : parseColorOrDefault(str, 0);
    }

    // Other names callers use for getString and getDimension.

    public static String getString2(@StringRes int i) {
        return getString(i);
    }

    public static String getString3(@StringRes int i) {
        return getString(i);
    }

    public static String getStringById(@StringRes int i) {
        return getString(i);
    }

    public static float getDimension2(@DimenRes int i) {
        return getDimension(i);
    }
}
