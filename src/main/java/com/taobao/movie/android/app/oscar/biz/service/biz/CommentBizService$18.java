/*
 * Relays a want-show index query to an MtopResultListener. onPreExecute is forwarded as is,
 * onSuccess hands over the returnValue of response.e, and onFail passes fields b, c and d. The
 * listener is used without null checks.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import android.support.annotation.NonNull;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.oscar.biz.mtop.FilmWantShowIndexResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankResponse;

final class CommentBizService$18 implements ShawshankListener<FilmWantShowIndexResponse> {
    final MtopResultListener listener;

    CommentBizService$18(MtopResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        this.listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean cached, @NonNull ShawshankResponse<FilmWantShowIndexResponse> response){
    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<FilmWantShowIndexResponse> response) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // The cast and read of returnValue have no null check on e, so e must be present for this
        // callback to complete.
        this.listener.onSuccess(((FilmWantShowIndexResponse)response.e).returnValue);
    }

    @Override
    public void onFail(@NonNull ShawshankResponse<FilmWantShowIndexResponse> response) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        this.listener.onFail(response.b, response.c, response.d);
    }
}
