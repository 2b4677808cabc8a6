/*
 * Relays a delete-commented-show call to an MtopResultListener. onPreExecute is forwarded
 * directly, onSuccess hands on the boolean returnValue of response.e, and onFail passes fields b,
 * c and d. There are no null checks, so the listener must be non-null.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import android.support.annotation.NonNull;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.oscar.biz.mtop.DeleteCommentedShowResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankResponse;

final class CommentBizService$15 implements ShawshankListener<DeleteCommentedShowResponse> {
    final MtopResultListener listener;

    CommentBizService$15(MtopResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        this.listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean cached, @NonNull ShawshankResponse<DeleteCommentedShowResponse> response){
    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<DeleteCommentedShowResponse> response) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // e is dereferenced unchecked, so a success without e throws before the listener is
        // called.
        boolean result = response.e.returnValue;
        this.listener.onSuccess(result);
    }

    @Override
    public void onFail(@NonNull ShawshankResponse<DeleteCommentedShowResponse> response) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        this.listener.onFail(response.b, response.c, response.d);
    }
}
