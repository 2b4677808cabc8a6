/*
 * ShawshankRequest specialization for any IMTOPDataObject request with a
 * BaseResponseT<ResponseModelT> response. Constructors come in pairs, with and without an explicit
 * GET flag: in each pair the MtopResultListener form wraps the listener in
 * DefaultShawshankListenerT and delegates to its sibling, which passes everything to
 * ShawshankRequest unchanged.
 */
package com.taobao.movie.android.integration.common.mtop.request;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.integration.common.listener.DefaultShawshankListenerT;
import com.taobao.movie.android.integration.common.listener.DefaultShawshankListenerTForAnnotation;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.common.mtop.response.BaseResponseT;
import com.taobao.movie.shawshank.ShawshankRequest;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class DefaultShawshankRequestT<RequestT extends IMTOPDataObject, ResponseT extends BaseResponseT<ResponseModelT>, ResponseModelT> extends ShawshankRequest<ResponseT> {
    public static transient volatile IpChange $ipChange;

    public DefaultShawshankRequestT(RequestT request, Class<ResponseT> responseType, boolean isGet, int requestStyle, MtopResultListener<ResponseModelT> mtopResultListener) {
        this(request, responseType, isGet, requestStyle, new DefaultShawshankListenerT(mtopResultListener));
    }

    public DefaultShawshankRequestT(RequestT request, Class<ResponseT> responseType, boolean isGet, int requestStyle, DefaultShawshankListenerT<ResponseT, ResponseModelT> shawshankResponseListener) {
        super(request, responseType, isGet, requestStyle, shawshankResponseListener);
    }

    /**
     * Drops the isGet argument, so ShawshankRequest's constructor without it decides the method.
     */
    public DefaultShawshankRequestT(RequestT request, Class<ResponseT> responseType, int requestStyle, MtopResultListener<ResponseModelT> mtopResultListener) {
        this(request, responseType, requestStyle, new DefaultShawshankListenerT(mtopResultListener));
    }

    public DefaultShawshankRequestT(RequestT request, Class<ResponseT> responseType, int requestStyle, DefaultShawshankListenerT<ResponseT, ResponseModelT> shawshankResponseListener) {
        super(request, responseType, requestStyle, shawshankResponseListener);
    }

    /**
     * The response class is always raw BaseResponseT cast to Class<ResponseT>, whatever ResponseT
     * the caller declares.
     */
    public DefaultShawshankRequestT(RequestT request, int requestStyle, DefaultShawshankListenerTForAnnotation shawshankResponseListener) {
        super(request, (Class<ResponseT>) (Class) BaseResponseT.class, requestStyle, shawshankResponseListener);
    }
}
