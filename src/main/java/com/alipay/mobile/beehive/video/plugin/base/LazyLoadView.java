/*
 * Lazily inflating RelativeLayout base for player controls: the layout is inflated only when the
 * view is first made VISIBLE or INVISIBLE, and show and hide work runs on the main thread through
 * a handler bound to the main looper. showControl cancels any pending auto-hide, may schedule
 * mHideRunnable after DEFAULT_HIDE_INTERVAL, and shows the view if it is not showing; hideControl
 * makes it INVISIBLE and cancels the timer. Because both paths test isShowing first, each real
 * change in shown state reaches the IVisibleListener once.
 */
package com.alipay.mobile.beehive.video.plugin.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 播放器的所有UI View基类，在此类中做一些统一处理<br/>
 * 1. 子View都通过重载{@link #getLayoutId()}来指定布局文件<br/>
 * 2. 子View都通过重载{@link #viewInflated(Context, View)}来对View做初始化赋值等操作
 */
public abstract class LazyLoadView extends RelativeLayout {
    /**
     * Auto-hide delay in milliseconds.
     */
    protected static final long DEFAULT_HIDE_INTERVAL    = 3000;

    // UI handler
    protected Handler           mMainHandler = new Handler(Looper.getMainLooper());

    // View消失runnable
    protected Runnable          mHideRunnable = new Runnable() {
        @Override
        public void run() {
            hideControl(false);
        }
    };

    // View到根的触发器
    protected IVisibleListener  mVisibleListener;

    // 用来触发inflate方法
    protected volatile boolean       mInflated = false;

    // Context，通过默认构造函数一定会赋值到这个变量
    public Context               mContext;

    // 用于配置此View是否会在一定时间后自动隐藏，默认为true
    public boolean               mAutoHide = true;

    /**
     * 子类可以通过重写这个方法来设置布局文件
     * @return layoutId 布局文件的id
     */
    protected int getLayoutId() {
        // Zero means no layout; inflateView then skips inflation but still marks the view
        // inflated.
        return 0;
    }

    /**
     * 当inflate view后在这里做一系列初始化的赋值等操作
     * @param context Context
     * @param parent ViewGroup
     */
    protected void viewInflated(Context context, View parent) {
    }

    public LazyLoadView(Context context) {
        super(context);
        mContext = context;
    }

    public LazyLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public LazyLoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * view显示监听器
     * @param listener 触发器
     */
    public void setVisibleListener(IVisibleListener listener) {
        this.mVisibleListener = listener;
    }

    /**
     * 判断这个view是否正在展示
     * @return true/false 是/否
     */
    public boolean isShowing() {
        return mInflated && getVisibility() == View.VISIBLE;
    }

    /**
     * 设置view是否自动隐藏
     * @param autoHide true/false
     */
    public void setAutoHide(boolean autoHide) {
        this.mAutoHide = autoHide;
    }

    /**
     * 是否自动隐藏
     * @return true/false
     */
    public boolean isAutoHide() {
        return mAutoHide;
    }

    @Override
    public void setVisibility(int visibility) {
        // GONE skips inflation; the first VISIBLE or INVISIBLE inflates the layout before the
        // visibility changes.
        if (visibility == View.VISIBLE || visibility == View.INVISIBLE) {
            inflateView();
        }
        super.setVisibility(visibility);
    }

    public void show() {
        showControl(false, false);
    }

    public void hide() {
        hideControl(false);
    }

    /**
     * 显示(如需自动隐藏必须hide=true才有效)
     *
     * @param isHide
     * @param isAnim 这个参数暂时没用用到
     */
    public void showControl(boolean isHide, boolean isAnim) {
        // isAnim is ignored and the delay is always DEFAULT_HIDE_INTERVAL.
        showControl(isHide, DEFAULT_HIDE_INTERVAL);
    }

    /**
     * 显示
     * @param isHide
     * @param hideDelay
     */
    private void showControl(final boolean isHide, final long hideDelay) {
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // Each show restarts the timer: a show with isHide true at 0 ms and another at
                // 2000 ms leave a single hide due at 5000 ms. With isHide false, or mAutoHide off,
                // any pending hide is cancelled and the view stays up.
                mMainHandler.removeCallbacks(mHideRunnable);
                if (isHide && mAutoHide) {
                    mMainHandler.postDelayed(mHideRunnable, hideDelay);
                }

                // Only a change from not showing calls setVisibility and the listener, so repeated
                // shows notify once.
                if (!isShowing()) {
                    setVisibility(VISIBLE);
                    notifyVisible(true);
                }
            }
        });
    }

    /**
     * 隐藏
     * @param isAnim
     */
    public void hideControl(boolean isAnim) {
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // On a view that was never inflated isShowing is false, so this does nothing and
                // leaves the visibility as it was.
                if (isShowing()) {
                    setVisibility(INVISIBLE);
                    mMainHandler.removeCallbacks(mHideRunnable);
                    notifyVisible(false);
                }
            }
        });
    }

    /**
     * 释放资源，这里是为子View准备的，由子View主动释放的时候调用
     */
    public void releaseControl() {
        hideControl(false);
        // Removes the pending auto-hide right away, also when hideControl only posted its work or
        // found the view not showing.
        mMainHandler.removeCallbacks(mHideRunnable);
    }

    /**
     * 在UI主线程执行，当前已在主线程则直接执行
     *
     * @param action Runnable
     */
    public void runOnUIThread(Runnable action) {
        if (action != null) {
            if (Looper.getMainLooper() == Looper.myLooper()) {// UI主线程
                action.run();
            } else {
                // Off the main thread the action is queued on the main looper and runs later, not
                // before this method returns.
                mMainHandler.post(action);
            }
        }
    }

    /**
     * 通知view展示/隐藏
     *
     * @param isShow true/false
     */
    protected void notifyVisible(final boolean isShow) {
        if (mVisibleListener != null) {
            // Called from the show and hide runnables, which are already on the main thread, so
            // the listener runs inline.
            runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    mVisibleListener.onShow(isShow);
                }
            });
        }
    }

    /**
     * view展示回调监听器
     */
    public interface IVisibleListener {
        /**
         * view展示回调
         *
         * @param isShow true/false
         */
        public void onShow(boolean isShow);
    }

    /**
     * 将view通过inflater方法生成
     */
    private void inflateView() {
        Context context = getContext();
        // A null context returns before the flag is set, so a later visibility change tries again.
        if (mInflated || context == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        if (getLayoutId() > 0) {
            inflater.inflate(getLayoutId(), this);
            viewInflated(context, this);
        }
        // Set even without a layout id, so the layout is inflated at most once per view.
        mInflated = true;
    }

}
