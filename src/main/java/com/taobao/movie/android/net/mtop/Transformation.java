/*
 * Holds one MapResult for mapping and one for side actions, and uses each across two calls: the
 * first call that receives a MapResult stores it and returns the argument, and later calls work on
 * the stored one. MapResult wraps an AsyncResult together with either a function or an action and
 * forwards doOnResult, doOnFailure and map to the wrapped result. Every method first checks
 * $ipChange; when it holds an IpChange, the method returns what its ipc$dispatch gives for the
 * signature string instead of running its body.
 */
package com.taobao.movie.android.net.mtop;

import android.support.annotation.NonNull;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class Transformation {
    public static transient volatile IpChange $ipChange;
    public MapResult actionResult;
    public MapResult mapResult;

    /**
     * Returns the value of action.onAction(result); both arguments are expected to be non-null.
     */
    public static <T, R> R applyFunction(@NonNull Result.Function<T, R> action, @NonNull T result) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            return (R)ipChange.ipc$dispatch("applyFunction.(Lcom/taobao/movie/android/net/mtop/Result$Function;Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{action, result});
        } else {
            return action.onAction(result);
        }
    }


    /**
     * Once mapResult holds both a result and a function, each call returns the function applied to
     * the stored result and ignores the argument. Before that, a MapResult argument is stored and
     * returned unchanged, and any other argument is just returned. Example: apply(m) with m built
     * from (r, f) stores m, and the next apply(x) returns f.onAction(r).
     */
    public <T> Result<T> apply(Result<T> result) {
        if ($ipChange instanceof IpChange) {
            return (Result)$ipChange.ipc$dispatch("apply.(Lcom/taobao/movie/android/net/mtop/Result;)Lcom/taobao/movie/android/net/mtop/Result;", new Object[]{this, result});
        } else if (this.mapResult != null && this.mapResult.result != null && this.mapResult.function != null) {
            return (Result)applyFunction(this.mapResult.function, this.mapResult.result);
        } else {
            if (result instanceof MapResult) {
                this.mapResult = (MapResult)result;
            }

            return result;
        }
    }

    /**
     * Same two-step scheme as apply, but the stored action runs on the stored result for its side
     * effect, and the argument itself is returned. A stored MapResult built with a function has no
     * action, so it is replaced by the next MapResult argument.
     */
    public <T> Result<T> applyAction(Result<T> result) {
        if ($ipChange instanceof IpChange) {
            return (Result)$ipChange.ipc$dispatch("applyAction.(Lcom/taobao/movie/android/net/mtop/Result;)Lcom/taobao/movie/android/net/mtop/Result;", new Object[]{this, result});
        } else if (this.actionResult != null && this.actionResult.action != null && this.actionResult.result != null) {
            this.actionResult.action.onAction(this.actionResult.result);
            return result;
        } else {
            if (result instanceof MapResult) {
                this.actionResult = (MapResult)result;
            }

            return result;
        }
    }



    /**
     * Each constructor sets only one of action or function, and the other stays null.
     */
    public static class MapResult<X, Y> extends AsyncResult<X> {
        public static transient volatile IpChange $ipChange;
        public AsyncResult<X> result;
        public Result.Action<Result<X>> action;
        public Result.Function<Result<X>, Result<Y>> function;


        public MapResult(@NonNull AsyncResult<X> result, Result.Function<Result<X>, Result<Y>> function) {
            this.result = result;
            this.function = function;
        }

        public MapResult(@NonNull AsyncResult<X> result, Result.Action<Result<X>> action) {
            this.result = result;
            this.action = action;
        }


        @Override
        public AsyncResult<X> doOnResult(AsyncResult.ResultFunction<BaseResponseT<X>> action) {
            if ($ipChange instanceof IpChange) {
                return (AsyncResult)$ipChange.ipc$dispatch("doOnResult.(Lcom/taobao/movie/android/net/mtop/AsyncResult$ResultFunction;)Lcom/taobao/movie/android/net/mtop/AsyncResult;", new Object[]{this, action});
            } else {
                return result.doOnResult(action);
            }
        }

        @Override
        public AsyncResult<X> doOnFailure(AsyncResult.FailureAction action) {
            if ($ipChange instanceof IpChange) {
                return (AsyncResult)$ipChange.ipc$dispatch("doOnFailure.(Lcom/taobao/movie/android/net/mtop/AsyncResult$FailureAction;)Lcom/taobao/movie/android/net/mtop/AsyncResult;", new Object[]{this, action});
            } else {
                return result.doOnFailure(action);
            }
        }

        @Override
        public <R> AsyncResult<R> map(Result.Function<X, R> function) {
            if ($ipChange instanceof IpChange) {
                return (AsyncResult)$ipChange.ipc$dispatch("map.(Lcom/taobao/movie/android/net/mtop/Result$Function;)Lcom/taobao/movie/android/net/mtop/AsyncResult;", new Object[]{this, function});
            } else {

                return result.map(function);
            }
        }


    }
}
