/*
 * Adds pull-down refresh and pull-up loading to the base list. initViewContent finds the swipe
 * layout and the RecyclerView in the pullup_recyler_fragment layout and gives the RecyclerView a
 * linear layout manager. It attaches listener objects that hold this fragment to both views. The
 * two entry points record the direction in isPullDown before delegating: pull-down calls
 * onRefresh, and pull-up shows the loading footer and then calls onLoadMore.
 */
package com.taobao.movie.android.commonui.combolist;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.widget.TMSwipeRefreshLayout;

import unnamed.ComboAdapter;
import unnamed.PullDownRefreshListener;
import unnamed.PullUpScrollListener;

public abstract class PullupComboListFragment extends BaseComboListFragment {

    public TMSwipeRefreshLayout swipeLayout;

    public RecyclerView.OnScrollListener moniterListener;

    /**
     * Starts true, so the first onRefresh from onViewCreated counts as a pull-down; only
     * onPullUpToRefresh sets it false.
     */
    protected boolean isPullDown = true;

    @Override
    public void initViewContent(View layoutView, Bundle savedInstanceState) {
        // The super call runs first so the adapter exists before setAdapter below.
        super.initViewContent(layoutView, savedInstanceState);

        swipeLayout = (TMSwipeRefreshLayout) layoutView.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) layoutView.findViewById(R.id.combolist);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // 滑动效果
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        swipeLayout.setOnRefreshListener(new PullDownRefreshListener(this));
        //加载更多
        recyclerView.setOnScrollListener(new PullUpScrollListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.pullup_recyler_fragment;
    }

    /**
     * 下拉刷新的数据请求.
     */
    public void onPullDownToRefresh() {
        isPullDown = true;
        onRefresh();
    }

    /**
     * 上拉处理逻辑
     */
    public void onPullUpToRefresh() {
        isPullDown = false;
        // The loading footer is added before onLoadMore, so it is in the list while more data is
        // requested.
        showLoadingItem();
        onLoadMore();
    }

    @Override
    protected ComboAdapter createAdatper() {
        return new ComboAdapter(getActivity());
    }
}
