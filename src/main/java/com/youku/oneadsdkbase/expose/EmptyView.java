/*
 * Attaches a zero-sized view inside a container and uses its attach and detach callbacks to drive
 * a polling loop checking whether the container is exposed to at least a minimum percentage. A
 * self-posted ExposeHandler message repeats the check every mVisibleCheckDelay milliseconds until
 * it passes, then stops and reports onShow once, or on each pass when repeat reporting is on.
 * Window, visibility and focus changes are forwarded separately as onVisibleChange, and click
 * listeners can be set or cleared on a list of views.
 */
package com.youku.oneadsdkbase.expose;

import android.content.Context;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

import unnamed.ViewExposureChecker;

/**
 * 用于判断视图可见性
 */
public class EmptyView extends View implements ExposeHandler.MessageHandler {

    private static final String TAG = "EmptyView";

    private ViewGroup mExposeView;
    private OnCallbackListener mCallbackListener;
    /**
     * True while a check message is pending; handleMessage drops messages that arrive after it is
     * cleared.
     */
    private boolean mStartCheckVisible = false;
    /**
     * Never reset, so with repeat reporting off onShow fires at most once for this view, even
     * across detach and reattach.
     */
    private boolean mHasCallbackShow = false;
    private boolean mNeedStatRepeatShow = false;//是否需要重复曝光
    private boolean mIsSupportLongClick = true;//是否支持长按事件
    private List<View> mClickViews;
    private int mVisibleCheckDelay;
    private int mVisibleMinPercent;

    private static final int MSG_CHECK_VIEW_VISIBLE = 1;
    private ExposeHandler mHandler = new ExposeHandler(this);

    /**
     * 构造一个可见性判断视图
     *
     * @param repeatStat 是否重复曝光上报
     */
    public EmptyView(Context context, ViewGroup exposeview, boolean repeatStat, int delay, boolean isSupportLongClick, int visibleMinPercent) {
        super(context);
        mExposeView = exposeview;
        mNeedStatRepeatShow = repeatStat;
        mIsSupportLongClick = isSupportLongClick;
        setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        // Delays of 10 or less, zero and negatives included, fall back to 300 ms, so a delay of 5
        // polls every 300 ms.
        if (delay <= 10) {
            delay = 300;
        }
        mVisibleMinPercent = visibleMinPercent;
        mVisibleCheckDelay = delay;
    }

    /**
     * fresh add empty view
     */
    @NonNull
    public static EmptyView installFresh(@NonNull ViewGroup parentView, int delay,
                                         int visibleMinPercent,
                                         boolean isSupportLongClick, @NonNull OnCallbackListener callback) {
        // Walks children from last to first so removing index i leaves the indices still to visit
        // unchanged; each old checker loses its click listeners and callback first so it no longer
        // reacts.
        for (int i = parentView.getChildCount() - 1; i >= 0; i--) {
            final View child = parentView.getChildAt(i);
            if (child instanceof EmptyView) {
                final EmptyView oldCheckView = (EmptyView) child;
                oldCheckView.clearClickEvents();
                oldCheckView.setCallBack(null);
                parentView.removeViewAt(i);
            }
        }
        final Context context = parentView.getContext();
        // Repeat reporting is off for checkers made here; polling begins when addView attaches the
        // new view to a window.
        EmptyView newCheckView = new EmptyView(context, parentView, false, delay, isSupportLongClick, visibleMinPercent);
        newCheckView.setCallBack(callback);
        parentView.addView(newCheckView);
        return newCheckView;
    }

    private void notifyVisibleChange() {
        OnCallbackListener callback = mCallbackListener;
        if (callback == null) {
            return;
        }
        try {
            callback.onVisibleChange(mExposeView);
        } catch (Throwable e) {
            Log.e(TAG, "onVisibleChange callback threw", e);
        }
    }

    private void startCheck() {
        if (!mStartCheckVisible) {
            // Polling starts only with a callback present; setting the callback after attach
            // starts nothing until the next attach.
            if (mCallbackListener != null) {
                mStartCheckVisible = true;
                mHandler.sendEmptyMessage(MSG_CHECK_VIEW_VISIBLE);
            }
        }
    }

    private void stopCheck() {
        if (mStartCheckVisible) {
            mStartCheckVisible = false;
            // Null removes every pending message and callback on this handler, not only the check
            // message.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Affects only the views last passed to setClickViews and does nothing if none were set.
     */
    public void clearClickEvents() {
        setViewClickListener(mClickViews, null);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_CHECK_VIEW_VISIBLE:
                if (!mStartCheckVisible) {
                    // already stopped
                    return;
                }
                boolean visible = ViewExposureChecker.isViewExposed(mExposeView, mVisibleMinPercent);
                if (visible) {
                    stopCheck();
                    if (mCallbackListener != null) {
                        if (mNeedStatRepeatShow || !mHasCallbackShow) {
                            mHasCallbackShow = true;
                            mCallbackListener.onShow(mExposeView);
                        }
                    }
                } else {
                    // Not yet exposed, so the check re-posts itself and loops until exposure or
                    // stopCheck.
                    mHandler.sendEmptyMessageDelayed(MSG_CHECK_VIEW_VISIBLE, mVisibleCheckDelay);
                }

                break;

            default:
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startCheck();
        notifyVisibleChange();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopCheck();
        notifyVisibleChange();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        notifyVisibleChange();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        notifyVisibleChange();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        notifyVisibleChange();
    }

    public void setCallBack(OnCallbackListener callback) {
        mCallbackListener = callback;
    }

    public void setClickViews(List<View> views) {
        mClickViews = views;
    }

    public void setViewClickListener(List<View> views, View.OnClickListener listener) {
        if (views == null || views.isEmpty()) {
            return;
        }

        for (View view : views) {
            view.setOnClickListener(listener);
            // A null listener also clears long-click handling; with long click unsupported, a
            // listener returning true consumes long presses so they do not also trigger the click,
            // and otherwise existing long-click listeners stay.
            if (listener == null) {
                view.setOnLongClickListener(null);
            } else if (!mIsSupportLongClick) {
                view.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });
            }
        }
    }

    /**
     * 可见性检查结果回调
     */
    public interface OnCallbackListener {
        /**
         * 可见性变更通知
         */
        void onVisibleChange(View view);

        /**
         * 视图达到最小可见比例时回调
         */
        void onShow(View view);
    }
}
