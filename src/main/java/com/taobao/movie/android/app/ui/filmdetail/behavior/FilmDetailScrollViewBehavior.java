/*
 * Lays out a CoordinatorLayout child directly beneath a tagged top video view, and scrolls the
 * CoordinatorLayout itself so the video collapses before the list scrolls. layoutDependsOn
 * captures the coordinator, the RecyclerView with id combolist and the tagged video view.
 * onMeasureChild and onLayoutChild then shrink the child and push it below that view. Vertical
 * nested pre-scrolls are consumed by scrollChildBy within the range from getTopVideoScrollRange.
 * onStopNestedScroll snaps a partial position with a ValueAnimator whose per-frame deltas go back
 * through scrollChildBy. The flags animating and animatedScrollPending stop finger or fling
 * scrolling from fighting that animation, and each scroll change is reported to the optional
 * OnCoordinatorLayoutScrollListener.
 */
package com.taobao.movie.android.app.ui.filmdetail.behavior;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.animation.listener.AnimatorSimpleListener;
import com.taobao.movie.android.app.ui.filmdetail.block.FilmDetailTopVideoHolder;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.commonui.widget.NestedRecyclerView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.ResHelper;

import unnamed.AdsorbUpdateListener;

public class FilmDetailScrollViewBehavior extends CoordinatorLayout.Behavior<View>
{
    private static transient /* synthetic */ IpChange $ipChange;
    /**
     * Set through setEnabled; while false, updateTopVideoVisibility reports the video as not
     * visible no matter what the holder says.
     */
    private Boolean topVideoEnabled = Boolean.TRUE;
    /**
     * Listener for the current animated scroll only; animateScrollTo replaces it on every call,
     * and the shared animator's lifecycle listener forwards start, end and cancel to whatever is
     * stored here when the event fires.
     */
    private AnimatorSimpleListener alistener;
    /**
     * True from the animator's start until its end or cancel; while set, scrollChildBy reports
     * every non-animated delta as consumed without moving anything.
     */
    private boolean animating;
    /**
     * Set once an animated scroll starts and cleared when a new touch nested scroll starts; while
     * set, fling pre-scrolls are swallowed whole.
     */
    private boolean animatedScrollPending;
    /**
     * Previous animated scroll value, so each animation frame can be turned into a relative delta;
     * it is seeded with the start value of each animation.
     */
    private int lastAnimatedValue;
    /**
     * Reused on every layout pass together with outRect, so onLayoutChild allocates nothing.
     */
    final Rect containerRect = new Rect();
    private CoordinatorLayout coordinatorLayout;
    final Rect outRect = new Rect();
    private RecyclerView recyclerView;
    private RecyclerView.OnScrollListener recyclerViewOnScrollListener;
    private OnCoordinatorLayoutScrollListener scrollListener;
    /**
     * Direction of the latest pre-scroll (dy above zero), read by onStopNestedScroll to choose the
     * snap thresholds.
     */
    private boolean scrollingDown;
    private ValueAnimator scrollAnimator;
    private MToolBar toolBar;
    /**
     * Cached result of updateTopVideoVisibility; while true the scroll range is 0 and
     * onStartNestedScroll declines nested scrolling.
     */
    private boolean topVideoVisible = false;
    private FilmDetailTopVideoHolder topVideoViewHolder;

    /**
     * The dependency view found by its String tag in layoutDependsOn; null until such a sibling is
     * seen.
     */
    private View topVideoView;

    /**
     * Called with dx, the consumed dy, a constant 0, the combined offset from computeScrollOffset
     * and the current topVideoVisible flag.
     */
    public interface OnCoordinatorLayoutScrollListener {
        void onScroll(int i, int i2, int i3, int i4, boolean z);
    }

    public FilmDetailScrollViewBehavior() {
    }

    /**
     * Adds the coordinator's own scrollY to the list's vertical scroll offset, for example 120 +
     * 300 = 420; when the holder says the list offset is excluded only 120 is returned, and a
     * missing coordinator or list counts as 0.
     */
    private int computeScrollOffset() {
        int i = 0;
        // When AndroidInstantRuntime reports that $ipChange supports this method key, the call and
        // its result are handed to $ipChange and the body below is skipped; every method here
        // opens with the same check.
        if (AndroidInstantRuntime.support($ipChange, "-1443381040")) {
            return ((Integer) $ipChange.ipc$dispatch("-1443381040", new Object[]{this})).intValue();
        }
        int scrollY = this.coordinatorLayout != null ? this.coordinatorLayout.getScrollY() : 0;
        if (this.topVideoViewHolder == null || !this.topVideoViewHolder.isListOffsetExcluded()) {
            if (this.recyclerView != null) {
                i = this.recyclerView.computeVerticalScrollOffset();
            }
            return i + scrollY;
        }
        return scrollY;
    }

