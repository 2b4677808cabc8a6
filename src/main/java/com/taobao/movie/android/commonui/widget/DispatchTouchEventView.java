/*
 * An invisible view that hands every touch event to a chosen view underneath, or handles it as a
 * normal View when none is set.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class DispatchTouchEventView extends View {
    /**
     * The view that receives forwarded events; null turns forwarding off.
     */
    View underView;

    public DispatchTouchEventView(Context context) {
        super(context);
    }

    public DispatchTouchEventView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DispatchTouchEventView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUnderView(View underView){
        this.underView = underView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if(underView!=null){
            // The event is passed on unchanged, so its coordinates stay relative to this view, and
            // the under view's result becomes this view's result.
            return underView.dispatchTouchEvent(event);
        }

        return super.dispatchTouchEvent(event);
    }
}
