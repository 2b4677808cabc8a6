/*
 * Bridges an advertise query to a MtopResultListener while also holding the outgoing request. Just
 * before the call runs, it writes the current asac value from MovieAppInfo into that request. On
 * success it wraps the response's returnValue in a new QueryAdvertiseInfo. Failures forward
 * status, code and message, and cache hits are ignored.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import android.support.annotation.NonNull;

import com.taobao.movie.android.app.oscar.biz.mtop.QueryAdvertiseRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryAdvertiseResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.oscar.uiInfo.QueryAdvertiseInfo;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankResponse;

final class BannerBizService$1 implements ShawshankListener<QueryAdvertiseResponse> {
    /**
     * Kept so onPreExecute can set asac on this same request object that was passed in.
     */
    final QueryAdvertiseRequest request;
    final MtopResultListener listener;

    BannerBizService$1(QueryAdvertiseRequest advertiseRequest, MtopResultListener resultListener) {
        this.request = advertiseRequest;
        this.listener = resultListener;
    }

    @Override
    public void hitCache(boolean flag, @NonNull ShawshankResponse<QueryAdvertiseResponse> shawshankresponse) {
    }

    @Override
    public void onFail(@NonNull ShawshankResponse<QueryAdvertiseResponse> response) {
        this.listener.onFail(response.status, response.errorCode, response.errorMessage);
    }

    @Override
    public void onPreExecute() {
        // Unlike the agenda adapters, this does not call listener.onPreExecute, so the result
        // listener gets no start notification.
        this.request.asac = MovieAppInfo.getInstance().getAsac();
    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<QueryAdvertiseResponse> response) {
        // Only returnValue is copied, so the listener sees a QueryAdvertiseInfo rather than the
        // response type.
        QueryAdvertiseInfo queryAdvertiseInfo = new QueryAdvertiseInfo();
        queryAdvertiseInfo.returnValue = response.data.returnValue;
        this.listener.onSuccess(queryAdvertiseInfo);
    }
}
