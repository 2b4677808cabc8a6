/*
 * Every send path follows the same steps. It creates a serialized PublishProcessor, obtains a
 * Shawshank from prepareShawshank with the class key, and wraps the request in
 * DefaultShawshankRxjavaRequestT bound to that processor. It then attaches the optional builder,
 * sends, and returns the processor as the Flowable. The listener inside the request feeds the
 * processor, so the returned Flowable carries whatever that listener emits.
 */
package com.taobao.movie.android.net.rxjava;

import com.taobao.movie.android.net.mtop.response.BaseResponseT;
import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.ShawshankRequest;

import io.reactivex.Flowable;
import io.reactivex.processors.PublishProcessor;

import mtopsdk.mtop.domain.MtopRequest;

import io.reactivex.processors.FlowableProcessor;

public class RxRequestServiceImpl extends RxRequestService{

    @Override
    public <MODEL> Flowable<MODEL> sendCommonRequest(RxCommonRequest rxCommonRequest){
        // Always delegates to the explicit-class overload; a null class from the bundle is passed
        // on unchanged.
        return sendCommonRequest(rxCommonRequest.getClassKey(),rxCommonRequest.getRequestType(),rxCommonRequest.getRxRequest(),rxCommonRequest.getClazz(),rxCommonRequest.getRequestBuilder());

    }

    @Override
    public <T extends BaseResponseT, MODEL> Flowable<MODEL> sendCommonRequest(int classKey, int requestType, RxBaseRequest rxBaseRequest, Class<T> clz, ShawshankRequest.RequestBuilder requestBuilder) {
        // A PublishProcessor replays nothing, so callers see only values emitted after they
        // subscribe. Serializing stops callbacks from different threads from overlapping.
        FlowableProcessor flowableProcessor = PublishProcessor.create().toSerialized();
        Shawshank shawshank = prepareShawshank(classKey);

        ShawshankRequest<T> shawshankRequest = new DefaultShawshankRxjavaRequestT(rxBaseRequest, clz, requestType, flowableProcessor);
        // The builder is optional; null skips customisation.
        if (requestBuilder != null) {
            shawshankRequest.addBuilder(requestBuilder);
        }
        shawshank.sendRequest(shawshankRequest, true);
        return flowableProcessor;
    }

    @Override
    public <MODEL> Flowable<MODEL> sendCommonRequest(int classKey, int requestType, RxBaseRequest rxBaseRequest, ShawshankRequest.RequestBuilder requestBuilder) {
        FlowableProcessor flowableProcessor = PublishProcessor.create().toSerialized();
        Shawshank shawshank = prepareShawshank(classKey);

        // Without a class, the request parses into BaseResponseT, and its listener emits the
        // returnValue and completes on success.
        ShawshankRequest<BaseResponseT> shawshankRequest = new DefaultShawshankRxjavaRequestT(rxBaseRequest, requestType, flowableProcessor);
        if (requestBuilder != null) {
            shawshankRequest.addBuilder(requestBuilder);
        }
        shawshank.sendRequest(shawshankRequest, true);
        return flowableProcessor;
    }

    @Override
    public <T extends BaseResponseT, MODEL> Flowable<MODEL> sendCommonRequest2(int classKey, int requestType, MtopRequest mtopRequest, Class<T> clz, ShawshankRequest.RequestBuilder requestBuilder) {
        FlowableProcessor flowableProcessor = PublishProcessor.create().toSerialized();
            Shawshank shawshank = prepareShawshank(classKey);
            // Same path as the RxBaseRequest overload with a class, but the MtopRequest is passed
            // through as it is.
            ShawshankRequest<T> shawshankRequest = new DefaultShawshankRxjavaRequestT(mtopRequest, clz, requestType, flowableProcessor);
            if (requestBuilder != null) {
                shawshankRequest.addBuilder(requestBuilder);
            }
            shawshank.sendRequest(shawshankRequest, true);

        return flowableProcessor;
    }


    //mtop专用
    @Override
    public <MODEL> Flowable<MODEL> sendCommonRequest2(int classKey, int requestType, MtopRequest mtopRequest, ShawshankRequest.RequestBuilder requestBuilder) {
        FlowableProcessor flowableProcessor = PublishProcessor.create().toSerialized();
        Shawshank shawshank = prepareShawshank(classKey);

        ShawshankRequest<BaseResponseT> shawshankRequest = new DefaultShawshankRxjavaRequestT(mtopRequest, requestType, flowableProcessor);
        if (requestBuilder != null) {
            shawshankRequest.addBuilder(requestBuilder);
        }
        shawshank.sendRequest(shawshankRequest, true);

        return flowableProcessor;
    }

    @Override
    public <MODEL> Flowable<MODEL> sendCommonRequestNew(ShawshankRequest shawshankRequest, int classkey, FlowableProcessor<Object> flowableProcessor){
        // No processor is created or bound here: the returned Flowable carries only what the
        // caller has already wired into shawshankRequest's listener.
        Shawshank shawshank = prepareShawshank(classkey);
        shawshank.sendRequest(shawshankRequest, true);
        // An unchecked cast with no conversion, so elements must already be of type MODEL.
        return (Flowable<MODEL>) flowableProcessor;
    }
}
