/*
 * Builds a Shawshank request whose listener pushes results into the given processor. The
 * constructors vary on two choices: the request is a BaseRequest or a raw MtopRequest, and it
 * either names a response class, paired with DefaultShawshankRxjavaListenerT, or defaults to
 * BaseResponseT, paired with DefaultShawshankRxjavaListenerTByAnnotation.
 */
package com.taobao.movie.android.net.rxjava;

import com.taobao.movie.android.net.mtop.request.BaseRequest;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;
import com.taobao.movie.shawshank.ShawshankRequest;

import mtopsdk.mtop.domain.MtopRequest;

import io.reactivex.processors.FlowableProcessor;

public class DefaultShawshankRxjavaRequestT<RequestT extends BaseRequest, ResponseT extends BaseResponseT<ResponseModelT>, ResponseModelT> extends ShawshankRequest<ResponseT> {
    // 指定响应类，使用 DefaultShawshankRxjavaListenerT
    public DefaultShawshankRxjavaRequestT(RequestT request, Class<ResponseT> clz, int requestType, FlowableProcessor<ResponseModelT> flowableProcessor) {
        // The raw FlowableProcessor cast lets a processor typed for ResponseModelT reach the
        // listener constructor, and nothing checks the element type at runtime.
        super(request, clz, requestType, new DefaultShawshankRxjavaListenerT((FlowableProcessor) flowableProcessor));
    }

    // 响应类为 BaseResponseT，使用 DefaultShawshankRxjavaListenerTByAnnotation
    public DefaultShawshankRxjavaRequestT(RequestT request, int requestType, FlowableProcessor<ResponseModelT> flowableProcessor) {
        // The double cast through raw Class is needed because BaseResponseT.class cannot be
        // written as Class<ResponseT>; parsing then targets plain BaseResponseT.
        super(request, (Class<ResponseT>) (Class) BaseResponseT.class, requestType, new DefaultShawshankRxjavaListenerTByAnnotation((FlowableProcessor) flowableProcessor));
    }

    // mtop请求
    public DefaultShawshankRxjavaRequestT(MtopRequest request, Class<ResponseT> clz, int requestType, FlowableProcessor<ResponseModelT> flowableProcessor) {
        super(request, clz, requestType, new DefaultShawshankRxjavaListenerT((FlowableProcessor) flowableProcessor));
    }

    /**
     * This is the MtopRequest counterpart of the BaseResponseT-default constructor, with the same
     * listener.
     */
    public DefaultShawshankRxjavaRequestT(MtopRequest request, int requestType, FlowableProcessor<ResponseModelT> flowableProcessor) {
        super(request, (Class<ResponseT>) (Class) BaseResponseT.class, requestType, new DefaultShawshankRxjavaListenerTByAnnotation((FlowableProcessor) flowableProcessor));
    }
}
