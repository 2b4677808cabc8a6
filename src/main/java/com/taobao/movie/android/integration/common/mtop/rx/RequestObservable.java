/*
 * Wraps one ShawshankRequest as an RxJava Observable of BaseResponseT<T>. On each subscription it
 * installs a MShawShankListener and a post interceptor on the request, then runs it through a
 * Shawshank that RealCallFactory returns for the inner request's hash code. The interceptor
 * rebuilds returnValue as the target Type, or fills a default when the request class carries
 * ReturnNonNull, and emits it flagged _onPost_. The listener then emits cached and final results,
 * completes after the final one, and turns failures into ApiException. The same listener is the
 * observer's Disposable: disposing it sets a flag checked before each emission and cancels all
 * calls on that Shawshank.
 */
package com.taobao.movie.android.integration.common.mtop.rx;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.component.lcee.LceeLifecycle;
import com.taobao.movie.android.integration.common.mtop.request.BaseRequest;
import com.taobao.movie.android.integration.common.mtop.response.BaseResponseT;
import com.taobao.movie.appinfo.util.LogUtil;
import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankPostInterceptor;
import com.taobao.movie.shawshank.ShawshankRequest;
import com.taobao.movie.shawshank.ShawshankResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ErrorReporter;

public final class RequestObservable<T> extends Observable<BaseResponseT<T>> {

    public static transient volatile IpChange $ipChange;

    /**
     * True only when the request is a BaseRequest whose class carries ReturnNonNull; in every
     * other case it stays false and a null returnValue is passed on as null.
     */
    private boolean isReturnNonNull;
    @NonNull
    private ShawshankRequest<T> shawShankRequest;
    @NonNull
    private Shawshank shawshank;
    @Nullable
    private Type type;
    private String api;
    /**
     * LceeLifecycle的生命周期跟Observable绑定，Observable并不负责该对象的释放，Observable的订阅者释放该对象
     */
    @Nullable
    private LceeLifecycle lifecycle;

    public RequestObservable(@Nullable Type type, @NonNull ShawshankRequest<T> shawShankRequest, @Nullable LceeLifecycle lifecycle) {

        this.type = type;
        this.shawShankRequest = shawShankRequest;
        // The Shawshank is looked up by the inner request's hashCode, and dispose later calls
        // cancelAll on that instance.
        shawshank = RealCallFactory.getShawShank(shawShankRequest.request.hashCode());
        this.lifecycle = lifecycle;
        if (shawShankRequest.request instanceof BaseRequest) {
            BaseRequest baseRequest = (BaseRequest)(shawShankRequest.request);
            // Used only in the cancel log line, so it stays null for requests that are not
            // BaseRequest.
            this.api = baseRequest.API_NAME;
            this.isReturnNonNull = baseRequest.getClass().getAnnotation(ReturnNonNull.class) != null;
        }
    }

