/*
 * Shows at most one float layer at a time over a host container. The constructor adds a full-size
 * frame tinted with the mask color, and taps on the container dismiss the layer. show() turns off
 * the previous anchor and layer, turns on the new anchor, and shows only the new layer's view. It
 * also sets the container's top padding and makes the container visible. hide() clears that state
 * and hides the container, and isShowing() reads only the container's visibility.
 */
package cn.ixtanix.projectfiltercopy.floatcontainer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import cn.ixtanix.projectfiltercopy.filterbtn.FilterBtn;
import cn.ixtanix.projectfiltercopy.floatview.FloatLayer;
import cn.ixtanix.projectfiltercopy.util.FUtil;

public class FloatContainerImpl implements FloatContainer {
    private FrameLayout frameLayout;
    private FilterBtn showAnchor;
    private FloatLayer floatLayer;
    private ViewGroup container;

    public FloatContainerImpl(Context context, ViewGroup _container) {
        container = _container;
        frameLayout = new FrameLayout(context);
        // -1, -1 is MATCH_PARENT for both sides, so the mask frame covers the whole container.
        container.addView(frameLayout, -1, -1);
        frameLayout.setBackgroundColor(FUtil.maskColor);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    @Override
    @Nullable
    public FilterBtn getShowAnchor() {
        return showAnchor;
    }

    @Override
    public void hide() {
        // The null checks let hide run when nothing is showing, which also covers the first tap on
        // the container.
        if (showAnchor != null) {
            showAnchor.setState(false);
        }
        showAnchor = null;
        if (floatLayer != null) {
            floatLayer.hide();
        }
        floatLayer = null;
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isShowing() {
        return container.getVisibility() == View.VISIBLE;
    }

    @Override
    public void show(FilterBtn anchor, FloatLayer _floatLayer, int padTop) {
        View view = _floatLayer.getView();
        if (view == null) {
            // A layer with no view is ignored, and the current anchor and layer stay as they are.
            return;
        }
        // The old anchor is turned off before the new one is turned on, so showing again from the
        // same button leaves that button on.
        if (showAnchor != null) {
            showAnchor.setState(false);
        }
        if (floatLayer != null) {
            floatLayer.hide();
        }
        showAnchor = anchor;
        floatLayer = _floatLayer;
        anchor.setState(true);
        // Layer views stay attached after hide, so each view is added only on its first show, and
        // the loop below hides the others.
        if (view.getParent() == null) {
            frameLayout.addView(view);
        }

        int count = frameLayout.getChildCount();
        for (int i =0; i< count; i++){
            View child = frameLayout.getChildAt(i);
            if (child == view) {
                child.setVisibility(View.VISIBLE);
            }else {
                child.setVisibility(View.GONE);
            }
        }

        int top = container.getPaddingTop();
        // Only the top padding changes; for example, a padTop of 120 on a container with top
        // padding 0 pushes the frame 120 px down and keeps the other three sides.
        if (top != padTop) {
            int left = container.getPaddingLeft();
            int bottom = container.getPaddingBottom();
            int right = container.getPaddingRight();
            container.setPadding(left, padTop, right, bottom);
        }
        container.setVisibility(View.VISIBLE);
    }
}
