/*
 * Paints a rounded-rectangle background for a View, with an optional shadow, a horizontal
 * two-colour gradient and a solid or dashed outline, all set through the nested Property holder.
 * The constructor reads a Property once to decide which of the two Paints to create.
 * onBoundsChange then builds the fill and outline Paths from the new bounds, the view's padding
 * and the corner radii, and draw paints whichever path-and-paint pairs exist, fill first.
 * setBgColor and setStrokeColor change both the Property and any existing Paint, so they only
 * recolour layers created at construction. Most methods first check the static surgeon flag and,
 * when it claims the method's key, hand the call to surgeon$dispatch instead of running their own
 * body.
 */
package com.taobao.movie.android.commonui.widget;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class MoShadowDrawable extends Drawable {
    /**
     * Static and shared by every instance; each instance method passes it to InstrumentAPI.support
     * with its own key before doing anything else.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Read in the constructor and again on every bounds change; when null, neither paint nor path
     * is created and draw paints nothing.
     */
    private Property property;
    /**
     * Its padding insets both paths; when null, the insets stay zero.
     */
    private View view;

    /**
     * Created only when a background colour or both gradient colours are non-zero; otherwise it
     * stays null and the fill is skipped.
     */
    private Paint bgPaint;
    /**
     * Rebuilt on every non-empty bounds change and null until the first one.
     */
    private Path bgPath;
    /**
     * Created only when the stroke colour and width are both non-zero at construction.
     */
    private Paint strokePaint;
    private Path strokePath;

    public MoShadowDrawable(View view, Property property) {
        this.view = view;
        this.property = property;
        ISurgeon surgeon = $surgeonFlag;
        // When key "1" is claimed, construction is handed off here, so neither paint is created
        // and only view and property are set.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }

        if (this.property == null) {
            return;
        }

        // getBgColor returns opaque white for a zero colour unless shadow is forced off, so with
        // shadow on this test normally passes and a fill paint is made.
        if (this.property.getBgColor() != 0 || (this.property.getLinearGradientStart() != 0 && this.property.getLinearGradientEnd() != 0)) {
            bgPaint = new Paint();
            bgPaint.setAntiAlias(true);
            bgPaint.setFilterBitmap(true);
            bgPaint.setDither(true);
            bgPaint.setStyle(Paint.Style.FILL);

            // With both a colour and a gradient set, the shader attached in onBoundsChange
            // replaces this colour when the fill is drawn.
            if (this.property.getBgColor() != 0) {
                bgPaint.setColor(this.property.getBgColor());
            }

            // The shadow needs a non-zero radius and colour and is skipped when shadow is forced
            // off; zero offsets are allowed.
            if (this.property.getShadowRadius() != 0 && this.property.getShadowColor() != 0 && !Property.forceTurnOffShadowOf(this.property)) {
                bgPaint.setShadowLayer(this.property.getShadowRadius(), this.property.getShadowDx(), this.property.getShadowDy(), this.property.getShadowColor());
            }
        }

        // The static readers give the raw stroke fields. A zero width or colour leaves strokePaint
        // null, and setStrokeColor cannot add an outline later.
        if (Property.strokeColorOf(this.property) != 0 && Property.strokeWidthOf(this.property) != 0) {
            strokePaint = new Paint();
            strokePaint.setAntiAlias(true);
            strokePaint.setStrokeWidth(Property.strokeWidthOf(this.property));
            strokePaint.setColor(Property.strokeColorOf(this.property));
            strokePaint.setStyle(Paint.Style.STROKE);
            // Style 1 gives 5 px dashes separated by 5 px gaps, starting at phase 0; any other
            // value draws a solid line.
            if (Property.strokeStyleOf(this.property) == 1) {
                strokePaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));
            }
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, canvas});
            return;
        }
        // The fill is drawn before the outline so the outline lies on top. Either layer is skipped
        // if its path is not built yet or its paint was never created.
        if (bgPath != null && bgPaint != null) {
            canvas.drawPath(bgPath, bgPaint);
        }
        if (strokePath != null && strokePaint != null) {
            canvas.drawPath(strokePath, strokePaint);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        ISurgeon surgeon = $surgeonFlag;
        // Key "2" hands the bounds change off, so the paths are not rebuilt and no redraw is
        // requested here.
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, bounds});
            return;
        }
        super.onBoundsChange(bounds);

        // Empty or inverted bounds, for example left 10 and right 10, keep the previous paths and
        // only request a redraw.
        if (bounds.right <= bounds.left || bounds.bottom <= bounds.top) {
            invalidateSelf();
            return;
        }

        // Width is used only by the gradient, which runs from x 0 to x width and is clamped at
        // both ends.
        int width = bounds.right - bounds.left;

        int paddingLeft = 0;
        int paddingRight = 0;
        int paddingTop = 0;
        int paddingBottom = 0;
        // The view's padding insets both shapes unless shadow is forced off, in which case the
        // shapes fill the whole bounds.
        if (view != null && property != null && !Property.forceTurnOffShadowOf(property)) {
            paddingLeft = view.getPaddingLeft();
            paddingRight = view.getPaddingRight();
            paddingTop = view.getPaddingTop();
            paddingBottom = view.getPaddingBottom();
        }

        float[] fs;
        if (property != null) {
            fs = property.getBgRadii();
        } else {
            fs = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
        }
        if (property != null) {
            // Example: bounds (0,0,200,100) with padding 8 on every side give a fill rectangle of
            // (8,8,192,92).
            RectF rectF = new RectF(bounds.left + paddingLeft, bounds.top
                    + paddingTop, bounds.right - paddingRight, bounds.bottom - paddingBottom);
            bgPath = new Path();
            bgPath.addRoundRect(rectF, fs, Path.Direction.CW);
            // The shader is recreated for every new width. It needs a fill paint and both gradient
            // colours non-zero.
            if (bgPaint != null && property.getLinearGradientStart() != 0 && property.getLinearGradientEnd() != 0) {
                LinearGradient linearGradient = new LinearGradient(0, 0, width, 0, new int[]{property.getLinearGradientStart(), property.getLinearGradientEnd()}, null, Shader.TileMode.CLAMP);
                bgPaint.setShader(linearGradient);
            }
        }

        // The outline path is built whenever the width is zero or more and the colour is non-zero,
        // even if strokePaint is null; draw checks both before painting.
        if (property != null && property.getStrokeWidth() >= 0 && property.getStrokeColor() != 0) {
            // The stroke's centre line is inset so the stroke stays inside the fill rectangle.
            // Width 2 gives (2+1)/2 = 1.5, so fill (8,8,192,92) becomes outline
            // (9.5,9.5,190.5,90.5) with the same corner radii.
            float ravg = (Property.strokeWidthOf(property) + 1) / 2;
            RectF rectF = new RectF(bounds.left + paddingLeft + ravg, bounds.top
                    + paddingTop + ravg, bounds.right - paddingRight - ravg, bounds.bottom - paddingBottom - ravg);
            strokePath = new Path();
            strokePath.addRoundRect(rectF, fs, Path.Direction.CW);
        }

        // The redraw is requested after both paths are replaced, so draw never sees a fill path
        // from one bounds paired with an outline path from another.
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, alpha});
        }
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, colorFilter});
        }
    }

    @Override
    public int getOpacity() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (Integer) surgeon.surgeon$dispatch("8", new Object[]{this});
        }
        return PixelFormat.UNKNOWN;
    }

    /**
     * Updates the property and, if it exists, the stroke paint. A drawable built without a stroke
     * gets no outline from this call, because strokePaint is only created in the constructor.
     */
    public void setStrokeColor(int color) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, color});
            return;
        }
        if (property != null) {
            property.setStrokeColor(color);
        }
        if (strokePaint != null) {
            strokePaint.setColor(color);
        }
        invalidateSelf();
    }

    /**
     * Recolours the fill paint if it exists. A gradient shader attached in onBoundsChange still
     * replaces the colour when drawing.
     */
    public void setBgColor(int color) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, color});
            return;
        }
        if (property != null) {
            property.setBgColor(color);
        }
        if (bgPaint != null) {
            bgPaint.setColor(color);
        }
        invalidateSelf();
    }

    /**
     * Mutable settings holder with no link back to the drawable, so later edits take effect only
     * where the drawable reads them again, in onBoundsChange. The radius, colour, shadow and
     * padding setters return this for chaining, while the gradient, stroke and shadow-off setters
     * return void.
     */
    public static class Property {
        private static transient ISurgeon $surgeonFlag;
        private Rect padding = new Rect();
        /**
         * A uniform radius; when non-zero it overrides all four per-corner radii in getBgRadii.
         */
        private float bgRadius;
        private float bgLeftTopRadius;
        private float bgRightTopRadius;
        private float bgRightBottomRadius;
        private float bgLeftBottomRadius;
        /**
         * Zero means unset; getBgColor turns it into opaque white unless shadow is forced off.
         */
        private int bgColor;
        private float shadowRadius;
        private float shadowDx;
        private float shadowDy;
        private int shadowColor;

        private int linearGradientStart;
        private int linearGradientEnd;

        private int strokeColor;
        private float strokeWidth;
        /**
         * The drawable treats 1 as a dashed outline and any other value as solid.
         */
        private int strokeStyle;

        /**
         * When true, it disables the shadow layer, the view-padding insets and the white default
         * background.
         */
        private boolean forceTurnOffShadow;

        public Rect getPadding() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Rect) surgeon.surgeon$dispatch("1", new Object[]{this});
            }
            return padding;
        }

        public Property setPadding(Rect padding) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                return (Property) surgeon.surgeon$dispatch("2", new Object[]{this, padding});
            }
            // Stores the given Rect reference itself, so later changes to that Rect show through
            // getPadding.
            this.padding = padding;
            return this;
        }

        public Property setBgRadius(float bgRadius) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "12")) {
                return (Property) surgeon.surgeon$dispatch("12", new Object[]{this, bgRadius});
            }
            this.bgRadius = bgRadius;
            return this;
        }

        public float getBgRadius() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "11")) {
                return (Float) surgeon.surgeon$dispatch("11", new Object[]{this});
            }
            return bgRadius;
        }

        public int getBgColor() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this});
            }
            // The white default is written back into the field, so it remains even if shadow is
            // forced off later.
            if (bgColor == 0 && !forceTurnOffShadow) {
                bgColor = 0xffffffff;
            }
            return bgColor;
        }

        public Property setBgColor(int bgColor) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                return (Property) surgeon.surgeon$dispatch("4", new Object[]{this, bgColor});
            }
            this.bgColor = bgColor;
            return this;
        }

        public int getShadowColor() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "9")) {
                return (Integer) surgeon.surgeon$dispatch("9", new Object[]{this});
            }
            return shadowColor;
        }

        public Property setShadowColor(int shadowColor) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "10")) {
                return (Property) surgeon.surgeon$dispatch("10", new Object[]{this, shadowColor});
            }
            this.shadowColor = shadowColor;
            return this;
        }

        public float getShadowRadius() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "13")) {
                return (Float) surgeon.surgeon$dispatch("13", new Object[]{this});
            }
            return shadowRadius;
        }

        public Property setShadowRadius(float shadowRadius) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "14")) {
                return (Property) surgeon.surgeon$dispatch("14", new Object[]{this, shadowRadius});
            }
            this.shadowRadius = shadowRadius;
            return this;
        }

        public float getShadowDx() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "15")) {
                return (Float) surgeon.surgeon$dispatch("15", new Object[]{this});
            }
            return shadowDx;
        }

        public Property setShadowDx(float shadowDx) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "16")) {
                return (Property) surgeon.surgeon$dispatch("16", new Object[]{this, shadowDx});
            }
            this.shadowDx = shadowDx;
            return this;
        }

        public float getShadowDy() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "17")) {
                return (Float) surgeon.surgeon$dispatch("17", new Object[]{this});
            }
            return shadowDy;
        }

        public Property setShadowDy(float shadowDy) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "18")) {
                return (Property) surgeon.surgeon$dispatch("18", new Object[]{this, shadowDy});
            }
            this.shadowDy = shadowDy;
            return this;
        }

        public Property setBgLeftTopRadius(float bgLeftTopRadius) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "19")) {
                return (Property) surgeon.surgeon$dispatch("19", new Object[]{this, bgLeftTopRadius});
            }
            this.bgLeftTopRadius = bgLeftTopRadius;
            return this;
        }

        public Property setBgRightTopRadius(float bgRightTopRadius) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "20")) {
                return (Property) surgeon.surgeon$dispatch("20", new Object[]{this, bgRightTopRadius});
            }
            this.bgRightTopRadius = bgRightTopRadius;
            return this;
        }

        public Property setBgRightBottomRadius(float bgRightBottomRadius) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "21")) {
                return (Property) surgeon.surgeon$dispatch("21", new Object[]{this, bgRightBottomRadius});
            }
            this.bgRightBottomRadius = bgRightBottomRadius;
            return this;
        }

        public Property setBgLeftBottomRadius(float bgLeftBottomRadius) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "22")) {
                return (Property) surgeon.surgeon$dispatch("22", new Object[]{this, bgLeftBottomRadius});
            }
            this.bgLeftBottomRadius = bgLeftBottomRadius;
            return this;
        }

        public int getLinearGradientStart() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                return (Integer) surgeon.surgeon$dispatch("5", new Object[]{this});
            }
            return linearGradientStart;
        }

        public void setLinearGradientStart(int linearGradientStart) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "6")) {
                surgeon.surgeon$dispatch("6", new Object[]{this, linearGradientStart});
                return;
            }
            this.linearGradientStart = linearGradientStart;
        }

        public int getLinearGradientEnd() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "7")) {
                return (Integer) surgeon.surgeon$dispatch("7", new Object[]{this});
            }
            return linearGradientEnd;
        }

        public void setLinearGradientEnd(int linearGradientEnd) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "8")) {
                surgeon.surgeon$dispatch("8", new Object[]{this, linearGradientEnd});
                return;
            }
            this.linearGradientEnd = linearGradientEnd;
        }

        /**
         * Builds a new 8-float array on every call, in the x,y pairs Path.addRoundRect takes:
         * top-left, top-right, bottom-right, bottom-left.
         */
        public float[] getBgRadii() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "23")) {
                return (float[]) surgeon.surgeon$dispatch("23", new Object[]{this});
            }
            float[] fs;
            // Example: bgRadius 6 gives eight 6s whatever the corner values are. bgRadius 0 with
            // only left-top 12 gives {12,12,0,0,0,0,0,0}.
            if (bgRadius != 0) {
                fs = new float[]{bgRadius, bgRadius, bgRadius, bgRadius, bgRadius, bgRadius, bgRadius, bgRadius};
            } else {
                fs = new float[8];
                fs[0] = fs[1] = bgLeftTopRadius;
                fs[2] = fs[3] = bgRightTopRadius;
                fs[4] = fs[5] = bgRightBottomRadius;
                fs[6] = fs[7] = bgLeftBottomRadius;
            }
            return fs;
        }

        public boolean isForceTurnOffShadow() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "31")) {
                return (Boolean) surgeon.surgeon$dispatch("31", new Object[]{this});
            }
            return forceTurnOffShadow;
        }

        public void setForceTurnOffShadow(boolean forceTurnOffShadow) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "30")) {
                surgeon.surgeon$dispatch("30", new Object[]{this, forceTurnOffShadow});
                return;
            }
            this.forceTurnOffShadow = forceTurnOffShadow;
        }

        public int getStrokeColor() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "25")) {
                return (Integer) surgeon.surgeon$dispatch("25", new Object[]{this});
            }
            return strokeColor;
        }

        public void setStrokeColor(int strokeColor) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "24")) {
                surgeon.surgeon$dispatch("24", new Object[]{this, strokeColor});
                return;
            }
            this.strokeColor = strokeColor;
        }

        public float getStrokeWidth() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "27")) {
                return (Float) surgeon.surgeon$dispatch("27", new Object[]{this});
            }
            return strokeWidth;
        }

        public void setStrokeWidth(float strokeWidth) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "26")) {
                surgeon.surgeon$dispatch("26", new Object[]{this, strokeWidth});
                return;
            }
            this.strokeWidth = strokeWidth;
        }

        public int getStrokeStyle() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "29")) {
                return (Integer) surgeon.surgeon$dispatch("29", new Object[]{this});
            }
            return strokeStyle;
        }

        public void setStrokeStyle(int strokeStyle) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "28")) {
                surgeon.surgeon$dispatch("28", new Object[]{this, strokeStyle});
                return;
            }
            this.strokeStyle = strokeStyle;
        }

        /**
         * These package-level readers return the raw fields without the surgeon check or the white
         * default. They throw NullPointerException on a null property, so the drawable tests
         * property for null before calling them.
         */
        static boolean forceTurnOffShadowOf(Property property) {
            return property.forceTurnOffShadow;
        }

        static int strokeColorOf(Property property) {
            return property.strokeColor;
        }

        static int strokeStyleOf(Property property) {
            return property.strokeStyle;
        }

        static float strokeWidthOf(Property property) {
            return property.strokeWidth;
        }
    }
}
