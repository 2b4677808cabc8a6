/*
 * Base fragment that puts a RecyclerView under a TMSwipeRefreshLayout and fills it with a
 * FilmDetailAdapter. Setup follows the film-detail variant: parent setup first, then a vertical
 * linear layout, the inherited adapter and listeners that receive this fragment. The two pull
 * methods are not overrides, so they run only when other code calls them, such as those listeners.
 */
package com.taobao.movie.android.commonui.combolist;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.widget.TMSwipeRefreshLayout;

import unnamed.CustomRecyclerRefreshListener;
import unnamed.FilmDetailAdapter;
import unnamed.PullupScrollListener2;

/**
 * 仅仅使用TMSwipeRefreshLayout,封装recyclerview
 */
public abstract class PullupCustomRecyclerViewFragment extends BaseComboListFragment {
    public TMSwipeRefreshLayout swipeLayout;
    public RecyclerView.OnScrollListener moniterListener;
    /**
     * True while a pull-down refresh is the latest load, false after a pull-up load.
     */
    public boolean isPullDown = true;

    @Override
    public void initViewContent(View rootView, Bundle savedInstanceState) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.initViewContent(rootView,savedInstanceState);

        swipeLayout = (TMSwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh);
        // The ids differ from the film-detail layout, so this fragment needs the
        // pullup_customrecyler_fragment layout.
        recyclerView = (RecyclerView) rootView.findViewById(R.id.swipe_recyclerview);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        swipeLayout.setOnRefreshListener(new CustomRecyclerRefreshListener(this));
        // The scroll listener gets this fragment, which lets it reach the public pull methods.
        recyclerView.setOnScrollListener(new PullupScrollListener2(this));
    }

    @Override
    public int getLayoutId() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return R.layout.pullup_customrecyler_fragment;
    }

    @Override
    public FilmDetailAdapter createAdatper() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return new FilmDetailAdapter(getActivity());
    }

    public void onPullDownToRefresh() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        isPullDown = true;
        onRefresh();
    }

    public void onPullUpToRefresh() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        isPullDown = false;
        // The loading item is added before onLoadMore so it shows during the load; a pull-down
        // skips it.
        showLoadingItem();
        onLoadMore();
    }
}
