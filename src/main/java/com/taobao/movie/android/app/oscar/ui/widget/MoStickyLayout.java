/*
 * Lays out a collapsible header, an anchor view and a body, all direct children picked out by a
 * string tag, and acts as nested-scroll parent for them. On the first layout that finds an anchor,
 * recordNeedView also resizes the body to fill the screen below the anchor line. When a nested
 * scroll starts, onStartNestedScroll records the child and target. Each later pre-scroll from them
 * goes through customScroll. It scrolls this layout itself until the anchor reaches a limit from
 * getAutorLinePosition, then passes any remaining distance to the first RecyclerView that
 * findCoordinateViewV2 finds in the body. Scroll state changes and scroll steps go to one optional
 * listener.
 */
package com.taobao.movie.android.app.oscar.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;

import unnamed.DebugLogger;
import unnamed.DensityUtil;
import unnamed.Logger;
import unnamed.StringBuilderUtil;

public class MoStickyLayout extends LinearLayout implements NestedScrollingParent2 {
    /**
     * When InstrumentAPI.support reports that this object handles a method's id, each method hands
     * its arguments to surgeon$dispatch under that id and skips its local body; the remaining
     * comments describe the local bodies.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Tag values stored under R.id.coordinate_layout_key on direct children; recordNeedView
     * compares them to assign the collapsible, anchor and body roles.
     */
    public static final String COORDINATE_LAYOUT_ANCHOR = "anchor";
    public static final String COORDINATE_LAYOUT_BODY = "body";
    public static final String COORDINATE_LAYOUT_COLLAPSIBLE = "collapsible";
    /**
     * The code shown only ever sets 0 (idle) and 1 (dragging) into mCurrentScrollState.
     */
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_SETTLING = 2;
    public static final String TAG = "MoStickyLayout";
    private View mAnchorView;
    /**
     * Added to the anchor's top to give the scroll limit, so an anchor top of 800 with the default
     * -200 lets the layout scroll up to 600; the same offset also enters the body height.
     */
    private int mAnchorLineOffset = -200;
    private View mBodyView;
    private View mCollapsibleView;
    /**
     * Last state reported to the listener; a change is reported only when the new value differs,
     * so repeated pre-scrolls in one state notify once.
     */
    public int mCurrentScrollState;
    private View mCurrentScrollView;
    /**
     * Set together with mCurrentScrollViewTarget in onStartNestedScroll; customScroll ignores
     * pre-scrolls from any other view.
     */
    private View mCurrentScrollViewChid;
    private View mCurrentScrollViewTarget;
    /**
     * Holds a single listener; addOnScrollListener replaces it rather than adding another.
     */
    private OnScrollListener mOnScrollListener;

    public interface OnScrollListener {
        void onScrollStateChanged(View view, int scrollState);

        void onScrolled(View view, int dx, int dy);
    }

    public MoStickyLayout(Context context) {
        this(context, null);
    }

