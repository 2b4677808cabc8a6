/*
 * A plain View that, once given another view through setUnderView, forwards each touch event to
 * that view and returns its answer, so touches landing here act on the view beneath; with no under
 * view it handles touches as an ordinary View.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class DispatchTouchEventView extends View {
    /**
     * Stays null until setUnderView is called; passing null later restores normal touch handling.
     */
    View underView;

    public DispatchTouchEventView(Context context) {
        super(context);
    }

    public DispatchTouchEventView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DispatchTouchEventView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DispatchTouchEventView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    public void setUnderView(View underView) {
        this.underView = underView;
    }

    // Hands touch events on to the view below, when one is set.
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (underView != null) {
            // The target's return value is reported as this view's own, so whether the gesture
            // counts as consumed here follows the under view.
            return underView.dispatchTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }
}
