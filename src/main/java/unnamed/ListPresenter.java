/*
 * Adds paging to the base presenter. refresh and loadMore ask the PullCallback to start a request,
 * and the DataListener hooks clear rows, remove the loading row and reset flags when data comes
 * back. refreshAction records whether the running request is a refresh or a load-more. The show
 * and hide methods keep the header, loading and empty rows from appearing together.
 */
package unnamed;

import android.content.Context;

public abstract class ListPresenter<AD extends MultiTypeAdapter> extends BaseListPresenter<AD> implements DataListener {

    protected PullCallback callback;

    public ListPresenter(Context context, PullCallback callback) {
        super(context, callback);
        this.callback = callback;
        loadingItem = new LoadingItem2();
        // The default empty row has no button. A tap on the row goes to a RetryClickListener that
        // holds this presenter.
        emptyItem = new ExceptionItem(new ExceptionItem.Builder().setHintClickListener(new RetryClickListener(this)).setButtonVisible(false));
    }

    /***************
     * data model
     ***************/
    protected BaseItem2 headerItem;
    protected BaseItem2 loadingItem;
    protected BaseItem2 emptyItem;
    protected boolean refreshEnabled = true;
    protected boolean loadMoreEnabled = false;
    protected boolean refreshAction = true;

    /**
     * 数据处理回调
     ******************/

    @Override
    public void onBeforeUpdateList(boolean isRefresh) {
        // Old rows are cleared only after a refresh, so a load-more keeps the existing rows.
        if (isRefreshAction()) {
            adapter.clear();
        }
        // The net effect is loadMoreEnabled = loadMoreEnabled && !isRefresh; a disabled flag never
        // becomes true here.
        if (loadMoreEnabled) {
            if (isRefresh) {
                loadMoreEnabled = false;
            } else {
                loadMoreEnabled = true;
            }
        }
    }

    @Override
    public void onAfterDataRecive(boolean isRefresh) {
        setRefreshing(false);
        hideLoadingItem();
        // Combined with onBeforeUpdateList, an update cycle run with the same flag ends with
        // loadMoreEnabled false. Paging stays off until setLoadMoreEnabled(true) is called.
        if (loadMoreEnabled && !isRefresh)
            loadMoreEnabled = false;
    }

    /**
     * 分发事件
     ********************/
    public void refresh() {
        if (!refreshing && refreshEnabled) {
            // refreshing takes the callback's answer. False means nothing started, and
            // refreshAction keeps its earlier value.
            refreshing = callback.onRefresh();
            if (refreshing)
                refreshAction = true;
        }
    }

    public final void loadMore() {
        if (!refreshing && loadMoreEnabled) {
            // The loading row appears before the callback runs and is removed again if the
            // callback starts nothing.
            showLoadingItem();
            refreshing = callback.onLoadMore();
            if (refreshing)
                refreshAction = false;
            else
                hideLoadingItem();
        }
    }

    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public boolean isRefreshAction() {
        return refreshAction;
    }

    public void setRefreshAction(boolean refreshAction) {
        this.refreshAction = refreshAction;
    }

    public void showLoadingItem() {
        hideHeader();
        hideEmptyItem();
        // Removing first keeps a single copy. ItemAdapter.removeItem then appends the row, so the
        // loading row ends up last.
        if (adapter.indexOfItem(loadingItem) >= 0) {
            adapter.removeAt(adapter.indexOfItem(loadingItem));
        }
        adapter.removeItem(loadingItem);
    }

    public void hideLoadingItem() {
        if (adapter.indexOfItem(loadingItem) >= 0) {
            adapter.removeAt(adapter.indexOfItem(loadingItem));
        }
    }

    public void showEmptyItem() {
        hideHeader();
        hideLoadingItem();
        if (adapter.indexOfItem(emptyItem) >= 0) {
            adapter.removeAt(adapter.indexOfItem(emptyItem));
        }
        adapter.removeItem(emptyItem);
    }

    public void hideEmptyItem() {
        if (emptyItem != null && adapter.indexOfItem(emptyItem) >= 0) {
            adapter.removeAt(adapter.indexOfItem(emptyItem));
        }
    }

    public void showHeader() {
        hideEmptyItem();
        hideLoadingItem();
        // With ItemAdapter the header is appended after any existing rows, so it comes first only
        // when the list is empty.
        if (headerItem != null) {
            if (adapter.indexOfItem(headerItem) >= 0) {
                adapter.removeAt(adapter.indexOfItem(headerItem));
            }
            adapter.removeItem(headerItem);
        }
    }

    public void hideHeader() {
        if (headerItem != null) {
            if (adapter.indexOfItem(headerItem) >= 0) {
                adapter.removeAt(adapter.indexOfItem(headerItem));
            }
        }

    }

    public void updateEmptyItem(ExceptionItem.Builder b) {
        hideHeader();
        hideLoadingItem();
        if (emptyItem != null) {
            // The new builder data is set on the existing row before the row is moved to the end.
            emptyItem.updateItemData(b);
            if (adapter.indexOfItem(emptyItem) >= 0) {
                adapter.removeAt(adapter.indexOfItem(emptyItem));
            }
            adapter.removeItem(emptyItem);
        }
    }

    public void setHeader(EmptyDataItem2 header) {
        headerItem = header;
    }

    public void setEmptyItem(ExceptionItem emptyItem) {
        this.emptyItem = emptyItem;
    }

}
