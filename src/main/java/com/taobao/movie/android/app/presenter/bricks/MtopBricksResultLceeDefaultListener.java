/*
 * Routes request callbacks to abstract hooks (onDataLoaded, onEmptyData, onError, requestData)
 * instead of a state manager, and tracks whether data has loaded. With retainData set, a cache hit
 * is held in cachedData rather than shown, and it is used only if the network request then fails.
 * Without retainData, a cache hit is shown at once and a miss calls requestData(false).
 */
package com.taobao.movie.android.app.presenter.bricks;

import android.content.Context;

import java.util.ArrayList;

/**
 * 注意这个类在处理结果的时候，默认的逻辑是判断显示空或者非空。
 *
 * Listener for mtop request done
 *
 */
public abstract  class MtopBricksResultLceeDefaultListener<T> implements MtopResultListener<T> {
    protected  boolean loaded = false;
    protected  boolean notReadCache = false;
    protected T cachedData;
    protected Context context;
    protected boolean retainData;
    public MtopBricksResultLceeDefaultListener(Context context) {
        this.context = context;
    }

    @Override
    public void onPreExecute() {
        // Cleared so that a cache from an earlier request is never reused when this request fails.
        cachedData = null;
        // The condition requires loaded to be false, so this call is always requestData(false).
        if (!loaded && (notReadCache || retainData)) {
            requestData(loaded);
        }
    }

    @Override
    public void onSuccess(T item) {
        dispatchResult(false, item);
    }

    protected void dispatchResult(Boolean isFromCache, T item) {
        if (isEmptyData(item)) {
            onEmptyData(isFromCache, item);
        } else {
            loaded = true;
            onDataLoaded(isFromCache, item);
        }
    }

    protected boolean isEmptyData(T item){
        // Null or an empty ArrayList counts as empty; other collection types such as LinkedList
        // are judged only by null.
        return item == null || (item instanceof ArrayList && ((ArrayList)item).size() == 0);
    }

    /**
     * 显示空的状态
     */
    protected abstract void onEmptyData(Boolean isFromCache, T item);

    /**
     * 显示有数据的状态
     */
    protected abstract void onDataLoaded(boolean isFromCache, T item);

    @Override
    public void onFail(int code, int errorCode, String errorMessage) {
        // With cached data kept, code 2 first calls onError with hasContent true and then shows
        // the cache; any other code fails silently and only shows the cache.
        if (retainData && cachedData != null) {
            // 有缓存数据时，code 为 2 仍然提示错误，再显示缓存数据
            if(code == 2){
                onError(true, code, errorCode, errorMessage);
            }
            dispatchResult(true, cachedData);
        } else {
            handleError(code, errorCode, errorMessage);
        }
    }

    protected void handleError(int code, int errorCode, String errorMessage) {
        // hasContent is loaded, which becomes true once any non-empty result has been delivered.
        onError(loaded, code, errorCode, errorMessage);
    }

    protected abstract void onError(boolean hasContent, int code, int errorCode, String errorMessage);

    protected abstract void requestData(boolean isUpdate);

    @Override
    public void hitCache(boolean cache, T item) {
        if (retainData) {
            if (cache) {
                // In this mode a cache miss does nothing; the item waits for onFail.
                cachedData = item;
            }
        } else {
            if (cache) {
                dispatchResult(true, item);
            } else {
                requestData(false);
            }
        }
    }

    public MtopBricksResultLceeDefaultListener setNotReadCache(boolean notReadCache) {
        this.notReadCache = notReadCache;
        return this;
    }

    public MtopBricksResultLceeDefaultListener setLoaded(boolean loaded) {
        this.loaded = loaded;
        return this;
    }

    public MtopBricksResultLceeDefaultListener setRetainData(boolean retain) {
        this.retainData = retain;
        return this;
    }


}
