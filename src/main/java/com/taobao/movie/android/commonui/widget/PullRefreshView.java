/*
 * A CoordinatorLayout that turns a vertical drag at the top of its content into a pull-down header
 * with refresh and "second floor" stages. Touches pass through dispatchTouchEvent into a
 * GestureDetector, whose onScroll damps the drag and calls moveDown; moveDown shifts every child,
 * advances the byte state machine in mState and drives the OverView and listeners. On finger up,
 * release chooses how far to recover, and the Flinger runnable replays that recovery through
 * moveDown frame by frame. A release past the second-floor depth hands off to a ValueAnimator that
 * drives moveToSecond until SecondListener.onSecond, and moveSecondFinish snaps everything closed.
 * Child 0 is taken as the header (setRefreshOverView inserts the OverView there) and the child at
 * childIndex as the content.
 */
package com.taobao.movie.android.commonui.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.DensityUtil;
import unnamed.Logger;
import unnamed.SimpleAnimatorListener;

/**
 * Of the GestureDetector callbacks only onScroll does work; the rest return false or do nothing.
 */
public class PullRefreshView extends CoordinatorLayout implements GestureDetector.OnGestureListener {
    private static final String TAG = "PullRefreshView";
    /**
     * 刷新
     */
    public static final byte STATE_REFRESH = 5;

    /**
     * 关闭
     * 手指松开后，回弹至关闭状态
     */
    public static final byte STATE_CLOSE = 0;

    /**
     * 打开
     * 下拉距离未超过刷新，回弹至打开状态
     */
    public static final byte STATE_OPEN = 1;

    /**
     * 过度
     * 下拉距离超过刷新，回弹至刷新状态
     */
    public static final byte STATE_OVER = 2;

    /**
     * 打开后松开
     */
    public static final byte STATE_OPEN_RELEASE = 3;

    /**
     * 刷新后释放
     */
    public static final byte STATE_REFRESH_RELEASE = 6;

    /**
     * 过度后释放
     */
    public static final byte STATE_OVER_RELEASE = 4;

    /**
     * 展开到2楼
     */
    public static final byte STATE_SECOND_OPEN = 7;

    /**
     * 展开到2楼提示
     */
    public static final byte STATE_SECOND_OPEN_TIP = 8;

    /**
     * 展开到2楼释放
     */
    public static final byte STATE_SECOND_RELEASE = 9;

    /**
     * 2楼引导动画
     */
    public static final byte STATE_SECOND_GUIDE_ANI = 10;
    /**
     * Holds one of the STATE_ constants; every move, release and animation path reads and rewrites
     * it, and onLayoutChild uses it to pick where the header goes.
     */
    protected byte mState = STATE_CLOSE;
    /**
     * moveDown, refresh, refreshFinished and moveSecondFinish call this without a null check, so
     * setRefreshOverView has to run before any pull or finish call.
     */
    protected OverView mOverView;
    private RefreshListener mRefreshListener;
    private SecondListener mSecondListener;
    private GestureDetector mGestureDetector;
    private Flinger mFlinger;
    /**
     * Depth thresholds in pixels, measured from getChildMarginTop: refresh, second-floor tip, and
     * second floor; init sets defaults and the setters below can replace the last two.
     */
    private int mPullRefreshHeight;
    private int mPullTipSecondHeight;

    private int mPullSecondHeight;
    /**
     * The previous onScroll step's downward distance, applied one event late as the move amount;
     * it is reset to 0 on release, so the first move of a new gesture moves nothing.
     */
    private int mLastY;
    /**
     * Index of the content child; it is 1 because the header occupies index 0.
     */
    private int childIndex = 1;
    private List<OnRefreshStateChangeListener> onRefreshStateChangeListenerList;
    private ScrollListener mScrollListener;
    private boolean mEnablePull = true;
    /**
     * Extra gap kept between the header's bottom and the content's top; onLayoutChild, moveDown
     * and the guide animation all subtract it when working out the pull depth.
     */
    int extraOffsetHeight = (int) DensityUtil.b(42);
    public PullRefreshView(Context context) {
        super(context);
        init();
    }

    public PullRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PullRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Replaced by onApplyWindowInsets when the window reports a different positive stable top
     * inset.
     */
    int stableInsetTop = DensityUtil.l();

    /**
     * Target header bottom for the second-floor fling, and a speed in pixels per millisecond
     * chosen so that a fling starting from a header bottom of 0 lasts DensityUtil.c(150f)
     * milliseconds; shorter runs scale down linearly.
     */
    private static final int SECOND_HEIGHT = DensityUtil.f();
    private static final float SECOND_SCROLL_SPEED = SECOND_HEIGHT * 1.0f / DensityUtil.c(150f);

