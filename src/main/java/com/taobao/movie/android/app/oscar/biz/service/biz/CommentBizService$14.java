/*
 * Passes the results of a grouped comment query to an MtopResultListener, including cached ones.
 * As a ShawshankDefaultListener subclass it keeps the superclass's hitCache handling, then
 * forwards the GroupShowComment returnValue to the listener's hitCache. onSuccess delivers the
 * same field, and onFail passes fields b, c and d.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import android.support.annotation.NonNull;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryGroupCommentsByOptionResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.oscar.model.GroupShowComment;
import com.taobao.movie.shawshank.ShawshankDefaultListener;
import com.taobao.movie.shawshank.ShawshankResponse;

final class CommentBizService$14 extends ShawshankDefaultListener<QueryGroupCommentsByOptionResponse> {
    final MtopResultListener listener;

    CommentBizService$14(MtopResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        this.listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean cached, @NonNull ShawshankResponse<QueryGroupCommentsByOptionResponse> response) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // The superclass runs first, so its handling of the hit finishes before the listener sees
        // any data.
        super.hitCache(cached, response);
        // A hit with no response or no e is skipped silently instead of being reported as a
        // failure.
        if(response != null && response.e != null) {
            GroupShowComment result = ((QueryGroupCommentsByOptionResponse)response.e).returnValue;
            this.listener.hitCache(cached, result);
        }

    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<QueryGroupCommentsByOptionResponse> response) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // When e is null no callback fires at all, so the listener sees onPreExecute but neither a
        // success nor a failure.
        if(response != null && response.e != null) {
            this.listener.onSuccess(((QueryGroupCommentsByOptionResponse)response.e).returnValue);
        }

    }

    @Override
    public void onFail(@NonNull ShawshankResponse<QueryGroupCommentsByOptionResponse> response) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        this.listener.onFail(response.b, response.c, response.d);
    }
}
