/*
 * Subclass of TrackerFrameLayout that can be created from code or from layout XML. All three
 * constructors pass only the context to the one-argument super constructor.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ut.mini.exposure.TrackerFrameLayout;

public class TrackerFrameLayout2 extends TrackerFrameLayout {
    public TrackerFrameLayout2(Context context) {
        super(context);
    }

    public TrackerFrameLayout2(Context context, AttributeSet attrs) {
        super(context);
    }

    public TrackerFrameLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context);
    }
}
