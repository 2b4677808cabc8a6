package com.taobao.movie.android.net.mtop.rx;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

/**
 * Result callback for one API request; both methods are meant to run on the main thread.
 */
public interface ApiCallBack<T> {
    /**
     * Request onResponse success
     *
     * @see ShawShankApiObserver.CallBack#onResponse(BaseResponseT)
     * @see ShawShankApiObserver.CallBack#onError(Throwable)
     * @see #onFail(ApiException)
     */
    @MainThread
    void onSuccess(T t);

    @MainThread
    void onFail(@NonNull ApiException e);
}
