/*
 * Clips the image to a rounded rectangle or a circle in onDraw, then strokes a border on top after
 * the clip is restored. The shape path and rect are fields that are reset at each draw rather than
 * new objects, and the setters just store values and invalidate.
 */
package com.alibaba.pictures.bricks.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view clipped to rounded corners, with an optional border around it. */
public class RoundImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The shape: a circle, or a rectangle with the corner radius (the default). */
    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;

    private float radius;
    private float borderWidth;
    private int type = TYPE_ROUND;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    /** A width (px) of 0 draws no border. */
    public void setBorder(int width, int color) {
        setBorder((float) width, color);
    }

    public void setBorder(float width, int color) {
        this.borderWidth = width;
        borderPaint.setStrokeWidth(width);
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        // Any type other than TYPE_CIRCLE uses the set radius. With TYPE_CIRCLE a 120 × 80 view
        // gets radius 40, a pill shape; only a square view becomes a full circle.
        float radius = type == TYPE_CIRCLE ? Math.min(getWidth(), getHeight()) / 2f : this.radius;
        if (radius > 0) {
            clipPath.reset();
            clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
        if (borderWidth > 0) {
            float half = borderWidth / 2f;
            // The stroke is centred on its path, so insetting by half its width keeps the whole
            // border inside the view; width 4 insets 2 px on each side. The rect is set again at
            // the next draw.
            rect.inset(half, half);
            canvas.drawRoundRect(rect, radius, radius, borderPaint);
        }
    }
}
