/*
 * Subscribes to RequestObservable and hands its events to a CallBack. onNext splits responses by
 * their flags: post-interceptor emissions go to onPostInterceptor, cache hits go to onHitCache,
 * and the final response goes to onResponse, then to onSuccess unless onResponse returns true.
 * ApiException errors go straight to onFail. Any other Throwable is offered to onError, whose
 * returned ApiException goes to onFail; if it returns null, the throwable is reported. Instances
 * are built through newInstance from an ApiConsumer, whose defaults do nothing and return false or
 * null.
 */
package com.taobao.movie.android.integration.common.mtop.rx;

import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.integration.common.mtop.response.BaseResponseT;

import io.reactivex.observers.DisposableObserver;

import unnamed.ErrorReporter;

/**
 * 订阅 {@link RequestObservable} 并把结果分发给 {@link CallBack}
 *
 * @param <T>
 */
public class ShawShankApiObserver<T> extends DisposableObserver<BaseResponseT<T>> {

    public transient static volatile IpChange $ipChange;

    @Nullable
    private CallBack<T> callBack;

    // 不暴露给外面去（包括子类）
    private ShawShankApiObserver(@Nullable CallBack<T> callBack) {
        // Each handler below does nothing when this is null.
        this.callBack = callBack;
    }

    @Override
    public void onStart() {
        // DisposableObserver calls onStart once from onSubscribe, so onBefore runs on the thread
        // that subscribed.
        if ($ipChange != null) {
            $ipChange.ipc$dispatch("onStart.()V", new Object[]{this});
        } else if (callBack != null) {
            callBack.onBefore();
        }
    }

    @Override
    public void onNext(@NonNull BaseResponseT<T> obj) {
        if ($ipChange != null) {
            $ipChange.ipc$dispatch("onNext.(Lcom/taobao/movie/android/integration/common/mtop/response/BaseResponseT;)V", new Object[]{this, obj});
        } else if (callBack != null) {
            // _onPost_ is tested first. doOnResponse clears it before emitting, so later emissions
            // fall through to the cache or final branches.
            if (obj._onPost_) {
                callBack.onPostInterceptor(obj);
            } else if (obj._hitCache_) {
                callBack.onHitCache(obj.returnValue);
            } else if (!callBack.onResponse(obj)) {
                callBack.onSuccess(obj.returnValue);
            }
            //若经过处理后出现其他error 则走到ShawShankApiObserver.onError回调
        }
    }


    @Override
    public void onError(@NonNull Throwable e) {
        if ($ipChange != null) {
            $ipChange.ipc$dispatch("onError.(Ljava/lang/Throwable;)V", new Object[]{this, e});
        } else if (callBack != null) {
            // Both network failures and errors raised in the post interceptor arrive here as
            // ApiException.
            if (e instanceof ApiException) {
                // callBack如果不捕获错误那么该错误即会进行crash汇报
                callBack.onFail((ApiException)e);
            } else {
                ApiException ex = callBack.onError(e);
                // A null result means the callback did not take the error, so it is reported
                // instead of being passed to onFail.
                if (ex == null) {
                    ErrorReporter.report(e);
                } else {
                    callBack.onFail(ex);
                }
            }
        }
    }

    @Override
    public void onComplete() {
        if ($ipChange != null) {
            $ipChange.ipc$dispatch("onComplete.()V", new Object[]{this});
        } else if (callBack != null) {
            // RequestObservable completes only after a non-cached success, so this never follows a
            // cache hit alone.
            callBack.onComplete();
        }
    }

    public static <T> ShawShankApiObserver<T> newInstance(final ApiConsumer<T> callback) {
        if ($ipChange != null) {
            return (ShawShankApiObserver<T>)($ipChange.ipc$dispatch("newInstance.(Lcom/taobao/movie/android/integration/common/mtop/rx/ShawShankApiObserver$ApiConsumer;)Lcom/taobao/movie/android/integration/common/mtop/rx/ShawShankApiObserver;", new Object[]{callback}));
        } else {
            return new ShawShankApiObserver<>(callback);
        }
    }

