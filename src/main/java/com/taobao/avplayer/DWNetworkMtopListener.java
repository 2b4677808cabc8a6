/*
 * Serves one request started by DWNetworkAdapter.sendRequest and converts each MtopResponse with
 * that adapter's buildResponse. The result goes to the caller's listener along with the original
 * request type and context.
 */
package com.taobao.avplayer;

import com.pnf.dex2jar;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import com.taobao.avplayer.common.IDWNetworkListener;

/**
 * Maps the three mtop outcomes onto IDWNetworkListener; a system error is reported the same way as an
 * ordinary error.
 */
class DWNetworkMtopListener implements IRemoteBaseListener {
    final DWNetworkAdapter this$0;
    final IDWNetworkListener listener;

    DWNetworkMtopListener(DWNetworkAdapter adapter, IDWNetworkListener requestListener) {
        this.this$0 = adapter;
        this.listener = requestListener;
    }

    @Override
    public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object requestContext) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // A success with no response becomes an error callback carrying a null DWResponse.
        if (response == null) {
            if (this.listener != null) {
                this.listener.onError(requestType, requestContext, null);
            }
            return;
        }
        this.listener.onSuccess(requestType, requestContext, this.this$0.buildResponse(response));
    }

    @Override
    public void onError(int requestType, MtopResponse response, Object requestContext) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // buildResponse returns null for a null response, so the listener may receive null here.
        this.listener.onError(requestType, requestContext, this.this$0.buildResponse(response));
    }

    @Override
    public void onSystemError(int requestType, MtopResponse response, Object requestContext) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        this.listener.onError(requestType, requestContext, this.this$0.buildResponse(response));
    }
}
