/*
 * Relays callbacks from a seat-order creation request to a result listener and stamps the request
 * with the app's asac value just before it runs. Cache hits are ignored. Success hands the
 * response model's returnValue to the listener, and failure passes the three error fields through
 * unchanged.
 */
package com.taobao.movie.android.app.order.biz.service.biz;

import android.support.annotation.NonNull;

import com.pnf.dex2jar2;
import com.taobao.movie.android.app.order.biz.mtop.CreateSeatOrderRequest;
import com.taobao.movie.android.app.order.biz.mtop.CreateSeatOrderResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankResponse;

final class OrderBizService$1
implements ShawshankListener<CreateSeatOrderResponse> {
    /**
     * Held by reference so that onPreExecute can write into the caller's own request object.
     */
    final CreateSeatOrderRequest request;
    final MtopResultListener listener;

    OrderBizService$1(CreateSeatOrderRequest createSeatOrderRequest, MtopResultListener mtopResultListener) {
        this.request = createSeatOrderRequest;
        this.listener = mtopResultListener;
    }

    /**
     * Left empty, so a cached response never reaches the listener for this request.
     */
    @Override
    public void hitCache(boolean isNetworkFetching, @NonNull ShawshankResponse<CreateSeatOrderResponse> shawshankResponse) {
    }

    @Override
    public void onFail(@NonNull ShawshankResponse<CreateSeatOrderResponse> shawshankResponse) {
        dex2jar2.setState(dex2jar2.isActive() ? 1 : 0);
        this.listener.onFail(shawshankResponse.resultCode, shawshankResponse.returnCode, shawshankResponse.returnMessage);
    }

    @Override
    public void onPreExecute() {
        dex2jar2.setState(dex2jar2.isActive() ? 1 : 0);
        // The asac is read from MovieAppInfo each time this runs and is written before the
        // listener is told the call is starting.
        this.request.asac = MovieAppInfo.getInstance().getAsac();
        this.listener.onPreExecute();
    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<CreateSeatOrderResponse> shawshankResponse) {
        dex2jar2.setState(dex2jar2.isActive() ? 1 : 0);
        this.listener.onSuccess(shawshankResponse.model.returnValue);
    }
}
