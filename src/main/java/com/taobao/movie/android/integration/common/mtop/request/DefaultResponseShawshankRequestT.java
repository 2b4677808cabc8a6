/*
 * ShawshankRequest specialization whose request must be a BaseRequest and whose response is a
 * BaseResponseT carrying ResponseModelT. The first constructor wraps an MtopMultiResultListener in
 * DefaultResponseShawshankListenerT and delegates to the second, which hands the request, response
 * class, GET flag, style and listener unchanged to ShawshankRequest.
 */
package com.taobao.movie.android.integration.common.mtop.request;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.integration.common.listener.DefaultResponseShawshankListenerT;
import com.taobao.movie.android.integration.common.listener.MtopMultiResultListener;
import com.taobao.movie.android.integration.common.mtop.response.BaseResponseT;
import com.taobao.movie.shawshank.ShawshankRequest;

public class DefaultResponseShawshankRequestT<RequestT extends BaseRequest, ResponseT extends BaseResponseT<ResponseModelT>, ResponseModelT> extends ShawshankRequest<ResponseT> {
    public static transient volatile IpChange $ipChange;

    public DefaultResponseShawshankRequestT(RequestT request, Class<ResponseT> responseType, boolean isGet, int requestStyle, MtopMultiResultListener<ResponseModelT> mtopResultListener) {
        this(request, responseType, isGet, requestStyle, new DefaultResponseShawshankListenerT(mtopResultListener));
    }

    public DefaultResponseShawshankRequestT(RequestT request, Class<ResponseT> responseType, boolean isGet, int requestStyle, DefaultResponseShawshankListenerT<ResponseT, ResponseModelT> shawshankResponseListener) {
        super(request, responseType, isGet, requestStyle, shawshankResponseListener);
    }
}
