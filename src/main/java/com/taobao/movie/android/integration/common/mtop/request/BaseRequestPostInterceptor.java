package com.taobao.movie.android.integration.common.mtop.request;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.taobao.movie.android.integration.common.mtop.response.BaseResponseT;
import com.taobao.movie.shawshank.ShawshankPostInterceptor;

/**
 * Set by {@link BaseRequest#setShawshankRequest(mtopsdk.mtop.domain.MtopRequest, int,
 * com.taobao.movie.android.integration.common.listener.MtopResultListener)}: the response arrives as
 * a raw BaseResponseT, and its returnValue is turned into the request's declared response type
 * through a JSON round trip, as RequestObservable does for stream requests.
 */
class BaseRequestPostInterceptor implements ShawshankPostInterceptor<BaseResponseT> {

    private final BaseRequest<?> request;

    BaseRequestPostInterceptor(BaseRequest<?> request) {
        this.request = request;
    }

    @Override
    public boolean process(@NonNull BaseResponseT result) {
        // Without a resolved type, or with nothing returned, the value is passed on as it came.
        if (result.returnValue != null && request.type != null) {
            result.returnValue = JSON.parseObject(JSON.toJSONString(result.returnValue), request.type);
        }
        return true;
    }
}
