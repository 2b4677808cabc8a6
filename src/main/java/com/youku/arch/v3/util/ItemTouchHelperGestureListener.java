/*
 * Turns single taps on a RecyclerView into item clicks. On tap-up it finds the child under the
 * finger. A tap in a flag zone at the child's right edge, centred vertically, goes to
 * OnRecyclerItemClickListener.onItemClick. Taps elsewhere perform the child's own click, unless a
 * clickable descendant lies under the point; then the event is left unhandled for that descendant.
 */
package com.youku.arch.v3.util;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.youku.arch.R;

/**
 * 手势监听器
 *
 */
public class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {

    private RecyclerView mRecyclerView;
    /**
     * Side length in pixels of the flag zone, read once from resource_size_20.
     */
    private final int size;
    private OnRecyclerItemClickListener onRecyclerItemClickListener;


    public ItemTouchHelperGestureListener(RecyclerView recyclerView, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.mRecyclerView = recyclerView;
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
        size = recyclerView.getResources().getDimensionPixelSize(R.dimen.resource_size_20);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        View child = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null) {
            if (findFlagViewUnder(child, e.getX(), e.getY())) {
                RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(child);
                onRecyclerItemClickListener.onItemClick(holder);
            } else {
                // Subtracting the child's position and translation turns RecyclerView coordinates
                // into coordinates local to the child.
                if (hasClickableChildUnder(child, e.getX() - child.getLeft() - child.getTranslationX(),
                        e.getY() - child.getTop() - child.getTranslationY())) {
                    return false;
                }
                if (child.hasOnClickListeners()) {
                    child.performClick();
                }
            }
        }

        // Also true when no child is under the tap, so the detector counts the gesture as handled.
        return true;
    }

    /**
     * Children are checked from last to first, so the one drawn on top is tested first, and hidden
     * children are skipped. The group's scroll is added before the hit-rect test, and the
     * recursion passes coordinates made local to each child.
     */
    private static boolean hasClickableChildUnder(View view, float x, float y) {
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup group = (ViewGroup) view;
        float px = x + group.getScrollX();
        float py = y + group.getScrollY();
        Rect rect = new Rect();
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View c = group.getChildAt(i);
            if (c.getVisibility() != View.VISIBLE) {
                continue;
            }
            c.getHitRect(rect);
            if (rect.contains((int) px, (int) py)) {
                if (c.isClickable() || hasClickableChildUnder(c, px - c.getLeft() - c.getTranslationX(),
                        py - c.getTop() - c.getTranslationY())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Takes coordinates in RecyclerView space. The zone is the last size pixels before the
     * translated right edge, within a centred band size high. For a child with top 100, bottom 300
     * and size 40: off = (200-40)>>1 = 80, so y must lie from 180 to 220.
     */
    public boolean findFlagViewUnder(View view, float x, float y) {
        int off = (view.getHeight() - size) >> 1;
        float translationX = view.getTranslationX();
        float translationY = view.getTranslationY();
        int right = view.getRight();
        int top = view.getTop();
        int bottom = view.getBottom();
        if( x >= right + translationX - size
                && x <= right + translationX
                && y >= top + translationY + off
                && y <= bottom + translationY - off){
            return true;
        }

        return false;
    }


}
