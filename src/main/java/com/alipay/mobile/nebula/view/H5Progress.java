package com.alipay.mobile.nebula.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The load-progress line of a page of the web container: a horizontal bar of 0..100. */
public class H5Progress extends ProgressBar {

    public H5Progress(Context context) {
        this(context, null);
    }

    public H5Progress(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public H5Progress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMax(100);
    }

    public void updateProgress(int progress) {
        setProgress(progress);
    }
}
