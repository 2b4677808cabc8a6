/*
 * Adapts Shawshank callbacks for a ShowsByKeywordResponse request into calls on an
 * MtopResultListener. Each callback runs the ShawshankDefaultListener handling first and only then
 * forwards to the wrapped listener. Cache hits and successes pass on just data.returnValue, and
 * failures pass on status, errorCode and errorMessage. The one listener is fixed at construction
 * and shared by all four callbacks.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import android.support.annotation.NonNull;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.oscar.biz.mtop.ShowsByKeywordResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.shawshank.ShawshankDefaultListener;
import com.taobao.movie.shawshank.ShawshankResponse;

final class CineasteBizService$1 extends ShawshankDefaultListener<ShowsByKeywordResponse> {
    /**
     * Target of every forwarded callback; final, so it cannot be swapped after construction.
     */
    final MtopResultListener listener;

    CineasteBizService$1(MtopResultListener mtopResultListener) {
        super();
        listener = mtopResultListener;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean hasCache, @NonNull ShawshankResponse<ShowsByKeywordResponse> shawshankResponse) {
        dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
        super.hitCache(hasCache, shawshankResponse);
        // Reads data without a null check, so a cached response is expected to carry a non-null
        // data object; hasCache passes through unchanged.
        listener.hitCache(hasCache, shawshankResponse.data.returnValue);
    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<ShowsByKeywordResponse> shawshankResponse) {
        dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
        super.onSuccess(shawshankResponse);
        listener.onSuccess(shawshankResponse.data.returnValue);
    }

    @Override
    public void onFail(@NonNull ShawshankResponse<ShowsByKeywordResponse> shawshankResponse) {
        dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
        super.onFail(shawshankResponse);
        // Failure forwards only the three error fields and never a payload.
        listener.onFail(shawshankResponse.status, shawshankResponse.errorCode, shawshankResponse.errorMessage);
    }
}
