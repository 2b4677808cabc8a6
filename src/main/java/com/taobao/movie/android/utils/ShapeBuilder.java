/*
 * Builds a GradientDrawable through chained calls. create() makes a builder that owns one new
 * drawable, each setter changes that drawable in place and returns the same builder, and
 * getDrawable() or applyTo(View) hands the drawable out. Because every call works on that one
 * instance, settings apply in call order. Three-color gradients all reach applyGradient, while
 * twoColorGradient goes through the varargs gradientColors. Each method first asks
 * AndroidInstantRuntime.support with $ipChange and its own key; when that is true, it returns the
 * result of ipc$dispatch with its arguments instead of running its body.
 */
package com.taobao.movie.android.utils;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.ColorInt;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class ShapeBuilder {
    /**
     * Static, so the dispatch check in every method of every builder reads this one shared value.
     */
    private static transient IpChange $ipChange;
    /**
     * Created in the constructor and never replaced, so getDrawable and applyTo hand out this same
     * live object, and later setter calls still change it after it is attached to a view.
     */
    private GradientDrawable drawable;

    /**
     * Private so that create() is the only way to get a builder.
     */
    private ShapeBuilder() {
        this.drawable = new GradientDrawable();
    }

    public static ShapeBuilder create() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-900069774") ? (ShapeBuilder) ipChange.ipc$dispatch("-900069774", new Object[0]) : new ShapeBuilder();
    }

    /**
     * Shared writer for three-color gradients: it sets the orientation, then start, center and end
     * as one color array that replaces any earlier gradient colors.
     */
    private ShapeBuilder applyGradient(GradientDrawable.Orientation orientation, @ColorInt int startColor, @ColorInt int centerColor, @ColorInt int endColor) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1973518907")) {
            return (ShapeBuilder) ipChange.ipc$dispatch("1973518907", new Object[]{this, orientation, new Integer(startColor), new Integer(centerColor), new Integer(endColor)});
        }
        this.drawable.setOrientation(orientation);
        this.drawable.setColors(new int[]{startColor, centerColor, endColor});
        return this;
    }

    /**
     * Returns the field itself rather than a copy, so changes made through the builder afterwards
     * show wherever the drawable is already used.
     */
    public GradientDrawable getDrawable() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-423089323")) {
            return (GradientDrawable) ipChange.ipc$dispatch("-423089323", new Object[]{this});
        }
        return this.drawable;
    }

    /**
     * A null view is ignored without error. Applying one builder to several views makes them share
     * one drawable object, so a later setter call affects all of them.
     */
    public void applyTo(View view) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-206145091")) {
            ipChange.ipc$dispatch("-206145091", new Object[]{this, view});
            return;
        }
        getDrawable();
        if (view == null) {
            return;
        }
        view.setBackground(this.drawable);
    }

    /**
     * Same result as angleGradient with 270 or threeColorGradient with TOP_BOTTOM.
     */
    public ShapeBuilder topBottomGradient(@ColorInt int startColor, @ColorInt int centerColor, @ColorInt int endColor) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1859458221") ? (ShapeBuilder) ipChange.ipc$dispatch("-1859458221", new Object[]{this, new Integer(startColor), new Integer(centerColor), new Integer(endColor)}) : applyGradient(GradientDrawable.Orientation.TOP_BOTTOM, startColor, centerColor, endColor);
    }

    /**
     * Only multiples of 45 pick an orientation, counted counter-clockwise from left-to-right after
     * the angle is reduced to the range 0-359. For example, 405 becomes 45 and gives BL_TR, and -90
     * becomes 270. Other values keep the drawable's current orientation.
     */
    public ShapeBuilder angleGradient(int angle, @ColorInt int startColor, @ColorInt int centerColor, @ColorInt int endColor) {
        GradientDrawable.Orientation orientation;
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-578741634")) {
            return (ShapeBuilder) ipChange.ipc$dispatch("-578741634", new Object[]{this, new Integer(angle), new Integer(startColor), new Integer(centerColor), new Integer(endColor)});
        }
        // The double modulo keeps negatives in range because Java's % keeps the dividend's sign.
        // For 730: 730 % 360 is 10, plus 360 is 370, and % 360 is 10, which matches no case.
        switch (((angle % 360) + 360) % 360) {
            case 0:
                orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                break;
            case 45:
                orientation = GradientDrawable.Orientation.BL_TR;
                break;
            case 90:
                orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                break;
            case 135:
                orientation = GradientDrawable.Orientation.BR_TL;
                break;
            case 180:
                orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                break;
            case 225:
                orientation = GradientDrawable.Orientation.TR_BL;
                break;
            case 270:
                orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                break;
            case 315:
                orientation = GradientDrawable.Orientation.TL_BR;
                break;
            default:
                // An unmatched angle reuses whatever orientation an earlier call set, so only the
                // colors change.
                orientation = this.drawable.getOrientation();
                break;
        }
        return threeColorGradient(orientation, startColor, centerColor, endColor);
    }

    /**
     * Goes through gradientColors, so exactly two colors are set and there is no center color.
     */
    public ShapeBuilder twoColorGradient(GradientDrawable.Orientation orientation, @ColorInt int startColor, @ColorInt int endColor) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "489823270") ? (ShapeBuilder) ipChange.ipc$dispatch("489823270", new Object[]{this, orientation, new Integer(startColor), new Integer(endColor)}) : gradientColors(orientation, startColor, endColor);
    }

    public ShapeBuilder threeColorGradient(GradientDrawable.Orientation orientation, @ColorInt int startColor, @ColorInt int centerColor, @ColorInt int endColor) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-765459445") ? (ShapeBuilder) ipChange.ipc$dispatch("-765459445", new Object[]{this, orientation, new Integer(startColor), new Integer(centerColor), new Integer(endColor)}) : applyGradient(orientation, startColor, centerColor, endColor);
    }

    /**
     * GradientDrawable.setGradientCenter takes x and y as fractions of the drawable's width and
     * height.
     */
    public ShapeBuilder gradientCenter(float x, float y) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1131648553")) {
            return (ShapeBuilder) ipChange.ipc$dispatch("1131648553", new Object[]{this, new Float(x), new Float(y)});
        }
        this.drawable.setGradientCenter(x, y);
        return this;
    }

    /**
     * The array goes to setColors as given, so its length decides how many color stops the
     * gradient has.
     */
    public ShapeBuilder gradientColors(GradientDrawable.Orientation orientation, @ColorInt int... colors) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "435124644")) {
            return (ShapeBuilder) ipChange.ipc$dispatch("435124644", new Object[]{this, orientation, colors});
        }
        this.drawable.setOrientation(orientation);
        this.drawable.setColors(colors);
        return this;
    }

    public ShapeBuilder cornerRadius(float radius) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1781397522")) {
            return (ShapeBuilder) ipChange.ipc$dispatch("1781397522", new Object[]{this, new Float(radius)});
        }
        this.drawable.setCornerRadius(radius);
        return this;
    }

    /**
     * Forwards its arguments unchanged, in the same order, to cornerRadii.
     */
    @Deprecated
    public ShapeBuilder cornerRadiiLegacy(float leftTop, float rightTop, float leftBottom, float rightBottom) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1997209188") ? (ShapeBuilder) ipChange.ipc$dispatch("-1997209188", new Object[]{this, new Float(leftTop), new Float(rightTop), new Float(leftBottom), new Float(rightBottom)}) : cornerRadii(leftTop, rightTop, leftBottom, rightBottom);
    }

    /**
     * Arguments come as top-left, top-right, bottom-left, bottom-right, but the array is written
     * with bottom-right before bottom-left, and each corner gets equal x and y radii. For example,
     * cornerRadii(8, 8, 0, 0) rounds only the two top corners.
     */
    public ShapeBuilder cornerRadii(float leftTop, float rightTop, float leftBottom, float rightBottom) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "35983562")) {
            return (ShapeBuilder) ipChange.ipc$dispatch("35983562", new Object[]{this, new Float(leftTop), new Float(rightTop), new Float(leftBottom), new Float(rightBottom)});
        }
        // radii are given clockwise from the top-left corner, x and y per corner
        this.drawable.setCornerRadii(new float[]{leftTop, leftTop, rightTop, rightTop, rightBottom, rightBottom, leftBottom, leftBottom});
        return this;
    }

    /**
     * Width and height are in pixels and become the drawable's intrinsic size.
     */
    public ShapeBuilder size(int width, int height) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "998971271")) {
            return (ShapeBuilder) ipChange.ipc$dispatch("998971271", new Object[]{this, new Integer(width), new Integer(height)});
        }
        this.drawable.setSize(width, height);
        return this;
    }

    /**
     * setColor switches the drawable to one solid color instead of a gradient, so calling this
     * after a gradient method replaces that gradient.
     */
    public ShapeBuilder solidColor(@ColorInt int color) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-512553774")) {
            return (ShapeBuilder) ipChange.ipc$dispatch("-512553774", new Object[]{this, new Integer(color)});
        }
        this.drawable.setColor(color);
        return this;
    }

    public ShapeBuilder stroke(int width, @ColorInt int strokeColor) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-583968170")) {
            return (ShapeBuilder) ipChange.ipc$dispatch("-583968170", new Object[]{this, new Integer(width), new Integer(strokeColor)});
        }
        this.drawable.setStroke(width, strokeColor);
        return this;
    }

    /**
     * Expects a GradientDrawable shape constant such as RECTANGLE or OVAL and passes it to
     * setShape unchecked.
     */
    public ShapeBuilder shape(int shape) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1278193411")) {
            return (ShapeBuilder) ipChange.ipc$dispatch("-1278193411", new Object[]{this, new Integer(shape)});
        }
        this.drawable.setShape(shape);
        return this;
    }
}
