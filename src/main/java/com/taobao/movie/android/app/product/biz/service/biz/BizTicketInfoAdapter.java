/*
 * Adapts ticket-list callbacks to an MtopResultListener by wrapping the response's whole
 * returnValue in a BizTicketInfo as its bizTicketListMo. Unlike the coupon adapter, it notifies
 * the listener on every cache hit. With caching enabled, the cached list is attached; otherwise
 * the listener gets a BizTicketInfo whose list is left unset. Success forwards the wrapped list,
 * and failure forwards the code, error code and message.
 */
package com.taobao.movie.android.app.product.biz.service.biz;

import android.support.annotation.NonNull;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.product.biz.motp.response.BizTicketsResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.product.facade.BizTicketInfo;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankResponse;

final class BizTicketInfoAdapter implements ShawshankListener<BizTicketsResponse> {
    final MtopResultListener listener;

    BizTicketInfoAdapter(MtopResultListener mtopResultListener) {
        this.listener = mtopResultListener;
    }

    @Override
    public void onPreExecute() {
        this.listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean enableCache, @NonNull ShawshankResponse<BizTicketsResponse> response) {
        dex2jar3.setFlag(dex2jar3.isEnabled() ? 1 : 0);
        BizTicketInfo bizTicketInfo = new BizTicketInfo();
        // enableCache is also passed through to the listener, which receives the BizTicketInfo
        // whether or not the list was attached.
        if (enableCache) {
            bizTicketInfo.bizTicketListMo = response.data.returnValue;
        }
        this.listener.hitCache(enableCache, bizTicketInfo);
    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<BizTicketsResponse> response) {
        dex2jar3.setFlag(dex2jar3.isEnabled() ? 1 : 0);
        BizTicketInfo bizTicketInfo = new BizTicketInfo();
        // The returnValue is handed over as a single object, with no unpacking into separate
        // fields as the coupon adapter does.
        bizTicketInfo.bizTicketListMo = response.data.returnValue;
        this.listener.onSuccess(bizTicketInfo);
    }

    @Override
    public void onFail(@NonNull ShawshankResponse<BizTicketsResponse> response) {
        dex2jar3.setFlag(dex2jar3.isEnabled() ? 1 : 0);
        this.listener.onFail(response.code, response.errorCode, response.errorMessage);
    }
}
