/*
 * An abstract item-touch listener that feeds each touch event from the RecyclerView into a
 * GestureDetectorCompat driven by ItemTouchHelperGestureListener. That listener calls onItemClick
 * when a tap hits an item's flag zone. Subclasses supply only onItemClick.
 */
package com.youku.arch.v3.util;

import android.view.MotionEvent;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetectorCompat mGestureDetectorCompat;
    private RecyclerView mRecyclerView;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mGestureDetectorCompat = new GestureDetectorCompat(recyclerView.getContext(), new ItemTouchHelperGestureListener(recyclerView, this));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Intercepts when the detector reports the event as handled, for example a tap-up the
        // gesture listener accepts. Later events of that gesture then arrive through onTouchEvent.
        return mGestureDetectorCompat.onTouchEvent(e);

    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetectorCompat.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    /**
     * Receives the holder of the child whose flag zone was tapped.
     */
    public abstract void onItemClick(RecyclerView.ViewHolder holder);
}
