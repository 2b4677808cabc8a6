/*
 * Adds pull-to-refresh and load-more on top of ComboList and manages three status rows (loading,
 * exception and empty data) that are placed at the end of the adapter's items. The listener starts
 * requests, and refreshing blocks new ones until onAfterDataRecive clears it. hasMore decides
 * whether onBeforeUpdateList wipes the list for a full reload or keeps it for appending.
 * loadingMore gates loadMore and is turned off by a failed load or an appended update.
 */
package com.taobao.movie.combolist.list;

import android.content.Context;
import android.view.View;

import com.taobao.movie.combolist.component.ComboItem;
import com.taobao.movie.combolist.component.IListAdapter;
import com.taobao.movie.combolist.component.item.EmptyDataItem;
import com.taobao.movie.combolist.component.item.ExceptionItem;
import com.taobao.movie.combolist.component.item.LoadingItem;

public abstract class PullDownComboList<AD extends IListAdapter> extends ComboList<AD> implements IPullDownList,IUpdateList{

    protected ComboItem emptyDataItem;
    protected ComboItem loadingItem;
    protected ComboItem exceptionItem;

    /**
     * Gates only pulldownRefresh; loadMore ignores it.
     */
    protected boolean pulldownEnabled = true;

    /**
     * loadMore does nothing unless this is true. It is set by setLoadingMore, by a tap on the
     * exception row, or kept by onBeforeUpdateList.
     */
    protected boolean loadingMore = false;
    /**
     * While true, onBeforeUpdateList clears every item, so the next data replaces the list.
     * loadMore sets it to false so a loaded page is appended.
     */
    protected boolean hasMore = true;
    protected OnRefreshListener listener;

    public PullDownComboList(Context context, OnRefreshListener listener) {
        super(context,listener);
        this.listener = listener;
        loadingItem = new LoadingItem();

        ExceptionItem.ExceptionItemData edata = new ExceptionItem.ExceptionItemData();
        // A tap on the exception row retries. loadingMore is forced to true first because loadMore
        // returns early without it.
        edata.setViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingMore = true;
                loadMore();
            }
        });
        edata.showButton = false;//默认不显示按钮
        exceptionItem = new ExceptionItem(edata);
    }

    public void setPulldownEnabled(boolean pulldownEnabled) {
        this.pulldownEnabled = pulldownEnabled;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    public void removeExceptionItem(){
        if (exceptionItem != null) {
            int index = adapter.indexOfItem(exceptionItem);
            if (index >= 0) {
                adapter.removeItem(index);
            }
        }
    }

    public void removeLoadingItem(){
        int index = adapter.indexOfItem(loadingItem);
        if (index >= 0) {
            adapter.removeItem(index);
        }
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setEmptyDataItem(EmptyDataItem emptyDataItem) {
        this.emptyDataItem = emptyDataItem;
    }

    public void setExceptionItem(ExceptionItem exceptionItem) {
        this.exceptionItem = exceptionItem;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public void pulldownRefresh() {
        if (!refreshing && pulldownEnabled){
            // hasMore is reset only when a request actually started, so the next update replaces
            // the rows.
            refreshing = listener.onRefresh();
            if (refreshing){
                hasMore = true;
            }
        }
    }

    @Override
    public final void loadMore() {
        if (!refreshing && loadingMore){
            // The loading row is added first. If the listener does not start a request, the row is
            // taken out again and any exception row it replaced comes back.
            boolean hadExceptionItem = exceptionItem != null && adapter.indexOfItem(exceptionItem) >= 0;
            showLoadingItem();
            refreshing = listener.onLoadMore();
            if (refreshing){
                // With hasMore false, the next onBeforeUpdateList skips clearItems and keeps the
                // rows already shown.
                hasMore = false;
            }else if (hadExceptionItem){
                showExceptionItem();
            }else{
                removeLoadingItem();
            }
        }
    }

    @Override
    public void onAfterUpdateList() {

    }

    public void showExceptionItem() {
        // Only one status row is shown at a time, so the empty-data and loading rows are removed
        // first.
        if (emptyDataItem != null) {
            int index = adapter.indexOfItem(emptyDataItem);
            if (index >= 0) {
                adapter.removeItem(index);
            }
        }
        removeLoadingItem();
        // Removing before adding moves an existing exception row to the end instead of adding a
        // second copy.
        int aindex = adapter.indexOfItem(exceptionItem);
        if (aindex >= 0){
            adapter.removeItem(aindex);
        }
        //没有的话就添加一个
        adapter.addItem(exceptionItem);
    }

    public void showLoadingItem() {
        if (emptyDataItem != null) {
            int index = adapter.indexOfItem(emptyDataItem);
            if (index >= 0) {
                adapter.removeItem(index);
            }
        }
        if (exceptionItem != null) {
            int aindex = adapter.indexOfItem(exceptionItem);
            if (aindex >= 0) {
                adapter.removeItem(aindex);
            }
        }
        // As in showExceptionItem, the loading row is moved to the end rather than duplicated.
        int lindex = adapter.indexOfItem(loadingItem);
        if (lindex >= 0) {
            adapter.removeItem(lindex);
        }
        //没有的话就添加一个
        adapter.addItem(loadingItem);
    }

    @Override
    public void onAfterDataRecive(boolean success) {
        refreshing = false;
        //接收到数据，不管成功失败，都移除loadingItem
        removeLoadingItem();
        // After a failed load-more, loadMore does nothing until the exception row is tapped or
        // setLoadingMore(true) is called.
        if (loadingMore && !success){
            loadingMore = false;
        }
    }

    @Override
    public void onBeforeUpdateList(boolean append) {
        if (hasMore){
            adapter.clearItems();
        }
        // Only a true value is touched: an appended update ends load-more, and a full replace
        // leaves it on.
        if (loadingMore) {
            if (append) {
                loadingMore = false;
            } else {
                loadingMore = true;
            }
        }
    }
}
