/*
 * Applies fixed sizes, fonts, colors and margins to cover images and text views, converting dp
 * values with DisplayUtil.dpToPxInt.
 */
package com.taobao.movie.android.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.pictures.kit.ui.TMFontTypeface;
import com.alibaba.pictures.kit.ui.TMTextView;

public class PioneerUtil {

    public static void styleCoverImage(Context context, ImageView cover) {
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The view must already have layout params here, or these writes fail with a
        // NullPointerException.
        ViewGroup.LayoutParams layoutParams = cover.getLayoutParams();
        layoutParams.width = DisplayUtil.dpToPxInt(180);
        layoutParams.height = DisplayUtil.dpToPxInt(130);
        cover.setLayoutParams(layoutParams);
    }

    public static void setTopMargin(Context context, ImageView cover, int topMargin) {
        ViewGroup.LayoutParams layoutParams = cover.getLayoutParams();
        // setMargins also resets the left, right and bottom margins to 0. Params without margin
        // support leave the view unchanged.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, DisplayUtil.dpToPxInt(topMargin), 0, 0);
            cover.setLayoutParams(layoutParams);
        }
    }

    public static void styleTitle(Context context, TextView title) {
        // Sets 16sp text and a box of 110 by 40 dp. The 24dp top margin applies only with margin
        // params, but the size is always set again.
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTypeface(TMTextView.TypefaceCache.getTypefaceFor(context, TMFontTypeface.PuHui));
        ViewGroup.LayoutParams layoutParams = title.getLayoutParams();
        layoutParams.width = DisplayUtil.dpToPxInt(110);
        layoutParams.height = DisplayUtil.dpToPxInt(40);
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, DisplayUtil.dpToPxInt(24), 0, 0);
        }
        title.setLayoutParams(layoutParams);
    }

    public static void styleBoldText(Context context, TextView title) {
        // A six-digit color parses as fully opaque.
        title.setTextColor(Color.parseColor("#030B1A"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public static void styleCaption(Context context, TextView title) {
        title.setTextColor(Color.parseColor("#ff7C889C"));
        // DIP units ignore the user's font scale, unlike the sp sizes used above.
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        ViewGroup.LayoutParams layoutParams = title.getLayoutParams();
        // Color and size are always applied, but the 12dp top margin applies only with margin
        // params.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, DisplayUtil.dpToPxInt(12), 0, 0);
            title.setLayoutParams(layoutParams);
        }

    }


}