    /**
     * Distance the coordinator may scroll: video height minus tool bar height, for example 600 -
     * 150 = 450; a gone or missing video counts as 0, giving -150, so the downward branch of
     * scrollChildBy then consumes nothing.
     */
    public int getTopVideoScrollRange() {
        if (AndroidInstantRuntime.support($ipChange, "-470272576")) {
            return ((Integer) $ipChange.ipc$dispatch("-470272576", new Object[]{this})).intValue();
        }
        if (this.topVideoVisible) {
            return 0;
        }
        int topVideoHeight = (this.topVideoView == null || this.topVideoView.getVisibility() == 8) ? 0 : this.topVideoView.getMeasuredHeight();
        return topVideoHeight - (this.toolBar != null ? this.toolBar.getMeasuredHeight() : 0);
    }

    /**
     * Must run after layoutDependsOn has captured the coordinator; with scrollY at 0 or below
     * nothing is animated and no autoplay is requested.
     */
    public void resetScroll() {
        if (AndroidInstantRuntime.support($ipChange, "881075308")) {
            $ipChange.ipc$dispatch("881075308", new Object[]{this});
            return;
        }
        int scrollY = this.coordinatorLayout.getScrollY();
        if (scrollY > 0) {
            animateScrollTo(scrollY, 0, new AnimatorSimpleListener() {
                private static transient /* synthetic */ IpChange $ipChange;

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (AndroidInstantRuntime.support($ipChange, "-1462198206")) {
                        $ipChange.ipc$dispatch("-1462198206", new Object[]{this, animator});
                    } else if (FilmDetailScrollViewBehavior.this.topVideoViewHolder != null) {
                        // Runs only on a completed animation, not on cancel, so autoplay starts
                        // only once the video is fully back in view.
                        FilmDetailScrollViewBehavior.this.topVideoViewHolder.tryAutoPlay(true);
                    }
                }
            });
        }
    }

    /**
     * The tool bar's measured height is taken off the scroll range and is used as the top inset
     * while the video is not visible.
     */
    public void setToolBar(MToolBar toolBar2) {

        if (!AndroidInstantRuntime.support($ipChange, "-34516685")) {
            this.toolBar = toolBar2;
            return;
        }
        $ipChange.ipc$dispatch("-34516685", new Object[]{this, toolBar2});
    }

    public void setScrollListener(OnCoordinatorLayoutScrollListener onCoordinatorLayoutScrollListener) {

        if (!AndroidInstantRuntime.support($ipChange, "498237682")) {
            this.scrollListener = onCoordinatorLayoutScrollListener;
            return;
        }
        $ipChange.ipc$dispatch("498237682", new Object[]{this, onCoordinatorLayoutScrollListener});
    }

    /**
     * The holder decides video availability, whether the list offset counts in
     * computeScrollOffset, and autoplay after resetScroll.
     */
    public void setTopVideoHolder(FilmDetailTopVideoHolder filmDetailTopVideoHolder) {

        if (!AndroidInstantRuntime.support($ipChange, "-1278931889")) {
            this.topVideoViewHolder = filmDetailTopVideoHolder;
            return;
        }
        $ipChange.ipc$dispatch("-1278931889", new Object[]{this, filmDetailTopVideoHolder});
    }

    /**
     * Turns an absolute animated value into a delta: with lastAnimatedValue 300 and a new value
     * 280 it scrolls by -20. Passing true lets the step run while animating and even when the list
     * could still scroll up.
     */
    public static void onAdsorbAnimationUpdate(FilmDetailScrollViewBehavior FilmDetailScrollViewBehavior, ValueAnimator valueAnimator) {

        if (AndroidInstantRuntime.support($ipChange, "1871148671")) {
            $ipChange.ipc$dispatch("1871148671", new Object[]{FilmDetailScrollViewBehavior, valueAnimator});
            return;
        }
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        int delta = intValue - FilmDetailScrollViewBehavior.lastAnimatedValue;
        FilmDetailScrollViewBehavior.lastAnimatedValue = intValue;
        FilmDetailScrollViewBehavior.scrollChildBy(0, delta, true);
    }

    public FilmDetailScrollViewBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }


    /**
     * The video counts as visible only when enabled, a holder is set, the view is absent or
     * VISIBLE, and the holder reports it available. A change asks the list for a new layout, so
     * onMeasureChild recomputes the top inset.
     */
    private boolean updateTopVideoVisibility() {
        if (AndroidInstantRuntime.support($ipChange, "-147168855")) {
            return ((Boolean) $ipChange.ipc$dispatch("-147168855", new Object[]{this})).booleanValue();
        }
        boolean z = false;
        if (this.topVideoEnabled.booleanValue() && this.topVideoViewHolder != null) {
            boolean viewShown = this.topVideoView == null || this.topVideoView.getVisibility() == 0;
            boolean available = this.topVideoViewHolder.isTopVideoAvailable();
            z = viewShown && available;
        }
        if (z != this.topVideoVisible) {
            this.topVideoVisible = z;
            if (this.recyclerView != null) {
                this.recyclerView.requestLayout();
            }
        }
        return this.topVideoVisible;
    }

    /**
     * Runs for every sibling on each layout pass and refreshes the captured coordinator and list
     * each time. Only the view whose String tag equals the tag_film_detail_top_video string
     * becomes a dependency.
     */
    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout coordinatorLayout2, @NonNull View view, @NonNull View view2) {
        if (AndroidInstantRuntime.support($ipChange, "-16325959")) {
            return ((Boolean) $ipChange.ipc$dispatch("-16325959", new Object[]{this, coordinatorLayout2, view, view2})).booleanValue();
        }
        this.coordinatorLayout = coordinatorLayout2;
        View findViewById = coordinatorLayout2.findViewById(R.id.combolist);
        if (findViewById instanceof RecyclerView) {
            this.recyclerView = (RecyclerView) findViewById;
            if (this.recyclerViewOnScrollListener == null) {
                this.recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
                    private static transient /* synthetic */ IpChange $ipChange;

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int i, int i2) {
                        if (AndroidInstantRuntime.support($ipChange, "-116995608")) {
                            $ipChange.ipc$dispatch("-116995608", new Object[]{this, recyclerView, new Integer(i), new Integer(i2)});
                        } else if (FilmDetailScrollViewBehavior.this.scrollListener != null) {
                            // Forwards list scrolls with the same argument layout as
                            // scrollChildBy, so the listener sees one combined offset from both
                            // scroll sources.
                            FilmDetailScrollViewBehavior.this.scrollListener.onScroll(i, i2, 0, FilmDetailScrollViewBehavior.this.computeScrollOffset(), FilmDetailScrollViewBehavior.this.topVideoVisible);
                        }
                    }
                };
            }
            // Removing before adding keeps a single registration even though this method runs many
            // times.
            this.recyclerView.removeOnScrollListener(this.recyclerViewOnScrollListener);
            this.recyclerView.addOnScrollListener(this.recyclerViewOnScrollListener);
        }
        if (view2 == null || !(view2.getTag() instanceof String) || !TextUtils.equals((String) view2.getTag(), ResHelper.getString2(R.string.tag_film_detail_top_video))) {
            return false;
        }
        this.topVideoView = view2;
        return true;
    }

    @Override
    public boolean onMeasureChild(@NonNull CoordinatorLayout coordinatorLayout2, @NonNull View view, int i, int i2, int i3, int i4) {
        if (AndroidInstantRuntime.support($ipChange, "1319034062")) {
            return ((Boolean) $ipChange.ipc$dispatch("1319034062", new Object[]{this, coordinatorLayout2, view, new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4)})).booleanValue();
        }
        // Only MATCH_PARENT (-1) and WRAP_CONTENT (-2) heights are resized, and only once the top
        // video view is known; other cases fall through to the default measurement.
        int i5 = view.getLayoutParams().height;
        if (i5 == -1 || i5 == -2) {
            coordinatorLayout2.getDependencies(view);
            if (this.topVideoView != null) {
                // Copies fitsSystemWindows from the video to the child and returns true without
                // measuring, so the child is measured again on the requested layout pass.
                if (ViewCompat.getFitsSystemWindows(this.topVideoView) && !ViewCompat.getFitsSystemWindows(view)) {
                    ViewCompat.setFitsSystemWindows(view, true);
                    if (ViewCompat.getFitsSystemWindows(view)) {
                        view.requestLayout();
                        return true;
                    }
                }
                // Height taken above the child: the top video when it is shown, otherwise the tool bar
                int i6 = 0;
                if (AndroidInstantRuntime.support($ipChange, "-1039855251")) {
                    i6 = ((Integer) $ipChange.ipc$dispatch("-1039855251", new Object[]{this})).intValue();
                } else if (updateTopVideoVisibility()) {
                    if (!(this.topVideoView == null || this.topVideoView.getVisibility() == 8)) {
                        i6 = this.topVideoView.getMeasuredHeight();
                    }
                } else if (this.topVideoView == null || this.topVideoView.getVisibility() == 0) {
                    if (this.toolBar != null) {
                        i6 = this.toolBar.getMeasuredHeight();
                    }
                }
                // A size of 0 from the parent spec falls back to the coordinator's current height.
                int size = View.MeasureSpec.getSize(i3);
                if (size == 0) {
                    size = coordinatorLayout2.getHeight();
                }
                // Example: 1920 available with a 600 inset gives 1320, EXACTLY for MATCH_PARENT
                // and AT_MOST for WRAP_CONTENT.
                coordinatorLayout2.onMeasureChild(view, i, i2, View.MeasureSpec.makeMeasureSpec(size - i6, i5 == -1 ? 1073741824 : Integer.MIN_VALUE), i4);
                return true;
            }
        }
        return super.onMeasureChild(coordinatorLayout2, view, i, i2, i3, i4);
    }

    /**
     * With no video or a GONE video, the default layout is used. Otherwise the container starts at
     * the video's bottom and runs one video-bottom past the coordinator height, so scrolling the
     * coordinator brings the rest into view.
     */
    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout coordinatorLayout2, @NonNull View view, int i) {
        if (AndroidInstantRuntime.support($ipChange, "1213068257")) {
            return ((Boolean) $ipChange.ipc$dispatch("1213068257", new Object[]{this, coordinatorLayout2, view, new Integer(i)})).booleanValue();
        } else if (this.topVideoView == null || this.topVideoView.getVisibility() == 8) {
            coordinatorLayout2.onLayoutChild(view, i);
            return true;
        } else {
            View view2 = view;
            int i2 = i;
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view2.getLayoutParams();
            // Example with no padding or margins: coordinator height 1920 and video bottom 600
            // give a container from 600 to 2520.
            this.containerRect.set(coordinatorLayout2.getPaddingLeft() + layoutParams.leftMargin, this.topVideoView.getBottom() + layoutParams.topMargin, (coordinatorLayout2.getWidth() - coordinatorLayout2.getPaddingRight()) - layoutParams.rightMargin, (coordinatorLayout2.getHeight() + this.topVideoView.getBottom()) - coordinatorLayout2.getPaddingBottom() - layoutParams.bottomMargin);
            // Gravity is applied against the layout direction passed in, with an unset gravity
            // replaced by resolveGravity.
            GravityCompat.apply(resolveGravity(layoutParams.gravity), view2.getMeasuredWidth(), view2.getMeasuredHeight(), this.containerRect, this.outRect, i2);
            view2.layout(this.outRect.left, this.outRect.top, this.outRect.right, this.outRect.bottom);
            return true;
        }
    }

    /**
     * A touch scroll (type 0) clears animatedScrollPending so a new finger drag is not swallowed.
     */
    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout2, @NonNull View view, @NonNull View view2, @NonNull View view3, int i, int i2) {

        if (AndroidInstantRuntime.support($ipChange, "380826230")) {
            return ((Boolean) $ipChange.ipc$dispatch("380826230", new Object[]{this, coordinatorLayout2, view, view2, view3, new Integer(i), new Integer(i2)})).booleanValue();
        }
        if (i2 == 0) {
            this.animatedScrollPending = false;
        }
        // Accepts a vertical axis (bit 2) or a NestedRecyclerView target. Visibility is checked
        // only after that passes, and any visible video declines the scroll.
        boolean z = (i & 2) != 0;
        if ((z || (view3 instanceof NestedRecyclerView)) && !updateTopVideoVisibility()) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout2, @NonNull View view, @NonNull View view2, int i) {
        if (AndroidInstantRuntime.support($ipChange, "-1832497645")) {
            $ipChange.ipc$dispatch("-1832497645", new Object[]{this, coordinatorLayout2, view, view2, new Integer(i)});
            return;
        }
        // Snap the top video fully open or fully collapsed depending on scroll direction and position
        if (i == 0 && this.recyclerView != null && !this.animating) {
            int scrollY = this.coordinatorLayout.getScrollY();
            if (scrollY > 0) {
                int topVideoScrollRange = getTopVideoScrollRange();
                // animateScrollTo reuses this one animator, so a running snap is cancelled before
                // a new one is set up.
                if (this.scrollAnimator != null && this.scrollAnimator.isRunning()) {
                    this.scrollAnimator.cancel();
                }
                // With range 450 and scrolling down, a position of 100 (above 90) animates to 450
                // and 80 animates back to 0. Scrolling up, 300 (below 360) goes to 0 and 400 goes
                // to 450. Exactly 90, exactly 360 or a position at or past the range start no
                // animation.
                if (this.scrollingDown) {
                    if (scrollY > topVideoScrollRange / 5 && scrollY < topVideoScrollRange) {
                        smoothScrollTo(scrollY, topVideoScrollRange);
                    } else if (scrollY < topVideoScrollRange / 5) {
                        smoothScrollTo(scrollY, 0);
                    }
                } else if (scrollY < (topVideoScrollRange * 4) / 5) {
                    smoothScrollTo(scrollY, 0);
                } else if (scrollY > (topVideoScrollRange * 4) / 5 && scrollY < topVideoScrollRange) {
                    smoothScrollTo(scrollY, topVideoScrollRange);
                }
            }
        }
        super.onStopNestedScroll(coordinatorLayout2, view, view2, i);
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout2, @NonNull View view, @NonNull View view2, int i, int i2, @NonNull int[] iArr, int i3) {
        if (AndroidInstantRuntime.support($ipChange, "767786050")) {
            $ipChange.ipc$dispatch("767786050", new Object[]{this, coordinatorLayout2, view, view2, new Integer(i), new Integer(i2), iArr, new Integer(i3)});
            return;
        }
        // Only the vertical slot iArr[1] is filled; the horizontal consumption is left as it came
        // in.
        this.scrollingDown = i2 > 0;
        // During a fling (type 1) that follows an animated scroll, all of dy is reported consumed
        // so the fling cannot move the list.
        if (this.animatedScrollPending && i3 == 1) {
            iArr[1] = i2;
        } else {
            iArr[1] = scrollChildBy(i, i2, false);
        }
        super.onNestedPreScroll(coordinatorLayout2, view, view2, i, i2, iArr, i3);
    }

    /**
     * Keeps the coordinator's scroll between 0 and the range and returns the amount consumed; a
     * missing coordinator returns 0. Non-animated calls during an animation return the full dy
     * unmoved.
     */
    private int scrollChildBy(int i, int i2, boolean z) {
        if (AndroidInstantRuntime.support($ipChange, "-44312582")) {
            return ((Integer) $ipChange.ipc$dispatch("-44312582", new Object[]{this, new Integer(i), new Integer(i2), new Boolean(z)})).intValue();
        }
        if (!z && this.animating) {
            return i2;
        }
        int i3 = 0;
        if (this.coordinatorLayout != null) {
            int scrollY = this.coordinatorLayout.getScrollY();
            int topVideoScrollRange = getTopVideoScrollRange();
            if (i2 > 0) {
                // Example: scrollY 400, range 450, dy 80 consumes only 50 and leaves 30 for the
                // list.
                if (scrollY < topVideoScrollRange) {
                    if ((scrollY + i2) - topVideoScrollRange <= 0) {
                        i3 = i2;
                    } else {
                        i3 = topVideoScrollRange - scrollY;
                    }
                }
            } else if (this.recyclerView == null || !this.recyclerView.canScrollVertically(-1) || z) {
                if (scrollY > 0) {
                    i3 = scrollY + i2 < 0 ? -scrollY : i2;
                }
            }
            this.coordinatorLayout.scrollBy(0, i3);
            // The listener is called even when nothing was consumed.
            if (this.scrollListener != null) {
                this.scrollListener.onScroll(0, i3, 0, computeScrollOffset(), this.topVideoVisible);
            }
        }
        return i3;
    }

    private void smoothScrollTo(int i, int i2) {

        if (!AndroidInstantRuntime.support($ipChange, "257233398")) {
            // Passing null clears any listener left over from an earlier resetScroll.
            animateScrollTo(i, i2, null);
            return;
        }
        $ipChange.ipc$dispatch("257233398", new Object[]{this, new Integer(i), new Integer(i2)});
    }

    /**
     * Creates the animator and its listeners lazily on the first call and reuses them afterwards.
     * Duration equals the pixel distance in milliseconds, so 450 to 0 lasts 450 ms and a zero
     * distance has zero duration.
     */
    private void animateScrollTo(int i, int i2, AnimatorSimpleListener animatorSimpleListener) {
        if (AndroidInstantRuntime.support($ipChange, "-1636315654")) {
            $ipChange.ipc$dispatch("-1636315654", new Object[]{this, new Integer(i), new Integer(i2), animatorSimpleListener});
            return;
        }
        this.alistener = animatorSimpleListener;
        this.lastAnimatedValue = i;
        if (this.scrollAnimator == null) {
            this.scrollAnimator = new ValueAnimator();
            this.scrollAnimator.setInterpolator(new DecelerateInterpolator());
            // Builds the frame listener with this behavior; onAdsorbAnimationUpdate is the step
            // that turns animated values into deltas.
            this.scrollAnimator.addUpdateListener(new AdsorbUpdateListener(this));
            this.scrollAnimator.addListener(new AnimatorSimpleListener() {
                private static transient /* synthetic */ IpChange $ipChange;

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (AndroidInstantRuntime.support($ipChange, "-1446679488")) {
                        $ipChange.ipc$dispatch("-1446679488", new Object[]{this, animator});
                        return;
                    }
                    super.onAnimationEnd(animator);
                    // The flag is cleared before forwarding, so touch scrolling is accepted again
                    // by the time the forwarded listener runs.
                    FilmDetailScrollViewBehavior.this.animating = false;
                    if (FilmDetailScrollViewBehavior.this.alistener != null) {
                        FilmDetailScrollViewBehavior.this.alistener.onAnimationEnd(animator);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    if (AndroidInstantRuntime.support($ipChange, "-1258165937")) {
                        $ipChange.ipc$dispatch("-1258165937", new Object[]{this, animator});
                        return;
                    }
                    FilmDetailScrollViewBehavior.this.animating = false;
                    super.onAnimationCancel(animator);
                    if (FilmDetailScrollViewBehavior.this.alistener != null) {
                        FilmDetailScrollViewBehavior.this.alistener.onAnimationCancel(animator);
                    }
                }

                @Override
                public void onAnimationStart(Animator animator) {
                    if (AndroidInstantRuntime.support($ipChange, "-133985895")) {
                        $ipChange.ipc$dispatch("-133985895", new Object[]{this, animator});
                        return;
                    }
                    super.onAnimationStart(animator);
                    FilmDetailScrollViewBehavior.this.animating = true;
                    if (FilmDetailScrollViewBehavior.this.alistener != null) {
                        FilmDetailScrollViewBehavior.this.alistener.onAnimationStart(animator);
                    }
                }
            });
        }
        this.scrollAnimator.setDuration((long) Math.abs(i - i2));
        this.scrollAnimator.setIntValues(i, i2);
        this.scrollAnimator.start();
        // Set after start, so the following fling pre-scrolls are swallowed until the next touch
        // scroll begins.
        this.animatedScrollPending = true;
    }

    /**
     * An unset gravity of 0 becomes start|top (8388659); any other value is returned unchanged.
     */
    private int resolveGravity(int i) {
        if (AndroidInstantRuntime.support($ipChange, "-626661140")) {
            return ((Integer) $ipChange.ipc$dispatch("-626661140", new Object[]{this, new Integer(i)})).intValue();
        } else if (i == 0) {
            return 8388659;
        } else {
            return i;
        }
    }

    /**
     * Takes effect on the next call to updateTopVideoVisibility, which happens during measurement
     * or when a nested scroll starts.
     */
    public void setEnabled(boolean z) {
        if (!AndroidInstantRuntime.support($ipChange, "1585318888")) {
            this.topVideoEnabled = Boolean.valueOf(z);
            return;
        }
        $ipChange.ipc$dispatch("1585318888", new Object[]{this, new Boolean(z)});
    }
}
