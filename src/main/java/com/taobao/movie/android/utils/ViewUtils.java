/*
 * Static view helpers: widening a touch target through TouchDelegate, converting dp to pixels,
 * handing out ids from a shared counter, checking visibility, and mapping integer blend codes to
 * PorterDuff modes. expandTouchAreaToParent and expandTouchAreaTo feed one margin for all sides
 * into postExpandTouchArea, which defers the work to a task posted on the touch-area view.
 * expandTouchArea installs a delegate at once. Each method defers to ipc$dispatch when
 * AndroidInstantRuntime.support is true for $ipChange and its key.
 */
package com.taobao.movie.android.utils;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.TouchDelegate;
import android.view.View;

import androidx.annotation.Dimension;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.concurrent.atomic.AtomicInteger;

import unnamed.TouchAreaExpandTask;

public class ViewUtils {
    /**
     * Next id to hand out; it starts at 1 and generateViewId keeps it within 1 to 16777215.
     */
    private static final AtomicInteger idCounter = new AtomicInteger(1);
    private static transient IpChange $ipChange;

    /**
     * The area comes from touchAreaView's hit rectangle, which is in its parent's coordinates, and
     * the delegate is installed on visibleView. A null touchAreaView or visibleView throws
     * NullPointerException.
     */
    public static void expandTouchArea(View touchAreaView, int top, int left, int right, int bottom, View visibleView) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1312911024")) {
            ipChange.ipc$dispatch("-1312911024", new Object[]{touchAreaView, new Integer(top), new Integer(left), new Integer(right), new Integer(bottom), visibleView});
            return;
        }
        Rect touchDelegateBounds = new Rect();
        touchAreaView.getHitRect(touchDelegateBounds);
        // Top and left grow by subtracting, right and bottom by adding, and each edge is clamped
        // at 0. A hit rect of left 10, top 20, right 50, bottom 60 widened by 15 becomes left 0,
        // top 5, right 65, bottom 75.
        touchDelegateBounds.top = Math.max(touchDelegateBounds.top - top, 0);
        touchDelegateBounds.left = Math.max(touchDelegateBounds.left - left, 0);
        touchDelegateBounds.right = Math.max(touchDelegateBounds.right + right, 0);
        touchDelegateBounds.bottom = Math.max(touchDelegateBounds.bottom + bottom, 0);
        visibleView.setTouchDelegate(new TouchDelegate(touchDelegateBounds, touchAreaView));
    }

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, and the metrics come from system Resources rather
     * than a Context; at density 3, 10 dp gives 30.0.
     */
    public static float dpToPx(@Dimension(unit = 0) int dp) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "1052806609") ? ((Float) ipChange.ipc$dispatch("1052806609", new Object[]{new Integer(dp)})).floatValue() : TypedValue.applyDimension(1, (float) dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * A null parent makes postExpandTouchArea do nothing, and a parent that is not a View throws
     * ClassCastException.
     */
    public static void expandTouchAreaToParent(View visibleView, int expand) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1374732072")) {
            ipChange.ipc$dispatch("-1374732072", new Object[]{visibleView, new Integer(expand)});
            return;
        }
        postExpandTouchArea(visibleView, (View) visibleView.getParent(), expand, expand, expand, expand);
    }

    public static void expandTouchAreaTo(View visibleView, View touchAreaView, int expand) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-342080388")) {
            ipChange.ipc$dispatch("-342080388", new Object[]{visibleView, touchAreaView, new Integer(expand)});
        } else {
            postExpandTouchArea(visibleView, touchAreaView, expand, expand, expand, expand);
        }
    }

    /**
     * Nothing happens if either view is null; the task runs later from touchAreaView's queue and
     * receives left before top.
     */
    public static void postExpandTouchArea(View visibleView, View touchAreaView, int top, int left, int right, int bottom) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1069791399")) {
            ipChange.ipc$dispatch("1069791399", new Object[]{visibleView, touchAreaView, new Integer(top), new Integer(left), new Integer(right), new Integer(bottom)});
        } else if (visibleView != null && touchAreaView != null) {
            touchAreaView.post(new TouchAreaExpandTask(visibleView, left, top, right, bottom, touchAreaView, 3));
        }
    }

    /**
     * Compare-and-set loop: it retries whenever another thread moved the counter between the read
     * and the write. It returns the value read and wraps past 16777215 to 1, so at 16777215 it
     * returns 16777215 and stores 1.
     */
    public static int generateViewId() {
        int result;
        int newValue;
        AtomicInteger atomicInteger;
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-691521836")) {
            return ((Integer) ipChange.ipc$dispatch("-691521836", new Object[0])).intValue();
        }
        do {
            atomicInteger = idCounter;
            result = atomicInteger.get();
            newValue = result + 1;
            if (newValue > 16777215) {
                newValue = 1;
            }
        } while (!atomicInteger.compareAndSet(result, newValue));
        return result;
    }

    /**
     * Checks only the view's own visibility against View.VISIBLE (0); a null view gives false.
     */
    public static boolean isViewVisible(View view) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1936459515") ? ((Boolean) ipChange.ipc$dispatch("-1936459515", new Object[]{view})).booleanValue() : view != null && view.getVisibility() == 0;
    }

    public static PorterDuff.Mode toPorterDuffMode(int blendMode, PorterDuff.Mode defaultMode) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1049763579")) {
            return (PorterDuff.Mode) ipChange.ipc$dispatch("1049763579", new Object[]{new Integer(blendMode), defaultMode});
        }
        // Values other than 3, 5, 9, 14, 15 and 16 yield defaultMode.
        if (blendMode == 3) {
            return PorterDuff.Mode.SRC_OVER;
        }
        if (blendMode == 5) {
            return PorterDuff.Mode.SRC_IN;
        }
        if (blendMode == 9) {
            return PorterDuff.Mode.SRC_ATOP;
        }
        if (blendMode == 14) {
            return PorterDuff.Mode.MULTIPLY;
        }
        if (blendMode == 15) {
            return PorterDuff.Mode.SCREEN;
        }
        if (blendMode != 16) {
            return defaultMode;
        }
        return PorterDuff.Mode.ADD;
    }
}