    /**
     * Shared by all three constructors.
     */
    private void init() {
        mPullRefreshHeight = DensityUtil.c(60);
        mPullTipSecondHeight = DensityUtil.c(1000);
        mPullSecondHeight = DensityUtil.c(1300);
        mGestureDetector = new GestureDetector(getContext(), this);
        mFlinger = new Flinger();
    }

    /**
     * When mState is closed, the OverView's bottom sits at getChildMarginTop. In any other state
     * it sits just above the content's top, less the content's top margin and extraOffsetHeight,
     * so a relayout during a pull keeps the header attached to the content.
     */
    @Override
    public void onLayoutChild(@NonNull View child, int layoutDirection) {
        if (child instanceof OverView) {
            // Requires a content child at childIndex whenever the OverView is laid out.
            View view = getChildAt(childIndex);
            int marginTop = 0;
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp instanceof MarginLayoutParams) {
                MarginLayoutParams mlp = (MarginLayoutParams) lp;
                marginTop = mlp.topMargin;
            }
            if (mState == STATE_CLOSE) {
                int height = getChildMarginTop();
                child.layout(0, height - child.getMeasuredHeight(), child.getMeasuredWidth(), height);
            } else {
                int height = view.getTop() - marginTop - extraOffsetHeight;
                child.layout(0, height - child.getMeasuredHeight(), child.getMeasuredWidth(), height);
            }
        } else {
            super.onLayoutChild(child, layoutDirection);
        }
    }

    private boolean noTop;

    public void setOtherViewNoTop(boolean noTop) {
        this.noTop = noTop;
    }

    private int marginTop;
    private boolean ignoreMarginTop;

    /**
     * The resting line for the header's bottom; every pull depth in this class is measured from
     * it. The value is computed once and cached in marginTop, a cached 0 triggers a recompute on
     * each call, and ignoreMarginTop forces 0 without touching the cache.
     */
    public int getChildMarginTop() {
        if (ignoreMarginTop) {
            return 0;
        }
        if (marginTop == 0) {
            marginTop = DensityUtil.d(getContext()) + stableInsetTop;
        }
        return marginTop;
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        int insetTop = insets.getStableInsetTop();
        // Zero insets and unchanged values are ignored, so the cached margin and layout stay as
        // they are.
        if (insetTop > 0 && insetTop != stableInsetTop) {
            stableInsetTop = insetTop;
            marginTop = DensityUtil.d(getContext()) + stableInsetTop;
            requestLayout();
        }
        return super.onApplyWindowInsets(insets);
    }

    /**
     * While the Flinger is running, the second-floor animator is running, or the state is
     * second-release, every touch is swallowed by returning false, so a drag cannot fight an
     * animation.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (!mEnablePull) {
            return super.dispatchTouchEvent(e);
        }
        if (!mFlinger.isFinished()) {
            return false;
        }
        ValueAnimator animator = this.valueAnimator;
        if ((animator != null && animator.isRunning()) || isSecond()) {
            return false;
        }
        View view = getChildAt(0);
        // Alongside up and cancel, two further raw action codes are also treated as the end of a
        // gesture.
        if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL || e.getAction() == 262 || e.getAction() == 518) {
            mLastY = 0;
            // Runs only while the header is pulled below its resting line. Example: with a depth
            // of 150 in STATE_OVER and a refresh height of 60, release(150) recovers 90. moveDown
            // then sees the depth reach 60 in STATE_OVER_RELEASE and starts the refresh.
            if (view.getBottom() - getChildMarginTop() > 0) {
                if (mState == STATE_SECOND_OPEN) {
                    releaseToSecond();
                    return false;
                }
                // While refreshing, only the part of the depth beyond the refresh height is passed
                // to release.
                if (mState == STATE_REFRESH && view.getBottom() - getChildMarginTop() > mPullRefreshHeight) {
                    Logger.l(getClass().getSimpleName(), "dispatchTouchEvent: release1");
                    release(view.getBottom() - getChildMarginTop() - mPullRefreshHeight);
                    return false;
                } else if (mState != STATE_REFRESH) {
                    Logger.l(getClass().getSimpleName(), "dispatchTouchEvent: release2");
                    release(view.getBottom() - getChildMarginTop());
                    return false;
                }
            }
        }

        // ret is true only when onScroll actually moved the header.
        boolean ret = mGestureDetector.onTouchEvent(e);
        // Unconsumed events in the idle or refreshing state reach the children unchanged, so
        // normal content scrolling works.
        if (!ret && (mState == STATE_CLOSE || mState == STATE_REFRESH)) {
            return super.dispatchTouchEvent(e);
        }
        // While the header is displaced, the event object itself is rewritten to a cancel before
        // the children get it, so the content does not also scroll or click during the pull.
        if (view.getBottom() != getChildMarginTop()) {
            e.setAction(MotionEvent.ACTION_CANCEL);
            return super.dispatchTouchEvent(e);
        }
        if (ret) {
            return true;
        }
        return super.dispatchTouchEvent(e);
    }

    public void setRefreshListener(RefreshListener l) {
        mRefreshListener = l;
    }

    /**
     * Any previous OverView is removed first. The new one is inserted at index 0 so that it
     * becomes the child every method treats as the header.
     */
    public void setRefreshOverView(OverView overView) {
        if (mOverView != null) {
            this.removeView(mOverView);
        }
        mOverView = overView;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addView(mOverView, 0, lp);
        postInvalidateOnAnimation();
    }

    public void setScrollListener(ScrollListener l) {
        mScrollListener = l;
    }

    public void setSecondListener(SecondListener l) {
        mSecondListener = l;
    }

    /**
     * 停止刷新
     */
    public void refreshFinished() {
        // Resets the OverView, then either animates the header closed through release or, if it is
        // already at rest, settles straight to STATE_CLOSE and reports a scroll of 0. A header
        // sitting exactly at the refresh height takes release's open-release branch and recovers
        // its full depth. In the second-floor states the position is left alone.
        View view = getChildAt(0);
        Logger.g(getClass().getSimpleName(), "refreshFinished head-bottom:" + view.getBottom() + ", margin:" + getChildMarginTop());
        mOverView.onFinish();
        mOverView.setState((byte) 7);
        int y = view.getBottom() - getChildMarginTop();
        byte old = mState;
        if (y > 0) {
            if (old != STATE_SECOND_RELEASE && old != STATE_SECOND_GUIDE_ANI) {
                this.mState = STATE_REFRESH_RELEASE;
                notifyRefreshStateChanged(old, STATE_REFRESH_RELEASE);
                release(y);
            }
        } else {
            this.mState = STATE_CLOSE;
            if (mScrollListener != null) {
                mScrollListener.onScroll(0);
            }
            notifyRefreshStateChanged(old, mState);
        }

    }

    /**
     * Gives the gesture back (returns false) when the scroll is mostly horizontal, the listener
     * forbids refreshing, the content is not at its top, the header is already closed and the
     * finger moves up, the refresh depth is already exceeded, or a release animation owns the
     * header.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

        if (Math.abs(distanceX) > Math.abs(distanceY)) {
            Logger.g("PullRefreshView", "onScroll:" + distanceX + "," + distanceY);
            return false;
        }

        if (mRefreshListener != null && !mRefreshListener.canRefresh()) {
            Logger.g("PullRefreshView", "onScroll canRefresh");
            return false;
        }

        final View headView = getChildAt(0);
        final View contentView = getChildAt(childIndex);
        View view = contentView;
        // A content child that is not an AdapterView must be a ViewGroup, because its first child
        // is checked for one.
        if (!(contentView instanceof AdapterView)) {
            View v = ((ViewGroup) getChildAt(childIndex)).getChildAt(0);
            if (v instanceof AdapterView) {
                view = v;
            }
        }

        // A list counts as at its top only when position 0 is first and that row's top is not
        // above the list's edge.
        if (view instanceof AdapterView) {
            AdapterView listView = (AdapterView) view;
            if (listView.getFirstVisiblePosition() != 0
                    || (listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0) != null
                    && listView.getChildAt(0).getTop() < 0)) {
                return false;
            }
        } else if (view.getScrollY() > 0) {
            Logger.g("PullRefreshView", "onScroll child.getScrollY:" + view.getScrollY());
            return false;
        }

        // A positive distanceY means the finger moved up.
        if ((mState == STATE_REFRESH && headView.getBottom() - getChildMarginTop() > mPullRefreshHeight)
                || (headView.getBottom() - getChildMarginTop() <= 0 && distanceY > 0)) {
            Logger.g("PullRefreshView", "onScroll mState:" + mState + ",headerTop:" + headView.getTop());
            return false;
        }
        Logger.g("PullRefreshView", "onScroll State:" + mState + ", head.getBottom:" + headView.getBottom() + ",disY:" + distanceY);
        if (mState == STATE_OPEN_RELEASE || mState == STATE_OVER_RELEASE || mState == STATE_REFRESH_RELEASE || mState == STATE_SECOND_RELEASE) {
            Logger.g("PullRefreshView", "onScroll mState:" + mState);
            return false;
        }

        // Damping grows with depth. For example, mLastY = 30 moves 17 pixels above the refresh
        // height's band (30 / 1.7, truncated) but only 14 beyond the tip height (30 / 2.1).
        int speed;
        int childTop = view.getTop() - getChildMarginTop();
        if (childTop < mPullRefreshHeight) {
            speed = (int) (mLastY / 1.7f);
        } else if (childTop < mPullTipSecondHeight) {
            speed = (int) (mLastY / 1.9f);
        } else {
            speed = (int) (mLastY / 2.1f);
        }
        // While refreshing, resetState is false, so the refresh state and the OverView's state are
        // kept while the header is dragged.
        boolean ret = moveDown(speed, mState != STATE_REFRESH);
        Logger.g("PullRefreshView", "onScroll speed1:" + speed + ",mLastY:" + mLastY);

        // Negated because GestureDetector reports the previous position minus the current one; the
        // value is stored for the next call.
        mLastY = (int) -distanceY;
        return ret;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    /**
     * The states in which the header follows the finger.
     */
    public boolean isDrag() {
        return mState == STATE_OPEN || mState == STATE_OVER || mState == STATE_REFRESH || mState == STATE_SECOND_OPEN_TIP;
    }

    /**
     * Only the second-release state counts, and dispatchTouchEvent blocks touches during it.
     */
    public boolean isSecond() {
        return mState == STATE_SECOND_RELEASE;
    }

    public boolean canRefresh() {
        return mRefreshListener != null && mRefreshListener.canRefresh();
    }

    public byte currentState() {
        return mState;
    }

    /**
     * Does nothing without a RefreshListener. The state is set and announced before onRefresh
     * runs, so listeners already see STATE_REFRESH.
     */
    private void refresh() {
        if (mRefreshListener != null) {
            byte old = mState;
            mState = STATE_REFRESH;
            notifyRefreshStateChanged(old, mState);
            mOverView.onLoad();
            mOverView.setState((byte) 4);
            mRefreshListener.onRefresh();
        }
    }

    /**
     * 释放，刷新
     */
    private void release(int scrollDistance) {
        // A depth beyond the threshold recovers only the excess, so the header comes to rest at
        // the refresh height where moveDown triggers refresh(); a shallower depth is recovered in
        // full, which closes the header.
        if (mRefreshListener != null && scrollDistance > mPullRefreshHeight) {
            Logger.l(getClass().getSimpleName(), "release(" + mState + "): >>" + scrollDistance);
            byte old = mState;
            mState = STATE_OVER_RELEASE;

            // Guards against notifying the OverView twice when release repeats while it is already
            // in that state.
            if (mOverView != null && mOverView.getState() != 3) {
                mOverView.onRelease();
                mOverView.setState((byte) 3);
            }
            notifyRefreshStateChanged(old, mState);
            mFlinger.recover(scrollDistance - mPullRefreshHeight);
        } else {
            Logger.l(getClass().getSimpleName(), "release(" + mState + "): -->>");
            byte old = mState;
            mState = STATE_OPEN_RELEASE;
            notifyRefreshStateChanged(old, mState);
            mFlinger.recover(scrollDistance);
        }
    }

    /**
     * Moves the header and content by dis pixels (positive is down) and picks the state band from
     * the resulting depth. It returns false only when the move is refused: while refreshing beyond
     * the refresh height, or while the guide animation runs inside the refresh band. resetState is
     * false for Flinger-driven moves, which leaves both the state and the OverView unchanged apart
     * from the refresh trigger.
     */
    private boolean moveDown(int dis, boolean resetState) {
        View view = getChildAt(0);
        View contentView = getChildAt(childIndex);
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        int marginTop = 0;
        if (lp instanceof MarginLayoutParams) {
            MarginLayoutParams mlp = (MarginLayoutParams) lp;
            marginTop = mlp.topMargin;
        }
        // y is the pull depth the content would have after this move.
        int y = contentView.getTop() + dis - getChildMarginTop() - marginTop - extraOffsetHeight;
        Logger.g(this.getClass().getSimpleName(), "state:" + mState + "-moveDown head-bottom:" + view.getBottom() + ",childTop:" + y + ",mPullRefreshHeight:" + mPullRefreshHeight + ",dis:" + dis + ", child.getTop=" + contentView.getTop());
        if (y <= 0) {
            if (y < 0) {
                // Clamps overshoot so the depth lands exactly on 0: a move that would give y = -15
                // is shortened to move the content to the resting line.
                dis = -contentView.getTop() + getChildMarginTop() + marginTop + extraOffsetHeight;
            }
            offsetChild(dis);
            if (mState != STATE_REFRESH) {
                byte old = mState;
                this.mState = STATE_CLOSE;
                notifyRefreshStateChanged(old, mState);
            }
            Logger.g(getClass().getSimpleName(), "moveDown childTop <= 0");
        } else if (mState == STATE_REFRESH && y > mPullRefreshHeight) {
            return false;
        } else if (y <= mPullRefreshHeight) {
            if (mState == STATE_SECOND_GUIDE_ANI) {
                return false;
            }
            if (mOverView.getState() != 1 && resetState) {
                mOverView.onOpen();
                mOverView.setState((byte) 1);
            }
            offsetChild(dis);
            if (resetState && mState != STATE_REFRESH) {
                byte old = mState;
                mState = STATE_OPEN;
                notifyRefreshStateChanged(old, mState);
            } else if (y <= mPullRefreshHeight && mState == STATE_OVER_RELEASE) {
                refresh();
            }
            Logger.g(getClass().getSimpleName(), "childTop <= mPullRefreshHeight dis:" + dis + ", state:" + mState);
        } else if (y > mPullSecondHeight) {
            if (mOverView.getState() != 6 && resetState) {
                mOverView.onSecond();
                mOverView.setState((byte) 6);
            }
            offsetChild(dis);
            if (resetState) {
                byte old = mState;
                mState = STATE_SECOND_OPEN;
                notifyRefreshStateChanged(old, mState);
            }
            Logger.g(getClass().getSimpleName(), "childTop > mPullSecondHeight");
        } else if (y > mPullTipSecondHeight) {
            if (mOverView.getState() != 5 && resetState) {
                mOverView.onSecondTip();
                mOverView.setState((byte) 5);
            }
            if (resetState) {
                byte old = mState;
                mState = STATE_SECOND_OPEN_TIP;
                notifyRefreshStateChanged(old, mState);
            }
            offsetChild(dis);
            Logger.g(getClass().getSimpleName(), "childTop > mPullTipSecondHeight");
        } else {
            if (mOverView.getState() != 2 && resetState) {
                mOverView.onOver();
                mOverView.setState((byte) 2);
            }
            offsetChild(dis);
            if (resetState) {
                byte old = mState;
                mState = STATE_OVER;
                notifyRefreshStateChanged(old, mState);
            }
            Logger.g(getClass().getSimpleName(), "mState != STATE_REFRESH");
        }
        // Listeners receive the header's depth below the resting line, not y.
        if (mScrollListener != null) {
            mScrollListener.onScroll(view.getBottom() - getChildMarginTop());
        }
        if (mOverView != null) {
            mOverView.onScroll(view.getBottom() - getChildMarginTop(), mPullRefreshHeight);
        }
        invalidate();
        return true;
    }

    /**
     * Acts only from STATE_SECOND_OPEN with a SecondListener set; otherwise the release does
     * nothing further.
     */
    private void releaseToSecond() {
        if (mSecondListener != null && mState == STATE_SECOND_OPEN) {
            byte old = mState;
            mState = STATE_SECOND_RELEASE;
            notifyRefreshStateChanged(old, mState);
            mSecondListener.onReleaseSecond();
            flingToSecond();
        }
    }


    private ValueAnimator valueAnimator;

    /**
     * Animates the header's bottom linearly from its current value to SECOND_HEIGHT and turns each
     * frame into a positive delta. While the value is below the header's height plus the margin,
     * the delta moves the layout through moveToSecond; beyond that, it goes to the OverView. The
     * animator is kept in the field so dispatchTouchEvent and onPause can see it.
     */
    private void flingToSecond() {
        final View view = getChildAt(0);
        final int start = view.getBottom();

        valueAnimator = ValueAnimator.ofInt(start, SECOND_HEIGHT);
        long duration = (long) ((SECOND_HEIGHT - start) / SECOND_SCROLL_SPEED);
        // A start already past SECOND_HEIGHT would give a negative duration, so it is clamped to
        // 0.
        valueAnimator.setDuration(duration < 0 ? 0 : duration);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            int lastValue = start;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                int dis =  value - lastValue;
                // lastValue is not advanced on a non-positive step, so small deltas accumulate
                // into the next frame instead of being lost.
                if (dis <= 0) {
                    return;
                }
                Logger.g(getClass().getSimpleName(), "onAnimationUpdate: head bottom " + value + ", height" + view.getMeasuredHeight());
                if (value < view.getMeasuredHeight() + getChildMarginTop()) {
                    moveToSecond(dis);
                    Logger.g(getClass().getSimpleName(), "-------flingToSecond moveToSecond value:" + value + ",scrollBy:" + dis + ",head Bottom:" + view.getBottom());
                } else {
                    mOverView.onFlingToSecond(dis);
                }

                lastValue = value;
            }
        });

        valueAnimator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                moveAnimatorFinish();
            }
        });
        valueAnimator.start();
    }

    /**
     * A 200 ms animator from 0 to 1. Each frame works out an absolute target depth and offsets all
     * children by the difference from the current depth, so dropped frames do not accumulate
     * error. Collapsing expects a negative distance: with -200, the depth walks from 200 at f =
     * 0.5 to 100 and then to 0.
     */
    private ValueAnimator secondFloorGuideAni(final int distance, final boolean isExpand, final IValueAniListener listener) {
        final View child = getChildAt(childIndex);
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setFloatValues(0f, 1f);
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int top = child.getTop() - getChildMarginTop() - extraOffsetHeight;
                Object value = animation.getAnimatedValue();
                if (value instanceof Float) {
                    Float f = (Float) value;
                    int newTop = (int) (distance * f);
                    int newDistance = newTop - (isExpand ? top : top + distance) ;
                    Logger.c("PullRefresh-", "onAnimationUpdate=isExpand=" + isExpand + newDistance + ",value=" + newTop);
                    if (listener != null) {
                        listener.onProgress(f, 1.0f);
                    }
                    offsetChild(newDistance);
                    invalidate();
                }
            }
        });
        return valueAnimator;
    }

    /**
     * Expanding is allowed only from the closed state with a depth of at most 5 pixels, and it
     * enters the guide state. Collapsing is allowed only while the depth is positive; otherwise
     * the state is set to closed. Both refusals report code 3 and return false. When the animation
     * ends, the state becomes open or closed unless a refresh started, and code 2 is reported.
     */
    public boolean secondGuideMoveDownWithAni(final int dis, final boolean isExpand, int distance, final IValueAniListener listener) {
        int scrollDistance = getChildAt(childIndex).getTop() - getChildMarginTop() - extraOffsetHeight;
        final int moveDistance = dis;
        final ValueAnimator valueAnimator;


        if (distance > 0) {
            if (scrollDistance <= 5 && mState == STATE_CLOSE) {
                // The guide state is set without notifying the state listeners.
                mState = STATE_SECOND_GUIDE_ANI;
            } else {
                if (listener != null) {
                    listener.onAniAction(3);
                }
                return false;
            }
        } else {
            if (scrollDistance <= 0) {
                mState = STATE_CLOSE;
                if (listener != null) {
                    listener.onAniAction(3);
                }
                return false;
            }
        }

        // the guide expands when a positive distance is given, otherwise it collapses
        valueAnimator = secondFloorGuideAni(moveDistance, distance > 0, listener);

        if (distance > 0) {
            valueAnimator.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    byte old = mState;
                    if (old != STATE_REFRESH) {
                        mState = STATE_OPEN;
                        notifyRefreshStateChanged(old, mState);
                    }
                    if (listener != null) {
                        listener.onAniAction(2);
                    }
                }

            });
        } else {
            valueAnimator.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    byte old = mState;
                    if (old != STATE_REFRESH) {
                        mState = STATE_CLOSE;
                        notifyRefreshStateChanged(old, mState);
                    }
                    if (listener != null) {
                        listener.onAniAction(2);
                    }
                }
            });
        }
        valueAnimator.start();
        return true;
    }

    /**
     * Mirrors the lower bands of moveDown, except that the depth is the caller's distance rather
     * than a measured one. Depths above the refresh height only invalidate, and the OverView gets
     * setState without its onOpen callback.
     */
    public boolean secondGuideMoveDown(int dis, boolean resetState, int distance) {
        View contentView = getChildAt(childIndex);
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        int marginTop = 0;
        if (lp instanceof MarginLayoutParams) {
            MarginLayoutParams mlp = (MarginLayoutParams) lp;
            marginTop = mlp.topMargin;
        }

        int y = distance;
        if (y <= 0) {
            if (y < 0) {
                dis = -contentView.getTop() + getChildMarginTop() + marginTop + extraOffsetHeight;
            }
            offsetChild(dis);
            if (mState != STATE_REFRESH) {
                byte old = mState;
                this.mState = STATE_CLOSE;
                notifyRefreshStateChanged(old, mState);
            }
        } else if (y <= mPullRefreshHeight) {
            if (mOverView.getState() != 1 && resetState) {
                mOverView.setState((byte) 1);
            }
            offsetChild(dis);
            if (resetState && mState != STATE_REFRESH) {
                byte old = mState;
                mState = STATE_OPEN;
                notifyRefreshStateChanged(old, mState);
            } else if (y <= mPullRefreshHeight && mState == STATE_OVER_RELEASE) {
                refresh();
            }
        }
        invalidate();
        return true;
    }

    /**
     * Offsets the header and the children from childIndex on by scrollY. In second-release state,
     * the header's bottom is capped at its measured height and the excess is forwarded to the
     * OverView. Example: with a height of 800, a bottom of 780 and scrollY 50, the header moves 20
     * and 30 goes to onFlingToSecond. Once the header is already at the cap, the method returns
     * before notifying the scroll listener.
     */
    public void moveToSecond(int scrollY) {
        if (scrollY == 0) {
            return;
        }
        View view = getChildAt(0);
        View contentView = getChildAt(childIndex);
        Logger.g(getClass().getSimpleName(), "movieSecond dis:" + scrollY);
        if (view.getBottom() + scrollY >= view.getMeasuredHeight() && mState == STATE_SECOND_RELEASE) {
            int offsetBy = view.getMeasuredHeight() - view.getBottom();
            if (scrollY > offsetBy) {
                mOverView.onFlingToSecond(scrollY - offsetBy);
            }
            if (offsetBy > 0) {
                view.offsetTopAndBottom(offsetBy);
                for (int i = childIndex; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.offsetTopAndBottom(offsetBy);
                }
            } else if (offsetBy == 0) {
                return;
            }
            Logger.g(getClass().getSimpleName(), "moveToSecond onSecondRelease headBottom:" + view.getBottom());
        } else {
            Logger.l(getClass().getSimpleName(), "moveToSecond: scrollY=" + scrollY);
            view.offsetTopAndBottom(scrollY);
            for (int i = childIndex; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.offsetTopAndBottom(scrollY);
            }
        }
        if (mScrollListener != null) {
            mScrollListener.onReleaseScroll(scrollY);
        }
        Logger.g(getClass().getSimpleName(), "movieSecond head:" + view.getTop() + view.getBottom());
        Logger.g(getClass().getSimpleName(), "movieSecond child:" + contentView.getTop() + contentView.getBottom());
        invalidate();
    }

    /**
     * 2楼动画完成
     */
    public void moveAnimatorFinish() {
        // Reached from the fling animator's end callback.
        if (mSecondListener != null) {
            mSecondListener.onSecond();
        }
    }

    /**
     * Moves the header's bottom and the content's top both to 0, then cancels the fling. onPause
     * must run before the state changes because it checks isSecond. Finally the OverView is reset,
     * the state is closed, and a relayout lets onLayoutChild put the header back at its resting
     * line.
     */
    public void moveSecondFinish() {
        View view = getChildAt(0);
        View contentView = getChildAt(childIndex);
        if (view != null && view.getBottom() != getChildMarginTop()) {
            Logger.g(getClass().getSimpleName(), "refreshFinished head-bottom:" + view.getBottom());
            view.offsetTopAndBottom(-view.getBottom());
        }
        if (contentView != null && contentView.getTop() != 0) {
            contentView.offsetTopAndBottom(-contentView.getTop());
        }
        onPause();
        mOverView.onFinish();
        mOverView.setState((byte) 7);
        byte old = mState;
        this.mState = STATE_CLOSE;
        notifyRefreshStateChanged(old, mState);
        requestLayout();
    }

    /**
     * Listeners are removed before cancel, because cancel triggers onAnimationEnd, which would
     * otherwise call SecondListener.onSecond.
     */
    public void onPause() {
        if (isSecond()) {
            if (valueAnimator.isRunning()) {
                valueAnimator.removeAllListeners();
                valueAnimator.cancel();
            }
        }
    }

    /**
     * Replays a recovery upward through moveDown with resetState false, one Scroller step per
     * posted frame. mIsFinished gates touch handling in dispatchTouchEvent until the run ends.
     */
    public class Flinger implements Runnable {

        private Scroller mScroller;

        private boolean mIsFinished = true;

        private int mLastY;

        public Flinger() {
            mScroller = new Scroller(getContext(), new LinearInterpolator());
        }

        public boolean isFinished() {
            return mIsFinished;
        }

        public void recover(int distance) {
            recover(distance, 300);
        }

        public void recover(int distance, int time) {
            Logger.l(TAG, "recover: " + distance);
            // Non-positive distances start nothing and leave mIsFinished as it was.
            if (distance <= 0) {
                return;
            }
            // Drops any pending frame so that two recoveries never run at once.
            removeCallbacks(this);
            mLastY = 0;
            mIsFinished = false;
            mScroller.startScroll(0, 0, 0, distance, time);
            post(this);
        }

        @Override
        public void run() {
            boolean more = mScroller.computeScrollOffset();
            if (more) {
                // The step is the previous offset minus the current one, which is negative, so the
                // header moves up; for example, currY going from 0 to 30 calls moveDown(-30).
                moveDown(mLastY - mScroller.getCurrY(), false);
                mLastY = mScroller.getCurrY();
                post(this);
            } else {
                removeCallbacks(this);
                mIsFinished = true;
                // If an open-release recovery still leaves the header showing, a short 80 ms
                // recovery closes the rest.
                if (mState == STATE_OPEN_RELEASE) {
                    View view = getChildAt(0);
                    int d = view.getBottom() - getChildMarginTop();
                    if (d > 0) {
                        recover(d, 80);
                    }
                }
            }
            Logger.g(TAG, "scroller:" + more + ", y=" + mScroller.getCurrY() + ", st=" + mState);
        }
    }

    /**
     * canRefresh gates every drag in onScroll; onRefresh is called as the state enters
     * STATE_REFRESH.
     */
    public interface RefreshListener {
        boolean canRefresh();

        void onRefresh();
    }


    /**
     * onReleaseSecond fires as the second-floor fling starts, and onSecond when it ends normally.
     */
    public interface SecondListener {

        void onReleaseSecond();

        void onSecond();
    }

    /**
     * onScroll receives the header's depth after each moveDown and a 0 when refreshFinished
     * closes; onReleaseScroll receives each moveToSecond delta.
     */
    public interface ScrollListener {
        void onScroll(int y);

        void onReleaseScroll(int scrollY);
    }

    /**
     * The list is created lazily, and listeners already present (by equals) are not added again.
     */
    public void addOnRefreshStateChangeListener(OnRefreshStateChangeListener onRefreshStateChangeListener) {
        if (onRefreshStateChangeListenerList == null) {
            onRefreshStateChangeListenerList = new ArrayList<>();
        } else if (onRefreshStateChangeListenerList.contains(onRefreshStateChangeListener)) {
            return;
        }
        onRefreshStateChangeListenerList.add(onRefreshStateChangeListener);
    }

    public void removeOnRefreshStateChangeListener(OnRefreshStateChangeListener onRefreshStateChangeListener) {
        if (onRefreshStateChangeListenerList != null && onRefreshStateChangeListenerList.contains(onRefreshStateChangeListener)) {
            onRefreshStateChangeListenerList.remove(onRefreshStateChangeListener);
        }
    }

    private void notifyRefreshStateChanged(byte old, byte newState) {
        if (CollectionUtils.isEmpty(onRefreshStateChangeListenerList)) {
            return;
        }
        // Iterates by index with the size captured once, and skips null entries.
        for (int i = 0, len = CollectionUtils.size(onRefreshStateChangeListenerList); i < len; i++) {
            OnRefreshStateChangeListener listener = CollectionUtils.getItem(onRefreshStateChangeListenerList, i);
            if (listener != null) {
                listener.onStateChanged(old, newState);
            }
        }
    }

    public interface OnRefreshStateChangeListener {

        void onStateChanged(byte old, byte newState);
    }

    /**
     * Moves every child, header included, unlike moveToSecond, which moves only the header and the
     * children from childIndex on.
     */
    private void offsetChild(int dis) {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            v.offsetTopAndBottom(dis);
        }
    }

    /**
     * New thresholds take effect on the next move; nothing is relaid out.
     */
    public void setPullTipSecondHeight(int pullTipSecondHeight) {
        mPullTipSecondHeight = pullTipSecondHeight;
    }

    public int getExtraOffsetHeight() {
        return extraOffsetHeight;
    }

    /**
     * Takes effect on the next move or layout; no relayout is requested.
     */
    public void setExtraOffsetHeight(int extraOffsetHeight) {
        this.extraOffsetHeight = extraOffsetHeight;
    }

    /**
     * While set, every depth is measured from the top edge; the cached margin is kept for when it
     * is cleared.
     */
    public void setIgnoreMarginTop(boolean ignoreMarginTop) {
        this.ignoreMarginTop = ignoreMarginTop;
    }

    public void setPullSecondHeight(int pullSecondHeight) {
        mPullSecondHeight = pullSecondHeight;
    }


    /**
     * When false, touches pass straight to the children, but animations already running continue.
     */
    public void setEnablePull(boolean enablePull) {
        mEnablePull = enablePull;
    }
}
