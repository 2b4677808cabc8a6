/*
 * Adapts a reply-comment request's callbacks to an MtopResultListener. onPreExecute sets the
 * request's asac field from MovieAppInfo.a().n() before notifying the listener. onSuccess hands on
 * the String returnValue, and onFail passes fields b, c and d. Unlike the add, update and delete
 * comment adapters, it writes nothing to the MovieCacheSet. The listener is called unguarded.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import android.support.annotation.NonNull;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.oscar.biz.mtop.ReplyCommentRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.ReplyCommentResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankResponse;

final class CommentBizService$2 implements ShawshankListener<ReplyCommentResponse> {
    final ReplyCommentRequest request;
    final MtopResultListener listener;

    CommentBizService$2(ReplyCommentRequest request, MtopResultListener listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        this.request.asac = MovieAppInfo.a().n();
        this.listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean b, @NonNull ShawshankResponse<ReplyCommentResponse> response) {

    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<ReplyCommentResponse> response) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // e is read without a check, so a success must carry it.
        String result = response.e.returnValue;
        this.listener.onSuccess(result);
    }

    @Override
    public void onFail(@NonNull ShawshankResponse<ReplyCommentResponse> response) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        this.listener.onFail(response.b, response.c, response.d);
    }
}
