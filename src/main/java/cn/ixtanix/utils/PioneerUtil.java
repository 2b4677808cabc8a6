/*
 * Applies fixed styling to views. setImageStyle sizes an image to 180 by 130 dp with center-crop
 * scaling, while setTitleStyle and setSubtitleStyle set color, text size and a 12 dp top margin.
 * Each method changes the view's existing layout params in place, so the view must already have
 * them.
 */
package cn.ixtanix.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.DensityUtil;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class PioneerUtil {
    private static transient ISurgeon $surgeonFlag;

    public static void setImageStyle(Context context, ImageView imageView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{context, imageView});
            return;
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The dp sizes are converted to pixels for this context; null layout params would make the
        // next line throw.
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.width = DensityUtil.dp2px(context, 180.0f);
        lp.height = DensityUtil.dp2px(context, 130.0f);
        imageView.setLayoutParams(lp);
    }

    public static void setTitleStyle(Context context, TextView textView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{context, textView});
            return;
        }
        // The title color is an opaque RGB value, and its 16 sp size follows the user's font-scale
        // setting.
        textView.setTextColor(Color.parseColor("#030B1A"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ViewGroup.LayoutParams lp = textView.getLayoutParams();
        // Margins are applied only when the params support them, and the call also sets left,
        // right and bottom margins to 0.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).setMargins(0, DensityUtil.dp2px(context, 12.0f), 0, 0);
            textView.setLayoutParams(lp);
        }
    }

    public static void setSubtitleStyle(Context context, TextView textView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{context, textView});
            return;
        }
        // The subtitle color carries an explicit ff alpha, and the DIP unit makes its 14-unit size
        // ignore the user's font scale, unlike the title.
        textView.setTextColor(Color.parseColor("#ff7C889C"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        ViewGroup.LayoutParams lp = textView.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).setMargins(0, DensityUtil.dp2px(context, 12.0f), 0, 0);
            textView.setLayoutParams(lp);
        }
    }
}
