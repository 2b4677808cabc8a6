/*
 * Adapts network-layer callbacks for a business-order list request to the app's result listener,
 * with every callback forwarding to the one stored listener. On a success, and on a qualifying
 * cache hit, the response's returnValue is wrapped in a new BizOrderInfo before it is handed on.
 * On a failure, the result code, return code and return message pass through unchanged.
 */
package com.taobao.movie.android.app.order.biz.service.biz;

import android.support.annotation.NonNull;

import com.pnf.dex2jar2;
import com.taobao.movie.android.app.order.biz.mtop.BizOrdersResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.product.facade.BizOrderInfo;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankResponse;

final class AllBizOrderService$1
implements ShawshankListener<BizOrdersResponse> {
    /**
     * Receives every forwarded event; it is set once in the constructor and is used without a null
     * check.
     */
    final MtopResultListener listener;

    AllBizOrderService$1(MtopResultListener mtopResultListener) {
        this.listener = mtopResultListener;
    }

    @Override
    public void hitCache(boolean isNetworkFetching, @NonNull ShawshankResponse<BizOrdersResponse> shawshankResponse) {
        dex2jar2.setState(dex2jar2.isActive() ? 1 : 0);
        // A cached result is delivered only while a network fetch is also under way; when
        // isNetworkFetching is false the cache hit is dropped and the listener hears nothing from
        // this call.
        if (isNetworkFetching) {
            BizOrderInfo bizOrderInfo = new BizOrderInfo();
            bizOrderInfo.bizTicketListMo = shawshankResponse.model.returnValue;
            this.listener.hitCache(isNetworkFetching, bizOrderInfo);
        }
    }

    @Override
    public void onFail(@NonNull ShawshankResponse<BizOrdersResponse> shawshankResponse) {
        dex2jar2.setState(dex2jar2.isActive() ? 1 : 0);
        this.listener.onFail(shawshankResponse.resultCode, shawshankResponse.returnCode, shawshankResponse.returnMessage);
    }

    @Override
    public void onPreExecute() {
        this.listener.onPreExecute();
    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<BizOrdersResponse> shawshankResponse) {
        dex2jar2.setState(dex2jar2.isActive() ? 1 : 0);
        // A new wrapper is built on each success, so it is never the same instance the listener
        // got from an earlier cache hit.
        BizOrderInfo bizOrderInfo = new BizOrderInfo();
        bizOrderInfo.bizTicketListMo = shawshankResponse.model.returnValue;
        this.listener.onSuccess(bizOrderInfo);
    }
}
