/*
 * Holds the inputs for one common request behind getters, with no setters.
 * RxRequestServiceImpl.sendCommonRequest(RxCommonRequest) reads them and forwards them to the
 * overload that takes an explicit response class.
 */
package com.taobao.movie.android.net.rxjava;

import androidx.annotation.Nullable;

import com.taobao.movie.android.net.mtop.response.BaseResponseT;
import com.taobao.movie.shawshank.ShawshankRequest;

/**
 * 通用请求的参数封装，不用继承任何实体类。
 * 需要提供：请求的参数对象 rxRequest
 * 返回的解析的类 clazz
 * requestType 请求类型
 * classKey 用于获取 Shawshank 的标志
 */

public class RxCommonRequest<R extends RxBaseRequest, B extends BaseResponseT> {

    private R rxRequest;
    private Class<B> clazz;
    private int requestType;
    /**
     * Handed to prepareShawshank to obtain the Shawshank that sends the request.
     */
    private int classKey;
    private ShawshankRequest.RequestBuilder requestBuilder;

    public RxCommonRequest(@Nullable RxBaseRequest rxBaseRequest, @Nullable Class<B> clazz, @Nullable int requestType, @Nullable int classKey, ShawshankRequest.RequestBuilder requestBuilder) {
        // The unchecked cast is erased at runtime, so a request of the wrong subtype fails only
        // where a caller uses it as R.
        this.rxRequest = (R) rxBaseRequest;
        this.clazz = clazz;
        this.requestType = requestType;
        this.classKey = classKey;
        this.requestBuilder = requestBuilder;

    }

    public R getRxRequest() {
        return rxRequest;
    }

    public Class<B> getClazz() {
        return clazz;
    }


    public int getRequestType() {
        return requestType;
    }

    public int getClassKey() {
        return classKey;
    }

    public ShawshankRequest.RequestBuilder getRequestBuilder() {
        return requestBuilder;
    }
}
