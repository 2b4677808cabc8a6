package com.taobao.movie.android.app.oscar.ui.homepage.newcomer;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.taobao.movie.android.net.mtop.Result;
import com.taobao.movie.android.net.mtop.rx.ApiException;
import com.taobao.movie.android.net.mtop.rx.ShawShankApiObserver;
import com.taobao.movie.shawshank.time.TimeProvider;

/**
 * Fills the view model's Result for one newcomer call and posts it to that call's LiveData:
 * loading when the request starts, then success with the response or failure with the error's
 * code and message, each stamped with the server time.
 */
abstract class NewcomerResultCallback<T> extends ShawShankApiObserver.ApiConsumer<T> {
    private final Result<T> result;
    private final MutableLiveData<Result<T>> liveData;

    NewcomerResultCallback(Result<T> result, MutableLiveData<Result<T>> liveData) {
        this.result = result;
        this.liveData = liveData;
    }

    @Override
    public void onBefore() {
        result.isLoading = true;
        post();
    }

    @Override
    public void onSuccess(T t) {
        result.isLoading = false;
        result.isSuccess = true;
        result.resp = t;
        result.exception = null;
        post();
    }

    @Override
    public ApiException onError(@NonNull Throwable e) {
        return new ApiException(e.getMessage());
    }

    @Override
    public void onFail(@NonNull ApiException e) {
        result.isLoading = false;
        result.isSuccess = false;
        result.exception = e;
        result.code = e.returnCode;
        result.msg = e.getMessage();
        post();
    }

    private void post() {
        result.timestamp = TimeProvider.getServerTime();
        liveData.postValue(result);
    }
}
