/*
 * Static entry points that smoothly scroll a RecyclerView to an adapter position and leave the
 * item at the top. smoothScrollToPosition, smoothScrollTo and smoothMoveToPosition all go through
 * smoothScrollToPositionWithSpeed with speed 25. That method may first jump near an upward target,
 * then runs a scroller with its own direction and speed. smoothScrollToPositionWithOffset instead
 * stops the item a given number of pixels below the top padding. Negative positions do nothing,
 * and exceptions during setup are logged with LogUtil, not thrown.
 */
package com.taobao.movie.android.commonui.utils;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.utils.LogUtil;

public class RecyclerViewSmoothUtil {
    private static transient IpChange $ipChange;

    /**
     * Speed 25 is milliseconds per inch of scroll, as calculateSpeedPerPixel below divides it by
     * the screen density.
     */
    public static void smoothScrollToPosition(final Context context, final RecyclerView rv, final int position) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1186460210")) {
            ipChange.ipc$dispatch("-1186460210", new Object[]{context, rv, Integer.valueOf(position)});
        } else {
            smoothScrollToPositionWithSpeed(context, rv, position, 25.0f);
        }
    }

    /** The same as smoothScrollToPosition. */
    public static void smoothScrollTo(final Context context, final RecyclerView rv, final int position) {
        smoothScrollToPosition(context, rv, position);
    }

    /**
     * Does nothing for a negative position or a layout manager that is not a LinearLayoutManager.
     * It makes no preliminary jump and keeps the default speed and direction handling.
     */
    public static void smoothScrollToPositionWithOffset(final Context context, final RecyclerView rv, final int position, final int offset) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2039276043")) {
            ipChange.ipc$dispatch("-2039276043", new Object[]{context, rv, Integer.valueOf(position), Integer.valueOf(offset)});
        } else if (position >= 0) {
            try {
                // Scrolling starts only for a LinearLayoutManager, which includes its subclass
                // GridLayoutManager.
                if (rv.getLayoutManager() != null && (rv.getLayoutManager() instanceof LinearLayoutManager)) {
                    // The anonymous scroller captures offset from this call, so each scroller
                    // keeps the offset it was made with.
                    RecyclerView.SmoothScroller scroller = new LinearSmoothScroller(context) {
                        private static transient IpChange $ipChange;

                        @Override // androidx.recyclerview.widget.LinearSmoothScroller
                        public int calculateDyToMakeVisible(View view, int snapPreference) {
                            IpChange ipChange = $ipChange;
                            if (AndroidInstantRuntime.support(ipChange, "1073672936")) {
                                return ((Integer) ipChange.ipc$dispatch("1073672936", new Object[]{this, view, Integer.valueOf(snapPreference)})).intValue();
                            }
                            try {
                                RecyclerView.LayoutManager lm = getLayoutManager();
                                if (lm == null || !lm.canScrollVertically()) {
                                    return 0;
                                }
                                // With the -1 snap preference calculateDtToFit returns padding top
                                // minus the shifted view top: padding 0, decorated top 300, margin
                                // 0 and offset 100 give -200, leaving the item 100 px below the
                                // padding.
                                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                                // Shift the target up by offset so it stops below e.g. a header
                                return calculateDtToFit(lm.getDecoratedTop(view) - params.topMargin - offset, lm.getDecoratedBottom(view) + params.bottomMargin - offset, lm.getPaddingTop(), lm.getHeight() - lm.getPaddingBottom(), snapPreference);
                            } catch (Exception e) {
                                return super.calculateDyToMakeVisible(view, snapPreference);
                            }
                        }

                        @Override // androidx.recyclerview.widget.LinearSmoothScroller
                        protected int getVerticalSnapPreference() {
                            IpChange ipChange = $ipChange;
                            if (AndroidInstantRuntime.support(ipChange, "2100174586")) {
                                return ((Integer) ipChange.ipc$dispatch("2100174586", new Object[]{this})).intValue();
                            }
                            // -1 is SNAP_TO_START, so calculateDtToFit lines up the item's shifted
                            // top with the top padding.
                            return -1;
                        }
                    };
                    // The target position is set before the layout manager starts the scroller.
                    scroller.setTargetPosition(position);
                    rv.getLayoutManager().startSmoothScroll(scroller);
                }
            } catch (Exception e) {
                // Any failure while building or starting the scroll is only logged under this tag;
                // the caller sees no error.
                LogUtil.log("scrollToComment", e.toString());
            }
        }
    }

    /**
     * speed is milliseconds per inch, so a larger value gives a slower scroll; negative positions
     * are ignored.
     */
    public static void smoothScrollToPositionWithSpeed(final Context context, final RecyclerView rv, final int position, final float speed) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "901001257")) {
            ipChange.ipc$dispatch("901001257", new Object[]{context, rv, Integer.valueOf(position), Float.valueOf(speed)});
        } else if (position >= 0) {
            try {
                // A manager that is not a LinearLayoutManager makes this cast throw, and the outer
                // catch logs it, so nothing scrolls. Example: target 5 with first visible item 40
                // jumps to 15 and then scrolls up ten items; with first visible item 12 (not above
                // 15) there is no jump.
                LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
                // Jump close to a target above the view first so the smooth scroll stays short
                if (!(layoutManager == null || layoutManager.findFirstVisibleItemPosition() <= position + 10)) {
                    // Jumps to ten items below the target, so the smooth scroll then runs up from
                    // there.
                    rv.scrollToPosition(position + 10);
                }
                // The anonymous scroller reads rv and speed from the enclosing call.
                RecyclerView.SmoothScroller scroller = new LinearSmoothScroller(context) {
                    private static transient IpChange $ipChange;

                    @Override // androidx.recyclerview.widget.LinearSmoothScroller
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        IpChange ipChange = $ipChange;
                        // Defaults to 1, meaning down the list.
                        int direction = 1;
                        if (AndroidInstantRuntime.support(ipChange, "-528666191")) {
                            return (PointF) ipChange.ipc$dispatch("-528666191", new Object[]{this, Integer.valueOf(targetPosition)});
                        }
                        try {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
                            // Child 0 is the first attached child; a target before its adapter
                            // position flips the direction to -1, upward.
                            if (targetPosition < layoutManager.getPosition(layoutManager.getChildAt(0))) {
                                direction = -1;
                            }
                            return new PointF(0.0f, (float) direction);
                        } catch (Exception e) {
                            // If anything fails, such as there being no attached child, the vector
                            // falls back to downward.
                            return new PointF(0.0f, 1.0f);
                        }
                    }

                    @Override // androidx.recyclerview.widget.LinearSmoothScroller
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "1220862809")) {
                            return ((Float) ipChange.ipc$dispatch("1220862809", new Object[]{this, displayMetrics})).floatValue();
                        }
                        // Returns milliseconds per pixel: speed 25 at densityDpi 480 gives about
                        // 0.052 ms, so 1000 px take about 52 ms; doubling speed doubles the time.
                        return speed / ((float) displayMetrics.densityDpi);
                    }

                    @Override // androidx.recyclerview.widget.LinearSmoothScroller
                    public int calculateDyToMakeVisible(View view, int snapPreference) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-954913174")) {
                            return ((Integer) ipChange.ipc$dispatch("-954913174", new Object[]{this, view, Integer.valueOf(snapPreference)})).intValue();
                        }
                        try {
                            RecyclerView.LayoutManager lm = getLayoutManager();
                            if (lm == null || !lm.canScrollVertically()) {
                                return 0;
                            }
                            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                            // Same top alignment as the offset variant with no offset: padding 0
                            // and decorated top 300 give -300.
                            return calculateDtToFit(lm.getDecoratedTop(view) - params.topMargin, lm.getDecoratedBottom(view) + params.bottomMargin, lm.getPaddingTop(), lm.getHeight() - lm.getPaddingBottom(), snapPreference);
                        } catch (Exception e) {
                            return super.calculateDyToMakeVisible(view, snapPreference);
                        }
                    }

                    @Override // androidx.recyclerview.widget.LinearSmoothScroller
                    protected int getVerticalSnapPreference() {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-1920033096")) {
                            return ((Integer) ipChange.ipc$dispatch("-1920033096", new Object[]{this})).intValue();
                        }
                        // SNAP_TO_START, so the target comes to rest at the top padding.
                        return -1;
                    }
                };
                scroller.setTargetPosition(position);
                rv.getLayoutManager().startSmoothScroll(scroller);
            } catch (Exception e) {
                // Failures are logged under the same tag as the offset variant, not rethrown.
                LogUtil.log("scrollToComment", e.toString());
            }
        }
    }

    /**
     * Another name for smoothScrollToPosition, with nothing added.
     */
    public static void smoothMoveToPosition(final Context context, final RecyclerView rv, final int position) {
        smoothScrollToPosition(context, rv, position);
    }
}
