/*
 * Main-thread callback for a request: onSuccess gets the data, onFail a non-null ApiException.
 */
package com.taobao.movie.android.integration.common.mtop.rx;

import android.support.annotation.MainThread;
import android.support.annotation.NonNull;

public interface ApiCallBack<T> {
    @MainThread
    void onSuccess(T data);
    @MainThread
    void onFail(@NonNull ApiException e);
}