    public MoStickyLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoStickyLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override // android.widget.LinearLayout, android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        Object[] objArr = {this, new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)};
        surgeon.surgeon$dispatch("1", objArr);
    }

    @Override // android.widget.LinearLayout, android.view.View
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            super.onLayout(changed, l, t, r, b);
            // Runs after the superclass has placed and measured the children, so the tagged
            // children and the anchor's measured height are available.
            recordNeedView();
            return;
        }
        Object[] objArr = {this, new Boolean(changed), new Integer(l), new Integer(t), new Integer(r), new Integer(b)};
        surgeon.surgeon$dispatch("2", objArr);
    }

    private void recordNeedView() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "3")) {
            // The search runs only while no anchor is known, so once one is found later layouts
            // skip it and the body is resized a single time.
            if (this.mAnchorView == null) {
                for (int i = 0; i < getChildCount(); i++) {
                    View childView = getChildAt(i);
                    Object flag = childView.getTag(R.id.coordinate_layout_key);
                    // Untagged children and non-String tags are skipped; if two children carry the
                    // same tag, the later one wins.
                    if (flag != null && (flag instanceof String)) {
                        String flagString = (String) flag;
                        if (TextUtils.equals(flagString, COORDINATE_LAYOUT_COLLAPSIBLE)) {
                            this.mCollapsibleView = childView;
                        } else if (TextUtils.equals(flagString, COORDINATE_LAYOUT_ANCHOR)) {
                            this.mAnchorView = childView;
                        } else if (TextUtils.equals(flagString, "body")) {
                            this.mBodyView = childView;
                        }
                    }
                }
                // Posting defers the resize until after the current layout pass. The body becomes
                // screen width wide, and its height is screen height minus anchor height plus
                // offset plus status bar, e.g. 2000 - 100 - 200 + 60 = 1760.
                this.mAnchorView.post(new Runnable() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override // java.lang.Runnable
                    public void run() {
                        ISurgeon surgeon = $surgeonFlag;
                        if (!InstrumentAPI.support(surgeon, "1")) {
                            if (MoStickyLayout.this.mBodyView != null) {
                                ViewGroup.LayoutParams bodyLayoutParams = MoStickyLayout.this.mBodyView.getLayoutParams();
                                int statusBarHeight = DensityUtil.getStatusBarHeight();
                                bodyLayoutParams.width = DensityUtil.getScreenWidth();
                                bodyLayoutParams.height = (DensityUtil.getScreenHeight() - MoStickyLayout.this.mAnchorView.getMeasuredHeight()) + MoStickyLayout.this.mAnchorLineOffset + statusBarHeight;
                                // Setting the params again triggers a new layout with the body's
                                // new size.
                                MoStickyLayout.this.mBodyView.setLayoutParams(bodyLayoutParams);
                                return;
                            }
                            return;
                        }
                        Object[] objArr = {this};
                        surgeon.surgeon$dispatch("1", objArr);
                    }
                });
            }
        } else {
            Object[] objArr = {this};
            surgeon.surgeon$dispatch("3", objArr);
        }
    }

    @Override // androidx.core.view.NestedScrollingParent2
    public boolean onStartNestedScroll(@Nullable View child, @Nullable View target, int axes, int type) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return ((Boolean) surgeon.surgeon$dispatch("4", new Object[]{this, child, target, new Integer(axes), new Integer(type)})).booleanValue();
        }
        Logger.log(TAG, StringBuilderUtil.create("onStartNestedScroll: child=").append(child.toString()).toString());
        this.mCurrentScrollViewTarget = target;
        this.mCurrentScrollViewChid = child;
        // Nested scrolling is accepted only once recordNeedView has found an anchor; until then
        // the child scrolls on its own and none of the later callbacks run.
        return this.mAnchorView != null;
    }

    @Override // androidx.core.view.NestedScrollingParent2
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "5")) {
            Logger.log(TAG, StringBuilderUtil.create("onNestedScrollAccepted: view=").append(child.toString()).toString());
            return;
        }
        surgeon.surgeon$dispatch("5", new Object[]{this, child, target, new Integer(axes), new Integer(type)});
    }

    @Override // androidx.core.view.NestedScrollingParent2
    public void onStopNestedScroll(@NonNull View child, int type) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "6")) {
            // Ending a nested scroll returns the state to idle and notifies the listener only if
            // it was not already idle.
            if (this.mCurrentScrollState != 0) {
                this.mCurrentScrollState = 0;
                OnScrollListener onScrollListener = this.mOnScrollListener;
                if (onScrollListener != null) {
                    onScrollListener.onScrollStateChanged(this, 0);
                }
            }
            return;
        }
        surgeon.surgeon$dispatch("6", new Object[]{this, child, new Integer(type)});
    }

    @Override // androidx.core.view.NestedScrollingParent2
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "7")) {
            // Remainders left after the child scrolls are not handled here; customScroll forwards
            // leftover distance during the pre-scroll instead.
            return;
        }
        surgeon.surgeon$dispatch("7", new Object[]{this, target, new Integer(dxConsumed), new Integer(dyConsumed), new Integer(dxUnconsumed), new Integer(dyUnconsumed), new Integer(type)});
    }

    @Override // androidx.core.view.NestedScrollingParent2
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "8")) {
            // Runs before the child scrolls, so the amount customScroll writes into consumed[1] is
            // subtracted from what the child itself scrolls.
            customScroll(target, dx, dy, consumed);
            return;
        }
        surgeon.surgeon$dispatch("8", new Object[]{this, target, new Integer(dx), new Integer(dy), consumed, new Integer(type)});
    }

    @Override // androidx.core.view.NestedScrollingParent
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "9")) {
            // Returning false leaves the fling to the child.
            return false;
        }
        return ((Boolean) surgeon.surgeon$dispatch("9", new Object[]{this, target, new Float(velocityX), new Float(velocityY), new Boolean(consumed)})).booleanValue();
    }

    private void customScroll(@NonNull View target, int dx, int dy, int[] consumed) {
        boolean mCollapsibleViewGoScroll;
        int real_dy;
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "10")) {
            Logger.log(TAG, "customScroll: ori--dy=" + dy);
            Logger.log(TAG, "customScroll: target=" + target.toString());
            if (target == this.mCurrentScrollViewChid || target == this.mCurrentScrollViewTarget) {
                DebugLogger.logValue("customScroll: fitler--dy=", dy, TAG);
                // The body's scrolling list, or null when no body was tagged or it contains no
                // RecyclerView.
                View findCoordinateViewV2 = findCoordinateViewV2(this.mBodyView);
                View findScrollViewChild = target;
                // For a target that is not a RecyclerView, its first child is the view whose
                // vertical scroll range is checked; the cast requires the target to be a
                // ViewGroup.
                if (!(target instanceof RecyclerView)) {
                    findScrollViewChild = ((ViewGroup) target).getChildAt(0);
                }
                boolean mCollapsibleViewGoScroll2 = false;
                // Collapse case: dragging content upward (dy > 0) while the layout has not yet
                // scrolled up to the anchor line.
                if (dy > 0 && getScrollY() < getAutorLinePosition(this.mAnchorView)) {
                    mCollapsibleViewGoScroll = true;
                } else {
                    mCollapsibleViewGoScroll = false;
                }
                // Expand case: dragging downward while the layout is scrolled, the touched content
                // is already at its top, and the touch came from the header or the body's list.
                if (dy < 0 && getScrollY() > 0 && !ViewCompat.canScrollVertically(findScrollViewChild, -1)
                        && (target == this.mCollapsibleView || target == findCoordinateViewV2)) {
                    mCollapsibleViewGoScroll2 = true;
                }
                // Clamp at the anchor line: with the line at 600, scrollY 550 and dy 80, only 50
                // is scrolled.
                if (mCollapsibleViewGoScroll && getScrollY() + dy > getAutorLinePosition(this.mAnchorView)) {
                    real_dy = getAutorLinePosition(this.mAnchorView) - getScrollY();
                } else {
                    real_dy = dy;
                }
                // Clamp at the top: with scrollY 30 and dy -80, only -30 is scrolled, so scrollY
                // never goes below 0.
                if (mCollapsibleViewGoScroll2 && getScrollY() + dy < 0) {
                    real_dy = -getScrollY();
                }
                // Neither case applies, so nothing is consumed here and the child scrolls the full
                // dy.
                if (!mCollapsibleViewGoScroll && !mCollapsibleViewGoScroll2) {
                    if (this.mCurrentScrollState != 0) {
                        this.mCurrentScrollState = 0;
                        OnScrollListener onScrollListener = this.mOnScrollListener;
                        if (onScrollListener != null) {
                            onScrollListener.onScrollStateChanged(this, 0);
                        }
                    }
                } else {
                    if (this.mCurrentScrollState != 1) {
                        this.mCurrentScrollState = 1;
                        OnScrollListener onScrollListener2 = this.mOnScrollListener;
                        if (onScrollListener2 != null) {
                            onScrollListener2.onScrollStateChanged(this, 1);
                        }
                    }
                    // Scrolls this layout's own content, moving every child together; the listener
                    // receives the requested dy rather than the clamped amount.
                    scrollBy(0, real_dy);
                    OnScrollListener onScrollListener3 = this.mOnScrollListener;
                    if (onScrollListener3 != null) {
                        onScrollListener3.onScrolled(this, 0, dy);
                    }
                    // Consumed is written only in this branch, so in the idle branch consumed[1]
                    // keeps the value the caller passed in.
                    consumed[1] = real_dy;
                }
                // Pass the remaining distance on to the body's scrolling view once the child can't scroll further
                if (dy - consumed[1] != 0 && this.mBodyView != null && findCoordinateViewV2 != findScrollViewChild) {
                    Logger.log(TAG, "customScroll: bUp=" + ViewCompat.canScrollVertically(findScrollViewChild, 1));
                    // Forwarding happens only when the touched content can no longer scroll in
                    // direction 1, and the whole remainder goes to the body's list. For example,
                    // dy 80 with 50 consumed scrolls the list by 30.
                    if (!ViewCompat.canScrollVertically(findScrollViewChild, 1) && findCoordinateViewV2 != null) {
                        findCoordinateViewV2.scrollBy(0, dy - consumed[1]);
                    }
                }
            }
        } else {
            surgeon.surgeon$dispatch("10", new Object[]{this, target, new Integer(dx), new Integer(dy), consumed});
        }
    }

    /**
     * Depth-first search that returns the first RecyclerView at or below the given view, or null.
     * Plain views and empty containers give null.
     */
    private View findCoordinateViewV2(View target) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "12")) {
            if (target == null) {
                return null;
            }
            if (target instanceof RecyclerView) {
                return target;
            }
            if (target instanceof ViewGroup) {
                // A ViewPager is not searched child by child; only the content of its current page
                // is searched.
                if (!(target instanceof ViewPager)) {
                    ViewGroup viewGroup = (ViewGroup) target;
                    int childCount = viewGroup.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View ret = findCoordinateViewV2(viewGroup.getChildAt(i));
                        if (ret != null) {
                            return ret;
                        }
                    }
                    return null;
                }
                ViewPager viewPager = (ViewPager) target;
                int currentPosition = viewPager.getCurrentItem();
                // Asks the adapter for the object at the current position. A Fragment is searched
                // through its root view, a View directly, and anything else gives null.
                Object obj = viewPager.getAdapter().instantiateItem((ViewGroup) target, currentPosition);
                if (obj instanceof Fragment) {
                    return findCoordinateViewV2(((Fragment) obj).getView());
                }
                if (obj instanceof View) {
                    return findCoordinateViewV2((View) obj);
                }
                return null;
            }
            return null;
        }
        return (View) surgeon.surgeon$dispatch("12", new Object[]{this, target});
    }

    /**
     * Returns the scrollY at which the anchor line is reached: the anchor's top within this layout
     * plus mAnchorLineOffset, e.g. 800 + (-200) = 600.
     */
    private int getAutorLinePosition(View anchorView) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "11")) {
            int position = this.mAnchorLineOffset;
            Logger.log(TAG, StringBuilderUtil.create("getAutorLinePosition: mAnchorLineOffset=").append(this.mAnchorLineOffset)
                    .append("，anchorView.getTop()=").append(anchorView.getTop()).toString());
            return anchorView.getTop() + position;
        }
        return ((Integer) surgeon.surgeon$dispatch("11", new Object[]{this, anchorView})).intValue();
    }

    public void addOnScrollListener(OnScrollListener onScrollListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "14")) {
            this.mOnScrollListener = onScrollListener;
        } else {
            surgeon.surgeon$dispatch("14", new Object[]{this, onScrollListener});
        }
    }

    /**
     * The new offset applies to the next limit computed in customScroll; the body height uses
     * whatever value is set when the posted resize runs.
     */
    public void setAnchorLineOffset(int anchorLineOffset) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "13")) {
            this.mAnchorLineOffset = anchorLineOffset;
        } else {
            surgeon.surgeon$dispatch("13", new Object[]{this, new Integer(anchorLineOffset)});
        }
    }
}
