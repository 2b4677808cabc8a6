/*
 * A pull-to-refresh header that inflates its layout, starts a looping frame animation, sizes its
 * container from a dp height and can reserve space for the status bar. The getInstance methods
 * write two static fields and then construct the view, and the constructor reads them, so a view
 * built directly uses whatever values the last getInstance call left. As the list is pulled,
 * onMove stores the pull distance and redraws. With clipping on, onDraw then paints only the
 * bottom strip that has been revealed.
 */
package com.alibaba.pictures.bricks.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alibaba.pictures.R;
import com.taobao.movie.damai.hrecycleview.RefreshTrigger;
import com.youku.arch.v3.util.DensityUtil;

import unnamed.StatusBarUtils2;

/**
 * Of the refresh trigger callbacks, only onMove and onStart keep any state; the others do nothing.
 */
public class PioneerPullToRefreshHeaderView extends FrameLayout implements RefreshTrigger {

    /**
     * 默认HeaderView高度:90dp
     */
    public static final int DEFAULT_HEADER_VIEW_HEIGHT = 90;

    private int mHeight;
    //根据状态栏，是否透明显示改变PullToRefreshHeaderView
    private static boolean mIsImmersion;

    /**
     * Static and kept between calls; a value of 0 leaves the container at the height set in XML.
     */
    private static int mRefreshViweHeightUnitDp = DEFAULT_HEADER_VIEW_HEIGHT;//Unit:dp

    //基于此参数大小，判断，View是否沉浸式状态栏效果
    private int statusHeight = 0;

    private ImageView mAnimView;
    private AnimationDrawable mAnimationDrawable;
    private boolean mCanAnimate;

    public interface PullToRefreshListener {

        void onMove(boolean isComplete, boolean automatic, int moved, boolean deviation);

        void onComplete();

    }

    private PullToRefreshListener mListener;

    private boolean mIsClipRect;

    /**
     * Pull distance in pixels from the latest onMove call, used by onDraw to size the clip.
     */
    private float offset = 0f;
    private Rect rect = new Rect();

    public PioneerPullToRefreshHeaderView(Context context) {
        this(context, null);
    }

    public PioneerPullToRefreshHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PioneerPullToRefreshHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);

        inflate(context, R.layout.bricks_pioneer_pull_to_refresh_layout, this);
        FrameLayout webview_container = findViewById(R.id.pull_to_refresh_view_layout);
        mAnimView = findViewById(R.id.pull_to_refresh_anim_view);
        mAnimView.setBackgroundResource(R.drawable.bricks_pioneer_pull_to_refresh_loading);
        mAnimationDrawable = (AnimationDrawable) mAnimView.getBackground();
        mAnimationDrawable.setOneShot(false);
        mCanAnimate = true;
        // The context must be an Activity, or this cast throws ClassCastException. This call has
        // to come after inflate because it looks up the status bar spacer in the inflated layout.
        initStatusBar((Activity)context);

        // For example, the default 90 becomes DensityUtil.dp2px(90) pixels of container height.
        if (mRefreshViweHeightUnitDp != 0) {
            LinearLayout.LayoutParams webview_container_layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dp2px(mRefreshViweHeightUnitDp));
            webview_container.setLayoutParams(webview_container_layoutParams);
        }

        mAnimView.setVisibility(VISIBLE);
        mAnimationDrawable = (AnimationDrawable) mAnimView.getBackground();
        // Starts the animation only if it is not already running, so it is not restarted.
        if (!mAnimationDrawable.isRunning()) {
            mAnimationDrawable.start();
        }
    }

    public static PioneerPullToRefreshHeaderView getInstance(Context context) {
        return getInstance(context, false);
    }

    public static PioneerPullToRefreshHeaderView getInstance(Context context, boolean isImmersion) {

        return getInstance(context, isImmersion, R.color.transparent);
    }

    public static PioneerPullToRefreshHeaderView getInstance(Context context, int background) {

        return getInstance(context, false, background);
    }

    public static PioneerPullToRefreshHeaderView getInstance(Context context, boolean isImmersion, int background) {
        // Uses the same 90 dp as DEFAULT_HEADER_VIEW_HEIGHT.
        return getInstance(context, 90, isImmersion, background);
    }

    /**
     * 返回PioneerPullToRefreshHeaderView实例
     *
     * @param context                             上下文
     * @param pullToRefreshViewHeightUnitDp 高度，如果为0，代表使用标准XML默认高度
     * @param isImmersion                         是否构建沉浸式HeaderView
     * @param background                          背景设置
     * @return PioneerPullToRefreshHeaderView实例
     */
    public static PioneerPullToRefreshHeaderView getInstance(Context context, int pullToRefreshViewHeightUnitDp,
                                                          boolean isImmersion, int background){
        // These must be set before the constructor runs, because it reads both statics.
        mIsImmersion = isImmersion;
        mRefreshViweHeightUnitDp = pullToRefreshViewHeightUnitDp;

        PioneerPullToRefreshHeaderView pullToRefreshView = new PioneerPullToRefreshHeaderView(context);
        pullToRefreshView.setBackgroundResource(background);

        return pullToRefreshView;
    }

    private void initStatusBar(Activity activity) {
        if (!mIsImmersion) {
            return;
        }

        View view = findViewById(R.id.status_bar_space);
        // On API 23 or later the spacer is set to the status bar height and shown; on older
        // versions it is hidden and the height stays 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (view != null) {
                statusHeight = StatusBarUtils2.getStatusBarHeight(activity);
                view.getLayoutParams().height = statusHeight;
                view.setVisibility(View.VISIBLE);
            }
        } else {
            statusHeight = 0;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onMove(boolean isComplete, boolean automatic, int moved) {
        mAnimView.setVisibility(VISIBLE);
        // The invalidate call below makes onDraw run again with the new offset.
        offset = moved;
        invalidate();
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onStart(boolean isComplete, int height, int moved) {
        this.mHeight = height;
    }

    /**
     * Returns 0 until the view has been measured.
     */
    public int getRefreshLayoutHeight() {
        return this.getMeasuredHeight();
    }

    public int getStatusHeight() {
        return statusHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mIsClipRect) {
            super.onDraw(canvas);
            return;
        }

        // Example: with a height of 200 and an offset of 60, the rect spans 140 to 200, so only
        // the bottom 60 pixels are drawn. An offset larger than the height gives a negative top,
        // and the whole view is drawn.
        rect.set(0, (int)(getHeight() - offset), getWidth(), getHeight());
        canvas.save();
        canvas.clipRect(rect);
        super.onDraw(canvas);
    }

    /**
     * Takes effect on the next draw, which the next onMove call triggers.
     */
    public void openClipRect(boolean openClipRect){
        mIsClipRect = openClipRect;
    }

    /**
     * Also changes the static flag, which affects instances created later.
     */
    public void setImmersion(boolean isImmersion) {
        mIsImmersion = isImmersion;
        initStatusBar((Activity)getContext());
    }

    public void setPullToRefreshListener(PullToRefreshListener listener){
        mListener = listener;
    }

}
