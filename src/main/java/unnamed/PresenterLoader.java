package unnamed;

import android.content.Context;

import com.taobao.movie.android.net.listener.MtopResultListener;

import java.util.Collection;
import java.util.Map;

/**
 * A presenter's request listener that turns the request's events into page states: the start
 * into loading, a cached or fresh result into empty (when isResultEmpty says so) or else into
 * content through applyResult, and a failure into error. A result from the cache is reported with
 * the flag true ("pre-load"), the fresh one with false. Subclasses send the request in
 * loadInBackground, with this as listener.
 * The net and the bricks MtopResultListener are the same interface under two names; it is both.
 */
public abstract class PresenterLoader<T> implements MtopResultListener<T>, com.taobao.movie.android.app.presenter.bricks.MtopResultListener<T> {
    protected Context context;
    /** Set by cancel: the result of a cancelled load reaches no state. */
    protected boolean cancelled;

    public PresenterLoader(Context context) {
        this.context = context;
    }

    /** Sends the request. */
    protected void loadInBackground() {
    }

    /** A blocking way to get the result, for loaders that have one. */
    protected void blockedOperation() {
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void onPreExecute() {
        cancelled = false;
        onLoadStart(true);
        onLoading(false);
    }

    @Override
    public void hitCache(boolean isCacheValid, T cacheResult) {
        onCacheResult(isCacheValid, cacheResult);
        if (cacheResult != null && !cancelled) {
            deliver(true, cacheResult);
        }
    }

    @Override
    public void onSuccess(T result) {
        onLoadResult(false, result);
        if (!cancelled) {
            deliver(false, result);
        }
    }

    @Override
    public void onFail(int errorType, int code, String msg) {
        onLoadError(false, errorType, code, msg);
        if (!cancelled) {
            onError(false, errorType, code, msg);
        }
    }

    /** A result reaches the page: empty, or data through applyResult. */
    protected void deliver(boolean fromCache, T result) {
        if (isResultEmpty(result)) {
            onEmpty(fromCache, result);
        } else {
            applyResult(fromCache, result);
        }
    }

    /** A result that holds data reaches the page; an empty one never comes here. */
    protected void applyResult(boolean fromCache, T result) {
        onDataLoaded(fromCache, result);
    }

    /** Null, or an empty collection or map, is empty. */
    public boolean isResultEmpty(Object result) {
        return result == null
                || (result instanceof Collection && ((Collection<?>) result).isEmpty())
                || (result instanceof Map && ((Map<?, ?>) result).isEmpty());
    }

    protected void onDataLoaded(boolean fromCache, T result) {
        onContent(fromCache, result);
    }

    protected void onLoadStart(boolean reset) {
    }

    protected void onLoadResult(boolean hasMore, T data) {
    }

    protected void onCacheResult(Boolean cache, T t) {
    }

    protected void onLoadError(boolean validate, int httpStatus, int errcode, String msg) {
    }

    protected void onLoading(boolean isPreLoad) {
    }

    protected void onContent(boolean isPreLoad, T result) {
    }

    protected void onEmpty(Boolean isPreLoad, T result) {
    }

    protected void onError(boolean isPreLoad, int seq, int what, String error) {
    }
}
