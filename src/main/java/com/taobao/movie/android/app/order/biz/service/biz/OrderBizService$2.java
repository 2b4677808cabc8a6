/*
 * Relays the outcome of closing an unpaid order to an optional result listener. Each forwarding
 * method checks the listener for null first, so a caller may pass none and the request still runs.
 */
package com.taobao.movie.android.app.order.biz.service.biz;

import android.support.annotation.NonNull;

import com.pnf.dex2jar2;
import com.taobao.movie.android.app.order.biz.mtop.CloseUnpayOrderResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankResponse;

final class OrderBizService$2
implements ShawshankListener<CloseUnpayOrderResponse> {
    /**
     * May be null; every forwarding method below checks it before use.
     */
    final MtopResultListener listener;

    OrderBizService$2(MtopResultListener mtopResultListener) {
        this.listener = mtopResultListener;
    }

    @Override
    public void hitCache(boolean isNetworkFetching, @NonNull ShawshankResponse<CloseUnpayOrderResponse> shawshankResponse) {
    }

    @Override
    public void onFail(@NonNull ShawshankResponse<CloseUnpayOrderResponse> shawshankResponse) {
        dex2jar2.setState(dex2jar2.isActive() ? 1 : 0);
        // With no listener, the failure is dropped quietly and nothing is thrown here.
        if (this.listener != null) {
            this.listener.onFail(shawshankResponse.resultCode, shawshankResponse.returnCode, shawshankResponse.returnMessage);
        }
    }

    @Override
    public void onPreExecute() {
        if (this.listener != null) {
            this.listener.onPreExecute();
        }
    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<CloseUnpayOrderResponse> shawshankResponse) {
        dex2jar2.setState(dex2jar2.isActive() ? 1 : 0);
        if (this.listener != null) {
            // Passes only the model's returnValue; the rest of the response is not forwarded.
            this.listener.onSuccess(shawshankResponse.model.returnValue);
        }
    }
}
