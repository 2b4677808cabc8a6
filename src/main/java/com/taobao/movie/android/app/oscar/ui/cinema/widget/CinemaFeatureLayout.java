/*
 * Lays out children in a single row and hides the ones that don't fit. onMeasure measures all
 * children and takes its height from the first child; onLayout places them in index order from the
 * left padding, advancing by each child's width plus horizontal margins. Both overrides first hand
 * the call to the static surgeon hook when it reports support for their key, skipping their own
 * body.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class CinemaFeatureLayout extends ViewGroup {
    private static transient ISurgeon $surgeonFlag;

    public CinemaFeatureLayout(Context context) {
        super(context);
    }

    public CinemaFeatureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CinemaFeatureLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, widthMeasureSpec, heightMeasureSpec});
            return;
        }
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // Height is taken from the first child
        int height = 0;

        final View child = getChildAt(0);
        if (child != null) {
            // Example: a 60px first child with 10px top and 6px bottom padding gives an exact
            // height of 76; with no children the incoming height spec is kept.
            height = child.getMeasuredHeight() + getPaddingTop();
            height += getPaddingBottom();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }

        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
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
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            //不超出范围之内的child才显示
            int nextLeft = left + (child.getMeasuredWidth() + lp.rightMargin + lp.leftMargin);
            // Example: with a right edge of 300, children 100px wide with 10px margins on each
            // side advance to 120, 240 and 360, so the third child and all later ones are hidden;
            // the >= also hides a child whose advance lands exactly on the edge.
            if (nextLeft >= right) {
                // This reuses i, so the outer loop ends here too; the zero-size layout hides the
                // remaining children without changing their visibility.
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
