/*
 * Caps its measured height by rewriting the height spec before LinearLayout measures. The cap is
 * the display height times a ratio that the constructor reads once from attributes.
 */
package com.alibaba.pictures.bricks.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.alibaba.pictures.kit.R;

/**
 * A LinearLayout no taller than a share of the screen height (attribute linear_max_ratio, 0.8 when
 * unset).
 */
public class MaxHeightLinearLayout extends LinearLayout {

    private float maxRatio = 0.8f;

    public MaxHeightLinearLayout(Context context) {
        this(context, null);
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightLinearLayout);
            maxRatio = a.getFloat(R.styleable.MaxHeightLinearLayout_linear_max_ratio, maxRatio);
            a.recycle();
        }
    }

    /** The most height the layout takes, in px. */
    public int getMaxHeight() {
        // For example, a 2000 px display with ratio 0.8 gives 1600. A ratio of 0 or less gives a
        // cap of 0 or less, which onMeasure treats as no cap.
        return (int) (getResources().getDisplayMetrics().heightPixels * maxRatio);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int max = getMaxHeight();
        if (max > 0) {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            // An UNSPECIFIED spec, or any spec above the cap, becomes AT_MOST the cap, so an
            // EXACTLY 1800 request with a cap of 1600 may end up shorter. Requests within the cap
            // pass through unchanged.
            if (mode == MeasureSpec.UNSPECIFIED || size > max) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
