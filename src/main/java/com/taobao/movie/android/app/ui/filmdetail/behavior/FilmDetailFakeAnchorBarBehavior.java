/*
 * Positions its child directly below the top video view, or below the toolbar given to setToolBar
 * when that view is missing or not visible. layoutDependsOn recognises the video view by its
 * String tag and caches it as anchorView, so onLayoutChild can use it only after the coordinator
 * has asked about dependencies. Layout builds an available rectangle from the parent padding, the
 * child margins and the anchor's bottom edge, then places the child in it by gravity. Nested
 * scrolls on the vertical axis are accepted.
 */
package com.taobao.movie.android.app.ui.filmdetail.behavior;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.ResHelper;

public class FilmDetailFakeAnchorBarBehavior extends CoordinatorLayout.Behavior<View> {
    private static transient IpChange $ipChange;
    private View anchorView;
    private MToolBar toolBar;
    /**
     * Both rectangles are reused on every layout pass instead of being allocated each time.
     */
    final Rect availBounds = new Rect();
    final Rect outBounds = new Rect();

    public FilmDetailFakeAnchorBarBehavior() {
    }

    public FilmDetailFakeAnchorBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setToolBar(MToolBar toolBar2) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1037869382")) {
            ipChange.ipc$dispatch("-1037869382", new Object[]{this, toolBar2});
            return;
        }
        this.toolBar = toolBar2;
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1146201234")) {
            return ((Boolean) ipChange.ipc$dispatch("1146201234", new Object[]{this, parent, child, dependency})).booleanValue();
        }
        if (parent != null) {
            View recyclerView = parent.findViewById(R.id.combolist);
            if (recyclerView instanceof RecyclerView) {
                RecyclerView recyclerView2 = (RecyclerView) recyclerView;
            }
        }
        if (dependency != null) {
            Object tag = dependency.getTag();
            // Only a view whose tag equals the tag_film_detail_top_video string counts as a
            // dependency; views with no tag or a non-String tag return false.
            if ((tag instanceof String) && TextUtils.equals((String) tag, ResHelper.getString2(R.string.tag_film_detail_top_video))) {
                this.anchorView = dependency;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1127177274")) {
            return ((Boolean) ipChange.ipc$dispatch("1127177274", new Object[]{this, parent, child, Integer.valueOf(layoutDirection)})).booleanValue();
        }
        parent.getDependencies(child);
        View dependentView = null;
        View view = this.anchorView;
        // A visibility of 0 means VISIBLE; a hidden or gone video view makes the child fall back
        // to the toolbar as its anchor.
        if (view != null && view.getVisibility() == 0) {
            dependentView = this.anchorView;
        }
        if (dependentView == null) {
            dependentView = this.toolBar;
        }
        // When neither the video view nor a toolbar is available, the child gets the coordinator's
        // default layout.
        if (dependentView != null) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            Rect availBounds2 = this.availBounds;
            int left = parent.getPaddingLeft() + lp.leftMargin;
            int top = dependentView.getBottom() + lp.topMargin;
            int right = (parent.getWidth() - parent.getPaddingRight()) - lp.rightMargin;
            // The bottom is shifted by the anchor's bottom, so the area is as tall as the parent
            // starting below the anchor: with parent height 2000, anchor bottom 300 and no padding
            // or margins, the bounds run from 300 to 2300.
            availBounds2.set(left, top, right, (parent.getHeight() + dependentView.getBottom()) - parent.getPaddingBottom() - lp.bottomMargin);
            Rect out = this.outBounds;
            // Fall back to top|start when no gravity is set
            int gravity = lp.gravity;
            IpChange ipChange2 = $ipChange;
            if (AndroidInstantRuntime.support(ipChange2, "1264188083")) {
                gravity = ((Integer) ipChange2.ipc$dispatch("1264188083", new Object[]{this, Integer.valueOf(gravity)})).intValue();
            } else if (gravity == 0) {
                gravity = Gravity.TOP | Gravity.START;
            }
            // GravityCompat resolves START and END against layoutDirection and writes the child's
            // final rectangle into out.
            GravityCompat.apply(gravity, child.getMeasuredWidth(), child.getMeasuredHeight(), availBounds2, out, layoutDirection);
            child.layout(out.left, out.top, out.right, out.bottom);
        } else {
            parent.onLayoutChild(child, layoutDirection);
        }
        // Returning true in both branches tells CoordinatorLayout that the child has already been
        // laid out.
        return true;
    }

    @Override // androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-510998851")) {
            return ((Boolean) ipChange.ipc$dispatch("-510998851", new Object[]{this, coordinatorLayout, child, directTargetChild, target, Integer.valueOf(axes), Integer.valueOf(type)})).booleanValue();
        }
        // Bit 2 is the vertical scroll axis, so vertical nested scrolls are accepted and
        // horizontal ones are declined.
        if ((axes & 2) != 0) {
            return true;
        }
        return false;
    }
}
