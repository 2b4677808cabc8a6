// Stand-in for the Taobao UI kit's circular progress drawable (com.taobao.uikit.extend.material): an
// arc that turns while it runs.
package com.taobao.uikit.extend.material;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public class TBCircularProgressDrawable extends Drawable implements Animatable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private boolean running;
    private long startTime;

    public TBCircularProgressDrawable() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        paint.setColor(0xFFFF5000);
    }

    public TBCircularProgressDrawable(int color, float strokeWidth) {
        this();
        setColor(color);
        setStrokeWidth(strokeWidth);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    public void setStrokeWidth(float strokeWidth) {
        paint.setStrokeWidth(strokeWidth);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        oval.set(getBounds());
        oval.inset(paint.getStrokeWidth(), paint.getStrokeWidth());
        float angle = running ? ((SystemClock.uptimeMillis() - startTime) % 1000L) * 0.36f : 0f;
        canvas.drawArc(oval, angle - 90f, 270f, false, paint);
        if (running) {
            invalidateSelf();
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            startTime = SystemClock.uptimeMillis();
            invalidateSelf();
        }
    }

    @Override
    public void stop() {
        running = false;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
