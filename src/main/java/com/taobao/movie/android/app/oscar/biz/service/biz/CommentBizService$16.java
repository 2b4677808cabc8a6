/*
 * Relays an index show-comments query to an MtopResultListener. hitCache only defers to
 * ShawshankDefaultListener, so cached data never reaches the listener. onSuccess forwards the
 * returnValue of response.e, and onFail passes fields b, c and d.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import android.support.annotation.NonNull;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryIndexShowCommentsResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.shawshank.ShawshankDefaultListener;
import com.taobao.movie.shawshank.ShawshankResponse;

final class CommentBizService$16 extends ShawshankDefaultListener<QueryIndexShowCommentsResponse> {
    final MtopResultListener listener;

    CommentBizService$16(MtopResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        this.listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean cached, @NonNull ShawshankResponse<QueryIndexShowCommentsResponse> response) {
        // Only the superclass behaviour runs, and the listener's own hitCache is never called from
        // here.
        super.hitCache(cached, response);
    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<QueryIndexShowCommentsResponse> response) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // With a null e the success is dropped, and the listener gets neither onSuccess nor onFail
        // for this call.
        if(response.e != null) {
            this.listener.onSuccess(((QueryIndexShowCommentsResponse)response.e).returnValue);
        }

    }

    @Override
    public void onFail(@NonNull ShawshankResponse<QueryIndexShowCommentsResponse> response) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        this.listener.onFail(response.b, response.c, response.d);
    }
}
