/*
 * A load-more footer for the SmartRefresh layout that inflates a layout and manages its vertical
 * padding, while its animation and state callbacks do nothing. The constructor settles the padding
 * the same way as the header, and onMeasure either reapplies it or zeroes it for an exact height.
 * onReleased forwards to the empty onStartAnimator, so logic added there also runs on release. The
 * background colour stays 0 unless a subclass changes it, and it reaches the kernel only in
 * onInitialized.
 */
package com.alibaba.pictures.bricks.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.alibaba.pictures.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import unnamed.DensityUtil5;

public final class DMPionnerRefreshFooter extends InternalAbstract implements RefreshFooter {

    // constructor -------
    public DMPionnerRefreshFooter(Context context) {
        this(context, null);
        mSpinnerStyle = SpinnerStyle.Translate;
    }


    protected int mBackgroundColor;
    protected RefreshKernel mRefreshKernel;

    /**
     * The defaults are 20 dp and are converted with dpToPxInt only for a side left at zero
     * padding, for example 40 px at density 2.
     */
    protected int mPaddingTop = 20;
    protected int mPaddingBottom = 20;
    /**
     * 提示是否没有更多数据
     */
    protected boolean mNoMoreData = false;

    protected LinearLayout mCenterLayout;

    public DMPionnerRefreshFooter(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        mSpinnerStyle = SpinnerStyle.Translate;
        mCenterLayout = new LinearLayout(context);
        mCenterLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        mCenterLayout.setOrientation(LinearLayout.VERTICAL);
        inflate(context, R.layout.bricks_dm_pioneer_refresh_footer, this);

        // For example, XML padding of top 0 and bottom 8 px gives a top of 20 dp in pixels and a
        // bottom of 8 px, both stored for onMeasure.
        if (this.getPaddingTop() == 0) {
            if (this.getPaddingBottom() == 0) {
                this.setPadding(this.getPaddingLeft(),
                        mPaddingTop = DensityUtil5.INSTANCE.dpToPxInt(context, mPaddingTop),
                        this.getPaddingRight(),
                        mPaddingBottom = DensityUtil5.INSTANCE.dpToPxInt(context, mPaddingBottom));
            } else {
                this.setPadding(this.getPaddingLeft(),
                        mPaddingTop = DensityUtil5.INSTANCE.dpToPxInt(context, mPaddingTop),
                        this.getPaddingRight(),
                        mPaddingBottom = this.getPaddingBottom());
            }
        } else {
            if (this.getPaddingBottom() == 0) {
                this.setPadding(this.getPaddingLeft(),
                        mPaddingTop = this.getPaddingTop(),
                        this.getPaddingRight(),
                        mPaddingBottom = DensityUtil5.INSTANCE.dpToPxInt(context, mPaddingBottom));
            } else {
                mPaddingTop = this.getPaddingTop();
                mPaddingBottom = this.getPaddingBottom();
            }

        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Returning 0 asks the refresh layout for no extra delay before the finish completes.
        return 0;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        mRefreshKernel = kernel;
        mRefreshKernel.requestDrawBackgroundFor(this, mBackgroundColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height zeroes the vertical padding; otherwise the stored pixel padding is
        // restored on each pass.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
        } else {
            setPadding(getPaddingLeft(), mPaddingTop, getPaddingRight(), mPaddingBottom);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // Release is routed through onStartAnimator, so both paths share whatever that method
        // does.
        onStartAnimator(refreshLayout, height, maxDragHeight);
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    /**
     * The footer shows the same content in every loading state.
     */
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }

    /**
     * The new flag is recorded, and true is returned for either value, telling the layout that the
     * footer accepted the no-more-data setting.
     */
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
        }
        return true;
    }
}
