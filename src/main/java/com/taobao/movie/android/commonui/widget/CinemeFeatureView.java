/*
 * Sets up the inherited RoundedTextView fields and text settings for a small centered label. It
 * uses 10dp text, a 2dp corner radius, and fixed text and background colors taken from resources.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

import unnamed.DensityUtil4;

public class CinemeFeatureView extends RoundedTextView {
    private static transient ISurgeon $surgeonFlag;

    public CinemeFeatureView(Context context) {
        // Passing null attrs to the other constructor means init runs exactly once per
        // construction.
        this(context, null);
    }

    public CinemeFeatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        int textColor = getContext().getResources().getColor(R.color.color_tpp_primary_subtitle);
        int bgColor = getContext().getResources().getColor(R.color.common_color_1048);
        // The size is converted to pixels here and then applied with COMPLEX_UNIT_PX, so
        // setTextSize does not scale it a second time.
        int fontsize = (int) DensityUtil4.dpToPx(10);

        this.roundRadius = DensityUtil4.dpToPxSize(2);
        this.backgroundColor = bgColor;
        this.paddingHorizontal = 3;
        this.paddingVertical = 0;
        // The round type is stored as the int ordinal of STROKE rather than as the enum value.
        this.type = ROUND_TYPE.STROKE.ordinal();
        this.textColor = textColor;

        setIncludeFontPadding(false);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, fontsize);
        setBackgroundColor(backgroundColor);
        setGravity(Gravity.CENTER);
    }
}
