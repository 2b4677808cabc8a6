/*
 * Adds pull-down refresh and paged load-more to RefreshableList by swapping three rows at the end
 * of the adapter: header, loading spinner and load-more retry row. refreshEnabled gates
 * pulldownRefresh, and loadingMore must be true before loadMore starts a page. hasMore is set true
 * by a started refresh and false by a started load-more. isRefreshing and onBeforeUpdateList use
 * it to tell the two apart. Each request ends in onAfterDataRecive, which clears loading and the
 * spinner.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.taobao.movie.combolist.component.ComboItem;
import com.taobao.movie.combolist.component.IListAdapter;
import com.taobao.movie.combolist.component.item.EmptyDataItem;
import com.taobao.movie.combolist.component.item.ExceptionItem;
import com.taobao.movie.combolist.component.item.LoadingItem;
import com.taobao.movie.combolist.list.IPullDownList;
import com.taobao.movie.combolist.list.IUpdateList;
import com.taobao.movie.combolist.list.OnRefreshListener;

public abstract class PullDownLoadMoreList<AD extends IListAdapter> extends RefreshableList<AD>
    implements IPullDownList, IUpdateList {
    protected ComboItem headerItem;
    protected ComboItem loadMoreItem;

    protected boolean refreshEnabled = true;
    /**
     * Set true by a started refresh and false by a started load-more. When true,
     * onBeforeUpdateList clears the adapter.
     */
    protected boolean hasMore = true;
    /**
     * Gate for loadMore. It is dropped when a request ends with nothing added, and a tap on the
     * retry row raises it again.
     */
    protected boolean loadingMore = false;
    protected OnRefreshListener refreshListener2;

    protected ComboItem loadingItem;

    public PullDownLoadMoreList(Context context, OnRefreshListener refreshListener) {
        super(context, refreshListener);
        this.refreshListener2 = refreshListener;

        this.loadingItem = new LoadingItem();
        ExceptionItem.ExceptionItemData exceptionEntity = new ExceptionItem.ExceptionItemData();
        // A tap re-arms the gate and retries, but loadMore still returns early while a request is
        // running.
        exceptionEntity.setViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingMore = true;
                loadMore();
            }
        });
        exceptionEntity.showButton = false;
        this.loadMoreItem = new ExceptionItem(exceptionEntity);
    }

    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
    }

    public void setLoadingMore(boolean loading) {
        this.loadingMore = loading;
    }

    public void removeLoadMoreItem() {
        if (loadMoreItem != null) {
            int idx = adapter.indexOfItem(loadMoreItem);
            if (idx >= 0) {
                adapter.removeItem(idx);
            }
        }
    }

    public void removeLoadingItem() {
        // No null check is needed: loadingItem is set in the constructor and never replaced here.
        int idx = adapter.indexOfItem(loadingItem);
        if (idx >= 0) {
            adapter.removeItem(idx);
        }
    }

    /** Whether load-more may run (the same flag a tap on the load-more row sets). */
    public void setLoadMoreEnabled(boolean enabled) {
        setLoadingMore(enabled);
    }

    /** A started refresh sets hasMore, a started load-more clears it, so this is a running refresh. */
    public boolean isRefreshing() {
        return loading && hasMore;
    }

    /** A page failed: the request ends and the load-more row offers a retry by tap. */
    public void onLoadFailed() {
        onAfterDataRecive(false);
        // onAfterDataRecive(false) has just cleared loadingMore, so only a tap on the row re-arms
        // it.
        showLoadMoreItem();
    }

    /** A request ended with nothing to add (an empty answer). */
    public void onLoadFinished() {
        onAfterDataRecive(true);
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHeaderItem(EmptyDataItem headerItem) {
        this.headerItem = headerItem;
    }

    /**
     * If the current row is shown, remove it before replacing it, because every later lookup uses
     * only the new reference.
     */
    public void setLoadMoreItem(ExceptionItem loadMoreItem) {
        this.loadMoreItem = loadMoreItem;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public final void loadMore() {
        // Blocks a second request while one runs, and blocks load-more until the gate is raised.
        if (loading || !loadingMore) {
            return;
        }
        // Read before showLoadingItem, which removes the load-more row.
        boolean hadLoadMoreItem = loadMoreItem != null && adapter.indexOfItem(loadMoreItem) >= 0;
        showLoadingItem();
        // A true result means a request started. If none started, the spinner added above is
        // removed again at once and any load-more row it replaced comes back.
        loading = refreshListener2.onLoadMore();
        if (loading) {
            // Marks this request as a load-more, so onBeforeUpdateList appends to the existing
            // items instead of clearing them.
            hasMore = false;
        } else if (hadLoadMoreItem) {
            showLoadMoreItem();
        } else {
            removeLoadingItem();
        }
    }


    /**
     * Unlike showLoadingItem, this assumes loadMoreItem is set.
     */
    public void showLoadMoreItem() {
        if (headerItem != null) {
            int idx = adapter.indexOfItem(headerItem);
            if (idx >= 0) {
                adapter.removeItem(idx);
            }
        }
        removeLoadingItem();
        int idx = adapter.indexOfItem(loadMoreItem);
        // Removing before adding moves the row to the end and keeps a single copy of it.
        if (idx >= 0) {
            adapter.removeItem(idx);
        }
        adapter.addItem(loadMoreItem);

    }

    public void showLoadingItem() {
        if (headerItem != null) {
            int idx = adapter.indexOfItem(headerItem);
            if (idx >= 0) {
                adapter.removeItem(idx);
            }
        }
        if (loadMoreItem != null) {
            int idx = adapter.indexOfItem(loadMoreItem);
            if (idx >= 0) {
                adapter.removeItem(idx);
            }
        }
        int idx = adapter.indexOfItem(loadingItem);
        if (idx >= 0) {
            adapter.removeItem(idx);
        }
        adapter.addItem(loadingItem);
    }

    @Override
    public void onAfterDataRecive(boolean successAdded) {
        // Clears loading first, so a new refresh or load-more can start from inside the listener
        // that follows.
        loading = false;
        removeLoadingItem();
        // Example: a load-more that returns an empty page closes the gate, and further scrolling
        // does nothing until the retry row is tapped.
        if (loadingMore && !successAdded) {
            loadingMore = false;
        }
    }

    @Override
    public void onAfterUpdateList() {

    }

    @Override
    public void onBeforeUpdateList(boolean clear) {
        // After a refresh (hasMore true) the old rows are cleared and replaced; after a load-more
        // (hasMore false) new rows are appended.
        if (hasMore) {
            adapter.clearItems();
        }

        // Only a raised gate can change here: a clearing update lowers it, otherwise it stays
        // raised.
        if (loadingMore) {
            if (clear) {
                loadingMore = false;
            } else {
                loadingMore = true;
            }
        }
    }

    @Override
    public void pulldownRefresh() {
        // A refresh cannot start while any request, load-more included, is running.
        if (loading || !refreshEnabled) {
            return;
        }

        loading = refreshListener2.onRefresh();

        // If the listener declines, loading stays false and hasMore keeps its earlier value.
        if (loading) {
            hasMore = true;
        }
    }
}
