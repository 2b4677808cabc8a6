/*
 * Base listener for the request use cases in this document. It tracks a loading flag through the
 * request callbacks: onPreExecute sets it, and onSuccess and onFail clear it. doRefresh starts
 * realRequestData only when no request is in flight. The show callbacks are left empty so
 * subclasses override just the ones they need.
 */
package com.taobao.movie.android.app.usecase;

import android.content.Context;

import com.taobao.movie.android.net.listener.MtopResultLceeDefaultListener;

public abstract class LceeSimpleMtopUseCase<T> extends MtopResultLceeDefaultListener<T> {

    public LceeSimpleMtopUseCase(Context activity) {
        super(activity);
    }

    protected abstract void realRequestData();


    /**
     * True from onPreExecute until onSuccess, onFail or cancel; every doRefresh and doLoadMore in
     * these use cases checks it.
     */
    protected boolean isLoading = false;

    public boolean isLoading() {
        return isLoading;
    }

    public boolean doRefresh() {
        if (isLoading) {
            return false;
        } else {
            realRequestData();
            return true;
        }
    }

    /**
     * Only clears the flag, so a later doRefresh or load-more may start a new request.
     */
    public void cancel() {
        isLoading = false;
    }

    @Override
    protected void showContent(boolean isRefresh, T mtopResp) {

    }

    protected Object convertData(T t) {
        return t;
    }

    @Override
    protected void showLoading(boolean isRefresh) {

    }

    @Override
    protected void showEmpty(Boolean isMtopContinue, T mtopResp) {

    }


    @Override
    protected void showError(boolean isFromMtop, int errorCode, int retType, String msg) {

    }


    @Override
    public void onFail(int from, int errorCode, String msg) {
        // The flag is cleared before the parent callback, so code it triggers can start another
        // request.
        isLoading = false;
        super.onFail(from, errorCode, msg);
    }

    @Override
    public void onPreExecute() {
        // The flag is set before the parent callback, so anything it triggers already sees a
        // request in flight.
        isLoading = true;
        super.onPreExecute();
    }

    @Override
    public void onSuccess(T result) {
        isLoading = false;
        super.onSuccess(result);
    }
}
