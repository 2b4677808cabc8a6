/*
 * Supplies the icon views for bank-card rows. Each call builds a new circular drawee view with a
 * thin black border and a header placeholder image.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;

public class ScheduleBankCardView extends ScheduleBankCardBaseView {
    public ScheduleBankCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected SimpleDraweeView getSimpleDraweeView() {
        // asCircle clips the image to a circle, and setBorder draws a black outline 0.2 pixels
        // wide around it.
        RoundingParams roundingParams = RoundingParams.asCircle();
        roundingParams.setBorder(Color.BLACK, 0.2F);
        // New rounding params and a new hierarchy are built on each call, so no two icon views
        // share one instance.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .a(0)
                .setRoundingParams(roundingParams)
                .c(getResources().getDrawable(R.drawable.header_place_holder))
                .a(getResources().getDrawable(R.drawable.header_place_holder))
                .build();
        return new SimpleDraweeView(getContext(), hierarchy);
    }
}
