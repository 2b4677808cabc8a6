/*
 * Relays a change-want-status call to an MtopResultListener. onPreExecute is passed straight on,
 * onSuccess delivers the boolean returnValue of response.e, and onFail passes fields b, c and d.
 * Unlike the favor adapters, it writes no request field and checks nothing for null, so the
 * listener is required.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import android.support.annotation.NonNull;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.oscar.biz.mtop.ChangeWantStatusResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankResponse;

final class CommentBizService$12 implements ShawshankListener<ChangeWantStatusResponse> {
    final MtopResultListener listener;

    CommentBizService$12(MtopResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        this.listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean cached, @NonNull ShawshankResponse<ChangeWantStatusResponse> response){
    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<ChangeWantStatusResponse> response) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // A success whose e is null throws here instead of reaching the listener.
        boolean result = response.e.returnValue;
        this.listener.onSuccess(result);
    }

    @Override
    public void onFail(@NonNull ShawshankResponse<ChangeWantStatusResponse> response) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        this.listener.onFail(response.b, response.c, response.d);
    }
}
