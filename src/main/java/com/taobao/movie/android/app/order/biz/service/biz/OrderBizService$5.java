/*
 * Relays callbacks from an address-list request to a result listener. Success unwraps the model's
 * addressList field, failure forwards the three error fields, and cache hits are ignored.
 */
package com.taobao.movie.android.app.order.biz.service.biz;

import android.support.annotation.NonNull;

import com.pnf.dex2jar2;
import com.taobao.movie.android.app.order.biz.mtop.GetAddressListResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankResponse;

final class OrderBizService$5
implements ShawshankListener<GetAddressListResponse> {
    final MtopResultListener listener;

    OrderBizService$5(MtopResultListener mtopResultListener) {
        this.listener = mtopResultListener;
    }

    @Override
    public void hitCache(boolean isNetworkFetching, @NonNull ShawshankResponse<GetAddressListResponse> shawshankResponse) {
    }

    @Override
    public void onFail(@NonNull ShawshankResponse<GetAddressListResponse> shawshankResponse) {
        dex2jar2.setState(dex2jar2.isActive() ? 1 : 0);
        this.listener.onFail(shawshankResponse.resultCode, shawshankResponse.returnCode, shawshankResponse.returnMessage);
    }

    @Override
    public void onPreExecute() {
        this.listener.onPreExecute();
    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<GetAddressListResponse> shawshankResponse) {
        dex2jar2.setState(dex2jar2.isActive() ? 1 : 0);
        // Only addressList is passed on; any other field of the model is discarded here.
        this.listener.onSuccess(shawshankResponse.model.addressList);
    }
}
