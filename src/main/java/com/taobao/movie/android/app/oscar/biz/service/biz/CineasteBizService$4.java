/*
 * Relays an ArtisteByIdResponse request's lifecycle from Shawshank to an MtopResultListener. For
 * each event the ShawshankDefaultListener behaviour runs first and the listener is called
 * afterwards. Cached results reach the listener only when the response and its data exist, while
 * successful results are unwrapped to data.returnValue directly. Errors are reported as status,
 * errorCode and errorMessage.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import android.support.annotation.NonNull;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.oscar.biz.mtop.ArtisteByIdResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.shawshank.ShawshankDefaultListener;
import com.taobao.movie.shawshank.ShawshankResponse;

final class CineasteBizService$4 extends ShawshankDefaultListener<ArtisteByIdResponse> {
    /**
     * Held for the life of this object; final, so the same listener receives every event.
     */
    final MtopResultListener listener;

    CineasteBizService$4(MtopResultListener mtopResultListener) {
        super();
        listener = mtopResultListener;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean hasCache, @NonNull ShawshankResponse<ArtisteByIdResponse> shawshankResponse) {
        dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
        super.hitCache(hasCache, shawshankResponse);
        // Skips the listener entirely if either the response or data is null, so a cache event may
        // go unreported.
        if (shawshankResponse != null && shawshankResponse.data != null) {
            listener.hitCache(hasCache, shawshankResponse.data.returnValue);
        }
    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<ArtisteByIdResponse> shawshankResponse) {
        dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
        super.onSuccess(shawshankResponse);
        // Success reads data.returnValue unguarded, so data is assumed present on this path.
        listener.onSuccess(shawshankResponse.data.returnValue);
    }

    @Override
    public void onFail(@NonNull ShawshankResponse<ArtisteByIdResponse> shawshankResponse) {
        dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
        super.onFail(shawshankResponse);
        // The failure path forwards status and error details only, never returnValue.
        listener.onFail(shawshankResponse.status, shawshankResponse.errorCode, shawshankResponse.errorMessage);
    }
}
