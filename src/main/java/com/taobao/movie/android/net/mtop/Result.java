/*
 * Holds one request's outcome as public mutable fields that the request code fills in place;
 * isLoading starts true and every other flag starts false. map derives a copy whose resp is
 * converted by a function.
 */
package com.taobao.movie.android.net.mtop;

import androidx.annotation.NonNull;

import com.taobao.movie.android.net.mtop.rx.ApiException;

public class Result<T> implements Cloneable {
    public boolean isLoading = true;
    public boolean isSuccess;
    public boolean isCancel;
    public long timestamp;
    public Object request;
    public Object responseObject;
    public Object tag;
    public T resp;
    public int code;
    public String msg;
    public String api;
    public ApiException exception;
    /**
     * Package-private hook run on the success path before the result is returned to the caller.
     */
    Action<Result<T>> beforeResultAction;

    public Result() {
    }

    /**
     * clone is a shallow field copy, so request, tag and exception are shared with the original;
     * only the copy's resp is replaced, and the original is left unchanged.
     */
    public <R> Result<R> map(final Result.Function<T, R> function) {
        Result<R> result = null;
        try {
            result = (Result<R>) Result.this.clone();
            //noinspection unchecked
            result.resp = function.onAction(Result.this.resp);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return new StringBuilder().append(getClass().getSimpleName()).append("{")
            .append("isLoading=").append(isLoading)
            .append(", isSuccess=").append(isSuccess)
            .append(", isCancel=").append(isCancel)
            .append(", timestamp=").append(timestamp)
            .append(", tag=").append(tag)
            .append(", resp=").append(resp)
            .append(", code=").append(code)
            .append(", msg='").append(msg).append('\'')
            .append(", api='").append(api).append('\'')
            .append(", request=").append(request)
            .append(", exception=").append(exception)
            .append('}').toString();
    }

    /**
     * Conversion that map applies to resp.
     */
    public interface Function<X, Y> {
        Y onAction(X x);
    }

    /**
     * Callback that receives a value and returns nothing.
     */
    public interface Action<D> {
        void onAction(D data);
    }

}
