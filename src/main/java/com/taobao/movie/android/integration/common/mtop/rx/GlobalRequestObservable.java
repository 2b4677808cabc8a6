/*
 * Emits one value parsed from an MTOP response for a raw request object. On subscription it
 * creates an MListener, passes it to the observer as the Disposable, adds it to the optional
 * lifecycle, and then sends the request as an asynchronous POST through the INNER Mtop instance.
 * When the SDK calls back, the listener converts the response's data object to the requested type
 * and emits it followed by completion, or reports an ApiException. Disposing sets a flag and
 * cancels the call through the ApiID the listener receives after sending.
 */
package com.taobao.movie.android.integration.common.mtop.rx;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.movie.android.commonui.component.lcee.LceeLifecycle;
import com.taobao.movie.android.app.home.MovieBaseApplication;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;

import mtopsdk.mtop.common.ApiID;
import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.util.ErrorConstant;

import com.taobao.movie.android.arch.OneConfig;

/**
 * Global request observable for requesting a mtop request.<br/>
 * It is a special class which supports a raw type of reqeust instead of mtop request wrapper
 * class.<br/>
 * The raw request type must implement {@link IMTOPDataObject}.<br/>
 *
 * @see GlobalRequestAdapter
 */

@Deprecated
public final class GlobalRequestObservable<T> extends Observable<T> {

    @Nullable
    private Type type;

    @Nullable
    private LceeLifecycle lifecycle;

    private T req;

    private String api;

    private ApiID  apiID;

    public GlobalRequestObservable(@Nullable Type type, @NonNull T req,
                                 @Nullable LceeLifecycle lifecycle) {
        this.type = type;
        this.lifecycle = lifecycle;
        this.req = req;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // If the request does not implement IMTOPDataObject, nothing happens: the observer gets no
        // onSubscribe and no events.
        if (req instanceof IMTOPDataObject) {
            MListener listener = new MListener<T>(type, observer);
            // onSubscribe comes before the request is sent, so the observer can dispose at once. A
            // dispose at that point only sets the flag, because no ApiID is attached yet, and
            // onFinished then drops the result.
            observer.onSubscribe(listener);
            if (lifecycle != null) {
                lifecycle.add(listener);
            }
            apiID = Mtop.instance("INNER", MovieBaseApplication.getInstance())
                          .build((IMTOPDataObject)req, OneConfig.getTtid())
                          .reqMethod(MethodEnum.POST)
                          .addListener(listener)
                          .asyncRequest();
            // The listener needs the ApiID to cancel the call on dispose, and it only exists once
            // asyncRequest has returned.
            listener.setApiID(apiID);
            try {
                // The API name is read only to fill the api field; any exception here is printed
                // and does not affect the request.
                api = apiID.getMtopContext().b.getApiName();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    public static class MListener<T> implements Disposable, MtopCallback.MtopFinishListener {

        public Type type;
        public Observer<? super T> observer;
        /**
         * volatile so a dispose made on one thread is seen by the thread that runs onFinished.
         */
        public volatile boolean disposed;
        public T data;
        public ApiID apiID;

        public MListener(Type type, Observer<? super T> observer) {
            this.type = type;
            this.observer = observer;
        }

        public void setApiID(ApiID apiID) {
            this.apiID = apiID;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onFinished(MtopFinishEvent mtopFinishEvent, Object o) {
            // A result that arrives after dispose is dropped, and no event reaches the observer.
            if (disposed) {
                return;
            }
            try {
                MtopResponse mtopResponse = mtopFinishEvent.getMtopResponse();
                String perf = new String(mtopResponse.getBytedata());
                if (mtopResponse.isApiSuccess()) {//接口调用成功
                    String str = new String(mtopResponse.getBytedata());
                    // The body is parsed as JSON, and only its data object is turned into type by
                    // fastjson; for a body {"data":{...}}, the inner object is what gets emitted.
                    JSONObject dataJson = JSON.parseObject(str).getJSONObject("data");
                    data = JSON.parseObject(dataJson.toJSONString(),type);
                    observer.onNext(data);
                    observer.onComplete();

                } else {// Fail
                    // All three failure branches build the same ApiException from the HTTP
                    // response code, the ret code parsed as an int, and the ret message.
                    if (mtopResponse.isSessionInvalid()) {

                        observer.onError(new ApiException(
                                mtopResponse.getResponseCode(),
                                Integer.parseInt(mtopResponse.getRetCode()),
                                mtopResponse.getRetMsg()
                        ));

                    } else if (  !ErrorConstant.isSystemError(mtopResponse.getRetCode())//非系统错误码
                            && !mtopResponse.isNetworkError()//非网络请求失败
                            && !mtopResponse.isExpiredRequest()//非时间戳不正确
                            && !mtopResponse.is41XResult()//非HTTP 41X响应码
                            && !mtopResponse.isApiLockedResult()//非被流控
                            && !mtopResponse.isMtopSdkError()//非Mtop Sdk错误
                            ) {
                        //MTOP业务异常处理逻辑
                        observer.onError(new ApiException(
                                mtopResponse.getResponseCode(),
                                Integer.parseInt(mtopResponse.getRetCode()),
                                mtopResponse.getRetMsg()
                        ));
                    } else {

                        observer.onError(new ApiException(
                                mtopResponse.getResponseCode(),
                                Integer.parseInt(mtopResponse.getRetCode()),
                                mtopResponse.getRetMsg()
                        ));
                    }
                }
            } catch (Exception e) {
                // Any exception in the block, such as a missing data object or a ret code that is
                // not a number, becomes an ApiException carrying only the message, so its codes
                // stay at 1 and -1.
                e.printStackTrace();
                observer.onError(new ApiException(e.getMessage()));

            }
        }

        @Override
        public void dispose() {
            // The flag alone blocks late results; cancelApiCall can only run once setApiID has
            // supplied an ApiID.
            this.disposed = true;
            if(apiID != null){
                apiID.cancelApiCall();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
