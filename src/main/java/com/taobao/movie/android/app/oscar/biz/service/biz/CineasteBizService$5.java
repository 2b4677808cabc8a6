/*
 * Passes the outcome of an ArtisteImageByIdResponse request from Shawshank on to an
 * MtopResultListener. The base ShawshankDefaultListener callback always runs before the matching
 * listener call. A cache hit is passed on only if the response and its data are non-null, and a
 * success sends data.returnValue without a check. On failure the listener receives status,
 * errorCode and errorMessage.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import android.support.annotation.NonNull;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.oscar.biz.mtop.ArtisteImageByIdResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.shawshank.ShawshankDefaultListener;
import com.taobao.movie.shawshank.ShawshankResponse;

final class CineasteBizService$5 extends ShawshankDefaultListener<ArtisteImageByIdResponse> {
    /**
     * Final reference from the constructor; each overridden callback reports to it.
     */
    final MtopResultListener listener;

    CineasteBizService$5(MtopResultListener mtopResultListener) {
        super();
        listener = mtopResultListener;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean hasCache, @NonNull ShawshankResponse<ArtisteImageByIdResponse> shawshankResponse) {
        dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
        super.hitCache(hasCache, shawshankResponse);
        // Both null checks must pass before hitCache is forwarded; otherwise the listener is told
        // nothing about the cache.
        if (shawshankResponse != null && shawshankResponse.data != null) {
            listener.hitCache(hasCache, shawshankResponse.data.returnValue);
        }
    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<ArtisteImageByIdResponse> shawshankResponse) {
        dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
        super.onSuccess(shawshankResponse);
        // Unlike hitCache, data is not checked here, so a successful response must carry data.
        listener.onSuccess(shawshankResponse.data.returnValue);
    }

    @Override
    public void onFail(@NonNull ShawshankResponse<ArtisteImageByIdResponse> shawshankResponse) {
        dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
        super.onFail(shawshankResponse);
        // Error status and message fields go to the listener in place of any data.
        listener.onFail(shawshankResponse.status, shawshankResponse.errorCode, shawshankResponse.errorMessage);
    }
}
