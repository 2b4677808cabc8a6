/*
 * A TextView whose background is a rounded GradientDrawable, either filled with the background
 * color or outlined with a one-pixel stroke. Its settings come from XML attributes or from the
 * explicit constructor. In both cases setBackgroundColor is where the stored fields become
 * padding, corner radius, fill or stroke, and text color. Inflation reaches it through
 * onFinishInflate, while the explicit constructor calls it directly. Any later call rebuilds all
 * of it with the new color, and subclasses can change the outline color by overriding
 * getStrokeColor.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.utils.WidgetUtil;

public class RoundedTextView extends TextView {
    private static transient ISurgeon $surgeonFlag;
    protected int backgroundColor;
    protected boolean includeFontPadding = true;
    private GradientDrawable gradientDrawable;
    protected int paddingHorizontal;
    protected float paddingVertical;
    protected int roundRadius;
    /**
     * 0 means roundRadius is used as raw pixels and 1 means it is converted from dp; only the XML
     * constructor sets it, so the explicit constructor always uses pixels.
     */
    private int roundRadiusUnit;
    /**
     * Stroke width in raw pixels, not converted from dp.
     */
    protected int stroke = 1;
    protected int textColor;
    /**
     * Compared with ROUND_TYPE.FILL.ordinal(), so 0 fills and any other value draws an outline.
     */
    protected int type;

    public RoundedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.RoundedTextView);
            this.roundRadius = styledAttributes.getInteger(R.styleable.RoundedTextView_round_radius, 25);
            this.roundRadiusUnit = styledAttributes.getInteger(R.styleable.RoundedTextView_round_radius_unit, 0);
            this.backgroundColor = styledAttributes.getColor(R.styleable.RoundedTextView_background_color, getResources().getColor(R.color.tpp_primary_red));
            // Read as plain numbers here; the getRoundPadding methods later treat them as dp.
            this.paddingHorizontal = styledAttributes.getInteger(R.styleable.RoundedTextView_padding_horizontal, 5);
            this.paddingVertical = (float) styledAttributes.getInteger(R.styleable.RoundedTextView_padding_vertical, 1);
            this.includeFontPadding = styledAttributes.getBoolean(R.styleable.RoundedTextView_includeFontPadding, true);
            this.textColor = styledAttributes.getColor(R.styleable.RoundedTextView_text_color, getResources().getColor(R.color.white));
            this.type = styledAttributes.getInt(R.styleable.RoundedTextView_round_type, ROUND_TYPE.FILL.ordinal());
            styledAttributes.recycle();
        } else {
            this.roundRadius = 25;
            this.backgroundColor = getResources().getColor(R.color.tpp_primary_red);
            this.paddingHorizontal = 5;
            this.paddingVertical = 1.0f;
            this.type = ROUND_TYPE.FILL.ordinal();
        }
        this.gradientDrawable = new GradientDrawable();
    }

    public int getBackgroundColor() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "9") ? ((Integer) surgeon.surgeon$dispatch("9", new Object[]{this})).intValue() : this.backgroundColor;
    }

    /**
     * Top and bottom both convert paddingVertical from dp (unit 1 of applyDimension) and truncate.
     * For example, 1 dp at density 2.75 gives 2.75, which becomes 2 px.
     */
    protected int getRoundPaddingBottom() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "2") ? ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue() : (int) TypedValue.applyDimension(1, this.paddingVertical, getResources().getDisplayMetrics());
    }

    /**
     * Left and right both use paddingHorizontal; 5 dp at density 3 gives 15 px.
     */
    protected int getRoundPaddingLeft() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "3") ? ((Integer) surgeon.surgeon$dispatch("3", new Object[]{this})).intValue() : (int) TypedValue.applyDimension(1, this.paddingHorizontal, getResources().getDisplayMetrics());
    }

    protected int getRoundPaddingRight() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "4") ? ((Integer) surgeon.surgeon$dispatch("4", new Object[]{this})).intValue() : (int) TypedValue.applyDimension(1, this.paddingHorizontal, getResources().getDisplayMetrics());
    }

    protected int getRoundPaddingTop() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? ((Integer) surgeon.surgeon$dispatch("1", new Object[]{this})).intValue() : (int) TypedValue.applyDimension(1, this.paddingVertical, getResources().getDisplayMetrics());
    }

    /**
     * Used only when roundRadiusUnit is 1; otherwise setBackgroundColor takes roundRadius
     * unconverted.
     */
    protected int getRoundRadius() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "5") ? ((Integer) surgeon.surgeon$dispatch("5", new Object[]{this})).intValue() : (int) TypedValue.applyDimension(1, (float) this.roundRadius, getResources().getDisplayMetrics());
    }

    public RoundedTextView(Context context, int roundRadius2, int backgroundColor2, int paddingHorizontal2, float paddingVertical2, int type2) {
        super(context);
        this.roundRadius = roundRadius2;
        this.backgroundColor = backgroundColor2;
        this.paddingHorizontal = paddingHorizontal2;
        this.paddingVertical = paddingVertical2;
        this.type = type2;
        this.textColor = getResources().getColor(R.color.white);
        this.gradientDrawable = new GradientDrawable();
        this.includeFontPadding = false;
        // Font padding is switched off both in the field and on the view, so later rebuilds keep
        // it off.
        setIncludeFontPadding(false);
        setBackgroundColor(backgroundColor2);
    }

    @Override
    protected void onFinishInflate() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        super.onFinishInflate();
        // The XML constructor only stores attributes, so background, padding and text color are
        // first applied here once inflation is done.
        setBackgroundColor(this.backgroundColor);
    }

    @Override
    public void setBackgroundColor(int color) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, color});
            return;
        }
        this.backgroundColor = color;
        // Padding is reset on every call, so padding set elsewhere is overwritten whenever the
        // color changes.
        setPadding(getRoundPaddingLeft(), getRoundPaddingTop(), getRoundPaddingRight(), getRoundPaddingBottom());
        setIncludeFontPadding(this.includeFontPadding);
        int i = this.roundRadiusUnit;
        // unit 1 means the radius is given in dp, otherwise it is used as raw pixels
        if (i == 1) {
            this.gradientDrawable.setCornerRadius((float) getRoundRadius());
        } else {
            this.gradientDrawable.setCornerRadius((float) this.roundRadius);
        }
        // Fill mode clears any earlier stroke and paints the shape; outline mode draws only the
        // stroke and leaves the inside transparent.
        if (ROUND_TYPE.FILL.ordinal() == this.type) {
            this.gradientDrawable.setStroke(0, Color.TRANSPARENT);
            this.gradientDrawable.setColor(color);
        } else {
            this.gradientDrawable.setStroke(this.stroke, getStrokeColor(color));
            this.gradientDrawable.setColor(Color.TRANSPARENT);
        }
        WidgetUtil.setBackgroundOnMainThread(this, this.gradientDrawable);
        // Text color is set only in fill mode; outlined views keep whatever text color they
        // already have.
        if (ROUND_TYPE.FILL.ordinal() == this.type) {
            setTextColor(this.textColor);
        }
    }

    /**
     * Hook for subclasses; here the outline uses the background color unchanged.
     */
    protected int getStrokeColor(int color) {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "7") ? ((Integer) surgeon.surgeon$dispatch("7", new Object[]{this, Integer.valueOf(color)})).intValue() : color;
    }

    public enum ROUND_TYPE {
        FILL,
        STROKE
    }
}
