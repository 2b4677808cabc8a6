/*
 * Plain FrameLayout with the three standard view constructors, so it can be inflated from layouts
 * or built in code; it adds no behaviour of its own.
 */
package com.alibaba.pictures.bricks.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Root of the bricks list footer's loading state. */
public class LoadingView extends FrameLayout {

    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
