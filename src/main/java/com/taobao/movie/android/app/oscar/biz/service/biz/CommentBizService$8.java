/*
 * Delivers a comments-by-option query to an MtopResultListener as a ShowCommentList for both
 * cached and fresh results. Both hitCache and onSuccess convert response.e through
 * CommentBizService.toShowCommentList, so the listener gets the same type either way. onFail
 * passes fields b, c and d. The superclass hitCache runs before the cached data is forwarded.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import android.support.annotation.NonNull;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryCommentsByOptionResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.oscar.model.ShowCommentList;
import com.taobao.movie.shawshank.ShawshankDefaultListener;
import com.taobao.movie.shawshank.ShawshankResponse;

final class CommentBizService$8 extends ShawshankDefaultListener<QueryCommentsByOptionResponse> {
    final MtopResultListener listener;

    CommentBizService$8(MtopResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        this.listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean cached, @NonNull ShawshankResponse<QueryCommentsByOptionResponse> response) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // The superclass handling finishes first, and only then is the converted result passed on.
        super.hitCache(cached, response);
        // A hit without a response or e is skipped and not reported.
        if(response != null && response.e != null) {
            ShowCommentList result = CommentBizService.toShowCommentList(response.e);
            this.listener.hitCache(cached, result);
        }

    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<QueryCommentsByOptionResponse> response) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Unlike hitCache, this passes e to toShowCommentList unchecked, so a null e is left to
        // that method to handle.
        ShowCommentList result = CommentBizService.toShowCommentList(response.e);
        this.listener.onSuccess(result);
    }

    @Override
    public void onFail(@NonNull ShawshankResponse<QueryCommentsByOptionResponse> response) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        this.listener.onFail(response.b, response.c, response.d);
    }
}