    @Override
    public void subscribeActual(Observer<? super BaseResponseT<T>> observer) {
        // When $ipChange is set, the call is handed to ipc$dispatch with the method signature and
        // arguments, and the local body is skipped; the other methods in these files follow the
        // same pattern.
        if ($ipChange != null) {
            $ipChange.ipc$dispatch("subscribeActual.(Lio/reactivex/t;)V", new Object[]{this, observer});
        } else {
            // A fresh listener is built for each subscription, so each observer has its own
            // disposed and terminated state.
            final MShawShankListener<T> listener = new MShawShankListener<T>(shawshank, observer, api);
            // 如果 ShawshankRequest 自己也设置了 ShawshankListener 则以其为准
            if (shawShankRequest.listener == null || shawShankRequest.listener instanceof MShawShankListener) {
                // The request object is changed in place, so a listener made for an earlier
                // subscription is replaced, like the interceptor below, with one bound to the
                // newest observer.
                shawShankRequest.listener = listener;
            }
            // 如果 ShawshankRequest 自己也设置了 Class 则以其为准
            if (shawShankRequest.clz == null) {
                // BaseResponseT is the default because doOnResponse turns any other data type into
                // an ApiException.
                shawShankRequest.clz = (Class) BaseResponseT.class;
            }
            // 如果 ShawshankRequest 自己也设置了 Type 则以其为准
            if (shawShankRequest.type == 0) {
                // A value of 0 counts as unset, and TypeGenerator then supplies a new number.
                shawShankRequest.type = TypeGenerator.request();
            }
            shawShankRequest.shawshankPostInterceptor = (ShawshankPostInterceptor<BaseResponseT<T>>) t -> {
                try {
                    // Setting _onPost_ makes ShawShankApiObserver route this emission to
                    // onPostInterceptor rather than onSuccess.
                    t._onPost_ = true;
                    t.request = shawShankRequest.request;
                    if (type == null) {
                        // This throw reaches the catch below, so the observer gets an ApiException
                        // carrying this message on the main thread.
                        throw new IllegalArgumentException("Request没有指定范型");
                    }
                    // jsonObject to T
                    if (t.returnValue != null) {
                        // Json反序列化
                        t.returnValue = JSON.parseObject(JSON.toJSONString(t.returnValue), type);
                    } else {
                        // ReturnNonNull check
                        // 返回值里面为空的情况下，@ReturnNonNull注解标注的话，就需要初始化返回值
                        if (isReturnNonNull) {
                            // For a plain class, Boolean gets FALSE directly because it has no
                            // no-arg constructor. Other classes try newInstance first. On failure
                            // they try the first public constructor with no arguments, then the
                            // same constructor with the single argument 0. If that also throws,
                            // the outer catch sends an ApiException.
                            if (type instanceof Class) {
                                Class<T> clz = (Class<T>)type;

                                try {
                                    // 首先判断java基本类型数据返回的类型
                                    if (Boolean.class.equals(clz)) {
                                        t.returnValue = (T)Boolean.FALSE;
                                    } else {
                                        t.returnValue = clz.newInstance();
                                    }
                                } catch (Exception e) {
                                    try {
                                        t.returnValue = (T)clz.getConstructors()[0].newInstance();
                                    } catch (Exception e1) {
                                        t.returnValue = (T)clz.getConstructors()[0].newInstance(0);
                                    }
                                }
                            } else if (type instanceof ParameterizedType) {
                                // For a generic type, only a raw List or Map gets an empty
                                // ArrayList or HashMap; any other raw type leaves returnValue
                                // null.
                                Type rawType = ((ParameterizedType)type).getRawType();
                                if (rawType instanceof Class) {
                                    Class<T> clz = (Class<T>)rawType;
                                    if (clz.isInterface() && List.class.equals(clz)) {
                                        // list
                                        t.returnValue = (T)new ArrayList();
                                    } else if (Map.class.equals(clz)) {
                                        // map
                                        t.returnValue = (T)new HashMap();
                                    }
                                }
                            }
                        }
                    }
                    // This emission happens on the thread running the interceptor, before the
                    // listener's onSuccess emission.
                    observer.onNext(t);
                } catch (final Exception e) {
                    // Marking the listener disposed stops the later onSuccess or onFail from
                    // emitting to an observer that is about to receive onError.
                    listener.disposed = true;
                    // onNext如果抛出异常会在onError的回调里面捕获，在这里会走到onError的回调里面去，因为onError里面的错误回调是主线程
                    // 所以就需要通知主线程处理异常
                    Observable.just(e)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(throwable -> {
                            try {
                                // POST线程中onNext发生的错误直接放到主线程中当做请求错误处理
                                observer.onError(new ApiException(e.getMessage()));
                            } catch (Exception exception) {
                                // throwIfFatal rethrows fatal errors. Any other failure inside the
                                // observer's onError is reported together with the original
                                // exception, because the stream cannot signal it again.
                                Exceptions.throwIfFatal(exception);
                                ErrorReporter.report(new CompositeException(throwable, exception));
                            }
                        })
                        .subscribe();
                }
                return false;
            };
            // onSubscribe runs before execute, so an observer that disposes at once prevents the
            // request from being sent.
            observer.onSubscribe(listener);
            if (!listener.isDisposed()) {
                //加入到LceeLifecycle的生命周期范围
                if (lifecycle != null) {
                    // The lifecycle only holds the listener; per the field's contract, releasing
                    // it is left to the subscriber.
                    lifecycle.add(listener);
                }
                shawshank.execute(shawShankRequest, true);
            }
        }
    }


    /**
     * Bridges Shawshank callbacks to one observer and serves as that observer's Disposable. The
     * disposed flag is volatile because dispose and the interceptor's catch can set it from other
     * threads. terminated marks that onComplete has been called, and isFinish marks that onSuccess
     * or onFail has arrived.
     */
    public static final class MShawShankListener<T> implements ShawshankListener<T>, Disposable {

        private Observer<? super BaseResponseT<T>> observer;
        private volatile boolean disposed;
        private boolean terminated = false;
        private boolean isFinish = false;
        private Shawshank shawshank;
        private String api;

        public transient static volatile IpChange $ipChange;

        public MShawShankListener(@NonNull Shawshank shawshank, @NonNull Observer<? super BaseResponseT<T>> observer, String api) {

            this.shawshank = shawshank;
            this.observer = observer;
            this.api = api;
        }

        @Override
        public void onPreExecute() {
            if ($ipChange != null) {
                $ipChange.ipc$dispatch("onPreExecute.()V", new Object[]{this});
            }
        }

        @Override
        public void hitCache(boolean hit, @NonNull ShawshankResponse<T> response) {
            if ($ipChange != null) {
                $ipChange.ipc$dispatch("hitCache.(ZLcom/taobao/movie/shawshank/p;)V", new Object[]{this, new Boolean(hit), response});
            } else if (hit) {
                // A cache hit emits without completing, so the stream stays open for the network
                // result; a miss does nothing here.
                doOnResponse(response, true);
            }
        }

