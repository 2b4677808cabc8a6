/*
 * A text view whose background is a CardDrawable built from a CardDrawable.Property, giving
 * rounded corners (one radius or one per corner), a stroke and a linear gradient read from XML
 * attributes. The constructor chain parses the attributes into a Property, puts it in text mode
 * and installs the drawable. setProperty repeats those last two steps with the caller's Property,
 * so a fresh drawable is always built from the current property. setStrokeColor changes the
 * installed drawable in place. Each method first checks $ipChange and, when a non-null one is
 * installed, passes its call there instead of running its own body.
 */
package com.taobao.movie.android.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.android.alibaba.ip.runtime.InstantReloadException;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.business.R;

import unnamed.Logger;

public class MoCardTextView extends AppCompatTextView {
    public static transient volatile IpChange $ipChange;
    /**
     * Replaced by a new drawable each time setupBackground runs, and never reused. The constructor
     * sets it, so it is null only when that step was handed to $ipChange.
     */
    private CardDrawable cardDrawable;
    private CardDrawable.Property property;

    public MoCardTextView(@NonNull Context context) {
        this(context, null);
    }

    public MoCardTextView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MoCardTextView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.property = parseProperty(context, attributeSet);
        // Text mode is set on every Property this view uses, here and in setProperty, before the
        // drawable is built from it.
        this.property.setTextMode(true);
        setupBackground(this.property);
    }

    public CardDrawable.Property getProperty() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            return this.property;
        }
        return (CardDrawable.Property) ipChange.ipc$dispatch("bfa21c89", new Object[]{this});
    }

    public void setProperty(CardDrawable.Property property) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            this.property = property;
            // The caller's own Property object is stored and switched to text mode, so the
            // caller's reference sees that change too.
            this.property.setTextMode(true);
            setupBackground(this.property);
            return;
        }
        ipChange.ipc$dispatch("5e43fea3", new Object[]{this, property});
    }

    private void setupBackground(CardDrawable.Property property) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            this.cardDrawable = new CardDrawable(this, property);
            setBackground(this.cardDrawable);
            // Layer type 1 is the platform's software layer, so this view draws without hardware
            // acceleration once the card background is in place.
            setLayerType(1, null);
            return;
        }
        ipChange.ipc$dispatch("b7ab86ad", new Object[]{this, property});
    }

    private CardDrawable.Property parseProperty(Context context, AttributeSet attributeSet) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            CardDrawable.Property property = new CardDrawable.Property();
            // With no attribute set, as with the one-argument constructor, the Property keeps its
            // own defaults.
            if (attributeSet != null) {
                TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MoCardTextView);
                try {
                    int indexCount = typedArray.getIndexCount();
                    // Only the attributes actually set in XML are visited, in the order the
                    // TypedArray reports them. An unset attribute leaves the Property's default
                    // untouched.
                    for (int i = 0; i < indexCount; i++) {
                        int index = typedArray.getIndex(i);
                        if (index == R.styleable.MoCardTextView_mocard_background_color) {
                            property.setBackgroundColor(typedArray.getColor(index, Color.WHITE));
                        } else if (index == R.styleable.MoCardTextView_mocard_background_radius) {
                            property.setRadius(typedArray.getDimension(index, 0.0f));
                        } else if (index == R.styleable.MoCardTextView_mocard_background_radius_lefttop) {
                            property.setLeftTopRadius(typedArray.getDimension(index, 0.0f));
                        } else if (index == R.styleable.MoCardTextView_mocard_background_radius_righttop) {
                            property.setRightTopRadius(typedArray.getDimension(index, 0.0f));
                        } else if (index == R.styleable.MoCardTextView_mocard_background_radius_rightbottom) {
                            property.setRightBottomRadius(typedArray.getDimension(index, 0.0f));
                        } else if (index == R.styleable.MoCardTextView_mocard_background_radius_leftbottom) {
                            property.setLeftBottomRadius(typedArray.getDimension(index, 0.0f));
                        } else if (index == R.styleable.MoCardTextView_mocard_stroke_color) {
                            property.setStrokeColor(typedArray.getColor(index, Color.TRANSPARENT));
                        } else if (index == R.styleable.MoCardTextView_mocard_stroke_width) {
                            property.setStrokeWidth(typedArray.getDimension(index, 0.0f));
                        } else if (index == R.styleable.MoCardTextView_mocard_stroke_style) {
                            property.setStrokeStyle(typedArray.getInt(index, 0));
                        } else if (index == R.styleable.MoCardTextView_mocard_linear_gradient_start) {
                            property.setGradientStartColor(typedArray.getColor(index, 0));
                        } else if (index == R.styleable.MoCardTextView_mocard_linear_gradient_end) {
                            property.setGradientEndColor(typedArray.getColor(index, 0));
                        }
                    }
                } catch (Exception e) {
                    Logger.e("ImageState_resolve", e.toString());
                } finally {
                    // The TypedArray is recycled in finally, so it is released on both the normal
                    // path and the exception path.
                    typedArray.recycle();
                }
            }
            return property;
        }
        return (CardDrawable.Property) ipChange.ipc$dispatch("c0d2dad", new Object[]{this, context, attributeSet});
    }

    public void setStrokeColor(int i) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            CardDrawable cardDrawable = this.cardDrawable;
            // If no drawable exists yet, the new color is dropped rather than remembered.
            if (cardDrawable == null) {
                return;
            }
            // This method passes the color only to the drawable. It does not write to the property
            // field.
            cardDrawable.setStrokeColor(i);
            return;
        }
        ipChange.ipc$dispatch("db15eb3", new Object[]{this, new Integer(i)});
    }

    // Instant-reload hook; this class forwards no super calls
    public static Object ipc$super(MoCardTextView view, String name, Object... args) throws InstantReloadException {
        // The hash is computed but no name is matched, so every call ends in the exception below.
        // The exception message carries the name and its hash.
        name.hashCode();
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name,
                Integer.valueOf(name.hashCode()), "com/taobao/movie/android/common/widget/MoCardTextView"));
    }
}
