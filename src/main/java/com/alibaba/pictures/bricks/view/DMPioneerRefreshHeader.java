/*
 * A pull-down refresh header for the SmartRefresh layout: it inflates a layout holding a
 * PioneerPullToRefreshHeaderView and a title TextView, drives that animation view from the
 * layout's callbacks and shows a different title for each refresh state. The constructor fixes the
 * animation view's height and settles the vertical padding, which onMeasure then reapplies or
 * zeroes on every pass. Drag offsets reach the animation through onMoving, onStartAnimator starts
 * the refresh animation, and onFinish or detaching from the window releases it. The background
 * colour is kept locally and is only drawn once onInitialized has supplied the RefreshKernel.
 */
package com.alibaba.pictures.bricks.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.scwang.smartrefresh.layout.listener.OnStateChangedListener;
import com.youku.arch.v3.util.DensityUtil;


public final class DMPioneerRefreshHeader extends InternalAbstract implements IRefreshHeaderContent, RefreshHeader {
    private String pullDownToRefreshText;
    private String refreshingText;
    private String releaseToRefreshText;
    private String releaseToTwoLevelText;

    private final PioneerPullToRefreshHeaderView headerView;
    private final TextView title;


    private OnStateChangedListener onStateChangedListener;

    /**
     * The alpha byte of this ARGB int is zero, so the default colour is fully transparent.
     */
    private int mBackgroundColor = 0xFFFFFF;

    private RefreshKernel mRefreshKernel;

    /**
     * Both values are in dp until the constructor converts a default to pixels; after construction
     * both hold pixels, for example 10 dp at density 3 becomes 30 px.
     */
    private int mPaddingTop = 10;
    private int mPaddingBottom = 10;


    // constructor ------
    public DMPioneerRefreshHeader(Context context) {
        this(context, null);
        mSpinnerStyle = SpinnerStyle.Translate;
    }

    public DMPioneerRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        mSpinnerStyle = SpinnerStyle.Translate;

        inflate(context, R.layout.bricks_dm_pionner_refresh_header, this);
        // setup render
        headerView = findViewById(R.id.header_view);
        title = findViewById(R.id.title);

        // The animation view's height becomes the value from getStatusHeight() plus 90 dp, for
        // example that value plus 180 px at density 2.
        ViewGroup.LayoutParams layoutParams = headerView.getLayoutParams();
        int currentHeight = DensityUtil.dp2px(90.0F);
        layoutParams.height = headerView.getStatusHeight() + currentHeight;
        // A side whose padding from XML is zero gets its dp default converted to pixels, and a
        // non-zero side is kept; either way the pixel value is recorded so onMeasure can restore
        // it.
        if (this.getPaddingTop() == 0) {
            if (this.getPaddingBottom() == 0) {
                this.setPadding(this.getPaddingLeft(),
                        mPaddingTop = DensityUtil.dp2px(mPaddingTop),
                        this.getPaddingRight(),
                        mPaddingBottom = DensityUtil.dp2px(mPaddingBottom));
            } else {
                this.setPadding(this.getPaddingLeft(),
                        mPaddingTop = DensityUtil.dp2px(mPaddingTop),
                        getPaddingRight(),
                        mPaddingBottom = getPaddingBottom());
            }
        } else {
            if (this.getPaddingBottom() == 0) {
                this.setPadding(getPaddingLeft(),
                        mPaddingTop = getPaddingTop(),
                        getPaddingRight(),
                        mPaddingBottom = DensityUtil.dp2px(mPaddingBottom));
            } else {
                mPaddingTop = getPaddingTop();
                mPaddingBottom = getPaddingBottom();
            }
        }

        headerView.onReset();
    }

    /**
     * The value is stored as pixels with no dp conversion and without calling setPadding, so it
     * only shows on the next onMeasure whose height is not EXACTLY.
     */
    public void setPaddingBottom(int spacer) {
        this.mPaddingBottom = spacer;
    }

    @Override
    @NonNull
    public View getAnimView() {
        return headerView;
    }

    @Override
    @NonNull
    public TextView getRefreshText() {
        return title;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        headerView.onRelease();
    }

    /**
     * Returning 0 asks the refresh layout for no extra delay after the animation view has been
     * released.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        headerView.onRelease();
        return 0;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        // Until this runs, setBackgroundColor can only record the colour, because no kernel exists
        // to draw it.
        mRefreshKernel = kernel;
        mRefreshKernel.requestDrawBackgroundFor(this, mBackgroundColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height drops the vertical padding so it cannot eat into the fixed height; any
        // other mode puts back the stored padding, which also clears a zeroing left by an earlier
        // pass.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
        } else {
            setPadding(getPaddingLeft(), mPaddingTop, getPaddingRight(), mPaddingBottom);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Only the offset reaches the animation view, while the drag flag and percent are passed
        // on to the superclass.
        headerView.onMove(false, false, offset);
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);
    }

    /**
     * Nothing happens on release; the animation starts only when onStartAnimator is called.
     */
    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // The refreshing state also calls onRefresh, so one refresh can reach the animation view
        // twice.
        headerView.onStart(false, height, 0);
        headerView.onRefresh();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // The external listener is told first, before the title or animation changes.
        if (onStateChangedListener != null) {
            onStateChangedListener.onStateChanged(refreshLayout, oldState, newState);
        }
        // None and any unlisted state leave the title unchanged. ReleaseToTwoLevel also calls
        // onComplete on the animation view.
        switch (newState) {
            case None:
                break;
            case PullDownToRefresh:
                title.setText(pullDownToRefreshText);
                break;
            case ReleaseToRefresh:
                title.setText(releaseToRefreshText);
                break;
            case ReleaseToTwoLevel:
                headerView.onComplete();
                title.setText(releaseToTwoLevelText);
                break;
            case Refreshing:
                headerView.onRefresh();
                title.setText(refreshingText);
                break;
            default:
                break;
        }
    }

    /**
     * View's own setBackgroundColor is not called, so the colour appears only through the kernel's
     * background drawing.
     */
    @Override
    public void setBackgroundColor(int bgColor) {
        this.mBackgroundColor = bgColor;
        if (mRefreshKernel != null) {
            mRefreshKernel.requestDrawBackgroundFor(this, mBackgroundColor);
        }
    }

    /**
     * 设置状态改
     */
    public void setOnStateChangeListener(OnStateChangedListener changeListener) {
        onStateChangedListener = changeListener;
    }

    /**
     * Despite the parameter name, the argument is the text itself; it appears at the next change
     * to the matching state, not at once.
     */
    @Override
    public void setPullDownToRefreshText(String id) {
        this.pullDownToRefreshText = id;
    }

    @Override
    public void setReleaseToRefreshText(String id) {
        this.releaseToRefreshText = id;
    }

    @Override
    public void setReleaseToTwoLevelText(String id) {
        this.releaseToTwoLevelText = id;
    }

    @Override
    public void setRefreshingText(String id) {
        this.refreshingText = id;
    }
}
