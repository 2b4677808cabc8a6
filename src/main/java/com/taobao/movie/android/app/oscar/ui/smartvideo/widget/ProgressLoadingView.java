/*
 * Draws a looping loading bar: startRenderProgress records a start time and posts runPostedTask,
 * which invalidates the view and reposts itself every FRAME_TIME ms while rendering is true.
 * onDraw works out the bar's width and opacity from the elapsed time modulo CYCLE_TIME.
 * stopRenderProgress or detaching clears the flag, so the loop ends at its next frame and onDraw
 * paints nothing.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin loading line shown while a video buffers: a bar grows from the centre to the full width
 * and fades out, then starts over, from startRenderProgress until stopRenderProgress.
 */
public class ProgressLoadingView extends View {
    private static final long FRAME_TIME = 16;
    private static final long CYCLE_TIME = 800;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean rendering;
    private long startTime;

    public ProgressLoadingView(Context context) {
        this(context, null);
    }

    public ProgressLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
    }

    public void startRenderProgress() {
        // Returning here keeps a second start from posting a second frame loop and from resetting
        // startTime.
        if (rendering) {
            return;
        }
        rendering = true;
        startTime = SystemClock.uptimeMillis();
        post(() -> runPostedTask(this));
    }

    public void stopRenderProgress() {
        rendering = false;
        // One more redraw lets onDraw run with rendering false, which clears the bar still on
        // screen.
        invalidate();
    }

    /**
     * One frame of the loop: redraws and posts the next frame while rendering.
     */
    public static void runPostedTask(ProgressLoadingView view) {
        if (!view.rendering) {
            return;
        }
        view.invalidate();
        // A frame that is already posted still runs once after a stop, then returns at the check
        // above.
        view.postDelayed(() -> runPostedTask(view), FRAME_TIME);
    }

    public static void onProgressLoadingPosted(ProgressLoadingView view) {
        runPostedTask(view);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        rendering = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!rendering) {
            return;
        }
        // For example, 1000 ms elapsed gives 1000 % 800 = 200 and a fraction of 0.25. On a 400 px
        // view the bar spans 150 to 250 at alpha 191.
        float fraction = ((SystemClock.uptimeMillis() - startTime) % CYCLE_TIME) / (float) CYCLE_TIME;
        float half = getWidth() * fraction / 2f;
        float center = getWidth() / 2f;
        paint.setAlpha((int) (255 * (1f - fraction)));
        canvas.drawRect(center - half, 0, center + half, getHeight(), paint);
    }
}
