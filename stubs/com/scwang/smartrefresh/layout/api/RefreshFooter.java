// Stand-in for the pull-to-refresh widget library 1.x (com.scwang.smartrefresh.layout): a load-more footer view; it is told when there is no more data.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {

    /** Returns true when the footer shows the no-more-data state itself. */
    boolean setNoMoreData(boolean noMoreData);
}
