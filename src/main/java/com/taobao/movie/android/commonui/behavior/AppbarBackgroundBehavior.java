/*
 * Sizes and places a CoordinatorLayout child so that it covers exactly the rectangle of the Appbar
 * it depends on. layoutDependsOn marks any Appbar sibling as a dependency. onMeasureChild turns
 * the Appbar's measured height into the child's height spec, and onLayoutChild then copies the
 * Appbar's left, top, right and bottom onto the child. Each method first checks the ISurgeon in
 * $surgeonFlag; when it supports that method's id, the method returns the dispatched result and
 * skips the local code.
 */
package com.taobao.movie.android.commonui.behavior;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.Appbar;

import java.util.List;

public class AppbarBackgroundBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Scratch rectangle reused by every layout pass so no Rect is allocated per layout; it only
     * holds the last Appbar frame copied in onLayoutChild.
     */
    private final Rect bounds;

    public AppbarBackgroundBehavior() {
        this.bounds = new Rect();
    }

    /**
     * Returns the first Appbar in list order, or null for an empty list or one without an Appbar.
     */
    Appbar findAppbar(List<View> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Appbar) surgeon.surgeon$dispatch("4", new Object[]{this, list});
        } else {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                View view = list.get(i);
                if (view instanceof Appbar) {
                    return (Appbar) view;
                }
            }
            return null;
        }
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "1")
                ? dependency instanceof Appbar
                : ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, parent, child, dependency})).booleanValue();
    }

    public AppbarBackgroundBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.bounds = new Rect();
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return ((Boolean) surgeon.surgeon$dispatch("3", new Object[]{this, parent, child, layoutDirection})).booleanValue();
        }
        // getDependencies yields the siblings for which layoutDependsOn returned true, so an
        // Appbar found here is a declared dependency.
        View findAppbar = findAppbar(parent.getDependencies(child));
        if (findAppbar != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            Rect rect = this.bounds;
            rect.set(findAppbar.getLeft(), findAppbar.getTop(), findAppbar.getRight(), findAppbar.getBottom());
            // The child takes the Appbar's frame as is; its own margins and measured size are not
            // used, e.g. an Appbar at (0,0,1080,168) puts the child at (0,0,1080,168).
            child.layout(rect.left, rect.top, rect.right, rect.bottom);
        } else {
            // Without an Appbar, the child gets CoordinatorLayout's default layout.
            parent.onLayoutChild(child, layoutDirection);
        }
        return true;
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            int i = child.getLayoutParams().height;
            // Only MATCH_PARENT (-1) and WRAP_CONTENT (-2) heights are handled here; a fixed
            // height falls through to false.
            if (i == -1 || i == -2) {
                View findAppbar = findAppbar(parent.getDependencies(child));
                if (findAppbar != null) {
                    // When the Appbar fits system windows and the child does not, the flag is
                    // copied over and a new layout is requested; returning true skips measuring in
                    // this pass, and the next pass finds the flags matching.
                    if (ViewCompat.getFitsSystemWindows(findAppbar) && !ViewCompat.getFitsSystemWindows(child)) {
                        ViewCompat.setFitsSystemWindows(child, true);
                        if (ViewCompat.getFitsSystemWindows(child)) {
                            child.requestLayout();
                            return true;
                        }
                    }
                    // The Appbar's measured height becomes the limit: with a height of 168,
                    // MATCH_PARENT gives EXACTLY 168 and WRAP_CONTENT gives AT_MOST 168.
                    parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, View.MeasureSpec.makeMeasureSpec(findAppbar.getMeasuredHeight(), i == -1 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST), heightUsed);
                    return true;
                }
            }
            // False lets CoordinatorLayout measure the child itself.
            return false;
        }
        return ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, parent, child, Integer.valueOf(parentWidthMeasureSpec), Integer.valueOf(widthUsed), Integer.valueOf(parentHeightMeasureSpec), Integer.valueOf(heightUsed)})).booleanValue();
    }
}
