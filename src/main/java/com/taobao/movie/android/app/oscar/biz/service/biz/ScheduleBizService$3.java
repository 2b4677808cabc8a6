/*
 * Turns the result of a user-cinema update into an UpdateUserCinemaInfo for an MtopResultListener.
 * No request is held, so nothing is stamped before sending; onPreExecute only notifies the
 * listener. On success a fresh info object is built with success set from returnValue, and
 * failures pass their status, code and message through.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import android.support.annotation.NonNull;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.oscar.biz.mtop.UpdateUserCinemaResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.oscar.uiInfo.UpdateUserCinemaInfo;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankResponse;

final class ScheduleBizService$3 implements ShawshankListener<UpdateUserCinemaResponse> {
    /**
     * Used without null checks, so it must be non-null.
     */
    final MtopResultListener listener;

    ScheduleBizService$3(MtopResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        this.listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean hintCached, @NonNull ShawshankResponse<UpdateUserCinemaResponse> shawshankResponse) {
    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<UpdateUserCinemaResponse> shawshankResponse) {
        dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
        // A new info object is built on each success instead of passing the raw response.
        UpdateUserCinemaInfo updateUserCinemaInfo = new UpdateUserCinemaInfo();
        // data must be non-null here, or this line throws.
        updateUserCinemaInfo.success = shawshankResponse.data.returnValue;
        this.listener.onSuccess(updateUserCinemaInfo);
    }

    @Override
    public void onFail(@NonNull ShawshankResponse<UpdateUserCinemaResponse> shawshankResponse) {
        dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
        // Failure fields are forwarded as received.
        this.listener.onFail(shawshankResponse.status, shawshankResponse.errorCode, shawshankResponse.errorMessage);
    }
}
