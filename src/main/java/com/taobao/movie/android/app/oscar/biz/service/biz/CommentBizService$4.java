/*
 * Adapts a delete-comment request's callbacks to an MtopResultListener, with the request, listener
 * and show id shared by all callbacks. onPreExecute sets asac from MovieAppInfo.a().n() before
 * notifying the listener. onSuccess writes false for the show in a MovieCacheSet and then passes
 * the boolean returnValue on. onFail forwards fields b, c and d. The listener must be non-null.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import android.support.annotation.NonNull;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.oscar.biz.mtop.DeleteCommentRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.DeleteCommentResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankResponse;

final class CommentBizService$4 implements ShawshankListener<DeleteCommentResponse> {
    final DeleteCommentRequest request;
    final MtopResultListener listener;
    final String showId;

    CommentBizService$4(DeleteCommentRequest request, MtopResultListener listener, String showId) {
        this.request = request;
        this.listener = listener;
        this.showId = showId;
    }

    @Override
    public void onPreExecute() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        this.request.asac = MovieAppInfo.a().n();
        this.listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean cached, @NonNull ShawshankResponse<DeleteCommentResponse> response){
    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<DeleteCommentResponse> response) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        boolean result = response.e.returnValue;
        // clear the commented flag for this show in the comment cache set
        MovieCacheSet cacheSet = MovieCacheSet.a(MovieAppInfo.a().b(), 4);
        // The key matches the one the add and update adapters set to true, e.g. "commentu7_301"
        // for c "u7" and show "301". False is written whatever returnValue says, and before the
        // listener is called.
        cacheSet.b("comment" + MovieAppInfo.a().p().c + "_" + CommentBizService$4.this.showId, false);
        this.listener.onSuccess(result);
    }

    @Override
    public void onFail(@NonNull ShawshankResponse<DeleteCommentResponse> response) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        this.listener.onFail(response.b, response.c, response.d);
    }
}
