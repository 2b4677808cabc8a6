// Stand-in for the pull-to-refresh widget library 1.x (com.scwang.smartrefresh.layout): a FrameLayout holding its content, header and footer; a pull down past the header (or autoRefresh) starts a refresh, a pull up or scrolling the content to its end starts a load-more, each reported to the listener; finishRefresh/finishLoadMore close them again.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int ANIMATION_MS = 250;

    private RefreshInternal header;
    private RefreshInternal footer;
    private View content;
    private boolean headerInitialized;
    private boolean footerInitialized;

    private RefreshState state = RefreshState.None;
    private OnRefreshLoadMoreListener listener;

    private boolean enableRefresh = true;
    /**
     * Load-more stays off until setEnableLoadMore(true) is called. The library instead turns
     * load-more on when a footer is set or inflated, unless the app has set the flag itself. Here,
     * adding a footer alone never starts a load.
     */
    private boolean enableLoadMore = false;
    private boolean enableAutoLoadMore = true;
    /**
     * This flag and the over-scroll drag flag below are only stored; nothing in this stub reads
     * them. The library, by contrast, bounces the content when a fling reaches an edge and, with
     * over-scroll drag on, lets a drag pull the content past it.
     */
    private boolean enableOverScrollBounce = true;
    private boolean enableOverScrollDrag = false;
    /**
     * Only stored: this stub takes part in no nested scrolling at all. The library acts as a
     * nested scrolling parent while this flag is on.
     */
    private boolean enableNestedScroll = true;
    private boolean noMoreData = false;
    private float dragRate = 0.5f;
    private float headerTriggerRate = 1f;
    private int headerInsetStart;

    private int headerBackgroundColor;
    private int footerBackgroundColor;
    private final Paint backgroundPaint = new Paint();

    /** How far the content is moved: above 0 the header shows, below 0 the footer. */
    private int offset;
    private ValueAnimator animator;

    private final int touchSlop;
    private float downY;
    private boolean dragging;
    private boolean dragUp;

    private final RefreshKernel kernel = new RefreshKernel() {
        @Override
        public RefreshKernel requestDrawBackgroundFor(RefreshInternal internal, int backgroundColor) {
            if (internal == header) {
                headerBackgroundColor = backgroundColor;
            } else if (internal == footer) {
                footerBackgroundColor = backgroundColor;
            }
            invalidate();
            return this;
        }
    };

    private final ViewTreeObserver.OnScrollChangedListener scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            checkAutoLoadMore();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    // ---- views ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    private void findViews() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && header == null) {
                header = (RefreshInternal) child;
                headerInitialized = false;
            } else if (child instanceof RefreshFooter && footer == null) {
                footer = (RefreshInternal) child;
                footerInitialized = false;
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                if (lp instanceof FrameLayout.LayoutParams && ((FrameLayout.LayoutParams) lp).gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
                    ((FrameLayout.LayoutParams) lp).gravity = Gravity.BOTTOM;
                }
            } else if (content == null && (header == null || child != header.getView())
                    && (footer == null || child != footer.getView())) {
                content = child;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (content == null) {
            findViews();
        }
        // A child given plain layout params (no margins) is measured with none, as the library does.
        for (int i = 0; i < getChildCount(); i++) {
            if (!(getChildAt(i).getLayoutParams() instanceof MarginLayoutParams)) {
                getChildAt(i).setLayoutParams(new FrameLayout.LayoutParams(getChildAt(i).getLayoutParams()));
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (header != null && !headerInitialized && headerHeight() > 0) {
            headerInitialized = true;
            header.onInitialized(kernel, headerHeight(), maxDrag(headerHeight()));
        }
        if (footer != null && !footerInitialized && footerHeight() > 0) {
            footerInitialized = true;
            footer.onInitialized(kernel, footerHeight(), maxDrag(footerHeight()));
            if (noMoreData && footer instanceof RefreshFooter) {
                ((RefreshFooter) footer).setNoMoreData(true);
            }
        }
        applyOffset();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == content) {
            content = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader newHeader) {
        if (header != null) {
            removeView(header.getView());
        }
        header = newHeader;
        headerInitialized = false;
        headerBackgroundColor = 0;
        if (newHeader != null) {
            View view = newHeader.getView();
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            FrameLayout.LayoutParams params = lp instanceof FrameLayout.LayoutParams
                    ? (FrameLayout.LayoutParams) lp
                    : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.TOP;
            addView(view, 0, params);
        }
        requestLayout();
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter newFooter) {
        if (footer != null) {
            removeView(footer.getView());
        }
        footer = newFooter;
        footerInitialized = false;
        footerBackgroundColor = 0;
        if (newFooter != null) {
            View view = newFooter.getView();
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            FrameLayout.LayoutParams params = lp instanceof FrameLayout.LayoutParams
                    ? (FrameLayout.LayoutParams) lp
                    : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;
            addView(view, 0, params);
        }
        requestLayout();
        return this;
    }

    // ---- settings ----

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        enableOverScrollBounce = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        enableOverScrollDrag = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableNestedScroll(boolean enabled) {
        enableNestedScroll = enabled;
        return this;
    }

    @Override
    public RefreshLayout setDragRate(float rate) {
        dragRate = rate;
        return this;
    }

    @Override
    public RefreshLayout setHeaderTriggerRate(float rate) {
        headerTriggerRate = rate;
        return this;
    }

    @Override
    public RefreshLayout setHeaderInsetStart(float insetDp) {
        headerInsetStart = (int) (insetDp * getResources().getDisplayMetrics().density + 0.5f);
        applyOffset();
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMore) {
        noMoreData = noMore;
        if (footer instanceof RefreshFooter) {
            ((RefreshFooter) footer).setNoMoreData(noMore);
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener l) {
        listener = l;
        return this;
    }

    // ---- refresh ----

    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None || !enableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }

    private void startRefresh() {
        int height = headerHeight();
        setState(RefreshState.RefreshReleased);
        if (header != null) {
            header.onReleased(this, height, maxDrag(height));
        }
        setState(RefreshState.Refreshing);
        animateTo(height, null);
        if (header != null) {
            header.onStartAnimator(this, height, maxDrag(height));
        }
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    private RefreshLayout finishRefresh(boolean success) {
        if (state != RefreshState.Refreshing && state != RefreshState.RefreshReleased) {
            return this;
        }
        int delay = header != null ? header.onFinish(this, success) : 0;
        setState(RefreshState.RefreshFinish);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                animateTo(0, new Runnable() {
                    @Override
                    public void run() {
                        setState(RefreshState.None);
                    }
                });
            }
        }, Math.max(0, delay));
        return this;
    }

    // ---- load more ----

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData && state == RefreshState.None;
    }

    private void checkAutoLoadMore() {
        if (!enableAutoLoadMore || !canLoadMore() || content == null || !content.isShown() || dragging) {
            return;
        }
        if (canScroll(content, -1) && !canScroll(content, 1)) {
            startLoadMore();
        }
    }

    private void startLoadMore() {
        int height = footerHeight();
        setState(RefreshState.LoadReleased);
        if (footer != null) {
            footer.onReleased(this, height, maxDrag(height));
        }
        setState(RefreshState.Loading);
        animateTo(-height, null);
        if (footer != null) {
            footer.onStartAnimator(this, height, maxDrag(height));
        }
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (state != RefreshState.Loading && state != RefreshState.LoadReleased) {
            return this;
        }
        int delay = footer != null ? footer.onFinish(this, success) : 0;
        setState(RefreshState.LoadFinish);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                animateTo(0, new Runnable() {
                    @Override
                    public void run() {
                        setState(RefreshState.None);
                    }
                });
            }
        }, Math.max(0, delay));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        return setNoMoreData(true);
    }

    // ---- touch: pull down to refresh, pull up to load more ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && state == RefreshState.None) {
                    float dy = ev.getY() - downY;
                    if (dy > touchSlop && enableRefresh && (content == null || !canScroll(content, -1))) {
                        dragging = true;
                        dragUp = false;
                        downY = ev.getY();
                    } else if (dy < -touchSlop && canLoadMore() && content != null && !canScroll(content, 1)) {
                        dragging = true;
                        dragUp = true;
                        downY = ev.getY();
                    }
                }
                break;
            default:
                break;
        }
        return dragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    onInterceptTouchEvent(ev);
                }
                if (dragging) {
                    float dy = (ev.getY() - downY) * dragRate;
                    if (dragUp) {
                        int height = footerHeight();
                        int moved = (int) Math.max(-maxDrag(height), Math.min(0, dy));
                        moveTo(moved, true);
                        setState(-moved >= height ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                    } else {
                        int height = headerHeight();
                        // The pull is linear, scaled by dragRate and clamped hard at maxDrag of
                        // the header height. The library instead damps the pull past the header,
                        // so the offset eases toward that maximum.
                        int moved = (int) Math.min(maxDrag(height), Math.max(0, dy));
                        moveTo(moved, true);
                        setState(moved >= height * headerTriggerRate ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                    }
                    return true;
                }
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (state == RefreshState.ReleaseToRefresh) {
                        startRefresh();
                    } else if (state == RefreshState.ReleaseToLoad) {
                        startLoadMore();
                    } else {
                        // A pull up released short of the footer also ends in PullDownCanceled
                        // here. The library reports PullUpCanceled in that case.
                        setState(RefreshState.PullDownCanceled);
                        animateTo(0, new Runnable() {
                            @Override
                            public void run() {
                                setState(RefreshState.None);
                            }
                        });
                    }
                    return true;
                }
                return super.onTouchEvent(ev);
            default:
                return super.onTouchEvent(ev);
        }
    }

    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- moving and drawing ----

    private int headerHeight() {
        if (header == null) {
            return defaultHeight();
        }
        int h = header.getView().getMeasuredHeight();
        return h > 0 ? h : defaultHeight();
    }

    private int footerHeight() {
        if (footer == null) {
            return 0;
        }
        int h = footer.getView().getMeasuredHeight();
        return h > 0 ? h : defaultHeight();
    }

    private int defaultHeight() {
        return (int) (60 * getResources().getDisplayMetrics().density);
    }

    /**
     * Fixed at 2.5 times the height, which is the library's default. In the library,
     * setHeaderMaxDragRate and setFooterMaxDragRate can change it.
     */
    private static int maxDrag(int height) {
        return (int) (height * 2.5f);
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) {
            return;
        }
        state = newState;
        if (header != null) {
            header.onStateChanged(this, old, newState);
        }
        if (footer != null) {
            footer.onStateChanged(this, old, newState);
        }
    }

    private void animateTo(int target, final Runnable end) {
        if (animator != null) {
            animator.cancel();
        }
        if (offset == target) {
            animator = null;
            if (end != null) {
                end.run();
            }
            return;
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue(), false);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && end != null) {
                    end.run();
                }
            }
        });
        animator.start();
    }

    private void moveTo(int newOffset, boolean isDragging) {
        offset = newOffset;
        applyOffset();
        if (header != null && newOffset >= 0) {
            int height = headerHeight();
            header.onMoving(isDragging, newOffset / (float) height, newOffset, height, maxDrag(height));
        }
        if (footer != null && newOffset <= 0) {
            int height = footerHeight();
            footer.onMoving(isDragging, -newOffset / (float) height, -newOffset, height, maxDrag(height));
        }
        invalidate();
    }

    /**
     * The header and footer are always translated along with the content, whatever spinner style
     * they report. The library also places fixed-behind, fixed-front and scale styles differently,
     * and this stub never consults the style.
     */
    private void applyOffset() {
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (header != null) {
            header.getView().setTranslationY(headerInsetStart + Math.max(0, offset) - headerHeight());
        }
        if (footer != null) {
            footer.getView().setTranslationY(footerHeight() + Math.min(0, offset));
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (offset > 0 && Color.alpha(headerBackgroundColor) != 0) {
            backgroundPaint.setColor(headerBackgroundColor);
            canvas.drawRect(0, 0, getWidth(), headerInsetStart + offset, backgroundPaint);
        } else if (offset < 0 && Color.alpha(footerBackgroundColor) != 0) {
            backgroundPaint.setColor(footerBackgroundColor);
            canvas.drawRect(0, getHeight() + offset, getWidth(), getHeight(), backgroundPaint);
        }
        super.dispatchDraw(canvas);
    }
}
