/*
 * Connects an ArtisteProductsResponse request to an MtopResultListener, running each
 * ShawshankDefaultListener callback before relaying it. Unlike the sibling listeners, cached and
 * successful results are not unwrapped to returnValue. Instead the whole data object goes through
 * CineasteBizService.toArtisteProductions, and the converted value is what the listener receives.
 * Failures still forward status, errorCode and errorMessage.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import android.support.annotation.NonNull;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.oscar.biz.mtop.ArtisteProductsResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.shawshank.ShawshankDefaultListener;
import com.taobao.movie.shawshank.ShawshankResponse;

final class CineasteBizService$6 extends ShawshankDefaultListener<ArtisteProductsResponse> {
    /**
     * Listener fixed at construction; all callbacks deliver to it.
     */
    final MtopResultListener listener;

    CineasteBizService$6(MtopResultListener mtopResultListener) {
        super();
        listener = mtopResultListener;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean hasCache, @NonNull ShawshankResponse<ArtisteProductsResponse> shawshankResponse) {
        dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
        super.hitCache(hasCache, shawshankResponse);
        if (shawshankResponse != null) {
            // Only the response itself is null-checked; data is passed to toArtisteProductions as
            // it is, so any null data handling is left to that method.
            listener.hitCache(hasCache, CineasteBizService.toArtisteProductions(shawshankResponse.data));
        }
    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<ArtisteProductsResponse> shawshankResponse) {
        dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
        super.onSuccess(shawshankResponse);
        if (shawshankResponse != null) {
            // Success uses the same conversion as hitCache, so cached and fresh results reach the
            // listener in one shape.
            listener.onSuccess(CineasteBizService.toArtisteProductions(shawshankResponse.data));
        }
    }

    @Override
    public void onFail(@NonNull ShawshankResponse<ArtisteProductsResponse> shawshankResponse) {
        dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
        super.onFail(shawshankResponse);
        // Failure needs no conversion and forwards the raw error fields, read from the response
        // without a null check.
        listener.onFail(shawshankResponse.status, shawshankResponse.errorCode, shawshankResponse.errorMessage);
    }
}
