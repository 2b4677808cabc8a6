/*
 * Drives a collapsible header inside a CoordinatorLayout by scrolling the CoordinatorLayout
 * itself, so nested scroll events from inner lists first collapse or expand the header before the
 * list moves. Layout callbacks capture the pin, sticky, parallax and app bar views and the
 * ViewPager, and from their heights derive the maximum scroll range, which is cached until the
 * next layout. onNestedPreScroll sends each vertical delta either to applyHeaderScroll, which
 * clamps it to that range, moves the parallax view and notifies offset listeners, or to the
 * current page's list through scrollChildBy. Scroll state is published to state listeners, and two
 * animators let callers settle the header or bring a RecyclerView item into view.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.behavior;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseArray;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.integration.utils.Opt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.DelayedRecyclerScroll;
import unnamed.Logger4;
import unnamed.NestScrollConsumer;
import unnamed.NestedScrollIdleConsumer;
import unnamed.ScrollErrorHandler;
import unnamed.ViewUtils6;

public class MyHeaderBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    /**
     * Read at the top of every method: when InstrumentAPI.support accepts that method's id, the
     * call goes to surgeon$dispatch and the method's own body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Set after onLayoutChild has turned off nested scrolling for the RecyclerViews inside the
     * child, so that tree walk runs only on the first layout.
     */
    private boolean childrenInitialized;
    /**
     * Raised by the fling callbacks and by non-touch pre-scrolls, cleared in onStopNestedScroll;
     * together with nestedScrolling it tells onInterceptTouchEvent that a scroll is still running
     * when a new finger lands.
     */
    private boolean flinging;
    private View parallaxView;
    /**
     * Scrolling child found for each ViewPager page, keyed by page index, so fling checks in
     * onNestedPreScroll walk a page only once; created on the first fling with a pager.
     */
    private SparseArray<View> pageViews;
    private static final String TAG = "MyHeaderBehavior";
    /**
     * Shared by both animators, so the settle and scroll-to-position moves slow down toward their
     * end.
     */
    private final DecelerateInterpolator interpolator = new DecelerateInterpolator();
    /**
     * Captured in layoutDependsOn; its measured height sets the scroll range, and it is the view
     * handed to offset listeners.
     */
    private V child;
    /**
     * Offset listeners, created on the first add; duplicates are skipped and the list is cleared
     * when the behavior is detached from its layout params.
     */
    private List<OnOffsetChangedListener<V>> offsetListeners;
    private boolean nestedScrolling;
    private int bottomOffset;
    /**
     * Cached result of getMaxScrollOffset; -1 means not yet computed, and every onLayoutChild puts
     * -1 back so fresh measured heights are read.
     */
    private int maxOffsetCache = -1;
    /**
     * Makes the top padding under the app bar a one-time change, so repeated layouts do not keep
     * resetting it.
     */
    private boolean paddingApplied;
    private View appbarView;
    /**
     * Factor applied to each header delta to move the parallax view; 0.6 unless the layout sets
     * it, so a 20 px header scroll moves the parallax view 12 px.
     */
    private float parallaxMultiplier;
    private int pinViewId;
    /**
     * Pending delayed idle notification from onStopNestedScroll; disposed as soon as a new
     * pre-scroll or stop arrives so a stale idle is never reported.
     */
    private Disposable scrollDisposable;
    /**
     * When true, the child gets top padding equal to the app bar height on its first layout.
     */
    private boolean underAppbar;
    private View stickyView;
    private boolean parallaxEnabled = true;
    /**
     * When true, the app bar height counts toward getHeaderHeight and so shortens the scroll
     * range.
     */
    private boolean needAppbarOffset;
    private ViewPager viewPager;
    /**
     * Last nested scroll target seen in onNestedPreScroll; stopChildNestedScroll ends nested
     * scrolling on this view.
     */
    private View scrollTarget;
    /**
     * Running sum of every delta this behavior has applied to the parent; the fractions handed to
     * offset listeners are computed from it, not reread from the parent's scrollY.
     */
    private int scrollOffset;
    /**
     * True between ACTION_UP and the next ACTION_DOWN; onStopNestedScroll uses it to tell a fling
     * that ended after the finger lifted.
     */
    private boolean touchReleased;
    // 0: idle, 1: touch scroll, 2: fling
    private int scrollState = 0;
    /**
     * Listeners for raw pre-scroll deltas and stops, created on first add and cleared on detach.
     */
    private List<OnNestScrollChangedListener> nestScrollListeners;
    private CoordinatorLayout parent;
    private int parallaxViewId;
    private List<OnNestedScrollStateListener> stateListeners;
    /**
     * Scrolling child used for fling checks when there is no ViewPager; looked up from the first
     * fling target and then reused.
     */
    private View cachedScrollChild;
    private View pinView;
    private int appbarId;
    private int stickyViewId;
    /**
     * Set on the first ACTION_DOWN so the horizontal-list walk in prepareRecyclerViews runs once.
     */
    private boolean interceptInitialized;
    /**
     * Created on the main looper by the attribute constructor; smoothScrollToPosition posts its
     * delayed follow-up scroll here.
     */
    private Handler mainHandler;

    /**
     * Lets a child report whether it sits at its top and whether it wants to take the gesture.
     */
    public interface NestedScrollingChildListener {
        boolean isScroll2Top();

        boolean shouldIntercept();
    }

    /**
     * Gets every delta that reaches onNestedPreScroll before the header takes any of it, and every
     * stop with its type.
     */
    public interface OnNestScrollChangedListener {
        void onNestedPreScroll(int dx, int dy, int type);

        void onStopNestedScroll(int type);
    }

    /**
     * Receives the scrollState values: 0 idle, 1 touch scroll, 2 fling.
     */
    public interface OnNestedScrollStateListener {
        void onStateChange(int state);
    }

    /**
     * offset is header pixels scrolled, fraction is that offset over the maximum range,
     * parallaxFraction is that offset over the parallax view's usable height.
     */
    public interface OnOffsetChangedListener<V> {
        void onOffsetChanged(V child, int offset, float fraction, float parallaxFraction);
    }

    /**
     * For attaching in code; no layout attributes are read, so the view ids and options keep their
     * field defaults.
     */
    public MyHeaderBehavior() {
    }

    // Passes the behavior's current scroll state to a listener.
    public static void notifyScrollState(MyHeaderBehavior behavior, OnNestedScrollStateListener onNestedScrollStateListener) {
        // Static so onNestedPreScroll can call it from a lambda for each state listener.
        onNestedScrollStateListener.onStateChange(behavior.scrollState);
    }

    /**
     * Walks the child's view tree and turns off nested scrolling for RecyclerViews that scroll
     * horizontally, so carousels inside the header do not move it. Inside a RecyclerView it
     * descends through the layout manager's attached item views, reaching lists nested in cells;
     * items not attached at the time are not visited, and the walk runs only from the first
     * ACTION_DOWN.
     */
    private void prepareRecyclerViews(ViewGroup container) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "38")) {
            surgeon.surgeon$dispatch("38", new Object[]{this, container});
        } else if (container != null) {
            if (container instanceof RecyclerView) {
                disableHorizontalNestedScroll((RecyclerView) container);
            }
            int n = container.getChildCount();
            for (int i = 0; i < n; i++) {
                View child = container.getChildAt(i);
                if (child instanceof RecyclerView) {
                    RecyclerView recyclerView = (RecyclerView) child;
                    disableHorizontalNestedScroll(recyclerView);
                    RecyclerView.LayoutManager layoutManager2 = recyclerView.getLayoutManager();
                    if (layoutManager2 != null) {
                        int count = layoutManager2.getChildCount();
                        for (int j = 0; j < count; j++) {
                            View cell = layoutManager2.getChildAt(j);
                            if (cell instanceof ViewGroup) {
                                prepareRecyclerViews((ViewGroup) cell);
                            }
                        }
                    }
                } else if (child instanceof ViewGroup) {
                    prepareRecyclerViews((ViewGroup) child);
                }
            }
        }
    }

    /**
     * Turns nested scrolling off for each RecyclerView it finds, whatever its orientation; a
     * RecyclerView met among the children is not searched further, so lists inside its items are
     * left alone. Called once, from the first onLayoutChild.
     */
    private void disableNestedScrolling(ViewGroup container) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "39")) {
            surgeon.surgeon$dispatch("39", new Object[]{this, container});
        } else if (container != null) {
            if (container instanceof RecyclerView) {
                ViewCompat.setNestedScrollingEnabled(container, false);
            }
            int n = container.getChildCount();
            for (int i = 0; i < n; i++) {
                View child = container.getChildAt(i);
                if (child instanceof RecyclerView) {
                    ViewCompat.setNestedScrollingEnabled(child, false);
                } else if (child instanceof ViewGroup) {
                    disableNestedScrolling((ViewGroup) child);
                }
            }
        }
    }

    @Nullable
    private <T extends NestedScrollingChild> T findNestedScrollingChild(View parent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "36")) {
            return (T) ((NestedScrollingChild) surgeon.surgeon$dispatch("36", new Object[]{this, parent}));
        }
        if (parent instanceof NestedScrollingChild) {
            return (T) ((NestedScrollingChild) parent);
        }
        if (parent instanceof ViewGroup) {
            ViewGroup parentGroup = (ViewGroup) parent;
            if (parent instanceof ViewPager) {
                ViewPager viewPager2 = (ViewPager) parent;
                int index = viewPager2.getCurrentItem();
                PagerAdapter pagerAdapter = viewPager2.getAdapter();
                if (pagerAdapter != null) {
                    Object obj = pagerAdapter.instantiateItem(parentGroup, index);
                    View view = null;
                    if (obj instanceof Fragment) {
                        view = ((Fragment) obj).getView();
                    } else if (obj instanceof View) {
                        view = (View) obj;
                    }
                    return (T) ((NestedScrollingChild) findNestedScrollingChild(view));
                }
            } else {
                int count = parentGroup.getChildCount();
                for (int i = 0; i < count; i++) {
                    NestedScrollingChild nestedScrollingChild = findNestedScrollingChild(parentGroup.getChildAt(i));
                    if (nestedScrollingChild != null) {
                        return (T) nestedScrollingChild;
                    }
                }
            }
        }
        return null;
    }

    @Nullable
    private <T extends NestedScrollingChild> T findPagerScrollingChild(ViewPager parent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "35")) {
            return (T) ((NestedScrollingChild) surgeon.surgeon$dispatch("35", new Object[]{this, parent}));
        } else if (parent != null) {
            return (T) findNestedScrollingChild(parent);
        } else {
            return null;
        }
    }

    /**
     * Scrolls the current page's list directly by dy and records dy in the y slot of consumed.
     * Only a RecyclerView or NestedScrollView is moved; any other child, or no ViewPager at all,
     * leaves consumed untouched and the delta unhandled here.
     */
    private void scrollChildBy(int dy, @NonNull int[] consumed) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon.surgeon$dispatch("19", new Object[]{this, Integer.valueOf(dy), consumed});
            return;
        }
        NestedScrollingChild child = findPagerScrollingChild(this.viewPager);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).scrollBy(0, dy);
            consumed[1] = dy;
        } else if (child instanceof NestedScrollView) {
            ((NestedScrollView) child).scrollBy(0, dy);
            consumed[1] = dy;
        }
    }

    /**
     * Scrolls the CoordinatorLayout by dy after clamping the result to 0..getMaxScrollOffset(),
     * and returns the delta actually applied so callers can report it as consumed. Example with a
     * max of 400: scrollY 380 and dy 50 give an overflow of 30 and apply 20; scrollY 30 and dy -50
     * apply -30.
     */
    private int applyHeaderScroll(CoordinatorLayout parent2, int dy) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "31")) {
            return ((Integer) surgeon.surgeon$dispatch("31", new Object[]{this, parent2, Integer.valueOf(dy)})).intValue();
        }
        int originScroll = parent2.getScrollY();
        if (dy < 0) {
            // Already fully expanded, so a negative delta has nothing left to undo.
            if (originScroll <= 0) {
                dy = 0;
            } else if (originScroll + dy <= 0) {
                dy = -originScroll;
            }
        } else {
            // Positive deltas are trimmed so scrollY never passes the maximum offset.
            int overflow = originScroll + dy - getMaxScrollOffset();
            if (overflow > 0) {
                dy -= overflow;
            }
        }
        parent2.scrollBy(0, dy);
        this.scrollOffset += dy;
        View view = this.parallaxView;
        if (view != null) {
            // The parallax view is shifted by a fraction of the same delta, so it trails the
            // header instead of moving with it.
            view.setTranslationY(view.getTranslationY() + (((float) dy) * this.parallaxMultiplier));
        }
        // Share of the range scrolled: scrollOffset 200 of a 400 max gives 0.5; a zero range
        // reports 0 rather than dividing by zero.
        float parallaxFraction = getMaxScrollOffset() > 0 ? ((float) scrollOffset) / getMaxScrollOffset() : 0.0f;
        float parallax = 0.0f;
        View view2 = this.parallaxView;
        if (view2 != null) {
            // Measured against the parallax view's height minus the pin view's height, with the
            // offset capped there: a 300 px view and 100 px pin give 200, so offset 100 reports
            // 0.5 and offset 250 reports 1.0. Without a parallax view it stays 0.
            float total2 = (float) view2.getMeasuredHeight();
            if (pinView != null) {
                total2 -= (float) pinView.getMeasuredHeight();
            }
            float offset = (float) scrollOffset;
            if (offset > total2) {
                offset = total2;
            }
            parallax = offset / total2;
        }
        List<OnOffsetChangedListener<V>> list = this.offsetListeners;
        if (list != null) {
            int n = list.size();
            for (int i = 0; i < n; i++) {
                // Listeners are read by index and null entries are skipped; every listener sees
                // the same offset and fractions for this step.
                OnOffsetChangedListener<V> listener = (OnOffsetChangedListener<V>) this.offsetListeners.get(i);
                if (listener != null) {
                    listener.onOffsetChanged(child, scrollOffset, parallaxFraction, parallax);
                }
            }
        }
        return dy;
    }

    /**
     * Creates the list on first use and ignores a listener that is already registered, so it is
     * never called twice per event.
     */
    public void addNestScrollListener(OnNestScrollChangedListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, listener});
            return;
        }
        if (this.nestScrollListeners == null) {
            this.nestScrollListeners = new ArrayList();
        }
        if (!this.nestScrollListeners.contains(listener)) {
            this.nestScrollListeners.add(listener);
        }
    }

    /**
     * Acts only on a list with a layout manager that scrolls horizontally and still has nested
     * scrolling on; vertical lists keep feeding the header.
     */
    private void disableHorizontalNestedScroll(RecyclerView recyclerView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "37")) {
            surgeon.surgeon$dispatch("37", new Object[]{this, recyclerView});
            return;
        }
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm != null && lm.canScrollHorizontally() && recyclerView.isNestedScrollingEnabled()) {
            recyclerView.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Ends the last target's nested scroll of the given type; callers pass 1,
     * ViewCompat.TYPE_NON_TOUCH, to halt fling-driven dispatch. Does nothing before any pre-scroll
     * has set a target.
     */
    private void stopChildNestedScroll(int type) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "40")) {
            surgeon.surgeon$dispatch("40", new Object[]{this, Integer.valueOf(type)});
            return;
        }
        View view = this.scrollTarget;
        if (view != null) {
            ViewCompat.stopNestedScroll(view, type);
        }
    }

    /**
     * Same lazy creation and duplicate check as the other listener lists.
     */
    public void addScrollStateListener(OnNestedScrollStateListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, listener});
            return;
        }
        if (this.stateListeners == null) {
            this.stateListeners = new ArrayList();
        }
        if (!this.stateListeners.contains(listener)) {
            this.stateListeners.add(listener);
        }
    }

    /**
     * Registered listeners are called from applyHeaderScroll on every header move.
     */
    public void addOffsetListener(OnOffsetChangedListener<V> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, listener});
            return;
        }
        if (this.offsetListeners == null) {
            this.offsetListeners = new ArrayList();
        }
        if (!this.offsetListeners.contains(listener)) {
            this.offsetListeners.add(listener);
        }
    }

    @Override // androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent2, @NonNull V child2, @NonNull View dependency) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            return ((Boolean) surgeon.surgeon$dispatch("12", new Object[]{this, parent2, child2, dependency})).booleanValue();
        }
        if (dependency instanceof ViewPager) {
            this.viewPager = (ViewPager) dependency;
        }
        this.child = child2;
        this.parent = parent2;
        if (parent2 != null) {
            View root = parent2.getRootView();
            if (root == null) {
                root = parent2;
            }
            if (this.pinView == null) {
                this.pinView = root.findViewById(this.pinViewId);
            }
            if (this.stickyView == null) {
                this.stickyView = root.findViewById(this.stickyViewId);
            }
            if (this.parallaxView == null && this.parallaxEnabled) {
                this.parallaxView = root.findViewById(this.parallaxViewId);
            }
            if (this.appbarView == null) {
                View findViewById = root.findViewById(this.appbarId);
                this.appbarView = findViewById;
                if (findViewById == null) {
                    Activity activity = ViewUtils6.getActivity(root);
                    if (activity != null) {
                        this.appbarView = activity.findViewById(this.appbarId);
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns 0 until layoutDependsOn has captured the parent.
     */
    public int getParentScrollY() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            return ((Integer) surgeon.surgeon$dispatch("24", new Object[]{this})).intValue();
        }
        CoordinatorLayout coordinatorLayout = this.parent;
        if (coordinatorLayout != null) {
            return coordinatorLayout.getScrollY();
        }
        return 0;
    }

    /**
     * Height of the child that stays on screen when fully collapsed: sticky plus pin, plus the app
     * bar when needAppbarOffset is set. Example: sticky 100 and pin 50 give 150.
     */
    public final int getHeaderHeight() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "32")) {
            return ((Integer) surgeon.surgeon$dispatch("32", new Object[]{this})).intValue();
        }
        View view = this.stickyView;
        int topHeight = 0 + (view != null ? view.getMeasuredHeight() : 0);
        View view2 = this.pinView;
        if (view2 != null) {
            topHeight += view2.getMeasuredHeight();
        }
        if (this.needAppbarOffset && this.appbarView != null) {
            topHeight += this.appbarView.getMeasuredHeight();
        }
        return Math.max(0, topHeight);
    }

    /**
     * Child height minus header height, never negative: a 1000 px child with a 150 px header gives
     * 850. The value is cached until the next onLayoutChild, so changes to those heights between
     * layouts are not seen here.
     */
    public int getMaxScrollOffset() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "33")) {
            return ((Integer) surgeon.surgeon$dispatch("33", new Object[]{this})).intValue();
        }
        int i = this.maxOffsetCache;
        if (i != -1) {
            return i;
        }
        int maxOffset = Math.max(0, (this.child != null ? this.child.getMeasuredHeight() : 0) - getHeaderHeight());
        this.maxOffsetCache = maxOffset;
        return maxOffset;
    }

    @Override // androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior
    public void onDetachedFromLayoutParams() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this});
            return;
        }
        super.onDetachedFromLayoutParams();
        List<OnNestScrollChangedListener> list = this.nestScrollListeners;
        if (list != null) {
            list.clear();
        }
        List<OnOffsetChangedListener<V>> list2 = this.offsetListeners;
        if (list2 != null) {
            list2.clear();
        }
        List<OnNestedScrollStateListener> list3 = this.stateListeners;
        if (list3 != null) {
            list3.clear();
        }
    }

    @Override // androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent2, @NonNull V child2, MotionEvent ev) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            return ((Boolean) surgeon.surgeon$dispatch("15", new Object[]{this, parent2, child2, ev})).booleanValue();
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            this.touchReleased = false;
            if ((child2 instanceof ViewGroup) && !this.interceptInitialized) {
                this.interceptInitialized = true;
                // First touch triggers the horizontal-list walk, after the child's items have had
                // a chance to be laid out.
                prepareRecyclerViews((ViewGroup) child2);
            }
            // A new finger stops any scroll still in progress so a running fling does not keep
            // moving the header under the touch.
            if (this.nestedScrolling || this.flinging) {
                stopChildNestedScroll(1);
            }
        } else if (action == MotionEvent.ACTION_UP) {
            this.touchReleased = true;
        }
        return super.onInterceptTouchEvent(parent2, child2, ev);
    }

    @Override // androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent2, @NonNull V child2, int layoutDirection) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            return ((Boolean) surgeon.surgeon$dispatch("14", new Object[]{this, parent2, child2, Integer.valueOf(layoutDirection)})).booleanValue();
        }
        // Forces getMaxScrollOffset to read the newly measured heights.
        this.maxOffsetCache = -1;
        if ((child2 instanceof ViewGroup) && !this.childrenInitialized) {
            disableNestedScrolling((ViewGroup) child2);
            this.childrenInitialized = true;
        }
        // If the range shrank below the current scroll, scroll back: scrollY 900 with a new max of
        // 850 applies -50.
        if (getParentScrollY() > getMaxScrollOffset()) {
            applyHeaderScroll(parent2, getMaxScrollOffset() - getParentScrollY());
        }
        // Pushes the child's content below the app bar once, using the app bar's measured height
        // at that time.
        if (!this.paddingApplied && this.appbarView != null && this.underAppbar) {
            child2.setPaddingRelative(child2.getPaddingStart(), this.appbarView.getMeasuredHeight(), child2.getPaddingEnd(), child2.getPaddingBottom());
            this.paddingApplied = true;
        }
        return super.onLayoutChild(parent2, child2, layoutDirection);
    }

    @Override // androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior
    public boolean onMeasureChild(@NonNull CoordinatorLayout parent2, V child2, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return ((Boolean) surgeon.surgeon$dispatch("13", new Object[]{this, parent2, child2, Integer.valueOf(parentWidthMeasureSpec), Integer.valueOf(widthUsed), Integer.valueOf(parentHeightMeasureSpec), Integer.valueOf(heightUsed)})).booleanValue();
        } else if (((CoordinatorLayout.LayoutParams) child2.getLayoutParams()).height != -2) {
            return super.onMeasureChild(parent2, child2, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
        } else {
            parent2.onMeasureChild(child2, parentWidthMeasureSpec, widthUsed, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), heightUsed);
            return true;
        }
    }

    @Override // androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child2, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            return ((Boolean) surgeon.surgeon$dispatch("22", new Object[]{this, coordinatorLayout, child2, target, Float.valueOf(velocityX), Float.valueOf(velocityY), Boolean.valueOf(consumed)})).booleanValue();
        }
        this.flinging = true;
        return super.onNestedFling(coordinatorLayout, child2, target, velocityX, velocityY, consumed);
    }

    @Override // androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child2, @NonNull View target, float velocityX, float velocityY) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            return ((Boolean) surgeon.surgeon$dispatch("21", new Object[]{this, coordinatorLayout, child2, target, Float.valueOf(velocityX), Float.valueOf(velocityY)})).booleanValue();
        }
        this.flinging = true;
        return super.onNestedPreFling(coordinatorLayout, child2, target, velocityX, velocityY);
    }

    @Override // androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior
    public void onNestedPreScroll(@NonNull CoordinatorLayout parent2, @NonNull V child2, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, parent2, child2, target, Integer.valueOf(dx), Integer.valueOf(dy), consumed, Integer.valueOf(type)});
            return;
        }
        // type 1 is ViewCompat.TYPE_NON_TOUCH (fling) and becomes state 2; type 0 is TYPE_TOUCH
        // and becomes state 1.
        if (type == 1) {
            this.scrollState = 2;
        } else if (type == 0) {
            this.scrollState = 1;
        }
        // A new scroll cancels the delayed idle notice from the previous stop, so listeners never
        // see idle in the middle of a gesture.
        Disposable disposable = this.scrollDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            this.scrollDisposable.dispose();
        }
        // State listeners are told the state on every pre-scroll, and nest scroll listeners get
        // dx, dy and type before anything is consumed.
        Opt.from(this.stateListeners).subscribe(Opt.observe(listener -> notifyScrollState(this, listener)));
        Opt.from(this.nestScrollListeners).subscribe(Opt.observe(new NestScrollConsumer(dx, dy, type, 1)));
        this.nestedScrolling = true;
        if (type == 1) {
            this.flinging = true;
        }
        this.scrollTarget = target;
        int scrollY = parent2.getScrollY();
        // During a fling, the non-touch scroll is ended when it can no longer move anything.
        if (type == 1) {
            // Fully expanded (scrollY 0) with dy < 0 means a fling toward expansion with nowhere
            // to go, which is handled by stopping it in the final branch.
            if (scrollY != 0 || dy >= 0) {
                ViewPager viewPager2 = this.viewPager;
                if (viewPager2 == null) {
                    View currentScrollTarget = this.cachedScrollChild;
                    if (currentScrollTarget == null) {
                        NestedScrollingChild nestedScrollingChild = findNestedScrollingChild(target);
                        currentScrollTarget = (View) nestedScrollingChild;
                        this.cachedScrollChild = currentScrollTarget;
                    }
                    // Header fully collapsed and the list cannot scroll any further down: the
                    // fling has nothing left to move.
                    if (scrollY >= getMaxScrollOffset() && currentScrollTarget != null && !currentScrollTarget.canScrollVertically(1)) {
                        stopChildNestedScroll(type);
                    }
                } else {
                    View currentScrollTarget2 = null;
                    SparseArray<View> sparseArray = this.pageViews;
                    if (sparseArray != null) {
                        // Per-page lookup, since each page has its own list; the cache is created
                        // empty the first time.
                        currentScrollTarget2 = sparseArray.get(viewPager2.getCurrentItem());
                    } else {
                        this.pageViews = new SparseArray<>();
                    }
                    if (currentScrollTarget2 == null) {
                        NestedScrollingChild nestedScrollingChild2 = findNestedScrollingChild(this.viewPager);
                        currentScrollTarget2 = (View) nestedScrollingChild2;
                        this.pageViews.put(this.viewPager.getCurrentItem(), currentScrollTarget2);
                    }
                    if (scrollY >= getMaxScrollOffset() && currentScrollTarget2 != null && !currentScrollTarget2.canScrollVertically(1)) {
                        stopChildNestedScroll(type);
                    }
                }
            } else {
                stopChildNestedScroll(type);
            }
        }
        // A zero delta is ignored; positive collapses, negative expands.
        if (dy != 0) {
            if (dy >= 0) {
                // The header collapses until scrollY reaches the maximum; after that only a fling
                // is pushed into the list, while a touch delta is left unconsumed for the target
                // to scroll itself.
                if (scrollY < getMaxScrollOffset()) {
                    consumed[1] = applyHeaderScroll(parent2, dy);
                } else if (type == 1) {
                    scrollChildBy(dy, consumed);
                }
            } else if (scrollY > 0) {
                // Expansion with the header partly collapsed: work out whether the scrolling list
                // is at its top before letting the header take the delta.
                boolean isScrolledTop = true;
                ISurgeon surgeon2 = $surgeonFlag;
                // Hook id 34 may supply the at-top answer instead of the checks below.
                if (InstrumentAPI.support(surgeon2, "34")) {
                    isScrolledTop = ((Boolean) surgeon2.surgeon$dispatch("34", new Object[]{this})).booleanValue();
                } else if (this.viewPager != null) {
                    boolean isPagerScrolledTop = true;
                    NestedScrollingChild nestedScrollingChild3 = findPagerScrollingChild(this.viewPager);
                    // A SwipeRefreshLayout answers through canChildScrollUp; other views through
                    // canScrollVertically(-1).
                    if (nestedScrollingChild3 instanceof SwipeRefreshLayout) {
                        isPagerScrolledTop = !((SwipeRefreshLayout) nestedScrollingChild3).canChildScrollUp();
                    } else if (nestedScrollingChild3 instanceof View) {
                        isPagerScrolledTop = !((View) nestedScrollingChild3).canScrollVertically(-1);
                    }
                    isScrolledTop = isPagerScrolledTop;
                } else if (this.scrollTarget != null) {
                    boolean isScrolledTop2 = true;
                    NestedScrollingChild nestedScrollingChild4 = findNestedScrollingChild(this.scrollTarget);
                    if (nestedScrollingChild4 instanceof View) {
                        isScrolledTop2 = !((View) nestedScrollingChild4).canScrollVertically(-1);
                    }
                    isScrolledTop = isScrolledTop2;
                }
                // At the top the header expands; otherwise the list is scrolled back, always
                // during a fling and during touch only when the target is this behavior's own
                // child.
                if (isScrolledTop) {
                    consumed[1] = applyHeaderScroll(parent2, dy);
                } else if (type == 1) {
                    scrollChildBy(dy, consumed);
                } else if (type == 0 && target == child2) {
                    scrollChildBy(dy, consumed);
                }
            }
        }
    }

    @Override // androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V v, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this, coordinatorLayout, v, target, Integer.valueOf(dxConsumed), Integer.valueOf(dyConsumed), Integer.valueOf(dxUnconsumed), Integer.valueOf(dyUnconsumed), Integer.valueOf(type)});
            return;
        }
        if (dyUnconsumed < 0) {
            applyHeaderScroll(coordinatorLayout, dyUnconsumed);
        }
    }

    @Override // androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child2, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            return ((Boolean) surgeon.surgeon$dispatch("17", new Object[]{this, coordinatorLayout, child2, directTargetChild, target, Integer.valueOf(nestedScrollAxes), Integer.valueOf(type)})).booleanValue();
        }
        if ((nestedScrollAxes & 1) != 0 && (target instanceof RecyclerView)) {
            disableHorizontalNestedScroll((RecyclerView) target);
        }
        return true;
    }

    @Override // androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child2, @NonNull View target, int type) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            surgeon.surgeon$dispatch("23", new Object[]{this, coordinatorLayout, child2, target, Integer.valueOf(type)});
            return;
        }
        if (this.scrollState != 0) {
            this.scrollState = 0;
            Disposable disposable = this.scrollDisposable;
            if (disposable != null && !disposable.isDisposed()) {
                this.scrollDisposable.dispose();
            }
            // A touch stop, or a fling stop while the finger is still down, delays the idle notice
            // by 240 ms on the main thread, since a fling may follow and its first pre-scroll
            // disposes the notice. A fling stop after the finger lifted reports idle at once.
            if (type != 1 || !this.touchReleased) {
                this.scrollDisposable = Opt.from(this.stateListeners).delay(240L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(NestedScrollIdleConsumer.INSTANCE, ScrollErrorHandler.INSTANCE);
            } else {
                Opt.from(this.stateListeners).subscribe(Opt.observe(NestedScrollIdleConsumer.INSTANCE));
            }
        }
        // Cleared on every stop, even when the state was already idle, so a later ACTION_DOWN sees
        // no running scroll.
        this.flinging = false;
        this.nestedScrolling = false;
        Opt.from(this.nestScrollListeners).subscribe(Opt.observe(listener -> listener.onStopNestedScroll(type)));
    }

    /**
     * Ignores a listener that was never added or a list not yet created.
     */
    public void removeNestScrollListener(OnNestScrollChangedListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, listener});
            return;
        }
        List<OnNestScrollChangedListener> list = this.nestScrollListeners;
        if (list != null) {
            list.remove(listener);
        }
    }

    /**
     * Public entry to the clamped header scroll; does nothing before the parent has been captured.
     */
    public void scrollHeaderBy(int delta) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "25")) {
            surgeon.surgeon$dispatch("25", new Object[]{this, Integer.valueOf(delta)});
            return;
        }
        CoordinatorLayout coordinatorLayout = this.parent;
        if (coordinatorLayout != null) {
            applyHeaderScroll(coordinatorLayout, delta);
        }
    }

    /**
     * Animates the header to getMaxScrollOffset() - smoothOffset, then brings position into view
     * with showOffset. A negative position is logged and nothing moves.
     */
    public void smoothScrollToPosition(final RecyclerView recyclerView, final int position, final int smoothOffset, final int showOffset) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "28")) {
            surgeon.surgeon$dispatch("28", new Object[]{this, recyclerView, Integer.valueOf(position), Integer.valueOf(smoothOffset), Integer.valueOf(showOffset)});
        } else if (position < 0) {
            Logger4.e(TAG, "error scrollToPosition position < 0 ");
        } else {
            // Duration scales with the distance to full collapse: max 800 and scrollY 200 give 600
            // * 260 / 800 = 195 ms; a zero range gives 0.
            ValueAnimator animator = ValueAnimator.ofInt(getParentScrollY(), getMaxScrollOffset() - smoothOffset);
            animator.setDuration(getMaxScrollOffset() > 0 ? (Math.abs(getParentScrollY() - getMaxScrollOffset()) * 260) / getMaxScrollOffset() : 0).setInterpolator(this.interpolator);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override // android.animation.ValueAnimator.AnimatorUpdateListener
                public void onAnimationUpdate(ValueAnimator animation) {
                    ISurgeon surgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon2, "1")) {
                        surgeon2.surgeon$dispatch("1", new Object[]{this, animation});
                        return;
                    }
                    // Each frame applies the gap between the animated value and the current
                    // scrollY, so the header lands on the target even if other scrolls happen
                    // meanwhile; applyHeaderScroll still clamps it.
                    int scrollDistance = ((Integer) animation.getAnimatedValue()).intValue() - MyHeaderBehavior.this.getParentScrollY();
                    MyHeaderBehavior.this.applyHeaderScroll(MyHeaderBehavior.this.parent, scrollDistance);
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                private static transient ISurgeon $surgeonFlag;

                @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
                public void onAnimationEnd(Animator animation) {
                    ISurgeon surgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon2, "1")) {
                        surgeon2.surgeon$dispatch("1", new Object[]{this, animation});
                        return;
                    }
                    // A LinearLayoutManager jumps straight to the position with showOffset. Other
                    // managers smooth scroll, and with a CustomRecyclerAdapter a
                    // DelayedRecyclerScroll with the same position and offset is posted 150 ms
                    // later.
                    RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                    if (lm instanceof LinearLayoutManager) {
                        ((LinearLayoutManager) lm).scrollToPositionWithOffset(position, showOffset);
                        return;
                    }
                    recyclerView.smoothScrollToPosition(position);
                    if (recyclerView.getAdapter() instanceof CustomRecyclerAdapter) {
                        final CustomRecyclerAdapter adapter = (CustomRecyclerAdapter) recyclerView.getAdapter();
                        MyHeaderBehavior.this.mainHandler.postDelayed(new DelayedRecyclerScroll(lm, position, showOffset, recyclerView), 150L);
                    }
                }
            });
            animator.start();
        }
    }

    /**
     * Replaces the sticky view; layoutDependsOn never overwrites a non-null one. The range uses it
     * only after the next layout clears the cache.
     */
    public void setStickyView(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, view});
        } else {
            this.stickyView = view;
        }
    }

    /**
     * Distance in pixels that animateSettle leaves short of full collapse.
     */
    public void setBottomOffset(int offset) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, Integer.valueOf(offset)});
        } else {
            this.bottomOffset = offset;
        }
    }

    /**
     * Ends any fling, then animates the header to bottomOffset short of full collapse. Example:
     * max 800, scrollY 300, bottomOffset 100 give dy 400 over 400 * 260 / 800 = 130 ms. Nothing
     * runs when that distance is not positive or the range is zero.
     */
    public void animateSettle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "30")) {
            surgeon.surgeon$dispatch("30", new Object[]{this});
        } else if (this.parent != null) {
            stopChildNestedScroll(1);
            final int dy = (getMaxScrollOffset() - getParentScrollY()) - this.bottomOffset;
            if (dy > 0 && getMaxScrollOffset() > 0) {
                int duration = (dy * 260) / getMaxScrollOffset();
                ValueAnimator animator = ValueAnimator.ofFloat(1.0f);
                animator.setDuration((long) duration);
                animator.setInterpolator(this.interpolator);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
                    public void onAnimationUpdate(ValueAnimator animation) {
                        ISurgeon surgeon2 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon2, "1")) {
                            surgeon2.surgeon$dispatch("1", new Object[]{this, animation});
                            return;
                        }
                        // Each frame scrolls by the target progress dy * f minus what has already
                        // been covered (dy minus the distance now remaining): at f 0.5 with 150 px
                        // done, it moves 200 - 150 = 50. The last frame (f 1) applies whatever
                        // remains, absorbing rounding and outside scrolls.
                        float f = ((Float) animation.getAnimatedValue()).floatValue();
                        if (f == 1.0f) {
                            MyHeaderBehavior.this.applyHeaderScroll(MyHeaderBehavior.this.parent, (MyHeaderBehavior.this.getMaxScrollOffset() - MyHeaderBehavior.this.getParentScrollY()) - MyHeaderBehavior.this.bottomOffset);
                        } else if (f > 0.0f) {
                            MyHeaderBehavior.this.scrollHeaderBy((int) ((((float) dy) * f) - ((float) (dy - ((MyHeaderBehavior.this.getMaxScrollOffset() - MyHeaderBehavior.this.getParentScrollY()) - MyHeaderBehavior.this.bottomOffset)))));
                        }
                    }
                });
                animator.start();
            }
        }
    }

    /**
     * Reads the view ids and options from the ScrollingBehavior attributes: ids default to -1 so
     * missing ones find no view, the parallax multiplier defaults to 0.6 and both flags to false.
     */
    public MyHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray args = context.obtainStyledAttributes(attrs, R.styleable.ScrollingBehavior);
        this.appbarId = args.getResourceId(R.styleable.ScrollingBehavior_appbarId, -1);
        this.pinViewId = args.getResourceId(R.styleable.ScrollingBehavior_pinViewId, -1);
        this.stickyViewId = args.getResourceId(R.styleable.ScrollingBehavior_stickyViewId, -1);
        this.parallaxViewId = args.getResourceId(R.styleable.ScrollingBehavior_parallaxViewId, -1);
        this.parallaxMultiplier = args.getFloat(R.styleable.ScrollingBehavior_parallaxMultiplier, 0.6f);
        this.underAppbar = args.getBoolean(R.styleable.ScrollingBehavior_underAppbar, false);
        this.needAppbarOffset = args.getBoolean(R.styleable.ScrollingBehavior_needAppbarOffset, false);
        this.mainHandler = new Handler(Looper.getMainLooper());
        args.recycle();
    }
}
