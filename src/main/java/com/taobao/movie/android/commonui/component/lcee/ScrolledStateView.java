/*
 * Declares a single query for whether a view is currently scrolling.
 */
package com.taobao.movie.android.commonui.component.lcee;

public interface ScrolledStateView {
    /**
     * view是否处于滚动状态中
     */
    boolean isInScrolledState();
}
