/*
 * Adapts the favor-status query to the caller's MtopResultListener. The Shawshank layer calls
 * onPreExecute first and then onSuccess or onFail, and each callback forwards to the wrapped
 * listener. The request object is shared with whoever sends it, so onPreExecute writes its asac
 * field in place. On success only the response's returnValue reaches the listener, not the whole
 * response.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import android.support.annotation.NonNull;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryFavorStatusReponse;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryFavorStatusRequest;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankResponse;

final class FavorStatusBizService$1 implements ShawshankListener<QueryFavorStatusReponse> {
    /**
     * Caller's result sink; it is used without a null check, so it must be non-null.
     */
    final MtopResultListener listener;
    /**
     * The same request instance that is sent, kept so onPreExecute can fill in asac.
     */
    final QueryFavorStatusRequest request;

    FavorStatusBizService$1(QueryFavorStatusRequest request, MtopResultListener listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
        // asac is read from MovieAppInfo when the call starts rather than when this object is
        // built, so it carries whatever value is current then.
        this.request.asac = MovieAppInfo.getInstance().getAsac();
        this.listener.onPreExecute();
    }

    /**
     * Cache hits are ignored, so the listener only hears about network results through onSuccess
     * or onFail.
     */
    @Override
    public void hitCache(boolean hintCached, @NonNull ShawshankResponse<QueryFavorStatusReponse> shawshankResponse) {
    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<QueryFavorStatusReponse> shawshankResponse) {
        dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
        // Unwraps data.returnValue; a null data object would throw here.
        this.listener.onSuccess(shawshankResponse.data.returnValue);
    }

    @Override
    public void onFail(@NonNull ShawshankResponse<QueryFavorStatusReponse> shawshankResponse) {
        dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
        // Failure details are passed through unchanged as status, error code and message.
        this.listener.onFail(shawshankResponse.status, shawshankResponse.errorCode, shawshankResponse.errorMessage);
    }
}
