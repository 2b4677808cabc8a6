/*
 * A RelativeLayout that asks its ancestors not to intercept touches before dispatching each event,
 * so its children receive the complete gesture.
 */
package com.taobao.movie.android.app.oscar.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class VideoIndexParentView extends RelativeLayout {

    public VideoIndexParentView(Context context) {
        super(context);
    }

    public VideoIndexParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }
}
