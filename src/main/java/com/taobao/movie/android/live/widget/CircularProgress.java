/*
 * Loading indicator laid out vertically as a spinning ring drawable above an optional text label.
 * The constructor creates the ring drawable, inflates the layout, applies a default look in
 * initAttr and pushes every field to the views in updateView. Each public setter changes one field
 * and calls updateView again. The ring's animation starts when the view is attached or becomes
 * visible and stops when it is detached, invisible or gone.
 */
package com.taobao.movie.android.live.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.live.R;
import com.taobao.taolive.sdk.utils.DensityUtil;
import com.taobao.uikit.extend.material.TBCircularProgressDrawable;

public class CircularProgress extends LinearLayout {
    /**
     * Ring drawable shown in mProgressView, with this view registered as its callback.
     */
    private TBCircularProgressDrawable mProgressDrawable;
    private Drawable mProgressBackground;
    private ImageView mProgressView;
    private TextView mTextView;
    private int mRingColor;             //The color of ring
    private int mRingWidth;             //The width of ring
    private int mRingSize;              //The size of ring
    /**
     * Stays null until setProgressText is called; while null, updateView leaves the label's
     * existing text alone.
     */
    private String mProgressText;       //The progress text
    private int mTextSize;              //The size of progress text
    private int mTextColor;             //The color of progress text
    /**
     * Passed to setAlpha, so it fades the whole view, its background and its children together.
     */
    private float mAlpha = 1f;                 //The alpha of view

    public CircularProgress(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Created before inflation and initAttr because updateView, called at the end of the
        // constructor, dereferences it.
        mProgressDrawable = new TBCircularProgressDrawable(Color.WHITE, 16);
        mProgressDrawable.setCallback(this);

        inflate(context, R.layout.taolive_circle_progress, this);

        mProgressView = findViewById(R.id.taolive_circleProgress);
        mTextView = findViewById(R.id.taolive_progressText);
        setOrientation(VERTICAL);

        initAttr(context, attrs, defStyle);

        updateView();
    }

    /**
     * Sets ring and text to the same gray, ring width 2 dp, ring size 32 dp and text size 14 dp,
     * all converted to pixels. The background drawable is loaded only if none is set yet.
     */
    private void initAttr(Context context, AttributeSet attrs, int defStyle) {
        if (attrs == null) {
            return;
        }

        mRingColor = Color.parseColor("#FF999999");
        mRingWidth = DensityUtil.dip2px(getContext(), 2);
        mRingSize = DensityUtil.dip2px(getContext(), 32);
        mTextSize = DensityUtil.dip2px(getContext(), 14);
        mTextColor = Color.parseColor("#FF999999");
        mAlpha = 1f;

        if (mProgressBackground == null) {
            mProgressBackground = ContextCompat.getDrawable(getContext(), R.drawable.taolive_shape_waitview);
        }
    }

    private void updateView() {
        mProgressDrawable.setColor(mRingColor);
        mProgressDrawable.setStrokeWidth(mRingWidth);

        mProgressView.getLayoutParams().width = mRingSize;
        mProgressView.getLayoutParams().height = mRingSize;
        mProgressView.setImageDrawable(mProgressDrawable);

        if (mProgressText != null) {
            mTextView.setText(mProgressText);
        }

        // mTextSize already holds pixels because initAttr converts from dp, so it is applied with
        // COMPLEX_UNIT_PX; callers of setTextSize must pass pixels too.
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        mTextView.setTextColor(mTextColor);

        setBackgroundDrawable(mProgressBackground);
        setAlpha(mAlpha);
    }

    public CircularProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgress(Context context) {
        this(context, null);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The drawable's bounds follow the whole view's size, not just the ring image's.
        mProgressDrawable.setBounds(0, 0, w, h);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        //Start animation
        if (mProgressDrawable != null) {
            mProgressDrawable.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //Stop animation
        if (mProgressDrawable != null) {
            mProgressDrawable.stop();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        //Start animation when it is visible, otherwise stop it
        if (mProgressDrawable != null) {
            // Only VISIBLE starts the animation; INVISIBLE and GONE stop it. changedView may be
            // this view or one of its ancestors.
            if (visibility != View.GONE && visibility != View.INVISIBLE) {
                mProgressDrawable.start();
            } else {
                mProgressDrawable.stop();
            }
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Returning true for the ring drawable lets its invalidations redraw this view, which
        // keeps the ring animating.
        return who == mProgressDrawable || super.verifyDrawable(who);
    }

    /**
     * Set ring color
     *
     * @param color ring color
     */
    public void setRingColor(int color) {
        mRingColor = color;
        updateView();
    }

    /**
     * Set ring width
     *
     * @param width ring width
     */
    public void setRingWidth(int width) {
        mRingWidth = width;
        updateView();
    }

    /**
     * Set ring size
     *
     * @param size ring size
     */
    public void setRingSize(int size) {
        mRingSize = size;
        updateView();
    }

    /**
     * Set progress text
     *
     * @param text The progress text
     */
    public void setProgressText(String text) {
        mProgressText = text;
        updateView();
    }

    /**
     * Set text size
     *
     * @param size text size
     */
    public void setTextSize(int size) {
        mTextSize = size;
        updateView();
    }

    /**
     * Set text color
     *
     * @param color text color
     */
    public void setTextColor(int color) {
        mTextColor = color;
        updateView();
    }
}
