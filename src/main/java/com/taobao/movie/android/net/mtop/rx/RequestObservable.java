/*
 * Turns a ShawshankRequest into an RxJava Observable of BaseResponseT. Subscribing wires a new
 * MShawShankListener into the request, hands that listener to the observer as its Disposable, and
 * runs the request on a Shawshank looked up by key. Data reaches the observer along two paths. The
 * request's post interceptor calls handleResponse, which converts returnValue to the declared type
 * and emits it marked _onPost_. The listener's onSuccess, hitCache and onFail emit the network or
 * cache response, a completion, or an ApiException. Disposing the listener calls cancelAll on that
 * Shawshank and turns later listener deliveries into no-ops.
 */
package com.taobao.movie.android.net.mtop.rx;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.net.mtop.request.AutomaticResource;
import com.taobao.movie.android.net.mtop.request.BaseRequest;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;
import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankRequest;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import unnamed.ErrorLogger;
import unnamed.ErrorReporter;
import com.taobao.movie.shawshank.ShawshankResponse;

/**
 * request wrapper
 */
public final class RequestObservable<T> extends Observable<BaseResponseT<T>> {
    /**
     * Dispatch hook that works as in the nested classes: a supported key sends subscribeActual to
     * the hook instead of running its body.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Target type for converting returnValue in handleResponse; when it is null, every
     * post-interceptor pass fails with an IllegalArgumentException.
     */
    @Nullable
    private Type type;
    @NonNull
    private ShawshankRequest<T> shawShankRequest;
    /**
     * Looked up by the request object's hashCode, so requests whose hash codes match share one
     * instance, and dispose calls cancelAll on that shared instance.
     */
    @NonNull
    private Shawshank shawshank;
    @Nullable
    private AutomaticResource lifecycle;
    private String api;
    private boolean isReturnNonNull;

    public RequestObservable(@Nullable Type type, @NonNull ShawshankRequest<T> shawshankRequest,
                             @Nullable AutomaticResource lifecycle) {
        this.type = type;
        this.shawShankRequest = shawshankRequest;
        this.shawshank = RealCallFactory.getShawShank(shawshankRequest.request.hashCode());
        this.lifecycle = lifecycle;
        // api and isReturnNonNull are set only for BaseRequest objects; for any other request, api
        // stays null and isReturnNonNull stays false.
        Object req = shawshankRequest.request;
        if (req instanceof BaseRequest) {
            BaseRequest baseRequest = (BaseRequest) req;
            api = baseRequest.API_NAME;
            // The annotation is read from the request's runtime class and is not marked inherited,
            // so it must sit on the concrete request class itself.
            isReturnNonNull = baseRequest.getClass().getAnnotation(ReturnNonNull.class) != null;
        }
    }

