/*
 * Applies fixed styling to a cover ImageView and a description TextView, converting dp values
 * through DensityUtil with the given context. Each method hands its work to surgeon$dispatch
 * instead when InstrumentAPI.support accepts $surgeonFlag for its id.
 */
package com.alibaba.pictures.bricks.util;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class PioneerUtil {
    private static transient ISurgeon $surgeonFlag;

    public PioneerUtil() {
    }

    /**
     * The view must already have layout params: the 180 by 130 dp size and the 60 dp top margin
     * are written into the object from getLayoutParams before it is set back. The margin applies
     * only when those params support margins.
     */
    public static void styleCoverImage(Context context, ImageView iv) {
        if(InstrumentAPI.support(PioneerUtil.$surgeonFlag, "1")) {
            PioneerUtil.$surgeonFlag.surgeon$dispatch("1", new Object[]{context, iv});
        } else {
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ViewGroup.LayoutParams lp = iv.getLayoutParams();
            lp.width = DensityUtil.instance.dpToPx(context, 180.0F);
            lp.height = DensityUtil.instance.dpToPx(context, 130.0F);
            if(lp instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) lp).setMargins(0, DensityUtil.instance.dpToPx(context, 60.0F), 0, 0);
            }

            iv.setLayoutParams(lp);
        }
    }

    /**
     * Color and the 14 dp text size always apply. The 12 dp top margin, the 60 dp bottom margin
     * and the setLayoutParams call happen only for margin-capable params.
     */
    public static void styleDescText(Context context, TextView desc) {
        if(InstrumentAPI.support(PioneerUtil.$surgeonFlag, "2")) {
            PioneerUtil.$surgeonFlag.surgeon$dispatch("2", new Object[]{context, desc});
        } else {
            desc.setTextColor(Color.parseColor("#ff7C889C"));
            desc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0F);
            ViewGroup.LayoutParams lp = desc.getLayoutParams();
            if(lp instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) lp).setMargins(0, DensityUtil.instance.dpToPx(context, 12.0F), 0, DensityUtil.instance.dpToPx(context, 60.0F));
                desc.setLayoutParams(lp);
            }

        }
    }
}
