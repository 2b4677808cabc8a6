/*
 * Pull-to-refresh container that moves its first child (the header, which setRefreshOverView
 * inserts at index 0) and its second child (the content) down together while the user drags
 * vertically. Touches go through dispatchTouchEvent to the GestureDetector, and its onScroll damps
 * the drag and calls moveDown. On release, release starts the Flinger, which replays Scroller
 * steps through moveDown until the header is hidden or rests at the 60dp threshold. The shared
 * byte mState decides whether a drag is accepted, when the OverView is told to open, go over or
 * load, and when refresh fires; the client calls refreshFinished to close the header after
 * loading.
 */
package com.taobao.movie.android.commonui.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Scroller;

import unnamed.Logger4;
import unnamed.SimpleAnimatorListener;

/**
 * 带下拉刷新的容器
 */
public class TppPullRefreshView extends FrameLayout implements GestureDetector.OnGestureListener {
    /**
     * Pull states: CLOSE means the header is hidden, OPEN and OVER mean it is dragged below or
     * beyond mPullRefreshHeight, the *_RELEASE states mark a release in progress, and REFRESH
     * means the listener is loading.
     */
    private static final byte STATE_CLOSE = 0;
    private static final byte STATE_OPEN = 1;
    private static final byte STATE_OVER = 2;
    private static final byte STATE_OPEN_RELEASE = 3;
    private static final byte STATE_OVER_RELEASE = 4;
    private static final byte STATE_REFRESH = 5;
    private static final byte STATE_REFRESH_RELEASE = 6;

    private byte mState;
    /**
     * Pull distance in pixels at which a release triggers a refresh, for example 180px at density
     * 3; the header also rests here while refreshing.
     */
    private int mPullRefreshHeight;
    protected OverView mOverView;
    private GestureDetector mGestureDetector;
    private ScrollListener mScrollListener;
    private RefreshListener mRefreshListener;
    private Flinger mFlinger;
    /**
     * Previous onScroll step as a positive pixel count for a downward finger move; it is reset to
     * 0 on each lift or cancel.
     */
    private int mLastY;
    private boolean mEnablePull = true;

    private void init(){
        mPullRefreshHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());