    @Override
    protected void subscribeActual(Observer<? super BaseResponseT<T>> observer) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, observer});
            return;
        }
        // A new listener is made for each subscription, so each subscriber has its own disposed,
        // terminated and finished state.
        MShawShankListener<T> shawShankListener = new MShawShankListener<T>(shawshank, observer, api);
        // The request's listener is replaced only when it is unset or was left by an earlier
        // subscription; a listener of any other type stays in place, and the new one is not
        // attached.
        if (shawShankRequest.listener == null || shawShankRequest.listener instanceof MShawShankListener) { // 设置请求回调
            shawShankRequest.listener = shawShankListener;
        }
        if (shawShankRequest.clz == null) { // 设置BaseResponse
            shawShankRequest.clz = (Class) BaseResponseT.class;
        }
        // A type of 0 counts as unassigned and gets the next value from TypeGenerator.
        if (shawShankRequest.type == 0) {
            shawShankRequest.type = TypeGenerator.request();
        }
        // Set on every subscription, overwriting any earlier interceptor, and bound to this
        // subscription's observer and listener.
        shawShankRequest.shawshankPostInterceptor = response -> notifyResponse(this, observer, shawShankListener, (BaseResponseT) response);
        // onSubscribe comes before execute so the observer can dispose at once; in that case the
        // request is neither registered with lifecycle nor executed.
        observer.onSubscribe(shawShankListener);
        if (!shawShankListener.isDisposed()) {
            if (lifecycle != null) {
                lifecycle.add(shawShankListener);
            }
            shawshank.execute(shawShankRequest, true);
        }
    }

    /**
     * Hands out request type ids from one static counter: 1, 2 and so on up to Integer.MAX_VALUE;
     * the call after that resets the counter to 0 and returns 0.
     */
    public static class TypeGenerator {
        private static transient ISurgeon $surgeonFlag;
        private static int type;

        public static int request() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Integer) surgeon.surgeon$dispatch("1", new Object[0]);
            }
            if (type < (Integer.MAX_VALUE)) {
                type++;
            } else {
                type = 0;
            }
            return type;
        }
    }

    /**
     * Acts as Shawshank listener, Disposable and Future at once, forwarding callbacks to a single
     * observer. terminated records that onError or onComplete was sent, and isFinish records that
     * the network call ended in success or failure.
     */
    public static final class MShawShankListener<T> implements ShawshankListener<T>, Disposable, Future<T> {
        private static transient ISurgeon $surgeonFlag;
        /**
         * Set by dispose or cancel, and by handleResponse when it fails; each delivery method
         * checks it before emitting.
         */
        private volatile boolean disposed;
        private Observer<? super BaseResponseT<T>> observer;
        private Shawshank shawshank;
        private boolean terminated = false;
        private boolean isFinish = false;
        private String api;

        public MShawShankListener(@NonNull Shawshank shawshank, @NonNull Observer<? super BaseResponseT<T>> observer, String api) {
            this.shawshank = shawshank;
            this.observer = observer;
            this.api = api;
        }

        @Override
        public void onPreExecute() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
            }
        }

        @Override
        public void onSuccess(@NonNull ShawshankResponse<T> response) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, response});
                return;
            }
            // Marks the call as ended before delivery, so isDone returns true and a later dispose
            // skips the cancel log.
            isFinish = true;
            doOnResponse(response, false);
        }

        @Override
        public void hitCache(boolean fromCache, @NonNull ShawshankResponse<T> response) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, fromCache, response});
                return;
            }
            // Only a read from cache is forwarded; a call with fromCache false emits nothing here.
            if (fromCache) {
                doOnResponse(response, true);
            }
        }

        /**
         * @param fromCache 代表是否 是在读取缓存
         */
        private void doOnResponse(@NonNull ShawshankResponse<T> response, boolean fromCache) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "7")) {
                surgeon.surgeon$dispatch("7", new Object[]{this, response, fromCache});
                return;
            }
            // Once disposed, the listener drops the response without telling the observer.
            if (disposed) {
                return;
            }
            try {
                if (response.data instanceof BaseResponseT) {
                    BaseResponseT<T> baseResponseT = (BaseResponseT<T>) response.data;
                    baseResponseT._hitCache_ = fromCache;
                    baseResponseT._onPost_ = false;
                    observer.onNext(baseResponseT);
                } else {
                    // terminated is set before onError, so if onError throws, the catch below only
                    // logs the throw and sends no second terminal event.
                    terminated = true;
                    observer.onError(new ApiException("Applaud ~ Response object is not an instance of BaseResponseT"));
                    return;
                }
                // A network success emits onNext and then onComplete; a cache hit emits onNext
                // only, and so does a call during which onNext led to disposal.
                if (!disposed && !fromCache) {
                    terminated = true;
                    observer.onComplete();
                }
            } catch (Throwable t) {
                // Any throw from onNext or onComplete is reported. After a terminal event it is
                // only logged; otherwise it goes to the observer's onError unless the listener is
                // disposed.
                ErrorReporter.report(t);
                if (terminated) {
                    ErrorLogger.log(t);
                } else if (!disposed) {
                    try {
                        observer.onError(t);
                    } catch (Throwable inner) {
                        ErrorReporter.report(inner);
                        // If onError itself throws, both throwables are logged together as one
                        // CompositeException.
                        ErrorLogger.log(new CompositeException(t, inner));
                    }
                }
            }
        }

        @Override
        public void onFail(@NonNull ShawshankResponse<T> response) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, response});
                return;
            }
            // isFinish is set even when disposed, so isDone still shows that the call ended.
            isFinish = true;
            if (disposed) {
                return;
            }
            // errorCode becomes returnCode, and retCode comes from the mtop response or stays null
            // when there is none; resultCode keeps 1 and respCode keeps -1.
            ApiException apiException = new ApiException(response.errorCode, response.mtopResponse == null ? null : response.mtopResponse.getRetCode(), response.errorMessage);
            try {
                observer.onError(apiException);
            } catch (Throwable inner) {
                ErrorReporter.report(inner);
                ErrorLogger.log(new CompositeException(apiException, inner));
            }
        }

        @Override
        public void dispose() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                surgeon.surgeon$dispatch("5", new Object[]{this});
                return;
            }
            disposed = true;
            // cancelAll is called on the Shawshank shared by key, not on this request alone.
            shawshank.cancelAll();
            // The cancel message is logged only for calls that had not yet reached onSuccess or
            // onFail.
            if (!isFinish) {
                logInfo("api cancel : " + api);
            }
        }

        private void logInfo(String msg) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "8")) {
                surgeon.surgeon$dispatch("8", new Object[]{this, msg});
                return;
            }
            TextUtils.isEmpty(msg);
        }

        @Override
        public boolean isDisposed() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "6")) {
                return (Boolean) surgeon.surgeon$dispatch("6", new Object[]{this});
            }
            return disposed;
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "9")) {
                return (Boolean) surgeon.surgeon$dispatch("9", new Object[]{this, mayInterruptIfRunning});
            }
            // mayInterruptIfRunning is ignored: cancel disposes the listener and returns true.
            dispose();
            return true;
        }

        @Override
        public boolean isCancelled() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "10")) {
                return (Boolean) surgeon.surgeon$dispatch("10", new Object[]{this});
            }
            return isDisposed();
        }

        @Override
        public boolean isDone() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "11")) {
                return (Boolean) surgeon.surgeon$dispatch("11", new Object[]{this});
            }
            // True once onSuccess or onFail has run; cache hits and disposal leave it false.
            return isFinish;
        }

        @Override
        public T get() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "12")) {
                return (T) surgeon.surgeon$dispatch("12", new Object[]{this});
            }
            return null;
        }

        @Override
        public T get(long timeout, TimeUnit unit) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "13")) {
                return (T) surgeon.surgeon$dispatch("13", new Object[]{this, timeout, unit});
            }
            return null;
        }
    }

    /**
     * Only the message of t is kept: downstream gets a new ApiException with default codes. If
     * onError throws, both throwables are logged as one CompositeException.
     */
    private static void emitError(Observer downstream, Exception t) {
        try {
            downstream.onError(new ApiException(t.getMessage()));
        } catch (Exception e2) {
            ErrorReporter.report(e2);
            ErrorLogger.log(new CompositeException(t, e2));
        }
    }

    public static void notifyError(Observer downstream, Exception t){
        emitError(downstream,t);
    }

    /**
     * Entry point for the post interceptor installed in subscribeActual.
     */
    public static boolean notifyResponse(RequestObservable obj,Observer downstream, MShawShankListener listener, BaseResponseT value){
        return obj.handleResponse(downstream, listener, value);
    }

    /**
     * Emits on whatever thread invokes the post interceptor and marks the item _onPost_, so
     * ShawShankApiObserver sends it to onPostInterceptor. The method returns false whether or not
     * conversion succeeds.
     */
    private boolean handleResponse(Observer downstream, MShawShankListener listener, BaseResponseT value){
        try {
            value._onPost_ = true;
            value.request = shawShankRequest.request;
            // A missing type is thrown here and reaches the observer through the catch below, like
            // any other failure.
            if(type == null) {
                throw new IllegalArgumentException("Request没有指定范型");
            }
            if (value.returnValue != null) { // write data
                // Round-trips the value through fastjson: it is serialised to a JSON string and
                // parsed back as type, so the stored object is rebuilt as the declared type.
                value.returnValue = JSON.parseObject(JSON.toJSONString(value.returnValue), type);
            } else {
                // Defaults are filled in only for @ReturnNonNull requests; for other requests a
                // null returnValue is emitted as null.
                if(isReturnNonNull) { // 返回值为空时填充默认值
                    if(type instanceof Class) {
                        Class<?> clz = (Class<?>) type;
                        try {
                            // Boolean gets FALSE. Other classes try newInstance, then the first
                            // public constructor with no arguments, then that same constructor
                            // with the single argument 0; a throw from the last attempt falls to
                            // the outer catch.
                            if(Boolean.class.equals(clz)) {
                                value.returnValue = Boolean.FALSE;
                            } else {
                                value.returnValue = clz.newInstance();
                            }
                        } catch (Exception e1) {
                            try {
                                value.returnValue = clz.getConstructors()[0].newInstance();
                            } catch (Exception e2) {
                                value.returnValue = clz.getConstructors()[0].newInstance(0);
                            }
                        }
                    } else if (type instanceof ParameterizedType) {
                        // For generic types only the raw type is checked: List yields an empty
                        // ArrayList, Map an empty HashMap, and any other raw type leaves the value
                        // null.
                        Type typeArg = ((ParameterizedType) type).getRawType();
                        if(typeArg instanceof Class) {
                            Class<?> clz = (Class<?>)typeArg;
                            if(clz.isInterface() && List.class.equals(clz)) {
                                value.returnValue = new ArrayList();
                            } else if(Map.class.equals(clz)) {
                                value.returnValue = new HashMap();
                            }
                        }
                    }
                }
            }
            downstream.onNext(value);
        } catch (final Exception e) {
            // Disposing first makes later onSuccess and onFail deliveries from the listener
            // no-ops, so the observer gets the error instead of a normal result.
            listener.disposed = true;
            // The error is posted to the main thread, and notifyError wraps it in an ApiException
            // that keeps only its message.
            Observable.just(e)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(ex -> notifyError(downstream, ex))
                    .subscribe();
        }
        return false;
    }
}
