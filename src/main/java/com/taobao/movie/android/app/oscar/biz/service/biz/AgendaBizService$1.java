/*
 * Adapts callbacks for a festival calendar request to a MtopResultListener. The start and failure
 * callbacks pass straight through, and success hands over the response's data payload unchanged. A
 * cache hit does nothing, so the listener is only told of start, failure and success.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import android.support.annotation.NonNull;

import com.taobao.movie.android.app.oscar.biz.mtop.FestivalCalendarResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankResponse;

final class AgendaBizService$1 implements ShawshankListener<FestivalCalendarResponse> {
    final MtopResultListener listener;

    AgendaBizService$1(MtopResultListener mtopresultlistener) {
        listener = mtopresultlistener;
    }

    @Override
    public void hitCache(boolean flag, @NonNull ShawshankResponse<FestivalCalendarResponse> shawshankresponse) {
    }

    @Override
    public void onFail(@NonNull ShawshankResponse<FestivalCalendarResponse> shawshankresponse) {
        // Only the status, error code and message reach the listener, in that order; the failed
        // response object itself is not passed on.
        listener.onFail(shawshankresponse.status, shawshankresponse.errorCode, shawshankresponse.errorMessage);
    }

    @Override
    public void onPreExecute() {
        listener.onPreExecute();
    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<FestivalCalendarResponse> shawshankresponse) {
        listener.onSuccess(shawshankresponse.data);
    }
}