        @Override
        public void onSuccess(@NonNull ShawshankResponse<T> shawShankResponse) {
            if ($ipChange != null) {
                $ipChange.ipc$dispatch("onSuccess.(Lcom/taobao/movie/shawshank/p;)V", new Object[]{this, shawShankResponse});
            } else {
                // isFinish is set before emitting, so a dispose caused by this response does not
                // log it as a cancel.
                isFinish = true;
                doOnResponse(shawShankResponse, false);
            }
        }

        @Override
        public void onFail(@NonNull ShawshankResponse<T> shawShankResponse) {
            if ($ipChange != null) {
                $ipChange.ipc$dispatch("onFail.(Lcom/taobao/movie/shawshank/p;)V", new Object[]{this, shawShankResponse});
            } else {
                isFinish = true;
                // After dispose, or after the interceptor has already errored the observer,
                // failures are dropped rather than delivered.
                if (!disposed) {
                    Throwable throwable = new ApiException(shawShankResponse.code, shawShankResponse.errorCode,
                        shawShankResponse.errorMessage);
                    try {
                        observer.onError(throwable);
                    } catch (Throwable inner) {
                        Exceptions.throwIfFatal(inner);
                        ErrorReporter.report(new CompositeException(throwable, inner));
                    }
                }
            }
        }

        @Override
        public void dispose() {
            if ($ipChange != null) {
                $ipChange.ipc$dispatch("dispose.()V", new Object[]{this});
            } else {
                disposed = true;
                // cancelAll acts on the whole Shawshank instance, not just this request.
                shawshank.cancelAll();
                if (!isFinish) {
                    // The cancel is logged only when no success or failure arrived first, i.e. the
                    // request was still in flight.
                    logInfo("api cancel : " + api);
                }
            }
        }

        @Override
        public boolean isDisposed() {
            if ($ipChange != null) {
                return ((Boolean)$ipChange.ipc$dispatch("isDisposed.()Z", new Object[]{this})).booleanValue();
            } else {
                return disposed;
            }
        }

        @SuppressWarnings("unchecked")
        private void doOnResponse(@NonNull ShawshankResponse<T> shawShankResponse, boolean hitCache) {
            if ($ipChange != null) {
                $ipChange.ipc$dispatch("doOnResponse.(Lcom/taobao/movie/shawshank/p;Z)V", new Object[]{this, shawShankResponse, new Boolean(hitCache)});
            } else if (!disposed) {
                try {
                    // Null data or data of another class fails this check and ends the stream with
                    // an ApiException.
                    if (shawShankResponse.data instanceof BaseResponseT) {
                        BaseResponseT<T> baseResponseT = (BaseResponseT<T>)shawShankResponse.data;
                        baseResponseT._hitCache_ = hitCache;
                        baseResponseT._onPost_ = false;
                        observer.onNext(baseResponseT);
                    } else {
                        observer.onError(new ApiException("Applaud ~ Response object is not an instance of BaseResponseT"));
                        // Returning here keeps onComplete from following onError.
                        return;
                    }
                    // disposed is checked again because the observer may dispose inside onNext. A
                    // cache hit skips completion so the real response can still arrive.
                    if (!disposed && !hitCache) {
                        terminated = true;
                        observer.onComplete();
                    }
                } catch (Throwable throwable) {
                    Exceptions.throwIfFatal(throwable);
                    // If onComplete itself threw, the stream has already ended and must not get
                    // onError, so the throwable is only reported.
                    if (terminated) {
                        ErrorReporter.report(throwable);
                    } else if (!disposed) {
                        try {
                            observer.onError(throwable);
                        } catch (Throwable inner) {
                            Exceptions.throwIfFatal(inner);
                            ErrorReporter.report(new CompositeException(throwable, inner));
                        }
                    }
                }
            }
        }

        private void logInfo(String msg) {
            if ($ipChange != null) {
                $ipChange.ipc$dispatch("logInfo.(Ljava/lang/String;)V", new Object[]{this, msg});
            } else if (!TextUtils.isEmpty(msg)) {
                LogUtil.log(RequestObservable.class.getSimpleName(), msg);
            }
        }

    }

    /**
     * Counts up from 1 to Integer.MAX_VALUE on successive calls, then returns 0 once and starts
     * again at 1. For example, a first call moves 0 to 1 and returns 1.
     */
    public static class TypeGenerator {
        public transient static volatile IpChange $ipChange;

        private static int type;

        public static int request() {
            if ($ipChange != null) {
                return ((Number)$ipChange.ipc$dispatch("request.()I", new Object[0])).intValue();
            } else {
                if (type < Integer.MAX_VALUE) {
                    type++;
                } else {
                    type = 0;
                }
                return type;
            }
        }

    }
}
