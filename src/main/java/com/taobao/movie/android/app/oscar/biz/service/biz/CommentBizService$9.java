/*
 * Forwards the callbacks of a combined favor-status request to an MtopResultListener that may be
 * null. onPreExecute sets the request's asac field from MovieAppInfo.a().n() whether or not a
 * listener exists, then notifies it. onSuccess delivers the boolean returnValue, and onFail passes
 * fields b, c and d, each only when the listener is non-null.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import android.support.annotation.NonNull;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.oscar.biz.mtop.ChangeFavorStatusUniteRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.ChangeFavorStatusUniteResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankResponse;

final class CommentBizService$9 implements ShawshankListener<ChangeFavorStatusUniteResponse> {
    final ChangeFavorStatusUniteRequest request;
    final MtopResultListener listener;

    CommentBizService$9(ChangeFavorStatusUniteRequest request, MtopResultListener listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        this.request.asac = MovieAppInfo.a().n();
        if(this.listener != null) {
            this.listener.onPreExecute();
        }

    }

    @Override
    public void hitCache(boolean cached, @NonNull ShawshankResponse<ChangeFavorStatusUniteResponse> response){
    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<ChangeFavorStatusUniteResponse> response) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // This read happens before the listener check, so e must be present even when the result
        // will be discarded.
        boolean result = response.e.returnValue;
        if(CommentBizService$9.this.listener != null) {
            CommentBizService$9.this.listener.onSuccess(result);
        }

    }

    @Override
    public void onFail(@NonNull ShawshankResponse<ChangeFavorStatusUniteResponse> response) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if(this.listener != null) {
            this.listener.onFail(response.b, response.c, response.d);
        }

    }
}
