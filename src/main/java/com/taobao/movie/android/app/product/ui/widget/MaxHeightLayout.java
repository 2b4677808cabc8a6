/*
 * A StateLayout whose measured height is limited to a settable ceiling. onMeasure first measures
 * children to find a natural size, then fixes its own size and measures every visible child again
 * to exactly that capped height, so all visible children end up sharing one height.
 */
package com.taobao.movie.android.app.product.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.taobao.movie.statemanager.StateLayout;

import unnamed.StateLayoutConfig;

public class MaxHeightLayout extends StateLayout {
    /**
     * Height ceiling used by onMeasure; it stays 0 until setMaxHeight is called, and min(0, h)
     * then yields zero height.
     */
    private int maxHeight;

    public MaxHeightLayout(Context context, StateLayoutConfig config) {
        super(context, config);
    }

    public MaxHeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MaxHeightLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Used from the next measure pass onward; this setter does not request a layout itself.
     */
    public void setMaxHeight(int maxHeight2) {
        this.maxHeight = maxHeight2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        int count = getChildCount();
        int width = 0;
        int i = 0;
        // Size is taken from the first visible child, with its height capped at maxHeight
        while (true) {
            if (i < count) {
                View child = getChildAt(i);
                // 8 is View.GONE, so invisible children are still measured and can supply the
                // size.
                if (child.getVisibility() != 8) {
                    child.measure(widthMeasureSpec, heightMeasureSpec);
                    width = child.getMeasuredWidth();
                    height = Math.max(0, child.getMeasuredHeight());
                    break;
                } else {
                    i++;
                }
            } else {
                break;
            }
        }
        // Example: a child measuring 500 with maxHeight 300 gives 300, while a child measuring 200
        // gives 200. With no visible child, width and height both stay 0.
        int realHeight = Math.min(this.maxHeight, height);
        setMeasuredDimension(width, realHeight);
        // Each visible child, including ones after the first, is forced to exactly the capped
        // height; the width spec is passed through unchanged.
        for (int i2 = 0; i2 < count; i2++) {
            View child2 = getChildAt(i2);
            if (child2.getVisibility() != 8) {
                child2.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(realHeight, View.MeasureSpec.EXACTLY));
            }
        }
    }
}
