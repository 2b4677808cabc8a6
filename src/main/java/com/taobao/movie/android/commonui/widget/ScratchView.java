/*
 * Draws an opaque gray mask over the view and lets touch strokes clear it so whatever lies behind
 * shows through. onSizeChanged builds a fresh mask bitmap the size of the view. onTouchEvent turns
 * the finger's motion into a path and draws it into that bitmap with a clearing paint; onDraw then
 * copies the bitmap to the screen. When a stroke ends, reportProgress samples the mask's alpha.
 * The completed flag is shared by onSizeChanged and reportProgress: it stops reports after
 * completion and is reset whenever a new mask is built.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A scratch card cover: a gray layer over what lies beneath that the finger wipes away. After each
 * stroke the listener is told the wiped share (0 to 100); once it reaches MAX_PERCENT the listener
 * is told the card is done, once.
 */
public class ScratchView extends View {

    /** The wiped share, in percent, at which the card counts as scratched. */
    private static final int MAX_PERCENT = 70;

    /**
     * Opaque light gray with alpha FF, so a sampled pixel counts as wiped only after a stroke has
     * cleared it.
     */
    private static final int MASK_COLOR = 0xFFC0C0C0;

    /**
     * Set up in the constructor with CLEAR mode, so each stroke sets the covered mask pixels to
     * alpha 0, which is exactly what reportProgress tests for.
     */
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Path erasePath = new Path();
    private Bitmap maskBitmap;
    private Canvas maskCanvas;
    private float lastX;
    private float lastY;
    private boolean completed;
    private EraseStatusListener eraseStatusListener;

    public ScratchView(Context context) {
        this(context, null);
    }

    public ScratchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScratchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        erasePaint.setColor(Color.TRANSPARENT);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        // 60dp converted to pixels, so a density of 3 gives a 180px wide stroke.
        erasePaint.setStrokeWidth(60 * getResources().getDisplayMetrics().density);
    }

    public void setEraseStatusListener(EraseStatusListener eraseStatusListener) {
        this.eraseStatusListener = eraseStatusListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bitmap.createBitmap throws for a zero width or height, so the mask is built only once
        // the view has a real size.
        if (w <= 0 || h <= 0) {
            return;
        }
        // A new mask replaces the old one, so any scratching done before the resize is lost.
        maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        maskCanvas = new Canvas(maskBitmap);
        maskCanvas.drawColor(MASK_COLOR);
        completed = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (maskBitmap != null) {
            canvas.drawBitmap(maskBitmap, 0, 0, bitmapPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Until the view has a positive size there is no mask to erase, so touches get the default
        // handling.
        if (maskCanvas == null) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                erasePath.reset();
                erasePath.moveTo(x, y);
                lastX = x;
                lastY = y;
                // Claiming the down event is what makes the later move and up events arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The previous point becomes the control point and the midpoint becomes the end,
                // which smooths the line. For example, last (0,0) and now (10,20) end the segment
                // at (5,10). The whole path is redrawn on each move because it is only reset on
                // the next down.
                erasePath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                maskCanvas.drawPath(erasePath, erasePaint);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                erasePath.lineTo(x, y);
                maskCanvas.drawPath(erasePath, erasePaint);
                invalidate();
                // Progress is measured once per finished or cancelled stroke, not on every move.
                reportProgress();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Counts the wiped pixels on a coarse grid and tells the listener. */
    private void reportProgress() {
        if (maskBitmap == null || completed) {
            return;
        }
        int width = maskBitmap.getWidth();
        int height = maskBitmap.getHeight();
        // Sample spacing is one fiftieth of the shorter side. A 500x300 mask gives step 6 and
        // 84x50 = 4200 samples, while a side under 100px gives step 1, so every pixel is sampled.
        int step = Math.max(1, Math.min(width, height) / 50);
        int total = 0;
        int wiped = 0;
        for (int y = 0; y < height; y += step) {
            for (int x = 0; x < width; x += step) {
                total++;
                if (Color.alpha(maskBitmap.getPixel(x, y)) == 0) {
                    wiped++;
                }
            }
        }
        // Integer division truncates: 2939 wiped of 4200 gives 69, which is still below
        // MAX_PERCENT.
        int percent = total == 0 ? 0 : wiped * 100 / total;
        if (eraseStatusListener != null) {
            eraseStatusListener.onProgress(percent);
        }
        // Once this is set, the early return in this method also stops further onProgress calls
        // until the next resize.
        if (percent >= MAX_PERCENT) {
            completed = true;
            if (eraseStatusListener != null) {
                eraseStatusListener.onCompleted(this);
            }
        }
    }

    /** Told how far the card has been scratched, and when it is done. */
    public interface EraseStatusListener {
        void onProgress(int percent);

        void onCompleted(View view);
    }
}
