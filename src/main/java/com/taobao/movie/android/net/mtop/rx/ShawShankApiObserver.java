/*
 * Adapts the Rx stream of BaseResponseT into calls on a CallBack. Subscription triggers onBefore,
 * each item is routed by its flags, and errors become onFail with an ApiException. ApiConsumer
 * gives every CallBack method a default, so with its defaults a network item reaches onSuccess and
 * any error that is not an ApiException is only logged. Instances come from newInstance, which
 * accepts only ApiConsumer subclasses, and a null callBack makes every event a no-op.
 */
package com.taobao.movie.android.net.mtop.rx;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

import io.reactivex.observers.DisposableObserver;

import unnamed.ErrorLogger;

/**
 * @param <T> the return data type
 *
 */
public class ShawShankApiObserver<T> extends DisposableObserver<BaseResponseT<T>> {
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private CallBack<T> callBack;

    private ShawShankApiObserver(@Nullable CallBack<T> callBack) {
        this.callBack = callBack;
    }

    /**
     * @param callBack callback of api request result, be careful the listener's lifecycle
     */
    public static <T> ShawShankApiObserver<T> newInstance(ApiConsumer<T> callBack) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (ShawShankApiObserver<T>) surgeon.surgeon$dispatch("5", new Object[]{callBack});
        }
        return new ShawShankApiObserver<>(callBack);
    }

    @Override
    protected void onStart() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // DisposableObserver calls onStart from onSubscribe, and RequestObservable calls
        // onSubscribe before execute, so onBefore runs before the request starts.
        if (callBack != null) {
            callBack.onBefore();
        }
    }

    @Override
    public void onNext(@NonNull BaseResponseT<T> baseResponseT) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, baseResponseT});
            return;
        }
        if (callBack != null) {
            // Flags are checked in this order: a post-interceptor pass goes to onPostInterceptor,
            // a cache hit goes to onHitCache with only returnValue, and any other item goes to
            // onResponse first.
            if (baseResponseT._onPost_) {
                callBack.onPostInterceptor(baseResponseT);
            } else if (baseResponseT._hitCache_) {
                callBack.onHitCache(baseResponseT.returnValue);
            } else if (!callBack.onResponse(baseResponseT)) {
                callBack.onSuccess(baseResponseT.returnValue);
            }
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, e});
            return;
        }
        if (callBack != null) {
            // An ApiException skips the onError mapping; for example, a failure built in
            // MShawShankListener.onFail goes straight to callBack.onFail.
            if(e instanceof ApiException) {
                callBack.onFail(((ApiException) e));
                return;
            }
            // Other throwables can be mapped by onError; a null result means onFail is not called
            // and the throwable is only logged.
            ApiException exception = callBack.onError(e);
            if (exception == null) {
                ErrorLogger.log(e);
            } else {
                callBack.onFail(exception);
            }
        }
    }

    @Override
    public void onComplete() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        if (callBack != null) {
            callBack.onComplete();
        }
    }

    /**
     * callback of api request.
     *
     * @param <T> the mapping data type of api
     */
    public interface CallBack<T> extends ApiCallBack<T> {
        @MainThread
        void onBefore();

        /**
         * Request on post success
         *
         * @param baseResponseT the api entity
         * @see #onFail(ApiException)
         */
        @WorkerThread
        void onPostInterceptor(@NonNull BaseResponseT<T> baseResponseT);

        /**
         * Return true to consume the item here; return false to have the observer call onSuccess
         * with returnValue.
         */
        @MainThread
        boolean onResponse(@NonNull BaseResponseT<T> baseResponseT);

        /**
         * Request net error or json parse error. If override this method to control error, you should permit it to return a non-null exception,
         * or ApiObserver will report and log the error
         *
         * @param e the exception, this must has not been handled
         * @return a non-null exception, user defined
         */
        @MainThread
        @Nullable
        ApiException onError(@NonNull Throwable e);

        /**
         * Called after a network success has been emitted; the listener sends no completion after
         * a cache hit or a failure.
         */
        @MainThread
        void onComplete();

        /**
         * Receives only the returnValue of a cached response, and no onComplete follows it.
         */
        @MainThread
        void onHitCache(T t);
    }

    /**
     * Defaults in which each method only consults the hook, so subclasses override just the
     * callbacks they need.
     */
    public abstract static class ApiConsumer<T> implements CallBack<T> {
        private static transient ISurgeon $surgeonFlag;

        @MainThread
        @Override
        public void onBefore() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
            }
        }

        @MainThread
        @Override
        public void onSuccess(T t) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                surgeon.surgeon$dispatch("5", new Object[]{this, t});
            }
        }

        @Override
        @WorkerThread
        public void onPostInterceptor(@NonNull BaseResponseT<T> baseResponseT) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, baseResponseT});
            }
        }

        @MainThread
        @Override
        public boolean onResponse(@NonNull BaseResponseT<T> baseResponseT) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                return (Boolean) surgeon.surgeon$dispatch("4", new Object[]{this, baseResponseT});
            }
            // Returning false lets onSuccess run for the same item.
            return false;
        }

        @MainThread
        @Override
        @Nullable
        @SuppressWarnings("unused")
        public ApiException onError(@NonNull Throwable e) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "7")) {
                return (ApiException) surgeon.surgeon$dispatch("7", new Object[]{this, e});
            }
            // Returning null means errors that are not ApiExceptions are logged and onFail is not
            // called.
            return null;
        }

        @MainThread
        @Override
        public void onComplete() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "8")) {
                surgeon.surgeon$dispatch("8", new Object[]{this});
            }
        }

        @MainThread
        @Override
        public void onHitCache(T t) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, t});
            }
        }

        @MainThread
        @Override
        public void onFail(@NonNull ApiException e) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "6")) {
                surgeon.surgeon$dispatch("6", new Object[]{this, e});
            }
        }
    }
}
