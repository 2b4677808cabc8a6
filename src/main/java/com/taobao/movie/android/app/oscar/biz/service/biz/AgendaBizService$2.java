/*
 * Adapts callbacks for a delete-agenda request to a MtopResultListener. Start and failure pass
 * straight through, and cache hits do nothing.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import android.support.annotation.NonNull;

import com.taobao.movie.android.app.oscar.biz.mtop.DeleteAgendaResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankResponse;

final class AgendaBizService$2 implements ShawshankListener<DeleteAgendaResponse> {
    final MtopResultListener listener;

    AgendaBizService$2(MtopResultListener mtopresultlistener) {
        listener = mtopresultlistener;
    }

    @Override
    public void hitCache(boolean flag, @NonNull ShawshankResponse<DeleteAgendaResponse> shawshankresponse) {
    }

    @Override
    public void onFail(@NonNull ShawshankResponse<DeleteAgendaResponse> shawshankresponse) {
        // Failure reports status, error code and message separately, matching the listener's
        // three-argument onFail.
        listener.onFail(shawshankresponse.status, shawshankresponse.errorCode, shawshankresponse.errorMessage);
    }

    @Override
    public void onPreExecute() {
        listener.onPreExecute();
    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<DeleteAgendaResponse> shawshankresponse) {
        // Unwraps one level deeper than the calendar adapter: the listener gets data.returnValue,
        // not the DeleteAgendaResponse, so callers depend on that field's type.
        listener.onSuccess(shawshankresponse.data.returnValue);
    }
}
