/*
 * A RecyclerView that pages through adapter items the way ViewPager2 does, in one of two modes
 * picked at construction by Util.INSTANCE.showMoreOne: full-page snapping, or snapping item start
 * edges to the start of the view. In pager mode, RecyclerView scroll callbacks go to a
 * ScrollEventAdapter, which reports to a composite dispatcher. The dispatcher fans out to internal
 * callbacks (current item tracking, focus, page transformer) and to the callbacks clients
 * register. In snap mode, the snap helper's listener feeds page selections straight to that
 * dispatcher. mCurrentItem is the shared state: adapter changes mark it dirty and the next layout
 * resyncs it from the snap view. Each method first hands its call to a static ISurgeon hook
 * whenever InstrumentAPI.support accepts the method's key, and then skips its own body.
 */
package com.velnotor.onearch.adapter.widget.viewpager;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.onearch.adapter.widget.pager.GravitySnapHelper;

public class ViewPager extends RecyclerView {
    /**
     * Static hook read at the start of every method here. When InstrumentAPI.support accepts it
     * for that method's key, the arguments go to surgeon$dispatch and the method's own logic does
     * not run. Each nested and anonymous class declares its own field of this name, so each class
     * is hooked separately.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * These scroll state values are taken from ViewPager2, so state numbers reported through
     * OnPageChangeCallback compare equal to ViewPager2's constants.
     */
    public static final int SCROLL_STATE_IDLE = ViewPager2.SCROLL_STATE_IDLE;
    public static final int SCROLL_STATE_DRAGGING = ViewPager2.SCROLL_STATE_DRAGGING;
    public static final int SCROLL_STATE_SETTLING = ViewPager2.SCROLL_STATE_SETTLING;

    /**
     * Horizontal layout
     */
    public static final int ORIENTATION_HORIZONTAL = RecyclerView.HORIZONTAL;

    /**
     * Vertical layout
     */
    public static final int ORIENTATION_VERTICAL = RecyclerView.VERTICAL;

    /**
     * Position of the last ACTION_DOWN seen in onInterceptTouchEvent; later moves are measured
     * against it to decide drag direction.
     */
    private float startX;
    private float startY;
    /**
     * Looked up on the first intercepted touch and cached from then on. While no ancestor pager
     * exists it stays null, so the parent chain is walked again on every touch.
     */
    private ViewGroup viewPagerParent; // nearest enclosing ViewPager or ViewPager2
    /**
     * Pixel slop that a horizontal move must exceed before this view keeps the gesture from an
     * ancestor pager. It is only assigned in onFinishInflate; before that it holds 0.
     */
    private int touchSlop;

    /**
     * Position this pager treats as current. setCurrentItemInternal sets it before scrolling,
     * registerAdapter resets it to 0, and in pager mode the internal onPageSelected callback
     * updates it.
     */
    int mCurrentItem;
    /**
     * Set by the adapter observer on any data change. onLayout then calls updateCurrentItem, which
     * clears the flag once a snap view is found.
     */
    boolean mCurrentItemDirty = false;
    /**
     * Always the same object that is installed via setLayoutManager by the current mode switch.
     * The snap helper, the page transformer adapter and getOrientation all read it.
     */
    private LinearLayoutManager mLayoutManager;
    private SnapHelper mSnapHelper;
    /**
     * Created only by switchToPagerMode. Code that can run before that, such as the data observer
     * and setCurrentItemInternal, checks it for null.
     */
    ScrollEventAdapter mScrollEventAdapter;
    /**
     * Receives every page event, from the scroll adapter in pager mode or from the snap listener
     * in snap mode, and forwards it to the registered callbacks. Both mode switches clear and
     * refill its list.
     */
    private CompositeOnPageChangeCallback mPageChangeEventDispatcher;
    private PageTransformerAdapter mPageTransformerAdapter;
    /**
     * Only switchToPagerMode creates it. The fake drag methods treat null as "not fake dragging"
     * and return false.
     */
    private FakeDrag mFakeDragger;
    /**
     * Base duration for programmatic smooth scrolls. Both layout managers use 0.6644 times this
     * value as the fixed deceleration time in milliseconds, so the default 900 gives (int) 597.96
     * = 597 ms.
     */
    public int pagerScrollDuration = 900;

    /**
     * Every constructor runs initialize after the RecyclerView constructor, so a layout manager,
     * snap helper and dispatcher exist before any other public method can be called.
     */
    public ViewPager(@NonNull Context context) {
        super(context);
        initialize(context);
    }

