/*
 * A ScrollView with no scrollbar and no over-scroll effect that links to a CustomRecyclerView
 * through setInterceptEvent. onInterceptTouchEvent records the down point and sets the flag once
 * vertical movement passes the touch slop. It clears the flag on up or cancel, and onScrollChanged
 * also clears it when the vertical offset did not change. It forwards scroll offsets to an
 * optional listener.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

public class NoEventScrollView extends ScrollView {

    public interface OnScrollListener {
        public void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    /**
     * Distance in pixels a touch must travel before it counts as a drag, read from
     * ViewConfiguration in init.
     */
    private int touchSlop;
    private int downX;
    private int downY;

    private boolean enabled = true;
    private CustomRecyclerView recyclerView;
    private OnScrollListener scrollListener;

    public NoEventScrollView(Context context) {
        super(context);
        init(context);
    }

    public NoEventScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NoEventScrollView(Context context, AttributeSet attrs,int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
        setVerticalScrollBarEnabled(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRecyclerView(CustomRecyclerView recyclerView) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Each event reaches onTouchEvent here before normal dispatch, even when a child would
        // consume it.
        onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }



    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.onScrollChanged(l, t, oldl, oldt);
        
        if (this.scrollListener != null) {
            this.scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
        // A scroll callback with an unchanged vertical offset clears the recycler view's flag.
        if (t == oldt) {
            if (recyclerView != null) {
                recyclerView.setInterceptEvent(false);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Adding 0.5 before the int cast rounds positive coordinates to the nearest pixel.
        int x = (int) (event.getX() + 0.5f);
        int y = (int) (event.getY() + 0.5f);
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = x - downX;
                int moveY = y - downY;
                // Vertical travel past the slop in either direction sets the flag; the flag is set
                // again on every such move.
                if (Math.abs(moveY) > touchSlop) {
                    if (recyclerView != null) {
                        recyclerView.setInterceptEvent(true);
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (recyclerView != null) {
                    recyclerView.setInterceptEvent(false);
                }
                break;
        }
        // Returns false in every case, so this override never takes events from children and
        // ScrollView's own intercept logic is not run.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return super.onTouchEvent(ev);
    }

    public void setOnscrollListener(OnScrollListener listener) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        this.scrollListener = listener;
    }
}
