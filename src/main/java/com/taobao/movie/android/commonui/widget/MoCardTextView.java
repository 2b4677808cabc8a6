/*
 * Gives a text view a drawn card background. Attributes read from the layout are collected into a
 * MoShadowDrawable.Property, which gets setForceTurnOffShadow(true) and is wrapped in a new
 * MoShadowDrawable that becomes the view's background. The same property object is kept in
 * mProperty and returned by getProperty, so a caller who changes it changes the instance the
 * drawable was built from. setProperty repeats the flag-and-bind step with a property from the
 * caller. setBgColor and setStrokeColor go straight to the current drawable.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.taobao.movie.android.bricks.R;

import unnamed.LogUtil;

/**
 * 支持圆角背景的TextView
 */
public class MoCardTextView extends AppCompatTextView {

    /**
     * Set in the constructor and replaced by setProperty.
     */
    private MoShadowDrawable.Property mProperty;
    private MoShadowDrawable mShadowDrawable;

    public MoShadowDrawable.Property getProperty() {
        return mProperty;
    }

    /**
     * Each call creates a new drawable tied to this view and the given property, and it replaces
     * the background. The software layer type is set again on every call, not only the first.
     */
    private void bindBgShadow(MoShadowDrawable.Property property) {
        mShadowDrawable = new MoShadowDrawable(this, property);
        setBackground(mShadowDrawable);
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public MoCardTextView(@NonNull Context context) {
        this(context, null);
    }

    public MoCardTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoCardTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The flag is set after parsing, so the drawable is always built with it on, whatever the
        // layout supplied.
        this.mProperty = resloveCardProperty(context, attrs);
        this.mProperty.setForceTurnOffShadow(true);
        bindBgShadow(this.mProperty);
    }

    /**
     * Acts on the drawable that is bound right now. A later setProperty builds a new drawable from
     * the property passed there.
     */
    public void setBgColor(@ColorInt int color) {
        if (mShadowDrawable != null) {
            mShadowDrawable.setBgColor(color);
        }
    }

    /**
     * The caller's object is stored and changed, not copied: its force-off flag is set to true
     * before it is bound. A null argument throws a NullPointerException at the flag call.
     */
    public void setProperty(MoShadowDrawable.Property property) {
        this.mProperty = property;
        this.mProperty.setForceTurnOffShadow(true);
        bindBgShadow(this.mProperty);
    }

    public void setStrokeColor(@ColorInt int color) {
        if (mShadowDrawable != null) {
            mShadowDrawable.setStrokeColor(color);
        }
    }

    /**
     * Only the attributes the layout actually set are visited (getIndexCount/getIndex), so any
     * unset one keeps the value a new Property starts with. With null attrs the fresh Property is
     * returned as it is. Shadow attributes are not read for this view.
     */
    private MoShadowDrawable.Property resloveCardProperty(Context context, AttributeSet attrs) {
        MoShadowDrawable.Property property = new MoShadowDrawable.Property();
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MoCardTextView);
            try {
                int attri_count = typedArray.getIndexCount();
                for (int i = 0; i < attri_count; i++) {
                    int attr = typedArray.getIndex(i);
                    if (attr == R.styleable.MoCardTextView_mocard_background_color) {
                        property.setBgColor(typedArray.getColor(attr, Color.WHITE));
                    } else if (attr == R.styleable.MoCardTextView_mocard_background_radius) {
                        property.setBgRadius(typedArray.getDimension(attr, 0));
                    }  else if (attr == R.styleable.MoCardTextView_mocard_background_radius_lefttop) {
                        property.setBgLeftTopRadius(typedArray.getDimension(attr, 0));
                    } else if (attr == R.styleable.MoCardTextView_mocard_background_radius_righttop) {
                        property.setBgRightTopRadius(typedArray.getDimension(attr, 0));
                    } else if (attr == R.styleable.MoCardTextView_mocard_background_radius_rightbottom) {
                        property.setBgRightBottomRadius(typedArray.getDimension(attr, 0));
                    } else if (attr == R.styleable.MoCardTextView_mocard_background_radius_leftbottom) {
                        property.setBgLeftBottomRadius(typedArray.getDimension(attr, 0));
                    } else if (attr == R.styleable.MoCardTextView_mocard_stroke_color) {
                        property.setStrokeColor(typedArray.getColor(attr, Color.TRANSPARENT));
                    } else if (attr == R.styleable.MoCardTextView_mocard_stroke_width) {
                        property.setStrokeWidth(typedArray.getDimension(attr, 0));
                    } else if (attr == R.styleable.MoCardTextView_mocard_stroke_style) {
                        // The stroke style is stored as an int ordinal, and FILL's ordinal is the
                        // fallback.
                        property.setStrokeStyle(typedArray.getInt(attr, Paint.Style.FILL.ordinal()));
                    } else if (attr == R.styleable.MoCardTextView_mocard_linear_gradient_start) {
                        property.setLinearGradientStart(typedArray.getColor(attr, Color.TRANSPARENT));
                    } else if (attr == R.styleable.MoCardTextView_mocard_linear_gradient_end) {
                        property.setLinearGradientEnd(typedArray.getColor(attr, Color.TRANSPARENT));
                    }
                }
            } catch (Exception e) {
                LogUtil.e("ImageState_resolve", e.toString());
            } finally {
                // Runs on both the normal and the failing path, so the TypedArray is always
                // recycled.
                typedArray.recycle();
            }
        }
        return property;
    }
}
