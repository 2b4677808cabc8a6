/*
 * Relays callbacks from a payment-solution consultation request to a result listener and fills in
 * the request's asac field when execution begins. Cache hits are ignored. Success forwards the
 * model's returnValue, and failure forwards the result code, return code and message.
 */
package com.taobao.movie.android.app.order.biz.service.biz;

import android.support.annotation.NonNull;

import com.pnf.dex2jar2;
import com.taobao.movie.android.app.order.biz.mtop.ConsultPaymentSolutionRequest;
import com.taobao.movie.android.app.order.biz.mtop.ConsultPaymentSolutionResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankResponse;

final class OrderBizService$3
implements ShawshankListener<ConsultPaymentSolutionResponse> {
    /**
     * Kept so that onPreExecute can change the caller's request instance in place.
     */
    final ConsultPaymentSolutionRequest request;
    final MtopResultListener listener;

    OrderBizService$3(ConsultPaymentSolutionRequest consultPaymentSolutionRequest, MtopResultListener mtopResultListener) {
        this.request = consultPaymentSolutionRequest;
        this.listener = mtopResultListener;
    }

    @Override
    public void hitCache(boolean isNetworkFetching, @NonNull ShawshankResponse<ConsultPaymentSolutionResponse> shawshankResponse) {
    }

    @Override
    public void onFail(@NonNull ShawshankResponse<ConsultPaymentSolutionResponse> shawshankResponse) {
        dex2jar2.setState(dex2jar2.isActive() ? 1 : 0);
        this.listener.onFail(shawshankResponse.resultCode, shawshankResponse.returnCode, shawshankResponse.returnMessage);
    }

    @Override
    public void onPreExecute() {
        dex2jar2.setState(dex2jar2.isActive() ? 1 : 0);
        // Writes the value current at call time; it is set before the listener's onPreExecute, so
        // the listener already sees the updated request.
        this.request.asac = MovieAppInfo.getInstance().getAsac();
        this.listener.onPreExecute();
    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<ConsultPaymentSolutionResponse> shawshankResponse) {
        dex2jar2.setState(dex2jar2.isActive() ? 1 : 0);
        this.listener.onSuccess(shawshankResponse.model.returnValue);
    }
}
