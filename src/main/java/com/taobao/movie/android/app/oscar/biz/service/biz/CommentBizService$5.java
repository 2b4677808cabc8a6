/*
 * Relays a query for a single comment by id to an MtopResultListener. onPreExecute is forwarded
 * directly, onSuccess passes the ShowComment returnValue of response.e, and onFail passes fields
 * b, c and d. No null checks are made on the listener or on e.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import android.support.annotation.NonNull;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryCommentByIdResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.oscar.model.ShowComment;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankResponse;

final class CommentBizService$5 implements ShawshankListener<QueryCommentByIdResponse> {
    final MtopResultListener listener;

    CommentBizService$5(MtopResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        this.listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean cached, @NonNull ShawshankResponse<QueryCommentByIdResponse> response){
    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<QueryCommentByIdResponse> response) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // If e were null this throws, and neither onSuccess nor onFail reaches the listener.
        ShowComment result = response.e.returnValue;
        this.listener.onSuccess(result);
    }

    @Override
    public void onFail(@NonNull ShawshankResponse<QueryCommentByIdResponse> response) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        this.listener.onFail(response.b, response.c, response.d);
    }
}
