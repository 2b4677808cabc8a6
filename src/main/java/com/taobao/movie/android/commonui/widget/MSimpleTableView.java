/*
 * A table-row view with a left label that can carry an icon, a sub-label and a right label held in
 * an MIconfontTextView. The constructor inflates the row layout, fills the fields from optional
 * XML attributes, and then afterInflater finds the child views and passes each field through the
 * public setters, so XML values and code calls reach the views the same way. After that the
 * setters write only to the views and never update the fields, so the fields keep the values set
 * at construction.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

public class MSimpleTableView extends RelativeLayout {
    // Hot-patch hook; when set, calls are dispatched to the patch instead.
    private static transient ISurgeon $surgeonFlag;
    private Drawable leftImage;
    private TextView leftTextView;
    private String leftText;
    /**
     * The color defaults are ARGB ints and match the fallbacks passed to getInt when an attribute
     * is missing.
     */
    private int leftTextColor = -16777216;
    /**
     * The sizes are in sp, the unit TextView.setTextSize(float) takes.
     */
    private float leftTextSize = 16.0f;
    private MIconfontTextView rightTextView;
    private String rightText;
    private int rightTextColor = -7830372;
    private float rightTextSize = 15.0f;
    private String subleftText;
    private int subleftTextColor = -7830372;
    private TextView subleftTextView;
    private float subleftTextSize = 13.0f;

    public MSimpleTableView(Context context) {
        // The shorter constructors pass defStyleAttr 0, so no theme style is applied by default.
        this(context, null, 0);
    }

    public MSimpleTableView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MSimpleTableView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Inflation comes first because afterInflater needs the child views to exist.
        LayoutInflater.from(context).inflate(R.layout.common_simple_tableview, this, true);
        // Without an attribute set, the fields keep their declared defaults.
        // afterInflater still applies these values.
        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MSimpleTableView, defStyleAttr, 0);
            this.leftImage = typedArray.getDrawable(R.styleable.MSimpleTableView_tableview_left_image);
            this.leftText = typedArray.getString(R.styleable.MSimpleTableView_tableview_left_text);
            // The fallback matches the field default, so leaving out the attribute gives the same
            // color as building the view in code.
            this.leftTextColor = typedArray.getInt(R.styleable.MSimpleTableView_tableview_left_text_color, -16777216);
            // getDimension returns pixels, so sizes are converted back to sp for setTextSize.
            float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
            // Example: with scaledDensity 3, an 18sp attribute comes back as 54 px and 54 / 3 =
            // 18; when the attribute is missing the fallback 48 / 3 gives 16.
            this.leftTextSize = typedArray.getDimension(R.styleable.MSimpleTableView_tableview_left_text_size, 16.0f * scaledDensity) / scaledDensity;
            this.subleftText = typedArray.getString(R.styleable.MSimpleTableView_tableview_left_subtext);
            this.subleftTextColor = typedArray.getInt(R.styleable.MSimpleTableView_tableview_left_subtext_color, -7830372);
            this.subleftTextSize = typedArray.getDimension(R.styleable.MSimpleTableView_tableview_left_subtext_size, 13.0f * scaledDensity) / scaledDensity;
            this.rightText = typedArray.getString(R.styleable.MSimpleTableView_tableview_right_text);
            this.rightTextColor = typedArray.getInt(R.styleable.MSimpleTableView_tableview_right_text_color, -7830372);
            this.rightTextSize = typedArray.getDimension(R.styleable.MSimpleTableView_tableview_right_text_size, 15.0f * scaledDensity) / scaledDensity;
            // The TypedArray goes back to the pool here and must not be read after this.
            typedArray.recycle();
        }
        // Runs on both paths, so views built without XML also get the field defaults.
        this.afterInflater();
    }

    private void afterInflater() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        this.leftTextView = this.findViewById(R.id.table_left_text);
        // setLeftText makes the label visible even when leftText is null, so the row always shows
        // its left label after construction.
        this.setLeftText(this.leftText);
        this.setLeftTextColor(this.leftTextColor);
        this.setLeftTextSize(this.leftTextSize);
        // Must come after the leftTextView lookup because the icon is attached to that view.
        this.setLeftImage(this.leftImage);
        this.subleftTextView = this.findViewById(R.id.table_left_sub_text);
        this.setSubleftText(this.subleftText);
        this.setSubleftTextColor(this.subleftTextColor);
        this.setSubleftTextSize(this.subleftTextSize);
        this.rightTextView = this.findViewById(R.id.table_right_text);
        this.setRightText(this.rightText);
        this.setRighttTextColor(this.rightTextColor);
        this.setRightTextSize(this.rightTextSize);
    }

    /**
     * Returns the TextView itself, not its text.
     */
    public TextView getLeftText() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (TextView)$surgeonFlag.surgeon$dispatch("3", new Object[]{this});
        }
        return this.leftTextView;
    }

    public TextView getRightText() {
        if (InstrumentAPI.support($surgeonFlag, "13")) {
            return (TextView)$surgeonFlag.surgeon$dispatch("13", new Object[]{this});
        }
        return this.rightTextView;
    }

    public TextView getSubleftText() {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            return (TextView)$surgeonFlag.surgeon$dispatch("9", new Object[]{this});
        }
        return this.subleftTextView;
    }

    /**
     * setCompoundDrawables uses the drawable's current bounds, so a drawable whose bounds were
     * never set is given its intrinsic size first.
     */
    public void setLeftImage(Drawable drawable) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, drawable});
            return;
        }
        if (drawable != null) {
            // Bounds the caller already set are kept; only empty bounds are filled from the
            // intrinsic size, so the icon is not drawn at zero size.
            if (drawable.getBounds().isEmpty()) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            this.leftTextView.setCompoundDrawables(drawable, null, null, null);
        } else {
            // Null clears the compound drawables on all four sides, not just the left.
            this.leftTextView.setCompoundDrawables(null, null, null, null);
        }
    }

    public void setLeftText(String text) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, text});
            return;
        }
        // Each text setter also forces the view back to VISIBLE, undoing an earlier hide.
        this.leftTextView.setVisibility(View.VISIBLE);
        this.leftTextView.setText(text);
    }

    public void setLeftTextColor(int color) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, color});
            return;
        }
        this.leftTextView.setTextColor(color);
    }

    public void setLeftTextSize(float size) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this, Float.valueOf(size)});
            return;
        }
        // The value is taken in sp.
        this.leftTextView.setTextSize(size);
    }

    public void setRightText(String text) {
        if (InstrumentAPI.support($surgeonFlag, "12")) {
            $surgeonFlag.surgeon$dispatch("12", new Object[]{this, text});
            return;
        }
        this.rightTextView.setVisibility(View.VISIBLE);
        this.rightTextView.setText(text);
    }

    public void setRightTextSize(float size) {
        if (InstrumentAPI.support($surgeonFlag, "15")) {
            $surgeonFlag.surgeon$dispatch("15", new Object[]{this, Float.valueOf(size)});
            return;
        }
        this.rightTextView.setTextSize(size);
    }

    public void setRighttTextColor(int color) {
        if (InstrumentAPI.support($surgeonFlag, "14")) {
            $surgeonFlag.surgeon$dispatch("14", new Object[]{this, color});
            return;
        }
        this.rightTextView.setTextColor(color);
    }

    public void setSubleftText(String text) {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this, text});
            return;
        }
        this.subleftTextView.setVisibility(View.VISIBLE);
        this.subleftTextView.setText(text);
    }

    public void setSubleftTextColor(int color) {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            $surgeonFlag.surgeon$dispatch("10", new Object[]{this, color});
            return;
        }
        this.subleftTextView.setTextColor(color);
    }

    public void setSubleftTextSize(float size) {
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            $surgeonFlag.surgeon$dispatch("11", new Object[]{this, Float.valueOf(size)});
            return;
        }
        this.subleftTextView.setTextSize(size);
    }

    /**
     * This is the only way to hide the sub-label, and any later setSubleftText shows it again.
     */
    public void setSubleftVisibility(int visibility) {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this, visibility});
            return;
        }
        this.subleftTextView.setVisibility(visibility);
    }
}
