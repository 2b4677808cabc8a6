package com.alibaba.pictures.bricks.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame that publishes its top inside its parent (negative once scrolled up), so the home header
 * can move its background along. While no such frame is attached the offset is -10000.
 */
public class AttachFrameLayout extends FrameLayout {
    private static final int NO_OFFSET = -10000;
    private static int sAttachOffset = NO_OFFSET;

    public AttachFrameLayout(Context context) {
        super(context);
    }

    public AttachFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AttachFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static int getAttachOffset() {
        return sAttachOffset;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        sAttachOffset = getTop();
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        sAttachOffset = NO_OFFSET;
    }
}
