/*
 * Draws a filled rounded rectangle with a paint shadow, configured through the nested fluent
 * Property object. The constructor reads the radius, fill color and shadow settings from Property
 * once into a Paint. The padding is read again on every bounds change to inset the drawn rectangle
 * inside the bounds. setShadowBackground installs the drawable as a view background and moves the
 * view to a software layer. draw only paints the rectangle computed by onBoundsChange, so nothing
 * of size appears until the drawable has had non-empty bounds.
 */
package com.taobao.movie.android.commonui.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ShadowDrawable extends Drawable {
    /**
     * When InstrumentAPI.support accepts a method's key, the call goes to surgeon$dispatch with
     * the receiver and arguments, and its result is returned where the method has one.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Copy of the last non-empty bounds; afterwards only the width and height derived from it are
     * used.
     */
    private RectF bounds = new RectF();
    private float cornerRadiusY;
    /**
     * Both radii are taken from the single bgRadius at construction and nothing else sets them, so
     * the corners are circular.
     */
    private float cornerRadiusX;
    private int width;
    private int height;
    private Paint paint;
    /**
     * Starts as an empty RectF, so draws before the first non-empty bounds paint nothing of size.
     */
    private RectF contentRect;
    /**
     * Kept by reference: padding is read from it at each bounds change, while its other values
     * were copied into the paint and radii at construction.
     */
    private Property property;

    public ShadowDrawable(Property property) {
        this.property = property;
        this.cornerRadiusX = property.getBgRadius();
        this.cornerRadiusY = property.getBgRadius();
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setFilterBitmap(true);
        this.paint.setDither(true);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(property.getBgColor());
        // Shadow layer arguments are blur radius, x offset, y offset and color; Property's ints
        // widen to float here.
        this.paint.setShadowLayer(property.getShadowRadius(), property.getShadowDx(),
                property.getShadowDy(), property.getShadowColor());
        this.contentRect = new RectF();
    }

    public static void setShadowBackground(View view, Property property) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{view, property});
            return;
        }
        ShadowDrawable shadowDrawable = new ShadowDrawable(property);
        view.setBackground(shadowDrawable);
        // A software layer is needed because hardware-accelerated drawing on older platforms
        // renders paint shadow layers only for text.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, canvas});
            return;
        }
        // Only the padded content rectangle is filled; its shadow spreads into the padding around
        // it.
        canvas.drawRoundRect(contentRect, cornerRadiusX, cornerRadiusY, paint);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, bounds});
            return;
        }
        super.onBoundsChange(bounds);
        // Zero-size or inverted bounds are ignored, leaving the previous contentRect and size in
        // place.
        if (bounds.right - bounds.left > 0 && bounds.bottom - bounds.top > 0) {
            this.bounds.left = bounds.left;
            this.bounds.right = bounds.right;
            this.bounds.top = bounds.top;
            this.bounds.bottom = bounds.bottom;
            width = (int) (this.bounds.right - this.bounds.left);
            height = (int) (this.bounds.bottom - this.bounds.top);

            // Coordinates start at 0 rather than at bounds.left and bounds.top: bounds
            // (0,0,200,100) with padding 10 on every side give contentRect (10,10,190,90).
            contentRect = new RectF(property.getPadding().left, property.getPadding().top, width - property.getPadding().right,
                    height - property.getPadding().bottom);
            // Requests a redraw so the new rectangle is used.
            invalidateSelf();
        }
    }

    /**
     * Outside the dispatch path this does nothing, and setColorFilter below is the same, so alpha
     * and color filters leave the paint unchanged.
     */
    @Override
    public void setAlpha(int alpha) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, alpha});
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, colorFilter});
        }
    }

    /**
     * Replaces the fill color taken from Property and returns this for chaining; no invalidateSelf
     * is called, so the color shows at the next draw.
     */
    public ShadowDrawable setColor(int color) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (ShadowDrawable) surgeon.surgeon$dispatch("4", new Object[]{this, color});
        }
        this.paint.setColor(color);
        return this;
    }

    @Override
    public int getOpacity() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return ((Integer) surgeon.surgeon$dispatch("7", new Object[]{this})).intValue();
        }
        // PixelFormat.UNKNOWN gives the framework no opacity hint.
        return PixelFormat.UNKNOWN;
    }

    /**
     * 阴影属性类
     */
    public static class Property {
        /**
         * Each setter stores one value and returns this for chaining; until set, the int fields
         * are 0 and padding is an empty Rect.
         */
        private static transient ISurgeon $surgeonFlag;
        private Rect padding = new Rect();
        /**
         * 圆角半径
         */
        private int bgRadius;
        /**
         * 阴影颜色
         */
        private int shadowColor;
        /**
         * 阴影范围
         */
        private int shadowRadius;
        /**
         * 阴影X偏移
         */
        private int shadowDx;
        /**
         * 阴影Y偏移
         */
        private int shadowDy;
        /**
         * Fill color of the rectangle, copied into the paint at construction; the default 0 is a
         * fully transparent ARGB color.
         */
        private int bgColor;

        public Property setPadding(Rect padding) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                return (Property) surgeon.surgeon$dispatch("2", new Object[]{this, padding});
            }
            // Stores the caller's Rect itself, so later edits to that Rect show up at the
            // drawable's next bounds change.
            this.padding = padding;
            return this;
        }

        public int getBgRadius() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "7")) {
                return ((Integer) surgeon.surgeon$dispatch("7", new Object[]{this})).intValue();
            }
            return bgRadius;
        }

        public Property setShadowColor(int shadowColor) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "6")) {
                return (Property) surgeon.surgeon$dispatch("6", new Object[]{this, shadowColor});
            }
            this.shadowColor = shadowColor;
            return this;
        }

        public Property setShadowRadius(int shadowRadius) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "10")) {
                return (Property) surgeon.surgeon$dispatch("10", new Object[]{this, shadowRadius});
            }
            this.shadowRadius = shadowRadius;
            return this;
        }

        public Property setShadowDx(int shadowDx) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "12")) {
                return (Property) surgeon.surgeon$dispatch("12", new Object[]{this, shadowDx});
            }
            this.shadowDx = shadowDx;
            return this;
        }

        public Property setShadowDy(int shadowDy) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "14")) {
                return (Property) surgeon.surgeon$dispatch("14", new Object[]{this, shadowDy});
            }
            this.shadowDy = shadowDy;
            return this;
        }

        public Property setBgRadius(int bgRadius) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "8")) {
                return (Property) surgeon.surgeon$dispatch("8", new Object[]{this, bgRadius});
            }
            this.bgRadius = bgRadius;
            return this;
        }

        public Property setBgColor(int bgColor) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                return (Property) surgeon.surgeon$dispatch("4", new Object[]{this, bgColor});
            }
            this.bgColor = bgColor;
            return this;
        }

        public int getBgColor() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                return ((Integer) surgeon.surgeon$dispatch("3", new Object[]{this})).intValue();
            }
            return bgColor;
        }

        public int getShadowColor() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                return ((Integer) surgeon.surgeon$dispatch("5", new Object[]{this})).intValue();
            }
            return shadowColor;
        }

        public int getShadowRadius() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "9")) {
                return ((Integer) surgeon.surgeon$dispatch("9", new Object[]{this})).intValue();
            }
            return shadowRadius;
        }

        public int getShadowDx() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "11")) {
                return ((Integer) surgeon.surgeon$dispatch("11", new Object[]{this})).intValue();
            }
            return shadowDx;
        }

        public int getShadowDy() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "13")) {
                return ((Integer) surgeon.surgeon$dispatch("13", new Object[]{this})).intValue();
            }
            return shadowDy;
        }

        public Rect getPadding() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Rect) surgeon.surgeon$dispatch("1", new Object[]{this});
            }
            return padding;
        }
    }
}
