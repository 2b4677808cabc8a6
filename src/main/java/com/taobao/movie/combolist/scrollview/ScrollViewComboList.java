/*
 * A pull-to-refresh list whose rows are shown in a ComboScrollView driven by a ScrollViewAdapter.
 * bindFooter finds the scroll view and the SwipeRefreshLayout in the inflated layout, gives the
 * scroll view the adapter, and registers this class for swipes. A swipe runs pulldownRefresh.
 * onAfterDataRecive then stops the refresh spinner. bindFooter must run before setScrollListener
 * or onAfterDataRecive, because both use the views it looks up.
 */
package com.taobao.movie.combolist.scrollview;

import android.content.Context;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taobao.movie.combolist.R;
import com.taobao.movie.combolist.component.IListAdapter;
import com.taobao.movie.combolist.list.OnRefreshListener;

import unnamed.PullDownLoadMoreList;

public class ScrollViewComboList extends PullDownLoadMoreList implements SwipeRefreshLayout.OnRefreshListener{
    private ComboScrollView scrollView;
    private SwipeRefreshLayout refreshLayout;

    public ScrollViewComboList(Context context, OnRefreshListener loadingListener) {
        super(context, loadingListener);
    }

    @Override
    public IListAdapter createAdapter() {
        return new ScrollViewAdapter(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pull_scrollview_fragment;
    }

    /** Asked by the list base like getLayoutId; this list has no other number to give. */
    @Override
    public int getPageSize() {
        return getLayoutId();
    }

    @Override
    public void bindFooter(View view) {
        scrollView = view.findViewById(R.id.combolist);
        // The cast relies on adapter being the ScrollViewAdapter that createAdapter returns.
        scrollView.setAdapter((ScrollViewAdapter) adapter);

        refreshLayout = view.findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeColors(0xFFFF4444);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        pulldownRefresh();
    }

    public ComboScrollView getScrollView() {
        return scrollView;
    }

    @Override
    public void onAfterDataRecive(boolean res) {
        super.onAfterDataRecive(res);
        // The spinner is stopped after every load, whether res is true or false, so a failed
        // refresh does not leave it running.
        if(refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    /** No rows but the list's own loading and load-more rows. */
    public boolean isEmpty() {
        // Example: 5 items with both the loading and load-more rows present count as 3, so the
        // list is not empty. 2 items that are just those two rows count as 0, so it is empty.
        int count = adapter.getItemCount();
        if (adapter.indexOfItem(loadingItem) >= 0) {
            count--;
        }
        if (adapter.indexOfItem(loadMoreItem) >= 0) {
            count--;
        }
        return count <= 0;
    }

    public void setScrollListener(ComboScrollView.OnScrollListener listener) {
        // Call this only after initView, because scrollView is null until then.
        scrollView.setScrollListener(listener);
    }
}
