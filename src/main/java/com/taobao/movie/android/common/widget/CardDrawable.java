package com.taobao.movie.android.common.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The card background of MoCardView, MoLinearCardView and MoCardTextView: a rectangle with its own
 * radius at each corner, filled with one color or a left-to-right gradient, with an optional
 * shadow (drawn inside the bounds, so the view keeps a software layer) and an optional stroke,
 * solid or dashed (stroke style 1).
 */
public class CardDrawable extends Drawable {

    /** The look of a card, as read from the mocard_* attributes. */
    public static class Property {
        private int backgroundColor = -1;
        private float radius;
        private float leftTopRadius = -1f;
        private float rightTopRadius = -1f;
        private float rightBottomRadius = -1f;
        private float leftBottomRadius = -1f;
        private int shadowColor;
        private float shadowRadius;
        private float shadowOffsetX;
        private float shadowOffsetY;
        private int strokeColor;
        private float strokeWidth;
        private int strokeStyle;
        private int gradientStartColor;
        private int gradientEndColor;
        private boolean textMode;

        public void setBackgroundColor(int color) {
            backgroundColor = color;
        }

        public void setRadius(float radius) {
            this.radius = radius;
        }

        public void setLeftTopRadius(float radius) {
            leftTopRadius = radius;
        }

        public void setRightTopRadius(float radius) {
            rightTopRadius = radius;
        }

        public void setRightBottomRadius(float radius) {
            rightBottomRadius = radius;
        }

        public void setLeftBottomRadius(float radius) {
            leftBottomRadius = radius;
        }

        public void setShadowColor(int color) {
            shadowColor = color;
        }

        public void setShadowRadius(float radius) {
            shadowRadius = radius;
        }

        public void setShadowOffsetX(float offset) {
            shadowOffsetX = offset;
        }

        public void setShadowOffsetY(float offset) {
            shadowOffsetY = offset;
        }

        public void setStrokeColor(int color) {
            strokeColor = color;
        }

        public void setStrokeWidth(float width) {
            strokeWidth = width;
        }

        public void setStrokeStyle(int style) {
            strokeStyle = style;
        }

        public void setGradientStartColor(int color) {
            gradientStartColor = color;
        }

        public void setGradientEndColor(int color) {
            gradientEndColor = color;
        }

        /** A text background has no shadow and fills the whole view. */
        public void setTextMode(boolean textMode) {
            this.textMode = textMode;
        }

        /** The eight radii of Path.addRoundRect; a corner without its own radius takes radius. */
        public float[] getRadii() {
            float lt = leftTopRadius >= 0 ? leftTopRadius : radius;
            float rt = rightTopRadius >= 0 ? rightTopRadius : radius;
            float rb = rightBottomRadius >= 0 ? rightBottomRadius : radius;
            float lb = leftBottomRadius >= 0 ? leftBottomRadius : radius;
            return new float[]{lt, lt, rt, rt, rb, rb, lb, lb};
        }
    }

    private final View view;
    private final Property property;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public CardDrawable(View view, Property property) {
        this.view = view;
        this.property = property;
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(property.backgroundColor);
        if (!property.textMode && property.shadowRadius > 0) {
            fillPaint.setShadowLayer(property.shadowRadius, property.shadowOffsetX, property.shadowOffsetY,
                    property.shadowColor);
        }
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(property.strokeColor);
        strokePaint.setStrokeWidth(property.strokeWidth);
        if (property.strokeStyle == 1 && property.strokeWidth > 0) {
            strokePaint.setPathEffect(new DashPathEffect(new float[]{property.strokeWidth * 3, property.strokeWidth * 2}, 0));
        }
    }

    public void setStrokeColor(int color) {
        property.setStrokeColor(color);
        strokePaint.setColor(color);
        invalidateSelf();
        view.invalidate();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        rect.set(bounds);
        if (!property.textMode && property.shadowRadius > 0) {
            rect.inset(property.shadowRadius + Math.abs(property.shadowOffsetX),
                    property.shadowRadius + Math.abs(property.shadowOffsetY));
        }
        if (property.strokeWidth > 0) {
            rect.inset(property.strokeWidth / 2, property.strokeWidth / 2);
        }
        path.reset();
        path.addRoundRect(rect, property.getRadii(), Path.Direction.CW);
        if (property.gradientStartColor != 0 || property.gradientEndColor != 0) {
            fillPaint.setShader(new LinearGradient(rect.left, 0, rect.right, 0,
                    property.gradientStartColor, property.gradientEndColor, Shader.TileMode.CLAMP));
        } else {
            fillPaint.setShader(null);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, fillPaint);
        if (property.strokeWidth > 0 && property.strokeColor != 0) {
            canvas.drawPath(path, strokePaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
        strokePaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        strokePaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
