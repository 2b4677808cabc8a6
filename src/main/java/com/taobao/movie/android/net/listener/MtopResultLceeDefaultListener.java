/*
 * Turns request callbacks into loading, content, empty and error view states, which subclasses
 * draw through the abstract show methods. Calls arrive either directly through MtopResultListener
 * or through RxJava. In the RxJava path, onNext sends CacheData to hitCache and any other value to
 * handleData, and onError turns an RxThrowable into onFail. The chained setters set hasData,
 * notReadCache and doNotCareWhetherCache. These flags decide whether loading appears and whether a
 * cached result is shown at once or kept as a fallback. onPreExecute clears cacheData and
 * mtopReturnCode, so it must run at the start of each request.
 */
package com.taobao.movie.android.net.listener;

import android.content.Context;

import com.taobao.movie.android.net.errCode.MtopErrorCode;
import com.taobao.movie.android.net.rxjava.CacheData;
import com.taobao.movie.android.net.rxjava.RxMtopResultListener;
import com.taobao.movie.android.net.rxjava.RxThrowable;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public abstract class MtopResultLceeDefaultListener<T> implements MtopResultListener<T>, RxMtopResultListener {
    public static final String TAG = MtopResultLceeDefaultListener.class.getSimpleName();
    // 数据是否存在
    protected boolean hasData = false;

    /**
     * When true, a valid cached result is stored in cacheData instead of being shown, and it is
     * shown only if the request then fails.
     */
    protected boolean doNotCareWhetherCache;

    /**
     * In this class it only decides whether onPreExecute shows loading.
     */
    protected boolean notReadCache = false;

    private Disposable mDisposable;

    protected Context context;

    // 失败返回码，默认为成功
    protected int mtopReturnCode;

    public Disposable getmDisposable() {
        return mDisposable;
    }

    /**
     * Holds the fallback cache under doNotCareWhetherCache; onPreExecute clears it so a previous
     * request's cache is not reused.
     */
    protected T cacheData;

    public MtopResultLceeDefaultListener(Context context) {
        this.context = context;
    }

    // loading
    protected abstract void showLoading(boolean pullRefresh);

    protected abstract void showContent(boolean success, T data);

    protected abstract void showError(boolean pullRefresh, int type, int reqCode, String errorMessage);

    // 显示空视图
    protected abstract void showEmpty(Boolean success, T data);

    // 显示异常, 默认走error的状态
    protected void showException(int type, int reqCode, String errorMessage) {
        // hasData is passed as showError's pullRefresh flag.
        showError(hasData, type, reqCode, errorMessage);
    }

    public MtopResultLceeDefaultListener setHasData(boolean hasData) {
        this.hasData = hasData;
        return this;
    }

    public MtopResultLceeDefaultListener setNotUseCache(boolean noCache) {
        notReadCache = noCache;
        return this;
    }

    public MtopResultLceeDefaultListener setDoNotCareWhetherCache(boolean doNotCareWhetherCache) {
        this.doNotCareWhetherCache = doNotCareWhetherCache;
        return this;
    }

    @Override
    public void onPreExecute() {
        mtopReturnCode = MtopErrorCode.RESULT_CODE_SUC;
        cacheData = null;

        // Loading shows here only when there is no data and the cache will not be shown first. For
        // example, with all three flags false, nothing shows yet and hitCache later shows content
        // or loading.
        if (!hasData && (notReadCache || doNotCareWhetherCache)) {
            showLoading(hasData);
        }

    }

    @Override
    public void doPreExcute() {
        onPreExecute();
    }

    @Override
    public void hitCache(boolean isCacheValid, T cacheResult) {

        if (doNotCareWhetherCache) {
            if (isCacheValid) {
                cacheData = cacheResult;
            }
        } else {
            if (isCacheValid) {
                handleData(true, cacheResult);
            } else {
                // In normal mode an invalid cache leaves nothing to display, so loading shows
                // instead.
                showLoading(false);
            }
        }
    }

    @Override
    public void onSuccess(T result) {
        handleData(false, result);
    }

    protected void handleData(Boolean isCache, T result) {
        // Empty results never set hasData, so the next onPreExecute can still show loading.
        if (isDataEmpty(isCache, result)) {
            showEmpty(isCache, result);
        } else {
            hasData = true;
            showContent(isCache, result);
        }
    }

    protected boolean isDataEmpty(boolean isCache, T result) {
        return isDataEmpty(result);
    }

    protected boolean isDataEmpty(T result) {
        // Only ArrayList is checked for emptiness; an empty LinkedList, for example, counts as
        // data.
        return result == null || (result instanceof ArrayList && ((ArrayList) result).size() == 0);
    }

    @Override
    public void onFail(int errorType, int code, String msg) {
        // With a stored cache, a failure falls back to it. A network error first calls showError
        // with pullRefresh true, and the cached content is then shown.
        if (doNotCareWhetherCache && cacheData != null) {
            if (errorType==MtopErrorCode.RESULT_CODE_NETWORK) {
                showError(true,errorType,code,msg);
            }
            handleData(true, cacheData);
        } else {
            // mtopReturnCode keeps RESULT_CODE_SUC unless this branch runs.
            mtopReturnCode = code;
            showException(errorType, code, msg);
        }

    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // A null disposable leaves the previously stored one unchanged.
        if (disposable != null) {
            mDisposable = disposable;
        }

    }

    @Override
    public void onNext(Object object) {
        if (object instanceof CacheData) {
            CacheData cacheData = (CacheData) object;
            // CacheData.hit is passed as isCacheValid; the payload is cast to T without a check.
            hitCache(cacheData.hit, (T) cacheData.getCacheData());
        } else {
            handleData(false, (T) object);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (throwable instanceof RxThrowable) {
            RxThrowable rxThrowable = (RxThrowable) throwable;
            // Throwables of other types produce no callback.
            onFail(rxThrowable.getResultCode(), rxThrowable.getReturnCode(), rxThrowable.getReturnMessage());
        }
    }

    @Override
    public void onComplete() {

    }
}