        mGestureDetector = new GestureDetector(getContext(), this);
        mFlinger = new Flinger();
    }

    public TppPullRefreshView(Context context) {
        super(context);
        init();
    }

    public TppPullRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TppPullRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shifts header and content by dis pixels, positive being down, and returns false only when a
     * refresh is showing and the move would pass the threshold; in that case the views stay put
     * and no listener is called. fromTouch is true for a user drag or the pull animation, which
     * update the OverView and the pull state; Flinger steps pass false.
     */
    private boolean moveDown(int dis, boolean fromTouch){
        boolean consume = true;
        View head = getChildAt(0);
        View flexView = getChildAt(1);
        int childTop = flexView.getTop() + dis;
        Logger4.log(getClass().getSimpleName(),"moveDown head-bottom:"+head.getBottom()+",childTop:"
                +childTop+",mPullRefreshHeight:"+mPullRefreshHeight+",dis:"+dis);
        if(childTop <= 0){
            // Clamps the move so the content stops at top 0: top 10 with dis -25 gives childTop
            // -15, so dis becomes -10.
            if(childTop < 0){
                dis = -flexView.getTop();
            }
            head.offsetTopAndBottom(dis);
            flexView.offsetTopAndBottom(dis);
            // A refresh in progress survives the header being pushed out of sight.
            if (mState != STATE_REFRESH) {
                mState = STATE_CLOSE;
            }

            Logger4.log(getClass().getSimpleName(),"moveDown childTop <= 0");
        } else {
            if (mState == STATE_REFRESH && childTop > mPullRefreshHeight) {
                return false;
            } else if(childTop <= mPullRefreshHeight){
                // OverView state 1 is set on entering this band, so onOpen fires once rather than
                // on every step.
                if (mOverView.getState() != 1 && fromTouch) {
                    mOverView.onOpen();
                    mOverView.setState((byte) 1);
                }
                head.offsetTopAndBottom(dis);
                flexView.offsetTopAndBottom(dis);
                if (fromTouch && mState != STATE_REFRESH){
                    mState = STATE_OPEN;
                } else if (childTop <= mPullRefreshHeight && mState == STATE_OVER_RELEASE) {
                    refresh();
                }
                Logger4.log(getClass().getSimpleName(),"childTop <= mPullRefreshHeight");
            }  else if (mState != STATE_REFRESH) {
                if (mOverView.getState() != 2 && fromTouch) {
                    mOverView.onOver();
                    mOverView.setState((byte) 2);
                }
                head.offsetTopAndBottom(dis);
                flexView.offsetTopAndBottom(dis);

                if (fromTouch) {
                    mState = STATE_OVER;
                }

                Logger4.log(getClass().getSimpleName(),"mState != STATE_REFRESH");
            }
        }
        if (mScrollListener != null) {
            mScrollListener.onScroll(flexView.getTop());
        }

        if(mOverView != null) {
            mOverView.onScroll(head.getBottom(), mPullRefreshHeight);
        }

        invalidate();
        return consume;
    }

    /**
     * Runs only when a RefreshListener is set; otherwise the state is left unchanged and nothing
     * loads.
     */
    private void refresh(){
        if (mRefreshListener != null) {
            mState = STATE_REFRESH;
            mOverView.onLoad();
            mOverView.setState((byte) 4);
            mRefreshListener.onRefresh();
        }
    }

    private void release(int dis){

        // Beyond the threshold with a listener, only the excess is scrolled back: bottom 250 with
        // threshold 180 scrolls 70px and stops at the threshold, where moveDown calls refresh.
        // Otherwise the whole distance is scrolled back and the final step resets the state to
        // CLOSE.
        if (mRefreshListener != null && dis > mPullRefreshHeight) {
            mState = STATE_OVER_RELEASE;
            mFlinger.recover(dis - mPullRefreshHeight);
        } else {
            mState = STATE_OPEN_RELEASE;
            mFlinger.recover(dis);
        }
    }

    /**
     * Programmatic pull, started only from CLOSE. It animates the content down to the threshold
     * over 300ms by passing each frame's increase to moveDown as a touch move. On end it marks
     * OVER_RELEASE and calls moveDown(0, false), which reaches the refresh branch when the content
     * top lies in (0, threshold].
     */
    public void animationPullRefresh(){
        if(mState != STATE_CLOSE){
            return;
        }
        valueAnimator = ValueAnimator.ofInt(0, mPullRefreshHeight);
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            int lastValue = 0;
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // Only the increase since the last applied frame is moved, so the moves add up to
                // the animated value.
                int change = value - lastValue;
                if (change <= 0) {  // 负数的情况直接都丢弃了
                    return;
                }
                moveDown(change, true);
                lastValue = value;
            }
        });
        valueAnimator.addListener(new SimpleAnimatorListener(){
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mState = STATE_OVER_RELEASE;
                moveDown(0, false);
            }
        });
        valueAnimator.start();
    }
    private ValueAnimator valueAnimator;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!mEnablePull) {
            return super.dispatchTouchEvent(ev);
        }

        // While the Flinger is animating, every event is dropped, so neither this view nor its
        // children see it.
        if (!mFlinger.isFinished()) {
            return false;
        }

        View head = getChildAt(0);
        // When the finger lifts or the gesture is cancelled with the header visible, the release
        // animation starts and children do not get the event. A refreshing header at or above the
        // threshold falls through to normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_UP
                || ev.getAction() == MotionEvent.ACTION_CANCEL
                || ev.getAction() == MotionEvent.ACTION_POINTER_2_UP
                || ev.getAction() == MotionEvent.ACTION_POINTER_3_UP) {
            mLastY = 0;
            if (head.getBottom() > 0) {
                if (mState == STATE_REFRESH && head.getBottom() > mPullRefreshHeight) {
                    release(head.getBottom() - mPullRefreshHeight);
                    return false;
                } else if (mState != STATE_REFRESH){
                    release(head.getBottom());
                    return false;
                }
            }
        }
        boolean consume = mGestureDetector.onTouchEvent(ev);
        Logger4.log("PullRefreshVIew","gesture consume:" + consume);
        // If the gesture moved the views, or a pull is under way, children get the event rewritten
        // to CANCEL. This ends their own press or scroll handling while the header shows.
        if ((consume || mState != STATE_CLOSE && mState != STATE_REFRESH) && head.getBottom() != 0) {
            ev.setAction(MotionEvent.ACTION_CANCEL);
            return super.dispatchTouchEvent(ev);
        }
        if (consume) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View head = getChildAt(0);
        View flexView = getChildAt(1);
        if (head == null ||( flexView== null)) {
            return;
        }
        Logger4.log(getClass().getSimpleName(),"onLayout head-height:"+head.getMeasuredHeight());
        int top = flexView.getTop();
        if (mState == STATE_REFRESH) {
            head.layout(0, mPullRefreshHeight - head.getMeasuredHeight(), r - l, mPullRefreshHeight);
            flexView.layout(0, mPullRefreshHeight, r - l, mPullRefreshHeight + flexView.getMeasuredHeight());
        }else{
            head.layout(0, top - head.getMeasuredHeight(), r - l, top);
            flexView.layout(0, top, r - l, top + flexView.getMeasuredHeight());
        }

        for (int i = 2; i < getChildCount(); i++){
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
        Logger4.log(getClass().getSimpleName(),"onLayout head-bottom:"+head.getBottom());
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
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (Math.abs(distanceX) > Math.abs(distanceY)) {
            return false;
        }
        if(mRefreshListener != null) {
            boolean can = mRefreshListener.canRefresh();
            if (!can) {
                return false;
            }
        }
        View head = getChildAt(0);
        //内容区
        View flexView = getChildAt(1);
        // Child 1 must be an AdapterView or a ViewGroup; when its first child is an AdapterView,
        // that child is used for the top check.
        if (!(flexView instanceof AdapterView)) {
            View flexViewChild = ((ViewGroup) getChildAt(1)).getChildAt(0);
            if (flexViewChild instanceof AdapterView) {
                flexView = flexViewChild;
            }
        }
        if (flexView instanceof AdapterView) {
            AdapterView listView = (AdapterView) flexView;
            // A pull only starts when the list shows its first item and that item's top is not cut
            // off.
            if (listView.getFirstVisiblePosition() != 0 || (listView.getFirstVisiblePosition() == 0
                    && listView.getChildAt(0) != null && listView.getChildAt(0).getTop() < 0)) {
                return false;
            }
        } else if (flexView.getScrollY() > 0) {
            Logger4.log("PullRefreshView","onScroll child.getScrollY:"+flexView.getScrollY());
            return false;
        }
        // Refuses to pull further past the threshold during a refresh, and refuses upward moves
        // while the header is hidden, so the content scrolls normally.
        if ((mState == STATE_REFRESH && head.getBottom() > mPullRefreshHeight)
                || (head.getBottom() <= 0 && !(distanceY <= 0))) {
            return false;
        }
        if (mState == STATE_OPEN_RELEASE
                || mState == STATE_OVER_RELEASE
                || mState == STATE_REFRESH_RELEASE) {
            return false;
        }
        /**
         *  1.8 2.2为下拉的阻尼值
         */
        int dis = (int) (mLastY / (flexView.getTop() < mPullRefreshHeight ? 1.8F : 2.2F));
        // Damped move taken from the previous step: 18px down becomes 10px below the threshold or
        // 8px (18/2.2) at or past it, and the first step after a lift moves 0. During a refresh
        // fromTouch is false, so the OverView and the state are left alone.
        boolean consume = moveDown(dis, mState != STATE_REFRESH);
        mLastY = (int) -distanceY;
        return consume;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * Called by the client when loading ends. The OverView gets onFinish and state 7, then a
     * visible header is animated away through release, which reassigns the state by distance; a
     * hidden header just closes.
     */
    public void refreshFinished(){
        View head = getChildAt(0);
        Logger4.log(getClass().getSimpleName(),"refreshFinished head-bottom:"+head.getBottom());
        mOverView.onFinish();
        mOverView.setState((byte) 7);
        int dis = head.getBottom();
        if (dis > 0) {
            mState = STATE_REFRESH_RELEASE;
            release(dis);
        } else {
            mState = STATE_CLOSE;
        }
    }

    public void setEnablePull(boolean enablePull) {
        mEnablePull = enablePull;
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.mRefreshListener = refreshListener;
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.mScrollListener = scrollListener;
    }

    /**
     * Inserts the view at index 0, which makes it the header moved by the pull. It must be set
     * before any pull, animation or refreshFinished, since mOverView is used there without a null
     * check.
     */
    public void setRefreshOverView(OverView refreshOverView) {
        if (mOverView != null) {
            removeView(mOverView);
        }
        this.mOverView = refreshOverView;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView(mOverView, 0, lp);
    }

    public interface ScrollListener {
        void onScroll(int flexViewTop);
        void onReleaseScroll(int flexViewTop);
    }
    public interface RefreshListener {
        void onRefresh();
        boolean canRefresh();
    }

    /**
     * Animates a release on the UI thread: a linear Scroller runs from 0 to the distance over
     * 300ms, and each posted run passes its step to moveDown as a negative delta until the steps
     * add up to the distance.
     */
    public class Flinger implements Runnable {
        private Scroller mScroller;
        private int mLastY;
        private boolean mIsFinished = true;

        public Flinger() {
            mScroller = new Scroller(getContext(), new LinearInterpolator());
        }

        public boolean isFinished() {
            return mIsFinished;
        }

        public void recover(int scrollY) {
            if (scrollY <= 0) {
                return;
            }
            // Removes any pending run so only one chain of posts drives the views.
            removeCallbacks(this);
            mLastY = 0;
            mIsFinished = false;
            mScroller.startScroll(0, 0, 0, scrollY,300);
            post(this);
        }

        @Override
        public void run() {
            boolean more = mScroller.computeScrollOffset();
            if (more) {
                moveDown(mLastY - mScroller.getCurrY(), false);
                mLastY = mScroller.getCurrY();
                post(this);
            } else {
                removeCallbacks(this);
                mIsFinished = true;
            }
            Logger4.log("PullRefreshView","scroller:"+more);
        }
    };


}
