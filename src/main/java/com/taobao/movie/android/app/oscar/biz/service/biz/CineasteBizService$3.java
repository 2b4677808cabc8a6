/*
 * Forwards the results of an ArtistesByShowIdResponse request from Shawshank to an
 * MtopResultListener. Each callback runs the base ShawshankDefaultListener logic before notifying
 * the listener. Cache hits are forwarded only when both the response and its data are present,
 * while successes unwrap data.returnValue without that guard. Failures hand over status, errorCode
 * and errorMessage.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import android.support.annotation.NonNull;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.oscar.biz.mtop.ArtistesByShowIdResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.shawshank.ShawshankDefaultListener;
import com.taobao.movie.shawshank.ShawshankResponse;

final class CineasteBizService$3 extends ShawshankDefaultListener<ArtistesByShowIdResponse> {
    /**
     * Final listener supplied by the constructor; all four callbacks report to it.
     */
    final MtopResultListener listener;

    CineasteBizService$3(MtopResultListener mtopResultListener) {
        super();
        listener = mtopResultListener;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean hasCache, @NonNull ShawshankResponse<ArtistesByShowIdResponse> shawshankResponse) {
        dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
        super.hitCache(hasCache, shawshankResponse);
        // When the response or its data is null the cache callback is dropped, so the listener may
        // see onPreExecute with no matching hitCache.
        if (shawshankResponse != null && shawshankResponse.data != null) {
            listener.hitCache(hasCache, shawshankResponse.data.returnValue);
        }
    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<ArtistesByShowIdResponse> shawshankResponse) {
        dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
        super.onSuccess(shawshankResponse);
        // No null guard here, unlike hitCache: a success is expected to carry non-null data.
        listener.onSuccess(shawshankResponse.data.returnValue);
    }

    @Override
    public void onFail(@NonNull ShawshankResponse<ArtistesByShowIdResponse> shawshankResponse) {
        dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
        super.onFail(shawshankResponse);
        // Only the error fields travel to the listener; no payload is passed on failure.
        listener.onFail(shawshankResponse.status, shawshankResponse.errorCode, shawshankResponse.errorMessage);
    }
}
