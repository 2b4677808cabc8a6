/*
 * Extends Result with callbacks for success, failure and the raw response wrapper, registered
 * through chained doOn methods that each return this. Each doOn call replaces the single stored
 * callback of its kind. baseResponse is set by BaseResponseTransformer when it parses a response
 * for an AsyncResult.
 */
package com.taobao.movie.android.net.mtop;

import androidx.annotation.MainThread;

import com.taobao.movie.android.net.mtop.response.BaseResponseT;
import com.taobao.movie.android.net.mtop.rx.ApiException;

public class AsyncResult<T> extends Result<T> {

    /**
     * 运行在主线程
     * 分装拿到的结果
     */
    ResultFunction<BaseResponseT<T>> resultAction;
    Action<T> successAction;
    FailureAction failureAction;
    /**
     * BaseResponseT
     */
    public BaseResponseT<T> baseResponse;

    @Override
    public <R> AsyncResult<R> map(Function<T, R> function) {
        return (AsyncResult<R>) super.map(function);
    }

    /**
     * Adds an overload taking an ApiException alongside the inherited form that takes an Object.
     */
    public interface FailureAction extends Action {

        @MainThread
        void onAction(ApiException apiException);

        @Override
        @MainThread
        void onAction(Object responseObject);
    }

    public interface ResultFunction<T> {

        @MainThread
        boolean apply(T result);
    }


    public AsyncResult<T> doOnFailure(FailureAction action) {
        this.failureAction = action;
        return this;
    }

    /**
     * 结果
     */
    public AsyncResult<T> doOnResult(ResultFunction<BaseResponseT<T>> action) {
        this.resultAction = action;
        return this;
    }

    public AsyncResult<T> doOnSuccess(Action<T> action) {
        this.successAction = action;
        return this;
    }

}
