// Stand-in for the pull-to-refresh widget library 1.x (com.scwang.smartrefresh.layout): what a header or footer view is told by the layout (initialised, moved, released, animating, finished, state changes).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.listener.OnStateChangedListener;

public interface RefreshInternal extends OnStateChangedListener {

    View getView();

    void onInitialized(RefreshKernel kernel, int height, int maxDragHeight);

    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight);

    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** Returns the delay in ms that the layout waits before it closes the view. */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
