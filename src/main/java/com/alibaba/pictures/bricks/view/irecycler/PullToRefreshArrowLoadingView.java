package com.alibaba.pictures.bricks.view.irecycler;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Root of the bricks list's classic pull-to-refresh header (the arrow and loading indicator). */
public class PullToRefreshArrowLoadingView extends FrameLayout {

    public PullToRefreshArrowLoadingView(Context context) {
        super(context);
    }

    public PullToRefreshArrowLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshArrowLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
