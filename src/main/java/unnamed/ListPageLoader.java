package unnamed;

import android.content.Context;

import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;

/**
 * A paged list loader: loadFirstPage asks for page 1, loadNextPage for the page after the last
 * one, while more pages are known to exist. Subclasses send the request in requestPage with this
 * as the listener. A result is checked with isDataEmpty; a full one also decides through
 * checkHasMore whether a next page may be asked for, then reaches onDataReceived (default:
 * onContent), an empty one onDataEmpty (default: onEmpty), a failure onDataFail (default:
 * onError). A failed later page is asked for again by the next loadNextPage. It listens to
 * requests of either listener type.
 */
public abstract class ListPageLoader<T> extends PresenterLoader<T> implements MtopResultListener<T> {
    /** The page asked for last; pages count from 1. */
    protected int pageIndex = 1;
    /** Set while a page request runs. */
    protected boolean loading;
    /** Whether a next page may be asked for. */
    protected boolean moreEnabled;
    /** Whether the first page shows the loading state. */
    protected boolean showLoading = true;
    /** Requests sent and not answered yet, and how many of them a cancel or a first page asked over a next one made stale (answers come in order). */
    private int inFlight, stale;

    public ListPageLoader(Context context) {
        super(context);
    }

    /** Sends the request for the page. */
    protected abstract void requestPage(int pageNo);

    public boolean loadFirstPage() {
        // A next page still loading answers before this page and reaches no state.
        if (loading && !isFirstPage()) {
            stale = inFlight;
        }
        pageIndex = 1;
        moreEnabled = false;
        return startRequest();
    }

    /** Returns false when a request runs or no next page exists. */
    public boolean loadNextPage() {
        if (loading || !moreEnabled) {
            return false;
        }
        pageIndex++;
        return startRequest();
    }

    public boolean load() {
        return loadFirstPage();
    }

    public boolean loadNext() {
        return loadNextPage();
    }

    /** The first page, with or without the loading state (MyTicketPresenter's first load). */
    public boolean load(boolean showLoading) {
        setShowLoading(showLoading);
        return loadFirstPage();
    }

    /** The next page when there is one: what a list's load-more asks for. */
    public boolean canLoadMore() {
        return loadNextPage();
    }

    /** Back to page one and request it again (a pull-to-refresh). */
    public boolean clear() {
        return loadFirstPage();
    }

    /** Marks whether a request is in flight. */
    public void setRefreshing(boolean refreshing) {
        loading = refreshing;
    }

    private boolean startRequest() {
        inFlight++;
        loading = true;
        cancelled = false;
        requestPage(pageIndex);
        return true;
    }

    public boolean isFirstPage() {
        return pageIndex == 1;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public boolean hasMore() {
        return moreEnabled;
    }

    public boolean isRequesting() {
        return loading;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    @Override
    public void cancel() {
        super.cancel();
        loading = false;
        stale = inFlight;
    }

    /** Counts an answer in; true when it answers a cancelled request, which reaches no state. */
    private boolean staleAnswer() {
        inFlight--;
        return stale > 0 && stale-- > 0;
    }

    @Override
    public void onPreExecute() {
        cancelled = false;
        onLoadStart(isFirstPage());
        if (isFirstPage() && showLoading) {
            onLoading(false);
        }
    }

    @Override
    public void hitCache(boolean isCacheValid, T cacheResult) {
        onCacheResult(isCacheValid, cacheResult);
        // Only the first page is shown from the cache.
        if (cacheResult != null && !cancelled && isFirstPage()) {
            deliver(true, cacheResult);
        }
    }

    @Override
    public void onSuccess(T result) {
        if (staleAnswer()) {
            return;
        }
        loading = false;
        super.onSuccess(result);
    }

    @Override
    public void onFail(int errorType, int code, String msg) {
        if (staleAnswer()) {
            return;
        }
        loading = false;
        onLoadError(false, errorType, code, msg);
        if (!cancelled) {
            onDataFail(false, errorType, code, msg);
        }
        if (!isFirstPage()) {
            pageIndex--;
        }
    }

    @Override
    protected void deliver(boolean fromCache, T result) {
        if (isDataEmpty(result)) {
            moreEnabled = false;
            onDataEmpty(fromCache, result);
        } else {
            moreEnabled = checkHasMore(fromCache, result);
            onDataReceived(fromCache, result);
        }
    }

    protected boolean isDataEmpty(T data) {
        return isResultEmpty(data);
    }

    /** By default no page follows. */
    protected boolean checkHasMore(boolean fromCache, T data) {
        return false;
    }

    protected void onDataReceived(boolean fromCache, T data) {
        onContent(fromCache, data);
    }

    protected void onDataEmpty(Boolean fromCache, T data) {
        onEmpty(fromCache, data);
    }

    protected void onDataFail(boolean fromCache, int errorType, int code, String msg) {
        onError(fromCache, errorType, code, msg);
    }

    /** What the view shows for a result; by default the result itself. */
    protected Object toContentData(T data) {
        return data;
    }
}
