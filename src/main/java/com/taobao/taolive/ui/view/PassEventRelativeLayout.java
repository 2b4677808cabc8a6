/*
 * A RelativeLayout that passes touch events it handles itself on to a view set with setBackView.
 * onTouchEvent runs only for events that no child consumed, so only those reach the back view. The
 * layout still returns its own result, ignoring the back view's.
 */
package com.taobao.taolive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class PassEventRelativeLayout extends RelativeLayout {
    private static final String logTag = PassEventRelativeLayout.class.getSimpleName();
    private View backView;

    public PassEventRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PassEventRelativeLayout(Context context) {
        super(context);
    }

    public PassEventRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBackView(View backView) {
        this.backView = backView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a visible back view gets the event; a group gets dispatchTouchEvent so its children
        // can receive it, while a plain view gets onTouchEvent directly.
        if (backView != null && backView.getVisibility() == View.VISIBLE) {
            if (backView instanceof ViewGroup) {
                backView.dispatchTouchEvent(event);
            } else {
                backView.onTouchEvent(event);
            }
        }
        return super.onTouchEvent(event);
    }
}
