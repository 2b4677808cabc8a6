/*
 * Base fragment for the film detail list, with a RecyclerView inside a pull-to-refresh wrapper.
 * initViewContent runs the parent setup, then finds both views in the layout from getLayoutId. It
 * gives the list a vertical linear layout and the inherited adapter, and attaches a refresh
 * listener and a scroll listener that both receive this fragment. Pull-down calls onRefresh and
 * pull-up calls onLoadMore; isPullDown records which one started the current load.
 */
package com.taobao.movie.android.commonui.combolist;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.widget.pullrefreshview.PullToRefreshBase;
import com.taobao.movie.android.commonui.widget.pullrefreshview.PullToRefreshVerticalRecyclerView;

import unnamed.FilmDetailAdapter;
import unnamed.FilmDetailRefreshListener;
import unnamed.FilmDetailScrollListener2;

/**
 * 封装recyclerview和下拉刷新控件
 */
public abstract class PullupComboListFragmentForFilmDetail extends BaseComboListFragment implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    public RecyclerView.OnScrollListener extendListener;
    /**
     * True after a pull-down refresh and false after a pull-up load; set just before the matching
     * load call.
     */
    public boolean isPullDown = true;
    public PullToRefreshVerticalRecyclerView pullRecyclerview;

    @Override
    public void initViewContent(View rootView, Bundle savedInstanceState) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.initViewContent(rootView,savedInstanceState);

        // Both ids must exist in the layout from getLayoutId; a missing recyclerview gives a null
        // that fails at setLayoutManager.
        pullRecyclerview = (PullToRefreshVerticalRecyclerView) rootView.findViewById(R.id.pull_recyclerview);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        // adapter is the inherited field; this class does not create it.
        recyclerView.setAdapter(adapter);

        // Only pull-from-start is enabled; scrolling stays allowed during a refresh.
        pullRecyclerview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullRecyclerview.setScrollingWhileRefreshingEnabled(true);
        pullRecyclerview.setHeaderViewReboundType(true);


        pullRecyclerview.setOnRefreshListener(new FilmDetailRefreshListener(this));
        // setOnScrollListener keeps a single listener, so this replaces any scroll listener set
        // before it.
        recyclerView.setOnScrollListener(new FilmDetailScrollListener2(this));
    }

    @Override
    public int getLayoutId() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return R.layout.pullup_recyler_fragment_for_detail;
    }

    @Override
    public FilmDetailAdapter createAdatper() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return new FilmDetailAdapter(getActivity());
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        isPullDown = true;
        onRefresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        isPullDown = false;
        // The loading item is shown before onLoadMore starts, so the footer is on screen while the
        // request runs.
        showLoadingItem();
        onLoadMore();
    }
}
