/*
 * Delegates its list behavior to a PullDownLoadMoreList built in onCreate by the overridable
 * createComboList, with the fragment passed in as the refresh listener. The lifecycle fixes the
 * order: onCreate builds comboList, and onCreateView takes the layout from it. initViewContent
 * then binds the views and fetches the adapter, and onViewCreated starts the first refresh. The
 * list and update methods forward to comboList.
 */
package com.taobao.movie.combolist;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.taobao.movie.combolist.component.IListAdapter;
import com.taobao.movie.combolist.list.IPullDownList;
import com.taobao.movie.combolist.list.IUpdateList;
import com.taobao.movie.combolist.list.OnRefreshListener;
import com.taobao.movie.combolist.recyclerview.RecyclerViewComboList;

import unnamed.PullDownLoadMoreList;

public abstract class PullDownListFragment
    extends BaseFragment
    implements IPullDownList, IUpdateList, OnRefreshListener {

    protected PullDownLoadMoreList comboList;
    protected IListAdapter adapter;

    /**
     * Subclasses may override this to supply another list, as StickySwipeListFragment does. It
     * runs on each onCreate and must not return null, because the other methods dereference
     * comboList.
     */
    public PullDownLoadMoreList createComboList() {
        return new RecyclerViewComboList(getActivity(), this);
    }

    /**
     * Unchecked cast to whatever type the caller asks for. A wrong type fails with
     * ClassCastException at the caller.
     */
    public <WRAP extends PullDownLoadMoreList> WRAP getComboList() {
        return (WRAP) comboList;
    }

    @Override
    public int getLayoutId() {
        return comboList.getLayoutId();
    }

    /**
     * adapter is set only here, so it is null until the view has been created.
     */
    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        comboList.bindFooter(view);
        adapter = comboList.getAdapter();
    }

    @Override
    public void loadMore() {
        comboList.loadMore();
    }

    @Override
    public void onAfterDataRecive(boolean hasData) {
        comboList.onAfterDataRecive(hasData);
    }

    @Override
    public void onAfterUpdateList() {
        comboList.onAfterUpdateList();
    }

    @Override
    public void onBeforeUpdateList(boolean isRefresh) {
        comboList.onBeforeUpdateList(isRefresh);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        comboList = createComboList();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refresh();
    }

    @Override
    public void pulldownRefresh() {
        comboList.pulldownRefresh();
    }

    @Override
    public void refresh() {
        comboList.refresh();
    }

    @Override
    public boolean onLoadMore() {
        return false;
    }

}
