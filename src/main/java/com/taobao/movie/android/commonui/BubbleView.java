/*
 * Each view owns one GradientDrawable as its background. The constructor rounds its corners, and
 * setBubbleColor later changes only its fill, so the text, padding and corner radius stay as they
 * were.
 */
package com.taobao.movie.android.commonui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text tag on a rounded bubble; setBubbleColor fills the bubble.
 */
public class BubbleView extends TextView {

    private final GradientDrawable bubble = new GradientDrawable();

    public BubbleView(Context context) {
        this(context, null);
    }

    public BubbleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts 4 dp to px; at density 2.0 the radius is 8 px.
        bubble.setCornerRadius(4 * context.getResources().getDisplayMetrics().density);
        setBackground(bubble);
    }

    public void setBubbleColor(int color) {
        bubble.setColor(color);
        invalidate();
    }
}
