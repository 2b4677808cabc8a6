/*
 * Adapts the callbacks of an add-comment request to an MtopResultListener, with the request,
 * listener and show id fixed at construction and shared by every callback. onPreExecute sets the
 * request's asac field from MovieAppInfo.a().n() and then notifies the listener. onSuccess stores
 * a true entry for the show in a MovieCacheSet before handing the String returnValue to the
 * listener, and onFail passes response fields b, c and d through unchanged. No callback checks the
 * listener for null, so it must be supplied.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import android.support.annotation.NonNull;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.oscar.biz.mtop.AddCommentRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.AddCommentResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankResponse;

final class CommentBizService$1 implements ShawshankListener<AddCommentResponse> {
    final AddCommentRequest request;
    final MtopResultListener listener;
    final String showId;

    CommentBizService$1(AddCommentRequest request, MtopResultListener listener, String showId) {
        this.request = request;
        this.listener = listener;
        this.showId = showId;
    }

    @Override
    public void onPreExecute() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // asac is assigned here rather than in the constructor, so it takes whatever
        // MovieAppInfo.a().n() returns when this callback runs.
        this.request.asac = MovieAppInfo.a().n();
        this.listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean cached, @NonNull ShawshankResponse<AddCommentResponse> response){
    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<AddCommentResponse> response) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        String result = response.e.returnValue;
        // flag this show as commented in the comment cache set
        MovieCacheSet cacheSet = MovieCacheSet.a(MovieAppInfo.a().b(), 4);
        // The key joins "comment", MovieAppInfo.a().p().c, "_" and the show id; with c "u7" and
        // show id "301" it is "commentu7_301". True is written whatever returnValue holds, before
        // the listener is told.
        cacheSet.b("comment" + MovieAppInfo.a().p().c + "_" + CommentBizService$1.this.showId, true);
        this.listener.onSuccess(result);
    }

    @Override
    public void onFail(@NonNull ShawshankResponse<AddCommentResponse> response) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        this.listener.onFail(response.b, response.c, response.d);
    }
}
