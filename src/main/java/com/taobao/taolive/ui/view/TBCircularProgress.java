/*
 * Shows an animated ring drawable with an optional text label in a vertical LinearLayout that also
 * carries a background and an alpha. The constructor inflates the child views, sets default styles
 * and applies them through updateViews. Each setter stores one value and calls updateViews again,
 * so every change reapplies all styles. Attaching or becoming visible starts the ring drawable,
 * and detaching or hiding stops it.
 */
package com.taobao.taolive.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.taobao.uikit.extend.material.TBCircularProgressDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pnf.dex2jar0;
import com.taobao.taolive.R;
import com.taobao.taolive.utils.DensityUtil;

public class TBCircularProgress extends LinearLayout {
    private ImageView ringView;
    private TextView progressTextView;
    /**
     * Built at field init; updateViews later overwrites its color and stroke width from the fields
     * below.
     */
    private TBCircularProgressDrawable ringDrawable = new TBCircularProgressDrawable(Color.WHITE, 16);
    //样式
    private
    @ColorInt
    int ringColor;
    private int ringWidth;
    private int ringSize;

    private String progressText;
    private int textSize;
    private int textColor;

    private Drawable background;
    private float alpha = 1f;

    public TBCircularProgress(Context context) {
        this(context, null);
    }

    public TBCircularProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TBCircularProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Together with verifyDrawable, this lets the drawable ask this view to redraw while it
        // animates.
        ringDrawable.setCallback(this);
        inflate(context, R.layout.taolive_circle_progress, this);
        ringView = findViewById(R.id.taolive_circleProgress);
        progressTextView = findViewById(R.id.taolive_progressText);
        setOrientation(VERTICAL);
        initAttributes(context, attrs, defStyleAttr);
        updateViews();
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // Defaults apply only when attrs is non-null. Built from code with just a context,
        // ringSize, ringWidth, textSize and textColor stay 0 and background stays null.
        // updateViews then gives the ring view width and height 0 until setRingSize is called.
        if (attrs != null) {
            ringColor = Color.parseColor("#FF999999");
            ringWidth = DensityUtil.dip2px(getContext(), 2f);
            ringSize = DensityUtil.dip2px(getContext(), 32f);
            // Stored in pixels, matching the COMPLEX_UNIT_PX unit used in updateViews.
            textSize = DensityUtil.dip2px(getContext(), 14f);
            textColor = Color.parseColor("#FF999999");
            alpha = 1f;
            // Keeps a background that is already set instead of loading the default drawable
            // again.
            if (background == null) {
                background = ContextCompat.getDrawable(getContext(), R.drawable.taolive_shape_waitview);
            }
        }
    }


    private void updateViews() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // update the view with the current values of the attributes
        ringDrawable.setColor(ringColor);
        ringDrawable.setStrokeWidth(ringWidth);
        // Writes the size straight into the ring view's existing layout params, which the inflated
        // layout has to provide.
        ringView.getLayoutParams().width = ringSize;
        ringView.getLayoutParams().height = ringSize;
        ringView.setImageDrawable(ringDrawable);

        // A null progressText leaves whatever text the label already shows.
        if (progressText != null) {
            progressTextView.setText(progressText);
        }
        progressTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        progressTextView.setTextColor(textColor);
        // A null background clears this view's background.
        setBackgroundDrawable(background);
        setAlpha(alpha);
    }


    @Override
    public void onSizeChanged(int width, int height, int oldw, int oldh) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        super.onSizeChanged(width, height, oldw, oldh);
        // The bounds span this whole view's size, not the ringSize given to the ring view.
        this.ringDrawable.setBounds(0, 0, width, height);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (ringDrawable != null) {
            ringDrawable.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (ringDrawable != null) {
            ringDrawable.stop();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if(ringDrawable != null){
            // GONE and INVISIBLE stop the ring; VISIBLE starts it.
            if(visibility == View.GONE || visibility == View.INVISIBLE)
                ringDrawable.stop();
            else
                ringDrawable.start();
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Accepting ringDrawable here makes its redraw requests reach this view.
        if (who == ringDrawable) {
            return true;
        }
        return super.verifyDrawable(who);
    }

    public void setRingColor(int color) {
        this.ringColor = color;
        updateViews();
    }

    public void setRingWidth(int ringWidth) {
        this.ringWidth = ringWidth;
        updateViews();
    }

    public void setRingSize(int ringSize) {
        this.ringSize = ringSize;
        updateViews();
    }

    public void setProgressText(String progressText) {
        this.progressText = progressText;
        updateViews();
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        updateViews();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateViews();
    }
}
