/*
 * Collapses a CoordinatorLayout header by scrolling the whole CoordinatorLayout upward until only
 * the pinned views are visible, then passes further vertical scrolling to the scrolling list in
 * the current ViewPager page. layoutDependsOn captures the header, the ViewPager and the pin,
 * sticky and parallax views. onNestedPreScroll decides whether the header or the inner list takes
 * each scroll delta, and onNestedScroll gives leftover downward scrolling back to the header. The
 * fling flags set by the fling callbacks are cleared in onStopNestedScroll. Each method other than
 * the constructors first hands its call to $surgeonFlag when InstrumentAPI.support reports support
 * for that method's key.
 */
package com.taobao.movie.android.app.oscar.ui.community.behavior;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.utils.Opt;

import unnamed.CollectionUtils6;
import unnamed.NestScrollConsumer;

public class CommunityHeaderBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Resource ids read from the ScrollingBehavior attributes; they stay View.NO_ID when the
     * no-argument constructor is used.
     */
    private int pinViewId;
    private int stickyViewId;

    /**
     * Set only when layoutDependsOn is offered a ViewPager sibling. While it is null, scroll-child
     * lookups fall back to the nested scroll target.
     */
    private ViewPager viewPager;

    @Nullable
    private <T extends NestedScrollingChild> T findPagerScrollChild(ViewPager viewPager) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            return (T) surgeon.surgeon$dispatch("24", new Object[]{this, viewPager});
        }
        if (viewPager != null) {
            return findNestedScrollingChild(viewPager);
        }
        return null;
    }

    /**
     * Scrolls the current page's list directly and reports the whole dy as consumed. Only
     * RecyclerView and NestedScrollView are handled; for any other child type, consumed is left
     * unchanged and the delta falls through to the nested scroll target.
     */
    private void scrollChildBy(int dy, @NonNull int[] consumed) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, dy, consumed});
            return;
        }
        NestedScrollingChild child = findPagerScrollChild(viewPager);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).scrollBy(0, dy);
            consumed[1] = dy;
        } else if (child instanceof NestedScrollView) {
            ((NestedScrollView) child).scrollBy(0, dy);
            consumed[1] = dy;
        }
    }

    /**
     * Clamps dy so the parent's scrollY stays within 0..getScrollRange(), applies it to the
     * parent, and returns the amount actually applied. Example: scrollY 30 and dy -50 gives -30;
     * scrollY 180, range 200 and dy 50 gives 20. If scrollY is already past the range, the clamp
     * makes dy negative and pulls the header back.
     */
    private int scrollHeaderBy(CoordinatorLayout parent, int dy) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            return (Integer) surgeon.surgeon$dispatch("20", new Object[]{this, parent, dy});
        }
        int headerScrollY = parent.getScrollY();
        if (dy < 0) {
            if (headerScrollY > 0) {
                if (headerScrollY + dy <= 0) {
                    dy = -headerScrollY;
                }
            } else {
                dy = 0;
            }
        } else {
            int finalHeaderScrollY = headerScrollY + dy;
            int scrollRange = getScrollRange();
            if (finalHeaderScrollY - scrollRange > 0) {
                dy -= finalHeaderScrollY - scrollRange;
            }
        }
        parent.scrollBy(0, dy);
        scrollOffset += dy;
        // The parallax view moves by a fraction of each header step. With the default multiplier
        // of 0.6, a 20 px step adds 12 px of translation.
        if (parallaxView != null) {
            float translationY = parallaxView.getTranslationY();
            parallaxView.setTranslationY(translationY + dy * parallaxMultiplier);
        }
        getScrollRange();
        if (parallaxView != null) {
            parallaxView.getMeasuredHeight();
            if (pinView != null) {
                pinView.getMeasuredHeight();
            }
        }

        return dy;
    }

    @Nullable
    private <T extends NestedScrollingChild> T findNestedScrollingChild(View child) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "25")) {
            return (T) surgeon.surgeon$dispatch("25", new Object[]{this, child});
        }
        if (child instanceof NestedScrollingChild) {
            return (T) child;
        } else if (child instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) child;
            if (child instanceof ViewPager) {
                ViewPager viewPager = (ViewPager) child;
                int curItem = viewPager.getCurrentItem();
                PagerAdapter adapter = viewPager.getAdapter();
                View view = null;
                if (adapter != null) {
                    Object obj = adapter.instantiateItem(group, curItem);
                    if (obj instanceof Fragment) {
                        view = ((Fragment) obj).getView();
                    } else if (obj instanceof View) {
                        view = (View) obj;
                    }
                    // A page object that is neither a Fragment nor a View leaves view null, which
                    // matches neither branch, so this returns null.
                    return findNestedScrollingChild(view);
                }
                return null;
            } else {
                int childCount = group.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    NestedScrollingChild result = findNestedScrollingChild(group.getChildAt(i));
                    if (result != null) {
                        return (T) result;
                    }
                }

            }

        }
        return null;
    }


    /**
     * Views found by id in layoutDependsOn. pinView and stickyView together make up the pinned
     * height that stays visible when the header is collapsed.
     */
    private View pinView;
    private View parallaxView;

    private View stickyView;
    private boolean parallaxEnabled = true;

    /**
     * The most recent target seen in onNestedPreScroll. stopChildNestedScroll halts its scrolling.
     */
    private View nestedScrollTarget;
    private V headerView;

    private int parallaxViewId;
    private float parallaxMultiplier;

    /**
     * Both true between a nested scroll or fling starting and onStopNestedScroll. A new touch-down
     * uses them to stop a running fling.
     */
    private boolean hasNestedFling;


    /**
     * Ensures the horizontal-list scan in onInterceptTouchEvent runs only once per behavior
     * instance. Lists added later are handled when they start a horizontal nested scroll.
     */
    private boolean childrenScanned;
    private boolean nestedScrolling;
    /**
     * Cached result of getScrollRange; -1 means it has not been computed since the last layout.
     */
    private int scrollRange = -1;
    /**
     * Running total of the deltas applied to the header by scrollHeaderBy.
     */
    private int scrollOffset;

    /**
     * Walks the header's view tree and turns off nested scrolling for horizontally scrolling
     * RecyclerViews, so horizontal swipes inside the header do not reach this behavior. Inside a
     * RecyclerView, it visits only the item views its layout manager currently holds.
     */
    private void disableNestedScrollingRecursive(ViewGroup container) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "27")) {
            surgeon.surgeon$dispatch("27", new Object[]{this, container});
            return;
        }
        if (container == null) {
            return;
        }
        if (container instanceof RecyclerView) {
            disableNestedScrollingIfHorizontal((RecyclerView) container);
        }
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = container.getChildAt(i);
            if (child instanceof RecyclerView) {
                RecyclerView recyclerView = (RecyclerView) child;
                disableNestedScrollingIfHorizontal(recyclerView);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int gridCount = layoutManager.getChildCount();
                for (int k = 0; k < gridCount; k++) {
                    View gridItem = layoutManager.getChildAt(k);
                    if (gridItem instanceof ViewGroup) {
                        disableNestedScrollingRecursive(((ViewGroup) gridItem));
                    }
                }
            } else if (child instanceof ViewGroup) {
                disableNestedScrollingRecursive(((ViewGroup) child));
            }
        }
    }

    /**
     * Changes only lists whose layout manager scrolls horizontally and that still have nested
     * scrolling enabled.
     */
    private void disableNestedScrollingIfHorizontal(RecyclerView view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "26")) {
            surgeon.surgeon$dispatch("26", new Object[]{this, view});
            return;
        }
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        if (layoutManager.canScrollHorizontally() && view.isNestedScrollingEnabled()) {
            view.setNestedScrollingEnabled(false);
        }
    }

    /**
     * ViewCompat.stopNestedScroll on the last target ends its scroll of the given type. For
     * TYPE_NON_TOUCH, that stops a fling in progress.
     */
    private void stopChildNestedScroll(int type) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "28")) {
            surgeon.surgeon$dispatch("28", new Object[]{this, type});
            return;
        }
        if (nestedScrollTarget != null) {
            ViewCompat.stopNestedScroll(nestedScrollTarget, type);
        }
    }

    /**
     * Sum of the measured heights of the sticky and pin views, treating either as 0 when absent.
     * It is the part of the header that never scrolls away, and CommunityScrollBehavior subtracts
     * it from the content height.
     */
    public final int getPinnedHeight() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            return (Integer) surgeon.surgeon$dispatch("21", new Object[]{this});
        }
        int height = 0;
        if (stickyView != null) {
            height += stickyView.getMeasuredHeight();
        }
        if (pinView != null) {
            height += pinView.getMeasuredHeight();
        }
        return Math.max(0, height);
    }

    /**
     * Header measured height minus pinned height, floored at 0. Example: header 600, sticky 100,
     * pin 50 gives 450. The value is cached until onLayoutChild resets it.
     */
    public int getScrollRange() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            return (Integer) surgeon.surgeon$dispatch("22", new Object[]{this});
        }
        if (scrollRange != -1) {
            return scrollRange;
        }
        scrollRange = (headerView != null ? headerView.getMeasuredHeight() : 0) - getPinnedHeight();
        scrollRange = Math.max(0, scrollRange);
        return scrollRange;
    }


    public CommunityHeaderBehavior() {
        super();
        new DecelerateInterpolator();
    }

    public CommunityHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        new DecelerateInterpolator();
        // Reads the pin, sticky and parallax view ids, which default to View.NO_ID, and the
        // parallax multiplier, which defaults to 0.6.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScrollingBehavior);
        pinViewId = a.getResourceId(R.styleable.ScrollingBehavior_pinViewId, View.NO_ID);
        stickyViewId = a.getResourceId(R.styleable.ScrollingBehavior_stickyViewId, View.NO_ID);
        parallaxViewId = a.getResourceId(R.styleable.ScrollingBehavior_parallaxViewId, View.NO_ID);
        parallaxMultiplier = a.getFloat(R.styleable.ScrollingBehavior_parallaxMultiplier, 0.6f);
        a.recycle();
    }


    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this, parent, child, dependency});
        }
        if (dependency instanceof ViewPager) {
            viewPager = (ViewPager) dependency;
        }
        headerView = child;
        if (parent != null) {
            View v = parent.getRootView();
            if (v == null) {
                v = parent;
            }
            // Each lookup runs until it finds a view. After that the reference is kept even if the
            // layout changes.
            if (pinView == null) {
                pinView = v.findViewById(pinViewId);
            }

            if (stickyView == null) {
                stickyView = v.findViewById(stickyViewId);
            }

            if (parallaxView == null && parallaxEnabled) {
                parallaxView = v.findViewById(parallaxViewId);
            }
        }
        return false;
    }


    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Boolean) surgeon.surgeon$dispatch("6", new Object[]{this, parent, child, ev});
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (child instanceof ViewGroup && !childrenScanned) {
                childrenScanned = true;
                disableNestedScrollingRecursive(((ViewGroup) child));
            }
            // There's currently a nested scrolling event
            if (nestedScrolling || hasNestedFling) {
                stopChildNestedScroll(ViewCompat.TYPE_NON_TOUCH);
            }
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Boolean) surgeon.surgeon$dispatch("5", new Object[]{this, parent, child, layoutDirection});
        }
        // Invalidates the cached scroll range, because the header or pinned views may have been
        // remeasured.
        scrollRange = -1;
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, V child,
                                  int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec,
                                  int heightUsed) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Boolean) surgeon.surgeon$dispatch("4", new Object[]{this, parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed});
        }
        final CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        // Returning true tells the CoordinatorLayout the child is already measured. Other height
        // modes use the default measurement.
        if (layoutParams.height == CoordinatorLayout.LayoutParams.WRAP_CONTENT) {
            // A WRAP_CONTENT header is measured with an unspecified height
            parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed,
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    heightUsed);
            return true;
        }
        return super.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed,
                parentHeightMeasureSpec, heightUsed);
    }

    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            return (Boolean) surgeon.surgeon$dispatch("12", new Object[]{this, coordinatorLayout, child, target, velocityX, velocityY, consumed});
        }
        hasNestedFling = true;
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target, float velocityX, float velocityY) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (Boolean) surgeon.surgeon$dispatch("11", new Object[]{this, coordinatorLayout, child, target, velocityX, velocityY});
        }
        hasNestedFling = true;
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, coordinatorLayout, child, target, dx, dy, consumed, type});
            return;
        }
        // The remaining steps mark a nested scroll as active and remember the target for
        // stopChildNestedScroll.
        Opt.from(null).subscribe(Opt.observe(new NestScrollConsumer(dx, dy, type, 0)));

        nestedScrolling = true;
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            hasNestedFling = true;
        }
        nestedScrollTarget = target;

        int headerScrollY = coordinatorLayout.getScrollY();

        // During a fling (TYPE_NON_TOUCH), the fling is stopped at either edge. One edge is when
        // the header is fully expanded (scrollY 0) and the content is moving down. The other is
        // when the header is fully collapsed and the inner list cannot scroll further down.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            if (headerScrollY == 0 && dy < 0) {
                stopChildNestedScroll(type);
            } else if (viewPager != null) {
                View childView = findNestedScrollingChild(viewPager);
                if (childView instanceof SwipeRefreshLayout) {
                    // The refresh wrapper does not scroll itself, so its content is asked instead.
                    SwipeRefreshLayout srl = (SwipeRefreshLayout) childView;
                    for (int i = 0; i < srl.getChildCount(); i++) {
                        View inner = findNestedScrollingChild(srl.getChildAt(i));
                        if (inner != null) {
                            childView = inner;
                            break;
                        }
                    }
                }
                if (headerScrollY >= getScrollRange() && (childView != null && !childView.canScrollVertically(1))) {
                    stopChildNestedScroll(type);
                }
            } else {
                View childView = findNestedScrollingChild(target);
                if (headerScrollY >= getScrollRange() && (childView != null && !childView.canScrollVertically(1))) {
                    stopChildNestedScroll(type);
                }
            }
        }

        // Negative dy pulls content down, and the header expands only once the inner list is at
        // its top. Positive dy collapses the header first. Example: scrollY 100, range 450 and dy
        // 30 means the header takes all 30.
        if (dy != 0) {
            if (dy < 0) {
                // With scrollY already 0 the header cannot expand, so nothing is consumed and the
                // target scrolls itself.
                if (headerScrollY > 0) {
                    boolean toFeedTop = false;
                    ISurgeon surgeon1 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon1, "23")) {
                        toFeedTop = (Boolean) surgeon1.surgeon$dispatch("23", new Object[]{this});
                    } else if (viewPager != null) {
                        Object o = findPagerScrollChild(viewPager);
                        if (o instanceof SwipeRefreshLayout) {
                            SwipeRefreshLayout srl = (SwipeRefreshLayout) o;
                            toFeedTop = !srl.canChildScrollUp();
                        } else if (o instanceof View) {
                            toFeedTop = !((View) o).canScrollVertically(-1);
                        } else {
                            // With no scrolling child found, the feed is treated as already at its
                            // top, so the header takes the scroll.
                            toFeedTop = true;
                        }
                    } else {
                        Object o = (target == null) ? null : findNestedScrollingChild(target);
                        if (o instanceof View) {
                            toFeedTop = !((View) o).canScrollVertically(-1);
                        } else {
                            toFeedTop = true;
                        }
                    }
                    if (toFeedTop) {
                        // consumed[1] is the clamped amount the header actually moved. The rest of
                        // dy stays with the target.
                        consumed[1] = scrollHeaderBy(coordinatorLayout, dy);
                    } else if (type == ViewCompat.TYPE_NON_TOUCH) {
                        scrollChildBy(dy, consumed);
                    } else if (type == ViewCompat.TYPE_TOUCH) {
                        // During a touch drag, the list is scrolled directly only when the header
                        // itself is the target. Otherwise the target scrolls itself.
                        if (target == child) {
                            scrollChildBy(dy, consumed);
                        }
                    }
                }
            } else {
                // Once the header is fully collapsed, a touch drag is left to the target. A fling
                // is pushed into the list directly.
                if (headerScrollY < getScrollRange()) {
                    consumed[1] = scrollHeaderBy(coordinatorLayout, dy);
                } else if (type == ViewCompat.TYPE_NON_TOUCH) {
                    scrollChildBy(dy, consumed);
                }
            }
        }
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                               @NonNull V child, @NonNull View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed, int type) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type});
            return;
        }
        // Negative leftover means the list hit its top while moving down, so the remainder expands
        // the header. Leftover upward scrolling is ignored.
        if (dyUnconsumed < 0) {
            scrollHeaderBy(coordinatorLayout, dyUnconsumed);
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                       @NonNull V child, @NonNull View directTargetChild, @NonNull View target,
                                       int nestedScrollAxes, int type) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Boolean) surgeon.surgeon$dispatch("7", new Object[]{this, coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type});
        }
        if ((nestedScrollAxes & ViewCompat.SCROLL_AXIS_HORIZONTAL) != 0 && target instanceof RecyclerView) {
            disableNestedScrollingIfHorizontal((RecyclerView) target);
        }
        return true;
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target, int type) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, coordinatorLayout, child, target, type});
            return;
        }
        // Ends the active scroll and fling state, so a later touch-down no longer stops the
        // target.
        hasNestedFling = false;
        nestedScrolling = false;
        if (!CollectionUtils6.isEmpty(null)) {
            throw null;
        }
    }
}
