/*
 * Builds a pill-shaped tag: a vertical LinearLayout holding a single-line main label and an
 * optional smaller sub-label beneath it. drawLabel applies the look kept in the fields to both
 * children and the background. Most fluent setters store one field and then call drawLabel, so
 * each change repaints at once; setContentGravity only stores its value and waits for the next
 * repaint. The background is a gradient chosen by label type, except in pioneer mode in the DM
 * client, where a fixed drawable and typeface replace gradient, corners and stroke. Each method
 * first offers itself to the instrumentation hook and skips its own body when the hook takes it.
 */
package com.alibaba.pictures.bricks.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.ixtanix.uikit.view.DMLabelType;

import com.alibaba.pictures.R;
import com.alibaba.pictures.cornerstone.APPClient;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.AppEnvironment;
import unnamed.ColorResolver;
import unnamed.DensityUtil5;

public class DMSafeLabelView extends LinearLayout {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Main text; its size, colour, typeface and gravity are reset from the fields below on every
     * drawLabel call.
     */
    private SafeTextView label;
    /**
     * Second line under the label, hidden (GONE) until setSubLabelText gets a non-empty string.
     */
    private SafeTextView subLabel;
    /**
     * Picks the default text and, through getColors and getDrawableOrientation, the background
     * gradient; starts as LABEL_TYPE_CUSTOM.
     */
    private DMLabelType labelType;
    /**
     * Shown when non-empty; otherwise drawLabel falls back to labelType.labelName.
     */
    private String labelName;
    private float labelTextSize;
    private int labelTextColor;
    private int gravity;
    /**
     * Custom gradient colours, read only when labelType is LABEL_TYPE_CUSTOM; null means the
     * default flat fill.
     */
    private int bgColors[];
    /**
     * Eight values, an x/y radius pair per corner, in the order GradientDrawable.setCornerRadii
     * expects.
     */
    private float[] cornerRadii;
    /**
     * Minimum sizes in pixels; 0 leaves the corresponding minimum as it was.
     */
    private int labelWidth;
    private int labelHeight;
    /**
     * A stroke is drawn only when strokeColor is non-zero and strokeWidth is positive.
     */
    private int strokeColor;
    private int strokeWidth;
    private int paddingLeft;
    private int paddingRight;
    /**
     * The same instance is passed to addView, so drawLabel can change the label's layout gravity
     * later through it.
     */
    private LinearLayout.LayoutParams labelParams;

    /**
     * Both must be true for drawLabel to use the pioneer background; they are read once in
     * initDefault and never updated.
     */
    private boolean mIsPioneer = false;
    private boolean mIsDamaiClient = false;

    public DMSafeLabelView(@NonNull Context context) {
        super(context);
        initDefault(context);
    }

