/*
 * Adds a pull-down, load-more list to LceeFragment by delegating to a PullDownLoadMoreList created
 * in onCreate. LceeFragment reads getLayoutId and calls initViewContent from onCreateView, which
 * follows onCreate, so the list already exists when the layout id is read and the footer is bound.
 * Each state callback first runs the parent's handling and then tells the list whether data
 * arrived. Content passes true, empty and error pass false, and only error skips
 * onBeforeUpdateList.
 */
package com.taobao.movie.android.commonui.component.lcee;

import android.os.Bundle;
import android.view.View;

import com.taobao.movie.combolist.component.IListAdapter;
import com.taobao.movie.combolist.list.IPullDownList;
import com.taobao.movie.combolist.list.OnRefreshListener;
import com.taobao.movie.combolist.recyclerview.RecyclerViewComboList;

import unnamed.PullDownLoadMoreList;

public abstract class LceeComboListFragment extends LceeFragment implements
        IPullDownList, OnRefreshListener {

    protected PullDownLoadMoreList comboList;
    protected IListAdapter adapter;

    /**
     * Override to supply another list; the default passes this fragment as the IPullDownList.
     */
    public PullDownLoadMoreList createComboList() {
        return new RecyclerViewComboList(getActivity(), this);
    }

    /**
     * Unchecked cast: the caller's expected type decides WRAP, and a mismatch surfaces as a
     * ClassCastException where the result is assigned.
     */
    public <WRAP extends PullDownLoadMoreList> WRAP getComboList() {
        return (WRAP) comboList;
    }

    @Override
    public int getLayoutId() {
        return comboList.getLayoutId();
    }

    @Override
    public void initViewContent(View contentView, Bundle savedInstanceState) {
        comboList.bindFooter(contentView);
        // adapter is assigned only here, so it stays null until the view has been created.
        adapter = comboList.getAdapter();
    }

    @Override
    public void loadMore() {
        comboList.loadMore();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        comboList = createComboList();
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

    @Override
    public void showContentView(boolean needJump, Object data) {
        super.showContentView(needJump, data);
        comboList.onBeforeUpdateList(needJump);
        comboList.onAfterDataRecive(true);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        comboList.onBeforeUpdateList(false);
        comboList.onAfterDataRecive(false);
    }

    @Override
    public void showError(boolean old, int type, int errorCode, String errorMsg) {
        super.showError(old, type, errorCode, errorMsg);
        comboList.onAfterDataRecive(false);
    }

}
