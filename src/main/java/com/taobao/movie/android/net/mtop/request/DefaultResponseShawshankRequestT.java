/*
 * ShawshankRequest specialization whose request must be a BaseRequest and whose response is a
 * BaseResponseT. The first constructor wraps an MtopMultiResultListener in a
 * DefaultResponseShawshankListenerT and delegates to the second. The second forwards its five
 * arguments unchanged to the ShawshankRequest constructor.
 */
package com.taobao.movie.android.net.mtop.request;

import com.taobao.movie.android.net.listener.DefaultResponseShawshankListenerT;
import com.taobao.movie.android.net.listener.MtopMultiResultListener;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;
import com.taobao.movie.shawshank.ShawshankRequest;

public class DefaultResponseShawshankRequestT<RequestT extends BaseRequest, ResponseT extends BaseResponseT<ResponseModelT>, ResponseModelT> extends ShawshankRequest<ResponseT> {
    public DefaultResponseShawshankRequestT(RequestT request, Class<ResponseT> cls, boolean flag, int value, MtopMultiResultListener<ResponseModelT> mtopMultiResultListener) {
        this(request, cls, flag, value, new DefaultResponseShawshankListenerT<ResponseT, ResponseModelT>(mtopMultiResultListener));
    }

    public DefaultResponseShawshankRequestT(RequestT request, Class<ResponseT> cls, boolean flag, int value, DefaultResponseShawshankListenerT<ResponseT, ResponseModelT> defaultResponseShawshankListenerT) {
        super(request, cls, flag, value, defaultResponseShawshankListenerT);
    }
}
