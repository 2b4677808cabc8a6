/*
 * Image view for Weex components. It scales images with FIT_XY, logs and drops any exception
 * thrown while drawing instead of letting it propagate, and passes touch events on to a registered
 * Weex gesture listener.
 */
package com.taobao.movie.android.common.weex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.taobao.movie.android.commonui.moimage.MoImageView;
import com.taobao.weex.ui.view.gesture.WXGesture;
import com.taobao.weex.ui.view.gesture.WXGestureObservable;

import unnamed.Logger;

public class TppWxImageView extends MoImageView implements WXGestureObservable {

    private WXGesture gestureListener;

    public TppWxImageView(Context context) {
        super(context);
        init(context);

    }

    public TppWxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TppWxImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        try{
            super.onDraw(canvas);
        }catch (Exception e){
           Logger.logException(e);
        }

    }

    /**
     * Called from every constructor, so each instance uses FIT_XY however it is created.
     */
    public void init(Context context) {
        setActualImageScaleType(GScaleType.FIT_XY);
    }

    @Override
    public void registerGestureListener(WXGesture wxGesture) {
        this.gestureListener = wxGesture;
    }

    @Override
    public WXGesture getGestureListener() {
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The view's own handling runs first, and the gesture listener still receives every event;
        // OR-ing the two results marks the event consumed if either side used it.
        boolean result = super.onTouchEvent(event);
        if (gestureListener != null) {
            result |= gestureListener.onTouch(this, event);
        }
        return result;
    }
}
