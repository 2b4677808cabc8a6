// Stand-in for the pull-to-refresh widget library 1.x (com.scwang.smartrefresh.layout): told when the layout starts a refresh or a load-more.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {

    void onRefresh(RefreshLayout refreshLayout);

    void onLoadMore(RefreshLayout refreshLayout);
}
