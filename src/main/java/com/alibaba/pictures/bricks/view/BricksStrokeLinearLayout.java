package com.alibaba.pictures.bricks.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * The LinearLayout twin of BricksStrokeRelativeLayout: clips its content to rounded corners (one
 * radius, or one per corner after setCornerRadius) and draws a stroke along the edge.
 */
public class BricksStrokeLinearLayout extends LinearLayout {

    private final RectF bounds = new RectF();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int cornerRadius;
    private int strokeWidth;
    /** Top-left, top-right, bottom-right, bottom-left; null while the single radius is used. */
    private float[] corners;
    /** Colours of a stroke that runs from left to right through them; null for a plain stroke. */
    private int[] strokeColors;

    public BricksStrokeLinearLayout(Context context) {
        this(context, null);
    }

    public BricksStrokeLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BricksStrokeLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    /** Negative values count as 0 (no rounding, no stroke). */
    public void setCornerAndStroke(int cornerRadius, int strokeWidth, int strokeColor) {
        this.cornerRadius = Math.max(0, cornerRadius);
        this.strokeWidth = Math.max(0, strokeWidth);
        this.corners = null;
        strokePaint.setStrokeWidth(this.strokeWidth);
        strokePaint.setColor(strokeColor);
        this.strokeColors = null;
        strokePaint.setShader(null);
        invalidate();
    }

    /** As above, with a stroke shaded from left to right through the given colours. */
    public void setCornerAndStroke(int cornerRadius, int strokeWidth, int[] strokeColors) {
        setCornerAndStroke(cornerRadius, strokeWidth, strokeColors.length > 0 ? strokeColors[0] : 0);
        this.strokeColors = strokeColors.length > 1 ? strokeColors : null;
    }

    public void setCornerRadius(Float topLeft, Float topRight, Float bottomRight, Float bottomLeft) {
        this.corners = new float[]{topLeft, topRight, bottomRight, bottomLeft};
        invalidate();
    }

    private Path roundPath(RectF rect) {
        Path path = new Path();
        if (corners != null) {
            float[] radii = {corners[0], corners[0], corners[1], corners[1], corners[2], corners[2], corners[3], corners[3]};
            path.addRoundRect(rect, radii, Path.Direction.CW);
        } else {
            path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        return path;
    }

    @Override
    public void draw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        boolean rounded = corners != null || cornerRadius > 0;
        if (rounded && bounds.width() > 0 && bounds.height() > 0) {
            canvas.save();
            canvas.clipPath(roundPath(bounds));
            super.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
        if (strokeWidth > 0 && bounds.width() > 0 && bounds.height() > 0) {
            float half = strokeWidth / 2f;
            RectF inner = new RectF(bounds.left + half, bounds.top + half, bounds.right - half, bounds.bottom - half);
            if (strokeColors != null) {
                strokePaint.setShader(new LinearGradient(0, 0, bounds.width(), 0, strokeColors, null, Shader.TileMode.CLAMP));
            }
            canvas.drawPath(roundPath(inner), strokePaint);
        }
    }
}
