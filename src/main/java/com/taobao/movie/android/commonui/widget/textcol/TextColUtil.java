/*
 * Converts dp or sp sizes to whole pixels through DimensionUtils.applyDimension, then truncates
 * the result with an int cast.
 */
package com.taobao.movie.android.commonui.widget.textcol;

import android.content.Context;
import android.util.TypedValue;

import unnamed.DimensionUtils;

public class TextColUtil {

    /**
     * 将dp值转换为px值
     *
     * @param context
     * @param dpValue
     * @return
     */
    public static int dp2px(Context context, float dpValue) {
        // The cast drops the fraction. If applyDimension yields 1.5 px the result is 1, and any
        // value below 1 px becomes 0.
        return (int) DimensionUtils.applyDimension(context, TypedValue.COMPLEX_UNIT_DIP, dpValue);
    }

    /**
     * 将sp值转换为px值
     *
     * @param context
     * @param dpValue
     * @return
     */
    @Deprecated
    public static int sp2px(Context context, float dpValue) {
        // Same truncation as dp2px, but the conversion uses TypedValue.COMPLEX_UNIT_SP.
        return (int) DimensionUtils.applyDimension(context, TypedValue.COMPLEX_UNIT_SP, dpValue);
    }
}
