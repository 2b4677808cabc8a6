/*
 * Relays a tabbed show-comments query to an MtopResultListener. onPreExecute goes straight
 * through, onSuccess passes the TabShowComment returnValue of response.e, and onFail passes fields
 * b, c and d. Nothing is null-checked, so both the listener and e must be present on the paths
 * that use them.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import android.support.annotation.NonNull;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryTabShowCommentsResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.oscar.model.TabShowComment;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankResponse;

final class CommentBizService$7 implements ShawshankListener<QueryTabShowCommentsResponse> {
    final MtopResultListener listener;

    CommentBizService$7(MtopResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        this.listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean cached, @NonNull ShawshankResponse<QueryTabShowCommentsResponse> response){
    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<QueryTabShowCommentsResponse> response) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // The returnValue is forwarded as read, so a null one reaches the listener as a successful
        // null result.
        TabShowComment result = response.e.returnValue;
        this.listener.onSuccess(result);
    }

    @Override
    public void onFail(@NonNull ShawshankResponse<QueryTabShowCommentsResponse> response) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        this.listener.onFail(response.b, response.c, response.d);
    }
}