    public ViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public ViewPager(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * Walks up the parent chain and returns the nearest ancestor that is a ViewPager2 or an
     * androidx ViewPager, or null once the chain ends without one.
     */
    @Nullable
    private static ViewGroup findViewPagerParent(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (ViewGroup) surgeon.surgeon$dispatch("11", new Object[]{v});
        }
        ViewParent parent = v.getParent();
        while (parent != null) {
            if (parent instanceof ViewPager2 || parent instanceof androidx.viewpager.widget.ViewPager) {
                return (ViewGroup) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    /**
     * The dispatcher must be created before either mode switch runs, because both switches call
     * clearCallbacks on it. TOUCH_SLOP_PAGING makes RecyclerView use the larger paging slop for
     * its own drag detection.
     */
    private void initialize(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, context});
            return;
        }
        setScrollingTouchSlop(TOUCH_SLOP_PAGING);
        setLayoutParams(new ViewGroup.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        ));
        mPageChangeEventDispatcher = new CompositeOnPageChangeCallback(3);
        // True selects start-aligned snap mode; false selects full-page pager mode.
        if (Util.INSTANCE.showMoreOne(context)) {
            switchToSnapMode();
        } else {
            switchToPagerMode();
        }
    }

    //switch between layoutManager,snapHelper
    public void switchToSnapMode() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // The old helper is detached first so it stops listening to this view before a new helper
        // is attached.
        if (mSnapHelper != null) {
            mSnapHelper.attachToRecyclerView(null);
        }
        // Assigning and installing in one expression keeps mLayoutManager identical to
        // getLayoutManager().
        setLayoutManager(mLayoutManager = new GravityStartSnapLinearLayoutManagerImpl(
                getContext()
        ));
        // Clears any fling listener still set, because RecyclerView's
        // SnapHelper.attachToRecyclerView throws if one is already present.
        setOnFlingListener(null);
        // Also removes the ScrollEventAdapter a previous pager mode added, so no pager-mode scroll
        // events reach the dispatcher in snap mode.
        clearOnScrollListeners();
        // Only the external callbacks are registered in snap mode. The internal item updater,
        // focus handler and transformer adapter are absent, so selections here do not update
        // mCurrentItem.
        mPageChangeEventDispatcher.clearCallbacks();
        mPageChangeEventDispatcher.addOnPageChangeCallback(mExternalPageChangeCallbacks);
        mSnapHelper = new GravityStartSnapHelperImpl();
        ((GravityStartSnapHelperImpl) mSnapHelper).setSnapListener(new GravitySnapHelper.SnapListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onSnap(int position) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, position});
                    return;
                }
                mPageChangeEventDispatcher.onPageSelected(position);
            }
        });
        // The snap helper is attached last, after its listener is set, so the first snap after
        // attaching is already reported.
        mSnapHelper.attachToRecyclerView(this);
    }

    /**
     * Rebuilds pager mode from scratch. A fresh ScrollEventAdapter turns RecyclerView scroll
     * callbacks into page events, a FakeDrag drives that adapter, and the internal callbacks are
     * registered on the dispatcher. The transformer adapter is rebuilt here because it holds the
     * layout manager, which this method replaces.
     */
    public void switchToPagerMode() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        if (mSnapHelper != null) {
            mSnapHelper.attachToRecyclerView(null);
        }
        setLayoutManager(mLayoutManager = new PagerSnapLinearLayoutManagerImpl(getContext()));
        setOnFlingListener(null);
        clearOnScrollListeners();
        // This helper returns no snap view while a fake drag runs; everything else comes from
        // PagerSnapHelper.
        mSnapHelper = new PagerSnapHelperImpl();
        mSnapHelper.attachToRecyclerView(this);
        mPageChangeEventDispatcher.clearCallbacks();
        // A new instance each time, so scroll state from an earlier pager session is dropped. The
        // same object is the scroll listener added below.
        mScrollEventAdapter = new ScrollEventAdapter(this);
        mFakeDragger = new FakeDrag(this, mScrollEventAdapter, this);
        addOnScrollListener(mScrollEventAdapter);
        // The scroll adapter reports to the composite rather than to clients directly, so internal
        // and external callbacks see the same event stream.
        mScrollEventAdapter.setOnPageChangeCallback(mPageChangeEventDispatcher);
        // Keeps mCurrentItem in step with the selections the dispatcher reports. When scrolling
        // goes idle, updateCurrentItem checks the snapped view and, if it differs, dispatches
        // onPageSelected, which comes back here and sets mCurrentItem.
        OnPageChangeCallback mCurrentItemUpdater = new OnPageChangeCallback() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPageScrollStateChanged(int state) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, state});
                    return;
                }
                if (state == SCROLL_STATE_IDLE) {
                    updateCurrentItem();
                }
            }

            @Override
            public void onPageSelected(int position) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, position});
                    return;
                }
                if (mCurrentItem != position) {
                    mCurrentItem = position;
                }
            }
        };
        // On every selection, focus is cleared from the pager. If focus still remains inside
        // afterwards, the next focusable view forward is asked to take it.
        OnPageChangeCallback viewPagerComplianceUpdater = new OnPageChangeCallback() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPageSelected(int position) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, position});
                    return;
                }
                clearFocus();
                if (hasFocus()) {
                    requestFocus(View.FOCUS_FORWARD);
                }
            }
        };
        mPageChangeEventDispatcher.addOnPageChangeCallback(mCurrentItemUpdater);
        mPageChangeEventDispatcher.addOnPageChangeCallback(viewPagerComplianceUpdater);
        mPageChangeEventDispatcher.addOnPageChangeCallback(mExternalPageChangeCallbacks);
        // Built from the layout manager just installed, so the transformer walks the children of
        // the current layout.
        mPageTransformerAdapter = new PageTransformerAdapter(mLayoutManager);
        mPageChangeEventDispatcher.addOnPageChangeCallback(mPageTransformerAdapter);
    }

    /**
     * Handle the currentItem Setter
     */

    public abstract static class DataSetChangeObserver extends AdapterDataObserver {
        private static transient ISurgeon $surgeonFlag;

        /**
         * With a private constructor, only classes nested in ViewPager, like the anonymous
         * observer further down, can extend this class.
         */
        private DataSetChangeObserver() {
        }

        /**
         * Every range notification is collapsed into onChanged, and these overrides are final. A
         * subclass therefore reacts to every kind of change through that one method.
         */
        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, positionStart, itemCount});
                return;
            }
            onChanged();
        }

        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, positionStart, itemCount, payload});
                return;
            }
            onChanged();
        }

        @Override
        public final void onItemRangeInserted(int positionStart, int itemCount) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, positionStart, itemCount});
                return;
            }
            onChanged();
        }

        @Override
        public final void onItemRangeRemoved(int positionStart, int itemCount) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, positionStart, itemCount});
                return;
            }
            onChanged();
        }

        @Override
        public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                surgeon.surgeon$dispatch("5", new Object[]{this, fromPosition, toPosition, itemCount});
                return;
            }
            onChanged();
        }

        @Override
        public abstract void onChanged();
    }

    /**
     * A null adapter is accepted and simply registers nothing; the unregister method below follows
     * the same rule.
     */
    private void registerCurrentItemDataSetTracker(@Nullable RecyclerView.Adapter<?> adapter) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, adapter});
            return;
        }
        if (adapter != null)
            adapter.registerAdapterDataObserver(mCurrentItemDataSetChangeObserver);
    }

    private void unregisterCurrentItemDataSetTracker(@Nullable RecyclerView.Adapter<?> adapter) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, adapter});
            return;
        }
        if (adapter != null)
            adapter.unregisterAdapterDataObserver(mCurrentItemDataSetChangeObserver);
    }

    /**
     * The one observer attached by registerAdapter. Any change marks the current item dirty so the
     * next layout resyncs it. When pager mode has a scroll adapter, that adapter is told too.
     */
    private final RecyclerView.AdapterDataObserver mCurrentItemDataSetChangeObserver = new DataSetChangeObserver() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onChanged() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            mCurrentItemDirty = true;
            if (mScrollEventAdapter != null)
                mScrollEventAdapter.notifyDataSetChangeHappened();
        }
    };

    // ---------------------Pager Setting begins----------------------
    public boolean beginFakeDrag() {
        // Returns false when pager mode was never set up, since only switchToPagerMode creates the
        // FakeDrag; otherwise it returns what FakeDrag reports.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            return (Boolean) surgeon.surgeon$dispatch("22", new Object[]{this});
        }
        return mFakeDragger == null ? false : mFakeDragger.beginFakeDrag();
    }

    public boolean endFakeDrag() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            return (Boolean) surgeon.surgeon$dispatch("23", new Object[]{this});
        }
        return mFakeDragger == null ? false : mFakeDragger.endFakeDrag();
    }

    /**
     * Both velocities are divided by 1.5 and truncated toward zero before RecyclerView handles the
     * fling. For example, 3000 becomes 2000 and -1000 becomes -666. Flings therefore travel less
     * far, and a velocity pushed below RecyclerView's minimum fling velocity does not fling at
     * all.
     */
    @Override
    public boolean fling(int velocityX, int velocityY) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Boolean) surgeon.surgeon$dispatch("5", new Object[]{this, velocityX, velocityY});
        }
        velocityX = (int) (velocityX / 1.5);
        velocityY = (int) (velocityY / 1.5);
        return super.fling(velocityX, velocityY);
    }

    /**
     * Returns the stored position, not one computed from the scroll offset. During a programmatic
     * scroll it already holds the target.
     */
    public int getCurrentItem() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            return (Integer) surgeon.surgeon$dispatch("21", new Object[]{this});
        }
        return mCurrentItem;
    }

    public int getOffscreenPageLimit() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            return (Integer) surgeon.surgeon$dispatch("17", new Object[]{this});
        }
        return mOffscreenPageLimit;
    }

    /**
     * Both layout managers are created horizontal, and no code here changes that.
     */
    public int getOrientation() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "28")) {
            return (Integer) surgeon.surgeon$dispatch("28", new Object[]{this});
        }
        return mLayoutManager.getOrientation();
    }

    /**
     * Page extent along the scroll axis: the view size minus padding on that axis. A horizontal
     * view 1080 px wide with 24 px padding on each side gives 1032.
     */
    int getPageSize() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "29")) {
            return (Integer) surgeon.surgeon$dispatch("29", new Object[]{this});
        }
        final RecyclerView rv = this;
        return getOrientation() == ORIENTATION_HORIZONTAL ? rv.getWidth() - rv.getPaddingLeft() - rv
                .getPaddingRight() : rv.getHeight() - rv.getPaddingTop() - rv.getPaddingBottom();
    }

    public SnapHelper getSnapHelper() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (SnapHelper) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return mSnapHelper;
    }

    public boolean isFakeDragging() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            return (Boolean) surgeon.surgeon$dispatch("24", new Object[]{this});
        }
        return mFakeDragger == null ? false : mFakeDragger.isFakeDragging();
    }

    /**
     * Reads the direction from the installed layout manager; requestTransform and similar callers
     * can use it to mirror offsets.
     */
    boolean isRtl() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            return (Boolean) surgeon.surgeon$dispatch("18", new Object[]{this});
        }
        return getLayoutManager().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public boolean isUserInputEnabled() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            return (Boolean) surgeon.surgeon$dispatch("15", new Object[]{this});
        }
        return mUserInputEnabled;
    }

    /**
     * Runs only when the view is inflated from XML, so that is the only path where touchSlop
     * receives the system paging slop.
     */
    @Override
    protected void onFinishInflate() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this});
            return;
        }
        super.onFinishInflate();
        touchSlop = ViewConfiguration.get(getContext()).getScaledPagingTouchSlop();
    }

    /**
     * On DOWN, asks the ancestor pager not to intercept, so this view sees the gesture's first
     * moves. On MOVE, keeps that claim only while the horizontal distance exceeds both the slop
     * and the vertical distance. With slop 16, dx 30 and dy 10 keeps it, while dx 10 and dy 30
     * releases it so the ancestor can take a vertical drag. UP and CANCEL release it. The return
     * value is always RecyclerView's own decision.
     */
    @Override
    public boolean onInterceptTouchEvent(@NonNull MotionEvent e) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return (Boolean) surgeon.surgeon$dispatch("13", new Object[]{this, e});
        }
        //apply to viewPager and viewPager2
        if (viewPagerParent != null || (viewPagerParent = findViewPagerParent(this)) != null) {
            // getAction includes the pointer index bits for secondary pointer events, so those
            // match no case here and leave the current claim unchanged.
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.startX = e.getX();
                    this.startY = e.getY();
                    viewPagerParent.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float differX = Math.abs(e.getX() - startX);
                    float differY = Math.abs(e.getY() - startY);

                    if (differX > touchSlop && differX > differY) {
                        viewPagerParent.requestDisallowInterceptTouchEvent(true);
                    } else {
                        viewPagerParent.requestDisallowInterceptTouchEvent(false);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    viewPagerParent.requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }

        return super.onInterceptTouchEvent(e);
    }

    /**
     * The adapter observer only sets a flag. The resync waits until after layout, when child views
     * for the new data exist for the snap helper to inspect.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon.surgeon$dispatch("19", new Object[]{this, changed, l, t, r, b});
            return;
        }
        super.onLayout(changed, l, t, r, b);
        if (mCurrentItemDirty) {
            updateCurrentItem();
        }
    }

    /**
     * Stops observing the old adapter before swapping it, so its later changes no longer mark the
     * item dirty. The current item is reset to 0, then the new adapter is observed. An adapter set
     * through setAdapter directly is not observed.
     */
    public void registerAdapter(@Nullable RecyclerView.Adapter adapter) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, adapter});
            return;
        }
        unregisterCurrentItemDataSetTracker(getAdapter());
        setAdapter(adapter);
        mCurrentItem = 0;
        registerCurrentItemDataSetTracker(adapter);
    }

    /**
     * The callback goes into the external composite. Both mode switches re-add that composite to
     * the main dispatcher, so it stays registered across mode switches.
     */
    public void registerOnPageChangeCallback(@NonNull OnPageChangeCallback callback) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "25")) {
            surgeon.surgeon$dispatch("25", new Object[]{this, callback});
            return;
        }
        mExternalPageChangeCallbacks.addOnPageChangeCallback(callback);
    }

    /**
     * Applies the page transformer for the current relative scroll position of the pages.
     */
    public void requestTransform() {
        // Splits the scroll adapter's relative position into a whole page and a fraction. For
        // example, 2.25 with a page size of 1000 gives position 2, offset 0.25 and 250 px. When no
        // transformer is set, it does nothing.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this});
            return;
        }
        if (mPageTransformerAdapter == null ||
                mPageTransformerAdapter.getPageTransformer() == null) {
            return;
        }
        double relativePosition = mScrollEventAdapter.getRelativeScrollPosition();
        int position = (int) relativePosition;
        float positionOffset = (float) (relativePosition - position);
        int positionOffsetPx = Math.round(getPageSize() * positionOffset);
        mPageTransformerAdapter.onPageScrolled(position, positionOffset, positionOffsetPx);
    }

    /**
     * The one-argument form always scrolls smoothly.
     */
    public void setCurrentItem(int item) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "30")) {
            surgeon.surgeon$dispatch("30", new Object[]{this, item});
            return;
        }
        setCurrentItem(item, true);
    }

    /**
     * Clamps the target into [0, itemCount - 1], so 12 with 10 items becomes 9 and -5 becomes 0.
     * It returns without scrolling when the adapter is empty, when no scroll adapter exists yet,
     * or when the target is already current and the pager is idle.
     */
    void setCurrentItemInternal(int item, boolean smoothScroll) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "32")) {
            surgeon.surgeon$dispatch("32", new Object[]{this, item, smoothScroll});
            return;
        }
        final RecyclerView.Adapter adapter = getAdapter();
        if (adapter == null) {
            if (mPendingCurrentItem != NO_POSITION) {
                mPendingCurrentItem = Math.max(item, 0);
            }
            return;
        }
        if (adapter.getItemCount() <= 0) {
            return;
        }
        item = Math.min(Math.max(item, 0), adapter.getItemCount() - 1);
        if (mScrollEventAdapter == null
                || (item == mCurrentItem && mScrollEventAdapter.isIdle())) {
            return;
        }
        if (item == mCurrentItem && smoothScroll) return;
        // While a scroll is running, the starting point is the live fractional position rather
        // than the stored item, so the far-jump test measures from where the view actually is.
        double previousItem = mCurrentItem;
        mCurrentItem = item;
        if (!mScrollEventAdapter.isIdle()) {
            previousItem = mScrollEventAdapter.getRelativeScrollPosition();
        }
        // The scroll adapter is told before the scroll starts, so it attributes the events that
        // follow to this programmatic change.
        mScrollEventAdapter.notifyProgrammaticScroll(item, smoothScroll);

        if (!smoothScroll) {
            this.scrollToPosition(item);
            return;
        }
        // for far targets, jump close to the target first and smooth scroll the rest
        if (Math.abs(item - previousItem) > 3f) {
            this.scrollToPosition(item > previousItem ? item - 3 : item + 3);
            post(new SmoothScrollToPosition(item, this));
        } else {
            this.smoothScrollToPosition(item);
        }
    }

    /**
     * Deferred smooth scroll posted right after an instant jump. It runs later from the view's
     * message queue, once the jump has been applied.
     */
    public static class SmoothScrollToPosition implements Runnable {
        private static transient ISurgeon $surgeonFlag;
        private final int mPosition;
        private final RecyclerView mRecyclerView;

        SmoothScrollToPosition(int position, RecyclerView recyclerView) {
            mPosition = position;
            mRecyclerView = recyclerView;
        }

        @Override
        public void run() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            mRecyclerView.smoothScrollToPosition(mPosition);
        }
    }

    /**
     * Sets how many pages are laid out on each side of the visible page.
     *
     * @param limit How many pages will be kept offscreen, or {@link #OFFSCREEN_PAGE_LIMIT_DEFAULT}.
     */
    public void setOffscreenPageLimit(int limit) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, limit});
            return;
        }
        // OFFSCREEN_PAGE_LIMIT_DEFAULT (-1) is allowed; 0 and every other negative value throw.
        if (limit < 1 && limit != OFFSCREEN_PAGE_LIMIT_DEFAULT) {
            throw new IllegalArgumentException("Offscreen page limit must be OFFSCREEN_PAGE_LIMIT_DEFAULT " +
                    "or a number > 0");
        }
        mOffscreenPageLimit = limit;
        // Trigger layout so prefetch happens through calculateExtraLayoutSpace()
        requestLayout();
    }

    /**
     * Set a new {@link PageTransformer} that will be called for each attached page whenever
     * the scroll position is changed. This allows the application to apply custom property
     * transformations to each page, overriding the default sliding behavior.
     *
     * @param transformer PageTransformer that will modify each page's animation properties
     */
    public void setPageTransformer(@Nullable PageTransformer transformer) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, transformer});
            return;
        }
        if (transformer != null) {
            // SimpleItemAnimator by default plays ADD add animations whenever pages are created.
            // Set it to null to prevent item additions from playing add animations.
            setItemAnimator(null);
        }
        // When pager mode was never set up there is no transformer adapter. The item animator has
        // still been removed by then, but the transformer is not stored.
        if (mPageTransformerAdapter == null)
            return;
        // Setting the same transformer again skips a redundant transform pass.
        if (transformer == mPageTransformerAdapter.getPageTransformer())
            return;

        mPageTransformerAdapter.setPageTransformer(transformer);
        // Applies the new transformer at once to the current scroll position, instead of waiting
        // for the next scroll event.
        requestTransform();
    }

    public void setUserInputEnabled(boolean enabled) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, enabled});
            return;
        }
        mUserInputEnabled = enabled;
    }

    /**
     * Smooth scrolls by whatever distance remains between the view the snap helper would settle on
     * and its aligned spot. A zero distance means the view is already aligned, so no scroll
     * starts. Without a snap view (no children, or a fake drag in pager mode), nothing happens.
     */
    void snapToPage() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "27")) {
            surgeon.surgeon$dispatch("27", new Object[]{this});
            return;
        }
        View view = mSnapHelper.findSnapView(mLayoutManager);
        if (view == null) return;
        int[] snapDistance = mSnapHelper.calculateDistanceToFinalSnap(mLayoutManager, view);
        if (snapDistance[0] != 0 || snapDistance[1] != 0) {
            smoothScrollBy(snapDistance[0], snapDistance[1]);
        }
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "31")) {
            surgeon.surgeon$dispatch("31", new Object[]{this, item, smoothScroll});
            return;
        }
        // Programmatic item changes are refused while a fake drag is in progress.
        if (isFakeDragging()) {
            throw new IllegalStateException("Cannot change current item when ViewPager2 is fake dragging");
        }
        setCurrentItemInternal(item, smoothScroll);
    }

    /**
     * All three methods do nothing by default, so a subclass overrides only the events it needs.
     */
    public abstract static class OnPageChangeCallback {
        private static transient ISurgeon $surgeonFlag;

        public void onPageScrolled(int position, float positionOffset, @Px int positionOffsetPixels) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, position, positionOffset, positionOffsetPixels});
                return;
            }
        }

        public void onPageSelected(int position) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, position});
                return;
            }
        }

        public void onPageScrollStateChanged(int state) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, state});
                return;
            }
        }
    }

    // ---------------------Pager Setting ends----------------------

    public void unregisterOnPageChangeCallback(@NonNull OnPageChangeCallback callback) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "26")) {
            surgeon.surgeon$dispatch("26", new Object[]{this, callback});
            return;
        }
        mExternalPageChangeCallbacks.removeOnPageChangeCallback(callback);
    }

    /**
     * Dispatches onPageSelected when the snapped view's position differs from mCurrentItem and
     * RecyclerView is idle. In pager mode the item updater turns that dispatch into the new
     * mCurrentItem. The dirty flag is cleared only when a snap view is found, so a layout with no
     * children leaves it set for the next layout.
     */
    void updateCurrentItem() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this});
            return;
        }
        // Both mode switches install a snap helper, and every constructor runs one of them, so a
        // null helper here means that setup did not happen.
        if (mSnapHelper == null) {
            throw new IllegalStateException("Design assumption violated.");
        }
        final View snapView = mSnapHelper.findSnapView(mLayoutManager);
        if (snapView == null) {
            return;
        }
        int snapPosition = mLayoutManager.getPosition(snapView);
        if (snapPosition != mCurrentItem && getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            if (mPageChangeEventDispatcher != null) {
                mPageChangeEventDispatcher.onPageSelected(snapPosition);
            }
        }
        mCurrentItemDirty = false;
    }

    /**
     * Means "no custom prefetch": the layout managers fall back to LinearLayoutManager's own extra
     * layout space.
     */
    public static final int OFFSCREEN_PAGE_LIMIT_DEFAULT = -1;
    private int mPendingCurrentItem = NO_POSITION;
    private boolean mUserInputEnabled = true;
    private int mOffscreenPageLimit = OFFSCREEN_PAGE_LIMIT_DEFAULT;
    /**
     * Holds the callbacks clients register. Field initializers run after the RecyclerView
     * constructor and before initialize, so this composite already exists when the mode switch
     * adds it to the main dispatcher.
     */
    private final CompositeOnPageChangeCallback mExternalPageChangeCallbacks =
            new CompositeOnPageChangeCallback(3);

    /**
     * Implementations are applied through PageTransformerAdapter, which is fed by onPageScrolled
     * events in pager mode and by requestTransform.
     */
    public interface PageTransformer {

        /**
         * Apply a property transformation to the given page.
         *
         * @param page     Apply the transformation to this page
         * @param position Position of page relative to the current front-and-center position of the
         *                 pager.
         */
        void transformPage(@NonNull View page, float position);
    }

    /**
     * SnapHelper with pager scrolling logic
     */

    public class PagerSnapHelperImpl extends PagerSnapHelper {
        private static transient ISurgeon $surgeonFlag;

        PagerSnapHelperImpl() {
        }

        @Nullable
        @Override
        public View findSnapView(RecyclerView.LayoutManager layoutManager) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (View) surgeon.surgeon$dispatch("1", new Object[]{this, layoutManager});
            }
            // While a fake drag runs, no snap target is reported, so updateCurrentItem and
            // snapToPage do nothing until the drag ends.
            return isFakeDragging() ? null : super.findSnapView(layoutManager);
        }
    }

    public class GravityStartSnapLinearLayoutManagerImpl extends LinearLayoutManager {
        private static transient ISurgeon $surgeonFlag;

        /**
         * An inner class, so it can read the pager's offscreen limit, page size and
         * pagerScrollDuration. It lays out horizontally without reversing.
         */
        GravityStartSnapLinearLayoutManagerImpl(Context context) {
            super(context, HORIZONTAL, false);
        }

        @Override
        protected void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, @NonNull int[] extraLayoutSpace) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, state, extraLayoutSpace});
                return;
            }
            int pageLimit = getOffscreenPageLimit();
            if (pageLimit == OFFSCREEN_PAGE_LIMIT_DEFAULT) {
                // Only do custom prefetching of offscreen pages if requested
                super.calculateExtraLayoutSpace(state, extraLayoutSpace);
                return;
            }
            // With a limit set, the manager lays out that many pages of extra space on each side.
            // For example, limit 2 with a 1032 px page gives 2064 px before and after, so two
            // neighbours on each side are created ahead of time.
            final int offscreenSpace = pageLimit * getPageSize();
            extraLayoutSpace[0] = offscreenSpace;
            extraLayoutSpace[1] = offscreenSpace;
        }

        @Override
        public boolean requestChildRectangleOnScreen(@NonNull RecyclerView parent, @NonNull View child, @NonNull Rect rect, boolean immediate, boolean focusedChildVisible) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, parent, child, rect, immediate, focusedChildVisible});
            }
            return super.requestChildRectangleOnScreen(parent, child, rect, immediate, focusedChildVisible);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, recyclerView, state, position});
                return;
            }
            // Replaces the default scroller with one whose deceleration phase has a fixed
            // duration.
            RecyclerView.SmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
                private static transient ISurgeon $surgeonFlag;

                @Override
                protected int calculateTimeForDeceleration(int dx) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this, dx});
                    }
                    // dx is ignored, so the decelerating part takes the same time over any
                    // distance: (int) (0.6644 * 900) = 597 ms at the default.
                    return (int) (0.6644 * pagerScrollDuration);
                }
            };
            scroller.setTargetPosition(position);
            startSmoothScroll(scroller);
        }
    }

    /**
     * LayoutManager with pager scrolling logic
     * just override the handy function to fill the cache
     */

    public class PagerSnapLinearLayoutManagerImpl extends LinearLayoutManager {
        private static transient ISurgeon $surgeonFlag;

        /**
         * Its overrides match the snap mode layout manager's line for line; what differs between
         * the modes is the snap helper paired with it.
         */
        PagerSnapLinearLayoutManagerImpl(Context context) {
            super(context, HORIZONTAL, false);
        }

        @Override
        protected void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, @NonNull int[] extraLayoutSpace) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, state, extraLayoutSpace});
                return;
            }
            int pageLimit = getOffscreenPageLimit();
            if (pageLimit == OFFSCREEN_PAGE_LIMIT_DEFAULT) {
                // Only do custom prefetching of offscreen pages if requested
                super.calculateExtraLayoutSpace(state, extraLayoutSpace);
                return;
            }
            final int offscreenSpace = pageLimit * getPageSize();
            extraLayoutSpace[0] = offscreenSpace;
            extraLayoutSpace[1] = offscreenSpace;
        }

        @Override
        public boolean requestChildRectangleOnScreen(@NonNull RecyclerView parent, @NonNull View child, @NonNull Rect rect, boolean immediate, boolean focusedChildVisible) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, parent, child, rect, immediate, focusedChildVisible});
            }
            return super.requestChildRectangleOnScreen(parent, child, rect, immediate, focusedChildVisible);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, recyclerView, state, position});
                return;
            }
            RecyclerView.SmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
                private static transient ISurgeon $surgeonFlag;

                @Override
                protected int calculateTimeForDeceleration(int dx) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this, dx});
                    }
                    return (int) (0.6644 * pagerScrollDuration);
                }
            };
            scroller.setTargetPosition(position);
            startSmoothScroll(scroller);
        }
    }

    /**
     * snapHelper with snap status listener
     */
    public static class GravityStartSnapHelperImpl extends GravitySnapHelper {
        private static transient ISurgeon $surgeonFlag;

        /**
         * START gravity aligns the start edge of the snapped item with the start of the
         * RecyclerView.
         */
        public GravityStartSnapHelperImpl() {
            super(Gravity.START);
        }

        @Override
        public void onScrollStateChanged(int newState) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, newState});
                return;
            }
            // The snap is reported only on the transition to idle after movement, and only when a
            // listener is set. isScrolling is updated afterwards, so one settle produces one
            // report.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && listener != null && isScrolling) {
                if (nextSnapPosition != RecyclerView.NO_POSITION) {
                    // report the first completely visible item as the snapped position
                    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        // The known target is replaced by the first completely visible item, so
                        // the reported position is the item that actually ended up aligned. If the
                        // scroll settled with item 4 fully visible at the start instead of target
                        // 5, then 4 is reported. When no item is fully visible this is
                        // NO_POSITION, and that value is passed on.
                        nextSnapPosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
                                .findFirstCompletelyVisibleItemPosition();
                    }
                    listener.onSnap(nextSnapPosition);
                } else {
                    dispatchSnapChangeWhenPositionIsUnknown();
                }
            }
            isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
        }

        @Override
        public boolean scrollTo(int index, boolean smooth) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, index, smooth});
            }
            // The index is recorded as the next snap position before scrolling, so the idle report
            // that follows has a known target.
            resetNextSnapPosition(index);

            if (recyclerView.getLayoutManager() == null) {
                return false;
            }
            // Without animation: if the item's view is laid out, the view scrolls by its exact
            // snap distance. Otherwise it jumps with offset 0, which puts the item's start at the
            // start edge. This branch casts the layout manager to LinearLayoutManager.
            if (!smooth) {
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(index);

                if (holder != null) {
                    int[] distances = calculateDistanceToFinalSnap(recyclerView.getLayoutManager(),
                            holder.itemView);
                    recyclerView.scrollBy(distances[0], distances[1]);
                } else {
                    ((LinearLayoutManager) recyclerView.getLayoutManager())
                            .scrollToPositionWithOffset(index, 0);
                }
                return true;
            } else {
                // With animation, the helper's own scroller is used; false is returned when
                // createScroller gives none.
                RecyclerView.SmoothScroller smoothScroller = createScroller(
                        recyclerView.getLayoutManager()
                );
                if (smoothScroller != null) {
                    smoothScroller.setTargetPosition(index);
                    recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
                    return true;
                }
            }

            return false;
        }

        /**
         * These constructors pass gravity and options to GravitySnapHelper unchanged; only the
         * no-argument constructor fixes START.
         */
        public GravityStartSnapHelperImpl(int gravity, @NonNull GravitySnapHelper.SnapListener snapListener) {
            super(gravity, snapListener);
        }

        public GravityStartSnapHelperImpl(int gravity, boolean enableSnapLastItem) {
            super(gravity, enableSnapLastItem);
        }

        public GravityStartSnapHelperImpl(int gravity, boolean enableSnapLastItem,
                @Nullable GravitySnapHelper.SnapListener snapListener) {
            super(gravity, enableSnapLastItem, snapListener);
        }
    }

}
