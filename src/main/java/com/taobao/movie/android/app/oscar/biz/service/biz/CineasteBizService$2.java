/*
 * Bridges a HotSearchWordsResponse request to an MtopResultListener by overriding each
 * ShawshankDefaultListener callback. Every override calls the base class version first and then
 * relays the event. On a cache hit or success the listener gets the response's data.returnValue,
 * and on failure it gets the status and error details. A single listener passed to the constructor
 * receives every relayed event.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import android.support.annotation.NonNull;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.oscar.biz.mtop.HotSearchWordsResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.shawshank.ShawshankDefaultListener;
import com.taobao.movie.shawshank.ShawshankResponse;

final class CineasteBizService$2 extends ShawshankDefaultListener<HotSearchWordsResponse> {
    /**
     * Set once from the constructor argument; final, so every callback reaches the same listener.
     */
    final MtopResultListener listener;

    CineasteBizService$2(MtopResultListener mtopResultListener) {
        super();
        listener = mtopResultListener;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean hasCache, @NonNull ShawshankResponse<HotSearchWordsResponse> shawshankResponse) {
        dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
        super.hitCache(hasCache, shawshankResponse);
        // Precondition: shawshankResponse.data must be non-null, since returnValue is read from it
        // directly.
        listener.hitCache(hasCache, shawshankResponse.data.returnValue);
    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<HotSearchWordsResponse> shawshankResponse) {
        dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
        super.onSuccess(shawshankResponse);
        // The listener sees only returnValue, not the whole Shawshank response or its status.
        listener.onSuccess(shawshankResponse.data.returnValue);
    }

    @Override
    public void onFail(@NonNull ShawshankResponse<HotSearchWordsResponse> shawshankResponse) {
        dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
        super.onFail(shawshankResponse);
        // The listener gets status, errorCode and errorMessage as separate arguments instead of
        // the response object.
        listener.onFail(shawshankResponse.status, shawshankResponse.errorCode, shawshankResponse.errorMessage);
    }
}
