/*
 * Places a CoordinatorLayout child in the space below an Appbar dependency. onMeasureChild gives
 * the child the parent height minus the Appbar's measured height. onLayoutChild builds a rectangle
 * from the Appbar's bottom to the parent's bottom, inset by the parent's padding and the child's
 * margins, and positions the child in it by gravity. If the view found through childViewId
 * implements MarginChild, that view receives the Appbar's frame instead and the child gets
 * CoordinatorLayout's default layout. anchorView is only looked up in layoutDependsOn, so
 * onLayoutChild sees it only after that method has run.
 */
package com.taobao.movie.android.commonui.behavior;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.commonui.widget.Appbar;

import java.util.List;

public class AppbarLayoutBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Cached result of the childViewId lookup; while it stays null, each layoutDependsOn call
     * tries the lookup again.
     */
    private View anchorView;
    private final Rect anchorBounds;
    /**
     * Read from the childViewId XML attribute, -1 when the attribute is absent; the no-argument
     * constructor leaves it 0.
     */
    private int childViewId;
    /**
     * Output rectangle for GravityCompat.apply, reused across layout passes.
     */
    private final Rect gravityBounds;

    public AppbarLayoutBehavior() {
        this.anchorBounds = new Rect();
        this.gravityBounds = new Rect();
    }

    /**
     * Returns the first Appbar in list order, or null when the list holds none.
     */
    Appbar findAppbar(List<View> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Appbar) surgeon.surgeon$dispatch("5", new Object[]{this, list});
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            View view = list.get(i);
            if (view instanceof Appbar) {
                return (Appbar) view;
            }
        }
        return null;
    }

    @Override // androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior
    public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            // Lazy lookup, done here because this runs with the parent at hand before the child is
            // laid out.
            if (this.anchorView == null) {
                this.anchorView = parent.findViewById(this.childViewId);
            }
            return dependency instanceof Appbar;
        }
        return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, parent, child, dependency})).booleanValue();
    }

    public AppbarLayoutBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.anchorBounds = new Rect();
        this.gravityBounds = new Rect();
        // The TypedArray is recycled right after the single attribute is read.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.AppbarLayoutBehavior);
        this.childViewId = obtainStyledAttributes.getResourceId(R.styleable.AppbarLayoutBehavior_childViewId, -1);
        obtainStyledAttributes.recycle();
    }

    @Override // androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return ((Boolean) surgeon.surgeon$dispatch("3", new Object[]{this, parent, child, Integer.valueOf(layoutDirection)})).booleanValue();
        }
        View findAppbar = findAppbar(parent.getDependencies(child));
        if (findAppbar != null) {
            // In the MarginChild case the anchor view, not the child, is given a fresh copy of the
            // Appbar frame, and the child is then laid out by CoordinatorLayout's default.
            if (this.anchorView instanceof MarginChild) {
                Rect rect = new Rect();
                rect.left = findAppbar.getLeft();
                rect.right = findAppbar.getRight();
                rect.top = findAppbar.getTop();
                rect.bottom = findAppbar.getBottom();
                ((MarginChild) this.anchorView).setMarginRect(rect);
                parent.onLayoutChild(child, layoutDirection);
                return true;
            }
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            Rect rect2 = this.anchorBounds;
            // Area below the Appbar: in a 1080x1920 parent with no padding or margins and an
            // Appbar bottom of 168, this is (0,168,1080,1920).
            rect2.set(parent.getPaddingLeft() + layoutParams.leftMargin, findAppbar.getBottom() + layoutParams.topMargin, (parent.getWidth() - parent.getPaddingRight()) - layoutParams.rightMargin, (parent.getHeight() - parent.getPaddingBottom()) - layoutParams.bottomMargin);
            Rect rect3 = this.gravityBounds;
            // A gravity of 0 means none was set and is replaced with the fallback below; surgeon
            // id "4" can instead supply the gravity.
            int i = layoutParams.gravity;
            ISurgeon gravitySurgeon = $surgeonFlag;
            if (InstrumentAPI.support(gravitySurgeon, "4")) {
                i = ((Integer) gravitySurgeon.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(i)})).intValue();
            } else if (i == 0) {
                // default gravity: top | start
                i = 8388659;
            }
            // Fits a box of the child's measured size into rect2 by gravity, resolving start and
            // end with layoutDirection; e.g. a 1080x600 child at top-start in the area above lands
            // at (0,168,1080,768).
            GravityCompat.apply(i, child.getMeasuredWidth(), child.getMeasuredHeight(), rect2, rect3, layoutDirection);
            child.layout(rect3.left, rect3.top, rect3.right, rect3.bottom);
        } else {
            parent.onLayoutChild(child, layoutDirection);
        }
        return true;
    }

    @Override // androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            // Only MATCH_PARENT (-1) and WRAP_CONTENT (-2) heights get the reduced spec; others
            // return false for normal measuring.
            int i = child.getLayoutParams().height;
            if (i == -1 || i == -2) {
                View findAppbar = findAppbar(parent.getDependencies(child));
                if (findAppbar != null) {
                    // The fits-system-windows flag is copied from the Appbar; the pass ends early
                    // and the requested layout measures again with matching flags.
                    if (ViewCompat.getFitsSystemWindows(findAppbar) && !ViewCompat.getFitsSystemWindows(child)) {
                        ViewCompat.setFitsSystemWindows(child, true);
                        if (ViewCompat.getFitsSystemWindows(child)) {
                            child.requestLayout();
                            return true;
                        }
                    }
                    // A size of 0, as an UNSPECIFIED spec can carry, falls back to the parent's
                    // current height.
                    int size = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                    if (size == 0) {
                        size = parent.getHeight();
                    }
                    // The height left under the Appbar: a parent of 1920 and an Appbar of 168 give
                    // EXACTLY 1752 for MATCH_PARENT, or AT_MOST 1752 for WRAP_CONTENT.
                    parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, View.MeasureSpec.makeMeasureSpec(size - findAppbar.getMeasuredHeight(), i == -1 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST), heightUsed);
                    return true;
                }
            }
            return false;
        }
        return ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, parent, child, Integer.valueOf(parentWidthMeasureSpec), Integer.valueOf(widthUsed), Integer.valueOf(parentHeightMeasureSpec), Integer.valueOf(heightUsed)})).booleanValue();
    }

    /**
     * Implemented by the view named by childViewId when it should receive the Appbar's frame
     * rather than have the child placed below the Appbar.
     */
    public interface MarginChild {
        void setMarginRect(Rect rect);
    }
}
