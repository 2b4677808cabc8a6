/*
 * Positions and sizes the content view placed below the header in a CoordinatorLayout.
 * layoutDependsOn makes any NestedScrollingChild sibling a dependency, and the first one in the
 * parent's dependency list is treated as the header. The content is laid out from the header's
 * bottom edge. When the header uses CommunityHeaderBehavior, the content is measured to the parent
 * height minus the header's pinned height, so after the header collapses the content fills the
 * space beneath the pinned views. Each method other than the constructors first hands its call to
 * $surgeonFlag when InstrumentAPI.support reports support for its key.
 */
package com.taobao.movie.android.app.oscar.ui.community.behavior;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ViewCompat;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;

public class CommunityScrollBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    private static transient ISurgeon $surgeonFlag;

    public CommunityScrollBehavior() {}

    @Nullable
    private View findFirstDependency(List<View> views) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (View) surgeon.surgeon$dispatch("5", new Object[]{this, views});
        }
        for (int i = 0, z = views.size(); i < z; i++) {
            View view = views.get(i);
            if (view instanceof NestedScrollingChild) {
                return view;
            }
        }
        return null;
    }


    public CommunityScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this, parent, child, dependency});
        }
        // Making the header a dependency ensures the CoordinatorLayout lays it out before this
        // child, so the header's bottom edge is known here.
        return dependency instanceof NestedScrollingChild;
    }

    /**
     * Reused on every layout pass to avoid allocating rectangles.
     */
    final Rect anchorRect = new Rect();
    final Rect outRect = new Rect();

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, parent, child, layoutDirection});
        }
        final List<android.view.View> dependencies = parent.getDependencies(child);
        final View header = findFirstDependency(dependencies);
        if (header != null) {
            final CoordinatorLayout.LayoutParams lp =
                    (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            // The area starts at the header's bottom and extends the full parent height below it.
            // Example: header bottom 600, parent height 2000, no padding or margins gives a top of
            // 600 and a bottom of 2600. The content therefore still reaches the screen bottom when
            // the parent scrolls the header away.
            final Rect available = anchorRect;
            available.set(parent.getPaddingLeft() + lp.leftMargin,
                    header.getBottom() + lp.topMargin,
                    parent.getWidth() - parent.getPaddingRight() - lp.rightMargin,
                    (header.getBottom() +
                            parent.getHeight() - parent.getPaddingBottom())
                            - lp.bottomMargin);
            final Rect out = outRect;
            int gravity = lp.gravity;
            ISurgeon surgeon1 = $surgeonFlag;
            if (InstrumentAPI.support(surgeon1, "4")) {
                gravity = (Integer) surgeon1.surgeon$dispatch("4", new Object[]{gravity});
            } else if (gravity == Gravity.NO_GRAVITY) {
                gravity = GravityCompat.START | Gravity.TOP;
            }
            GravityCompat.apply(gravity,
                    child.getMeasuredWidth(), child.getMeasuredHeight(),
                    available, out, layoutDirection);
            child.layout(out.left, out.top, out.right, out.bottom);
            return true;
        } else {
            parent.onLayoutChild(child, layoutDirection);
            return true;
        }
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec,
                                  int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed});
        }
        // Fixed pixel heights return false, which leaves measurement to the CoordinatorLayout.
        // Only MATCH_PARENT and WRAP_CONTENT children are sized against the header.
        final int childLpHeight = child.getLayoutParams().height;
        if (childLpHeight == CoordinatorLayout.LayoutParams.MATCH_PARENT ||
                childLpHeight == CoordinatorLayout.LayoutParams.WRAP_CONTENT) {
            final List<View> dependencies = parent.getDependencies(child);
            final View header = findFirstDependency(dependencies);
            if (header != null) {
                if (ViewCompat.getFitsSystemWindows(header) &&
                        !ViewCompat.getFitsSystemWindows(child)) {
                    // If the header is fitting system windows then we need to also,
                    // otherwise we'll get CoL's compatible measuring
                    ViewCompat.setFitsSystemWindows(child, true);

                    if (ViewCompat.getFitsSystemWindows(child)) {
                        // If the compatible fitSystemWindows have been applied, we need to
                        // re-dispatch the insets
                        child.requestLayout();
                        // Return true so that CoL does not handle the measuring
                        return true;
                    }
                }

                // If the header's behavior is not CommunityHeaderBehavior, nothing is subtracted
                // and the child gets the full available height.
                int height = 0;
                CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) header.getLayoutParams())
                        .getBehavior();
                if (behavior instanceof CommunityHeaderBehavior) {
                    height += ((CommunityHeaderBehavior) behavior).getPinnedHeight();
                }

                int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                if (availableHeight == 0) {
                    // If the measure spec doesn't specify a size, use the current height
                    availableHeight = parent.getHeight();
                }

                final int verticalHeightUsed = height;
                final int childMeasureHeightSpec;
                // Example: an available height of 2000 with a pinned height of 150 gives 1850,
                // exact for MATCH_PARENT and a maximum for WRAP_CONTENT.
                if (childLpHeight == CoordinatorLayout.LayoutParams.MATCH_PARENT) {
                    // Alright, the child wants to be as large as possible
                    childMeasureHeightSpec = View.MeasureSpec.makeMeasureSpec(
                            availableHeight - verticalHeightUsed,
                            View.MeasureSpec.EXACTLY);
                } else {
                    // This is the tricky part. We want the child to measure itself according to
                    // it's rules. The only catch is that we want it to not be able to become
                    // larger than the maximum height. To do this, we measure as AT_MOST
                    childMeasureHeightSpec = View.MeasureSpec.makeMeasureSpec(
                            availableHeight - verticalHeightUsed,
                            View.MeasureSpec.AT_MOST);

                }
                parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed,
                        childMeasureHeightSpec, heightUsed);

                return true;
            }
        }
        return false;
    }
}
