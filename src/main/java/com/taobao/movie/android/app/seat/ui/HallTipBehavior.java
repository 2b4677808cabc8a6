/*
 * CoordinatorLayout behavior for a FrameLayout that shows a hall tip. layoutDependsOn records the
 * parent and the child, which showTip needs before it can show anything. onLayoutChild gives the
 * first inner view a dark rounded background if it has none and places it relative to the seat
 * container, and a touch down outside that view hides the whole frame with a transition.
 */
package com.taobao.movie.android.app.seat.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.transition.TransitionManager;

import com.taobao.movie.android.trade.R;

import unnamed.DensityUtil4;

public class HallTipBehavior extends CoordinatorLayout.Behavior {

    private CoordinatorLayout parentLayout;
    private FrameLayout tipView;
    private GradientDrawable tipBackground;

    public HallTipBehavior() {
    }

    public HallTipBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Cached here because showTip gets no parent or child; until this has run, showTip does
        // nothing.
        parentLayout = parent;
        tipView = (FrameLayout) child;
        return super.layoutDependsOn(parent, child, dependency);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        View seatContainer = findSeatContainer(parent);
        FrameLayout v = (FrameLayout) child;
        View tip = v.getChildAt(0);

        if (tip != null) {
            // Only a missing background is replaced, so a background set in the layout is kept.
            if (tip.getBackground() == null) {
                tipBackground = new GradientDrawable();
                tipBackground.setColor(0xF5444444);
                int cornerRadius = DensityUtil4.toPx(6.0f);
                tipBackground.setCornerRadius(cornerRadius);
                tip.setBackground(tipBackground);
            }

            if (seatContainer != null) {
                // place the tip 42dp below the top of the seat container
                FrameLayout.LayoutParams tipLRP = (FrameLayout.LayoutParams) tip.getLayoutParams();
                // Parent height minus seat container height plus 42dp; for example 2000px minus
                // 1600px plus 126px (42dp at density 3) gives a top margin of 526px.
                int newDelta = (parent.getHeight() - seatContainer.getHeight()) + DensityUtil4.toPx(42.0f);
                // The layout params are set only when the margin changes, so an unchanged margin
                // does not request another layout pass.
                if (tipLRP.topMargin != newDelta) {
                    tipLRP.topMargin = newDelta;
                    tip.setLayoutParams(tipLRP);
                }
            }
        }

        return super.onLayoutChild(parent, v, layoutDirection);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        boolean ret = false;
        FrameLayout v = (FrameLayout) child;
        // hide the tip when touching outside of it
        if (v.getVisibility() == View.VISIBLE && ev.getActionMasked() == MotionEvent.ACTION_DOWN && !parent.isPointInChildBounds(v.getChildAt(0), (int) ev.getX(), (int) ev.getY())) {
            TransitionManager.beginDelayedTransition(parent);
            v.setVisibility(View.GONE);
        }
        // Always false, so the touch is not consumed and still reaches the views below.
        return ret;
    }

    private View findSeatContainer(CoordinatorLayout parent) {
        return parent.findViewById(R.id.seat_container);
    }

    public void showTip(CharSequence tip) {
        if (parentLayout != null && tipView != null && !TextUtils.isEmpty(tip)) {

            // A tip that is already visible keeps its text; new text is ignored until the frame
            // has been hidden again.
            if (tipView.getVisibility() == View.GONE) {

                TransitionManager.beginDelayedTransition(parentLayout);

                tipView.setVisibility(View.VISIBLE);

                ((TextView) ((FrameLayout) tipView).getChildAt(0)).setText(tip);
            }
        }
    }
}
