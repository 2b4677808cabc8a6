/*
 * Contract for sending Shawshank requests and receiving results as a Flowable. In
 * RxRequestServiceImpl, overloads taking a Class parse into that response type, and those without
 * one default to BaseResponseT. The variants named 2 accept a raw MtopRequest instead of an
 * RxBaseRequest. sendCommonRequestNew sends a prebuilt request and returns the caller's own
 * processor.
 */
package com.taobao.movie.android.net.rxjava;

import com.taobao.movie.android.net.mtop.response.BaseResponseT;
import com.taobao.movie.shawshank.ShawshankRequest;

import io.reactivex.Flowable;

import mtopsdk.mtop.domain.MtopRequest;

import io.reactivex.processors.FlowableProcessor;
import unnamed.ShawshankManager;

public abstract class RxRequestService extends ShawshankManager {

    /**
     * Takes all its arguments from an RxCommonRequest bundle.
     */
    public abstract <MODEL> Flowable<MODEL> sendCommonRequest(RxCommonRequest rxCommonRequest);

    public abstract <T extends BaseResponseT, MODEL> Flowable<MODEL> sendCommonRequest(int classkey, int requestType, RxBaseRequest request, Class<T> clz, ShawshankRequest.RequestBuilder requestBuilder);

    public abstract <MODEL> Flowable<MODEL> sendCommonRequest(int classkey, int requestType, RxBaseRequest request, ShawshankRequest.RequestBuilder requestBuilder);

    public abstract <T extends BaseResponseT, MODEL> Flowable<MODEL> sendCommonRequest2(int classkey, int requestType, MtopRequest request, Class<T> clz, ShawshankRequest.RequestBuilder requestBuilder);

    public abstract <MODEL> Flowable<MODEL> sendCommonRequest2(int classkey, int requestType, MtopRequest request, ShawshankRequest.RequestBuilder requestBuilder);

    public abstract <MODEL> Flowable<MODEL> sendCommonRequestNew(ShawshankRequest shawshankRequest, int classkey, FlowableProcessor<Object> flowableProcessor);

}
