/*
 * Forwards the callbacks of a reply favor-status request to an MtopResultListener that may be
 * null. The response type is ChangeFavorStatusResponse, the same one the comment favor adapter
 * uses; only the request class differs. onPreExecute sets the request's asac field from
 * MovieAppInfo.a().n() before any listener call. onSuccess delivers the boolean returnValue, and
 * onFail passes fields b, c and d. Each listener call is skipped when the listener is null.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import android.support.annotation.NonNull;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.oscar.biz.mtop.ChangeFavorStatusResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.ChangeReplyFavorStatusRequest;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankResponse;

final class CommentBizService$11 implements ShawshankListener<ChangeFavorStatusResponse> {
    final ChangeReplyFavorStatusRequest request;
    final MtopResultListener listener;

    CommentBizService$11(ChangeReplyFavorStatusRequest request, MtopResultListener listener) {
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
    public void hitCache(boolean cached, @NonNull ShawshankResponse<ChangeFavorStatusResponse> response){
    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<ChangeFavorStatusResponse> response) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // This dereferences response.e unconditionally, ahead of the null-listener check, so e
        // must be present on success.
        boolean result = response.e.returnValue;
        if(CommentBizService$11.this.listener != null) {
            CommentBizService$11.this.listener.onSuccess(result);
        }

    }

    @Override
    public void onFail(@NonNull ShawshankResponse<ChangeFavorStatusResponse> response) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if(this.listener != null) {
            this.listener.onFail(response.b, response.c, response.d);
        }

    }
}
