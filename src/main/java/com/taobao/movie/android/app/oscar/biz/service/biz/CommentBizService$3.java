/*
 * Adapts an update-comment request's callbacks to an MtopResultListener, holding the request,
 * listener and show id for all callbacks. onPreExecute sets asac from MovieAppInfo.a().n() and
 * then notifies the listener. onSuccess marks the show true in a MovieCacheSet, then passes the
 * boolean returnValue on, and onFail passes fields b, c and d. The listener has no null guard.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import android.support.annotation.NonNull;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.oscar.biz.mtop.UpdateCommentRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.UpdateCommentResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankResponse;

final class CommentBizService$3 implements ShawshankListener<UpdateCommentResponse> {
    final UpdateCommentRequest request;
    final MtopResultListener listener;
    final String showId;

    CommentBizService$3(UpdateCommentRequest request, MtopResultListener listener, String showId) {
        this.request = request;
        this.listener = listener;
        this.showId = showId;
    }

    @Override
    public void onPreExecute() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Assigning asac in this callback means its value is read when the callback fires, not
        // when the adapter is built.
        this.request.asac = MovieAppInfo.a().n();
        this.listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean cached, @NonNull ShawshankResponse<UpdateCommentResponse> response){
    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<UpdateCommentResponse> response) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        boolean result = response.e.returnValue;
        // flag this show as commented in the comment cache set
        MovieCacheSet cacheSet = MovieCacheSet.a(MovieAppInfo.a().b(), 4);
        // This uses the same key layout as the add and delete adapters, for example
        // "commentu7_301". An update therefore sets true over a false left by a delete, and it
        // does so even when returnValue is false.
        cacheSet.b("comment" + MovieAppInfo.a().p().c + "_" + CommentBizService$3.this.showId, true);
        this.listener.onSuccess(result);
    }

    @Override
    public void onFail(@NonNull ShawshankResponse<UpdateCommentResponse> response) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        this.listener.onFail(response.b, response.c, response.d);
    }
}