    /**
     * 请求各阶段的回调
     */
    public interface CallBack<T> extends ApiCallBack<T> {

        /**
         * contract : 1.用户可以重写该方法,做类似于显示对话框等工作
         * 2.仅会调用一次
         * 3.ui线程执行
         */
        @MainThread
        void onBefore();

        /**
         * Returning an ApiException turns an unexpected throwable into an onFail call; returning
         * null has it reported.
         */
        @MainThread
        @Nullable
        ApiException onError(@NonNull Throwable exception);

        /**
         * Runs on the thread running the post interceptor, before the main-thread result
         * callbacks.
         */
        @WorkerThread
        void onPostInterceptor(@NonNull BaseResponseT<T> response);

        /**
         * contract : 命中缓存时获得的结果
         * ui 线程回调
         */
        @MainThread
        void onHitCache(T data);

        /**
         * Return true to take over the raw response and suppress onSuccess.
         */
        @MainThread
        boolean onResponse(@NonNull BaseResponseT<T> response);

        /**
         * contract : 1.用户可以重写该方法,做类似于统计等工作
         * 2.仅会调用一次
         * 3.ui线程执行
         */
        @MainThread
        void onComplete();
    }

    /**
     * get rid of 模板
     */
    public static abstract class ApiConsumer<T> implements CallBack<T> {

        /**
         * Empty defaults, so subclasses override only the stages they need.
         */
        public transient static volatile IpChange $ipChange;

        @Override
        @MainThread
        public void onBefore() {
            if ($ipChange != null) {
                $ipChange.ipc$dispatch("onBefore.()V", new Object[]{this});
            }
        }

        @Override
        @WorkerThread
        public void onPostInterceptor(@NonNull BaseResponseT<T> response) {
            if ($ipChange != null) {
                $ipChange.ipc$dispatch("onPostInterceptor.(Lcom/taobao/movie/android/integration/common/mtop/response/BaseResponseT;)V", new Object[]{this, response});
            }
        }

        @Override
        @MainThread
        public void onHitCache(T data) {
            if ($ipChange != null) {
                $ipChange.ipc$dispatch("onHitCache.(Ljava/lang/Object;)V", new Object[]{this, data});
            }
        }

        @Override
        @MainThread
        public boolean onResponse(@NonNull BaseResponseT<T> response) {
            if ($ipChange != null) {
                return ((Boolean)$ipChange.ipc$dispatch("onResponse.(Lcom/taobao/movie/android/integration/common/mtop/response/BaseResponseT;)Z", new Object[]{this, response}));
            } else {
                // The default false lets every final response reach onSuccess.
                return false;
            }
        }

        @Override
        @MainThread
        public void onSuccess(T data) {
            if ($ipChange != null) {
                $ipChange.ipc$dispatch("onSuccess.(Ljava/lang/Object;)V", new Object[]{this, data});
            }
        }

        @Override
        @MainThread
        public void onFail(@NonNull ApiException exception) {
            if ($ipChange != null) {
                $ipChange.ipc$dispatch("onFail.(Lcom/taobao/movie/android/integration/common/mtop/rx/ApiException;)V", new Object[]{this, exception});
            }
        }

        @Override
        @MainThread
        @Nullable
        public ApiException onError(@NonNull Throwable exception) {
            if ($ipChange != null) {
                return ((ApiException)$ipChange.ipc$dispatch("onError.(Ljava/lang/Throwable;)Lcom/taobao/movie/android/integration/common/mtop/rx/ApiException;", new Object[]{this, exception}));
            } else {
                // The default null sends every non-ApiException error to ErrorReporter.
                return null;
            }
        }

        @Override
        @MainThread
        public void onComplete() {
            if ($ipChange != null) {
                $ipChange.ipc$dispatch("onComplete.()V", new Object[]{this});
            }
        }
    }


}
