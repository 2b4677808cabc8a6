/*
 * A horizontal LinearLayout whose onLayout replaces the inherited one. Children go left to right
 * from the left padding, all aligned to the top padding, and once a child's advance reaches the
 * right content edge, that child and all later ones are laid out with zero size. Measuring is left
 * to LinearLayout.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class CinemaFeatureLineLayout extends LinearLayout {
    private static transient ISurgeon $surgeonFlag;

    public CinemaFeatureLineLayout(Context context) {
        super(context);
        init();
    }

    public CinemaFeatureLineLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CinemaFeatureLineLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // All three constructors call init after the super constructor has read its attributes, so
        // this overrides any orientation given in XML.
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, changed, l, t, r, b});
            return;
        }
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int count = getChildCount();
        int right = getMeasuredWidth() - getPaddingRight();
        View child;
        LayoutParams lp;
        for (int i = 0; i < count; i++) {
            child = getChildAt(i);
            lp = (LayoutParams) child.getLayoutParams();
            //不超出范围之内的child才显示
            int nextLeft = left + (child.getVisibility() == GONE ? 0 : (child.getMeasuredWidth() + lp.rightMargin + lp.leftMargin));
            if (nextLeft >= right) {
                for (; i < count; i++) {
                    getChildAt(i).layout(0, 0, 0, 0);
                }
                break;
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left = nextLeft;
        }
    }

}
