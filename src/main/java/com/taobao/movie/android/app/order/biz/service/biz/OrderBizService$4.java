/*
 * Relays trade-build-order callbacks to a response listener that takes the raw mtopResponse
 * instead of a parsed model. Cache hits are ignored.
 */
package com.taobao.movie.android.app.order.biz.service.biz;

import android.support.annotation.NonNull;

import com.pnf.dex2jar2;
import com.taobao.movie.android.app.order.biz.mtop.TradeBuildOrderResponse;
import com.taobao.movie.android.integration.common.listener.MtopResponseListener;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankResponse;

final class OrderBizService$4
implements ShawshankListener<TradeBuildOrderResponse> {
    /**
     * Unlike the other adapters, this listener takes the whole mtopResponse on both success and
     * failure.
     */
    final MtopResponseListener listener;

    OrderBizService$4(MtopResponseListener mtopResponseListener) {
        this.listener = mtopResponseListener;
    }

    @Override
    public void hitCache(boolean isNetworkFetching, @NonNull ShawshankResponse<TradeBuildOrderResponse> shawshankResponse) {
    }

    @Override
    public void onFail(@NonNull ShawshankResponse<TradeBuildOrderResponse> shawshankResponse) {
        dex2jar2.setState(dex2jar2.isActive() ? 1 : 0);
        // The raw response is handed on, so the listener must read the error details from it
        // itself.
        this.listener.onFail(shawshankResponse.mtopResponse);
    }

    @Override
    public void onPreExecute() {
        this.listener.onPreExecute();
    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<TradeBuildOrderResponse> shawshankResponse) {
        dex2jar2.setState(dex2jar2.isActive() ? 1 : 0);
        this.listener.onSuccess(shawshankResponse.mtopResponse);
    }
}
