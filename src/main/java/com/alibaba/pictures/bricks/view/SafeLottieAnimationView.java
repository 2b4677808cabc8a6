/*
 * Catches any Throwable from the parent's draw so one bad frame does not reach the caller, and
 * counts each failure. The failure is reported only when the enable flag is on and a listener is
 * set, and both are read at the moment of failure. The count keeps rising even while reporting is
 * off.
 */
package com.alibaba.pictures.bricks.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * The app's safe Lottie view that also survives a failing draw: the failure is swallowed, counted,
 * and (when enabled) reported to the draw-fail listener with the running count.
 */
public class SafeLottieAnimationView extends com.taobao.movie.android.commonui.widget.SafeLottieAnimationView {

    public interface OnLottieDrawFailListener {
        void onDrawLottieFail(Throwable throwable, int count);
    }

    /**
     * Off by default, so failures are counted but not reported until
     * setEnableCallFailWhenDraw(true).
     */
    private boolean enableCallFailWhenDraw;
    private OnLottieDrawFailListener drawFailListener;
    /**
     * Never reset. If two failures happen before reporting is enabled, the next one is reported as
     * 3.
     */
    private int drawFailCount;

    public SafeLottieAnimationView(Context context) {
        super(context);
    }

    public SafeLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafeLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEnableCallFailWhenDraw(boolean enable) {
        this.enableCallFailWhenDraw = enable;
    }

    public void setDrawFailListener(OnLottieDrawFailListener listener) {
        this.drawFailListener = listener;
    }

    @Override
    public void draw(Canvas canvas) {
        // Catching Throwable also swallows Errors, so the draw call returns normally after a
        // failure.
        try {
            super.draw(canvas);
        } catch (Throwable e) {
            drawFailCount++;
            if (enableCallFailWhenDraw && drawFailListener != null) {
                drawFailListener.onDrawLottieFail(e, drawFailCount);
            }
        }
    }
}