    public DMSafeLabelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initDefault(context);
    }

    public DMSafeLabelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefault(context);
    }

    /**
     * Sets defaults and builds both children; it does not call drawLabel, so the label stays blank
     * until a setter runs.
     */
    private void initDefault(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, context});
            return;
        }
        if (AppEnvironment.INSTANCE.getAppConfigProvider() != null) {
            mIsPioneer = AppEnvironment.INSTANCE.getAppConfigProvider().getIsPioneerOpen();
        } else {
            mIsPioneer = false;
        }
        // Compares the running client's name with the DM client's name; a null client name would
        // throw here.
        mIsDamaiClient = AppEnvironment.INSTANCE.getAppClientName().equals(APPClient.DM.getClientName());
        labelType = DMLabelType.LABEL_TYPE_CUSTOM;
        labelTextSize = 11;
        labelTextColor = Color.parseColor("#FFFFFF");
        setGravity(Gravity.CENTER);
        gravity = Gravity.CENTER;
        setOrientation(VERTICAL);
        // Defaults in pixels: at density 3, 24dp gives 72 and 4dp gives 12.
        labelHeight = DensityUtil5.INSTANCE.dpToPxInt(context, 24);
        paddingLeft = DensityUtil5.INSTANCE.dpToPxInt(context, 4);
        paddingRight = DensityUtil5.INSTANCE.dpToPxInt(context, 4);
        // Integer halving of the height makes three corners fully round, so 72px gives radius 36.
        // The last pair is the bottom-left corner in GradientDrawable order, which gets only 2dp.
        cornerRadii = new float[]{labelHeight / 2, labelHeight / 2,
                labelHeight / 2, labelHeight / 2, labelHeight / 2,
                labelHeight / 2, DensityUtil5.INSTANCE.dpToPxInt(context, 2), DensityUtil5.INSTANCE.dpToPxInt(context, 2)};
        label = new SafeTextView(context);
        label.setSingleLine(true);
        label.setEllipsize(TextUtils.TruncateAt.END);
        labelParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        labelParams.gravity = Gravity.CENTER;
        addView(label, labelParams);

        subLabel = new SafeTextView(context);
        subLabel.setSingleLine(true);
        subLabel.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams subLabelParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        subLabelParams.gravity = Gravity.CENTER;
        // ARGB hex: white at alpha 0xCC, so slightly translucent; the size 10 below is in sp by
        // default.
        subLabel.setTextColor(Color.parseColor("#ccffffff"));
        subLabel.setTextSize(10);
        subLabel.setVisibility(GONE);
        addView(subLabel, subLabelParams);
    }

    /**
     * Pushes all stored fields onto the children and background; the label text prefers labelName,
     * then the type's own name.
     */
    private void drawLabel() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this});
            return;
        }
        if (!TextUtils.isEmpty(labelName)) {
            label.setText(labelName);
        } else {
            label.setText(labelType.labelName);
        }
        // Size is in sp, so 11 follows the user's font scale.
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, labelTextSize);
        label.setTextColor(labelTextColor);
        if (labelHeight != 0) {
            setMinimumHeight(labelHeight);
        }

        if (labelWidth != 0) {
            setMinimumWidth(labelWidth);
        }

        // Sets the label's layout gravity and its text gravity to the same value.
        labelParams.gravity = gravity;
        label.setGravity(gravity);
        setPadding(paddingLeft, 0, paddingRight, 0);

        // In pioneer mode the fixed drawable replaces the gradient, so cornerRadii, stroke and
        // bgColors have no effect.
        if (mIsPioneer && mIsDamaiClient) {
            setBackground(ColorResolver.INSTANCE.getDrawable(R.drawable.pioneer_btn_default_r4));
            label.setTypeface(PuHuiTiTextView.Companion.getTypeface());
            return;
        }

        // Orientation and colours both depend on labelType; rank types get a diagonal gradient.
        GradientDrawable gradientDrawable = new GradientDrawable(getDrawableOrientation(), getColors());
        gradientDrawable.setCornerRadii(cornerRadii);
        if (strokeColor != 0 && strokeWidth > 0) {
            gradientDrawable.setStroke(strokeWidth, strokeColor);
        }
        setBackground(gradientDrawable);
        label.setTypeface(Typeface.DEFAULT);
    }

    /**
     * Maps labelType to a two-stop colour pair. Only LABEL_TYPE_CUSTOM uses bgColors, and any type
     * not listed falls back to the same flat #FF2869 as a custom label without colours. For
     * example, LABEL_TYPE_TOUR yields #FF4BB1 to #D44BFF.
     */
    private int[] getColors() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            return (int[]) surgeon.surgeon$dispatch("19", new Object[]{this});
        }
        int[] colors;
        String startColorString;
        String endColorString;
        if (labelType == DMLabelType.LABEL_TYPE_UPCOMING_PERFORMANCE) {
            startColorString = "#30AEFF";
            endColorString = "#7A6EFF";
            colors = new int[]{Color.parseColor(startColorString), Color.parseColor(endColorString)};
        } else if (labelType == DMLabelType.LABEL_TYPE_BUYING || labelType == DMLabelType.LABEL_TYPE_UPCOMING_BUY || labelType == DMLabelType.LABEL_TYPE_HIGHEST_HOT) {
            startColorString = "#FF3E9F";
            endColorString = "#FF3E75";
            colors = new int[]{Color.parseColor(startColorString), Color.parseColor(endColorString)};
        } else if (labelType == DMLabelType.LABEL_TYPE_NEW_SALE) {
            startColorString = "#29D6FF";
            endColorString = "#30AEFF";
            colors = new int[]{Color.parseColor(startColorString), Color.parseColor(endColorString)};
        } else if (labelType == DMLabelType.LABEL_TYPE_TOUR) {
            startColorString = "#FF4BB1";
            endColorString = "#D44BFF";
            colors = new int[]{Color.parseColor(startColorString), Color.parseColor(endColorString)};
        } else if (labelType == DMLabelType.LABEL_TYPE_SOLD_OUT || labelType == DMLabelType.LABEL_TYPE_ALL_SELL_OUT) {
            startColorString = "#98A7C2";
            endColorString = "#6A7A99";
            colors = new int[]{Color.parseColor(startColorString), Color.parseColor(endColorString)};
        } else if (labelType == DMLabelType.LABEL_TYPE_NEW_RECOMMEND) {
            // Both stops are one colour, giving a flat fill.
            endColorString = "#00CCBE";
            colors = new int[]{Color.parseColor(endColorString), Color.parseColor(endColorString)};
        } else if (labelType == DMLabelType.LABEL_TYPE_CUSTOM) {
            if (bgColors == null) {
                colors = new int[]{Color.parseColor("#FF2869"), Color.parseColor("#FF2869")};
            } else {
                // Returned as stored, so its length sets how many stops the gradient has.
                colors = bgColors;
            }
        } else if (labelType == DMLabelType.LABEL_TYPE_RANK_TOP_ONE) {
            startColorString = "#FF5A5A";
            endColorString = "#FF42B0";
            colors = new int[]{Color.parseColor(startColorString), Color.parseColor(endColorString)};
        } else if (labelType == DMLabelType.LABEL_TYPE_RANK_TOP_TWO) {
            startColorString = "#FF833C";
            endColorString = "#FF4A72";
            colors = new int[]{Color.parseColor(startColorString), Color.parseColor(endColorString)};
        } else if (labelType == DMLabelType.LABEL_TYPE_RANK_TOP_THREE) {
            startColorString = "#FFDA00";
            endColorString = "#FFAD00";
            colors = new int[]{Color.parseColor(startColorString), Color.parseColor(endColorString)};
        } else if (labelType == DMLabelType.LABEL_TYPE_RANK_TOP_OTHER) {
            startColorString = "#6A7A99";
            endColorString = "#98A7C2";
            colors = new int[]{Color.parseColor(startColorString), Color.parseColor(endColorString)};
        } else {
            colors = new int[]{Color.parseColor("#FF2869"), Color.parseColor("#FF2869")};
        }
        return colors;
    }

    /**
     * The four rank types run bottom-left to top-right; all others run left to right.
     */
    private GradientDrawable.Orientation getDrawableOrientation() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            return (GradientDrawable.Orientation) surgeon.surgeon$dispatch("20", new Object[]{this});
        }
        if (labelType == DMLabelType.LABEL_TYPE_RANK_TOP_ONE
                || labelType == DMLabelType.LABEL_TYPE_RANK_TOP_TWO
                || labelType == DMLabelType.LABEL_TYPE_RANK_TOP_THREE
                || labelType == DMLabelType.LABEL_TYPE_RANK_TOP_OTHER) {
            return GradientDrawable.Orientation.BL_TR;
        } else {
            return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }

    /**
     * Uses the type's name as text only if no name is set yet, so a custom name survives a type
     * change.
     */
    public DMSafeLabelView setLabelType(DMLabelType labelType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (DMSafeLabelView) surgeon.surgeon$dispatch("4", new Object[]{this, labelType});
        }
        this.labelType = labelType;
        if (TextUtils.isEmpty(labelName)) {
            labelName = labelType.labelName;
        }
        drawLabel();
        return this;
    }

    /**
     * Unlike setLabelType, always replaces the text with the type's name.
     */
    public DMSafeLabelView setLabelTypeName(DMLabelType labelType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (DMSafeLabelView) surgeon.surgeon$dispatch("3", new Object[]{this, labelType});
        }
        this.labelType = labelType;
        labelName = labelType.labelName;
        drawLabel();
        return this;
    }

    /**
     * An empty or null name makes drawLabel show labelType's name instead.
     */
    public DMSafeLabelView setLabelName(String labelName) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (DMSafeLabelView) surgeon.surgeon$dispatch("5", new Object[]{this, labelName});
        }
        this.labelName = labelName;
        drawLabel();
        return this;
    }

    public DMSafeLabelView setLabelTextSize(float labelTextSize) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (DMSafeLabelView) surgeon.surgeon$dispatch("6", new Object[]{this, labelTextSize});
        }
        this.labelTextSize = labelTextSize;
        drawLabel();
        return this;
    }

    public DMSafeLabelView setLabelTextColor(int labelTextColor) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (DMSafeLabelView) surgeon.surgeon$dispatch("7", new Object[]{this, labelTextColor});
        }
        this.labelTextColor = labelTextColor;
        drawLabel();
        return this;
    }

    /**
     * Padding in pixels; drawLabel always sets top and bottom padding to 0, so other padding set
     * on this view is overwritten on the next repaint.
     */
    public DMSafeLabelView setPaddingLeft(int paddingLeft) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (DMSafeLabelView) surgeon.surgeon$dispatch("8", new Object[]{this, paddingLeft});
        }
        this.paddingLeft = paddingLeft;
        drawLabel();
        return this;
    }

    public DMSafeLabelView setPaddingRight(int paddingRight) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (DMSafeLabelView) surgeon.surgeon$dispatch("9", new Object[]{this, paddingRight});
        }
        this.paddingRight = paddingRight;
        drawLabel();
        return this;
    }

    /**
     * Only stores the gravity, which takes effect at the next call that runs drawLabel, so set it
     * before another setter.
     */
    public DMSafeLabelView setContentGravity(int gravity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (DMSafeLabelView) surgeon.surgeon$dispatch("10", new Object[]{this, gravity});
        }
        this.gravity = gravity;
        return this;
    }

    /**
     * Minimum height in pixels; cornerRadii is not recomputed, so the default rounding still
     * follows the initial 24dp height.
     */
    public DMSafeLabelView setLabelHeight(int labelHeight) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (DMSafeLabelView) surgeon.surgeon$dispatch("11", new Object[]{this, labelHeight});
        }
        this.labelHeight = labelHeight;
        drawLabel();
        return this;
    }

    public DMSafeLabelView setLabelWidth(int labelWidth) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            return (DMSafeLabelView) surgeon.surgeon$dispatch("12", new Object[]{this, labelWidth});
        }
        this.labelWidth = labelWidth;
        drawLabel();
        return this;
    }

    /**
     * Same radius on all four corners.
     */
    public DMSafeLabelView setCornerRadius(float cornerRadius) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return (DMSafeLabelView) surgeon.surgeon$dispatch("13", new Object[]{this, cornerRadius});
        }
        return setCornerRadii(cornerRadius, cornerRadius, cornerRadius, cornerRadius);
    }

    /**
     * Each argument fills both the x and y radius of one corner slot, taken in argument order.
     */
    public DMSafeLabelView setCornerRadii(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            return (DMSafeLabelView) surgeon.surgeon$dispatch("14", new Object[]{this, topLeft, topRight, bottomLeft, bottomRight});
        }
        cornerRadii = new float[]{topLeft, topLeft, topRight, topRight, bottomLeft, bottomLeft, bottomRight, bottomRight};
        drawLabel();
        return this;
    }

    /**
     * Width in pixels; colour 0 or a width of 0 or less removes the stroke on the next repaint.
     */
    public DMSafeLabelView setStroke(int strokeColor, int strokeWidth) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (DMSafeLabelView) surgeon.surgeon$dispatch("2", new Object[]{this, strokeColor, strokeWidth});
        }
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        drawLabel();
        return this;
    }

    /**
     * An empty text hides the sub-label without repainting; a non-empty one shows it and repaints
     * the main label.
     */
    public void setSubLabelText(String text) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this, text});
            return;
        }
        if (TextUtils.isEmpty(text)) {
            subLabel.setVisibility(GONE);
        } else {
            subLabel.setText(text);
            subLabel.setVisibility(VISIBLE);
            drawLabel();
        }
    }

    /**
     * Parses each string with Color.parseColor, which throws IllegalArgumentException on an
     * unknown format; a null argument stores an empty array.
     */
    public DMSafeLabelView setBgColor(String... colors) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            return (DMSafeLabelView) surgeon.surgeon$dispatch("16", new Object[]{this, colors});
        }
        int[] temp;
        if (colors != null) {
            temp = new int[colors.length];
        } else {
            temp = new int[0];
        }
        bgColors = temp;
        for (int i = 0; i < temp.length; i++) {
            temp[i] = Color.parseColor(colors[i]);
        }
        drawLabel();
        return this;
    }

    /**
     * Stores the caller's array itself, so later writes to it show at the next repaint; the
     * colours apply only while labelType is LABEL_TYPE_CUSTOM.
     */
    public DMSafeLabelView setBgColor(int... colors) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            return (DMSafeLabelView) surgeon.surgeon$dispatch("15", new Object[]{this, colors});
        }
        bgColors = colors;
        drawLabel();
        return this;
    }
}
