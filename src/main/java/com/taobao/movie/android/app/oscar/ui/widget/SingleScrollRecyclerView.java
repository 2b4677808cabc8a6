/*
 * A RecyclerView that, before dispatching each touch event, asks its parent chain not to
 * intercept. This lets the list keep the whole gesture instead of an enclosing scrolling container
 * taking it.
 */
package com.taobao.movie.android.app.oscar.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class SingleScrollRecyclerView extends RecyclerView {

    public SingleScrollRecyclerView(Context context) {
        super(context);
    }

    public SingleScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleScrollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
            // The request is repeated on every event because ancestors clear it when they dispatch
            // a new ACTION_DOWN.
            getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(e);
    }
}
