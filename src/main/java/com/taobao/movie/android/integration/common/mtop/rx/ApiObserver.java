/*
 * Adapts an RxJava DefaultObserver to an optional CallBack. onStart goes to onBefore, each onNext
 * value goes to onSuccess, and an error goes to onFail, while completion is ignored. With no
 * CallBack every event is dropped, so the no-argument constructor gives an observer that only
 * consumes the stream.
 */
package com.taobao.movie.android.integration.common.mtop.rx;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import io.reactivex.observers.DefaultObserver;

public class ApiObserver<T> extends DefaultObserver<T> {

    private @Nullable CallBack<T> callBack;

    public ApiObserver() {
    }

    public ApiObserver(@Nullable CallBack<T> callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onStart() {
        if (callBack != null) {
            callBack.onBefore();
        }
    }

    @Override
    public void onNext(@NonNull T value) {
        if (callBack != null) {
            callBack.onSuccess(value);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (callBack != null) {
            callBack.onFail(e);
        }
    }

    @Override
    public void onComplete() {
    }

    public interface CallBack<T> {

        void onBefore();

        void onSuccess(@NonNull T t);

        void onFail(Throwable e);

    }

}
