/*
 * Lays a child out just below the first sibling it depends on that implements
 * NestedScrollingChild. It sizes a match_parent or wrap_content child to the parent height minus
 * the header height given by that sibling's MyHeaderBehavior. layoutDependsOn marks
 * NestedScrollingChild siblings as dependencies, and findFirstDependency picks the first of them
 * from CoordinatorLayout's dependency list. Both onMeasureChild and onLayoutChild use that same
 * pick, and without it CoordinatorLayout's default measure and layout apply.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.behavior;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ViewCompat;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;

public class ScrollingBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    private static transient ISurgeon $surgeonFlag;

    @Nullable
    private View findFirstDependency(List<View> views) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (View) surgeon.surgeon$dispatch("5", new Object[]{this, views});
        }

        // Returns the first match in list order, or null for an empty list or no match.
        for (int i = 0, z = views.size(); i < z; i++) {
            View view = views.get(i);
            if (view instanceof NestedScrollingChild) {
                return view;
            }
        }
        return null;
    }

    /**
     * Scratch rects reused by onLayoutChild so each pass allocates nothing; they carry no state
     * between calls.
     */
    final Rect tempRect = new Rect();
    final Rect layoutRect = new Rect();

    public ScrollingBehavior() {
    }

    public ScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this, parent, child, dependency});
        }

        return dependency instanceof NestedScrollingChild;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, parent, child, layoutDirection});
        }

        final View dependency = findFirstDependency(parent.getDependencies(child));
        if (null != dependency) {
            final CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            final Rect available = tempRect;
            // Example with no padding or margins: dependency bottom 300 and parent height 2000
            // give a rect from top 300 to 2300, spanning the full width.
            available.set(parent.getPaddingLeft() + lp.leftMargin, dependency.getBottom() + lp.topMargin, parent.getWidth() - parent.getPaddingRight() - lp.rightMargin, dependency.getBottom() + parent.getHeight() - parent.getPaddingBottom() - lp.bottomMargin);
            final Rect out = layoutRect;
            // Gravity places the measured child inside that rect; with no gravity set it sits at
            // the top-start corner, so top 300 in the example.
            GravityCompat.apply(resolveGravity(lp.gravity), child.getMeasuredWidth(), child.getMeasuredHeight(), available, out, layoutDirection);
            child.layout(out.left, out.top, out.right, out.bottom);
        } else {
            parent.onLayoutChild(child, layoutDirection);
        }
        // Both branches have laid the child out, so true always stops the default layout from
        // running again.
        return true;
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed});
        }

        final int childLpHeight = child.getLayoutParams().height;
        if (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT ||
                childLpHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // If the view's height is set to match_parent/wrap_content then measure it
            // with the maximum visible height

            final View dependency = findFirstDependency(parent.getDependencies(child));
            if (dependency != null) {
                if (ViewCompat.getFitsSystemWindows(dependency)
                        && !ViewCompat.getFitsSystemWindows(child)) {
                    // If the view depends on an inset child which has fitSystemWindow==true
                    // make sure that this view also has fitSystemWindow==true
                    ViewCompat.setFitsSystemWindows(child, true);

                    if (ViewCompat.getFitsSystemWindows(child)) {
                        // If updating the view's fitSystemWindow caused it to become true,
                        // we need to request another layout to ensure it gets correctly inset
                        child.requestLayout();
                        return true;
                    }
                }

                // The header's height is taken off the available height
                final CoordinatorLayout.Behavior behavior =
                        ((CoordinatorLayout.LayoutParams) dependency.getLayoutParams()).getBehavior();
                // Only a MyHeaderBehavior supplies a header height; any other behavior, or none,
                // takes nothing off.
                int headerHeight = behavior instanceof MyHeaderBehavior
                        ? ((MyHeaderBehavior) behavior).getHeaderHeight() : 0;

                int height = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                // A spec of size 0 falls back to the parent's current height.
                if (height == 0) {
                    height = parent.getHeight();
                }

                // And finally measure the view
                final int heightSpec;
                // Example: height 2000 and header 400 give AT_MOST 1600 for wrap_content and
                // EXACTLY 1600 for match_parent.
                if (childLpHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    // If the view is set to wrap content, it may take at most the remaining height
                    heightSpec = View.MeasureSpec.makeMeasureSpec(height - headerHeight, View.MeasureSpec.AT_MOST);
                } else {
                    // Else we just specify that it should be that height
                    heightSpec = View.MeasureSpec.makeMeasureSpec(height - headerHeight, View.MeasureSpec.EXACTLY);
                }

                parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, heightSpec, heightUsed);
                return true;
            }
        }
        // A fixed height, or no NestedScrollingChild dependency, returns false so
        // CoordinatorLayout measures the child itself.
        return false;
    }

    private static int resolveGravity(int gravity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Integer) surgeon.surgeon$dispatch("4", new Object[]{gravity});
        }
        // NO_GRAVITY becomes START|TOP, so GravityCompat.apply always gets a position.
        return gravity == Gravity.NO_GRAVITY ? (Gravity.START | Gravity.TOP) : gravity;
    }
}
