/*
 * Bridges the request for a cinema's films and schedule to an MtopResultListener. Before sending,
 * onPreExecute writes the current asac into the shared request and signals the listener. A
 * successful response is reduced to the single CinemaMo in returnValue. A failure passes on its
 * status, code and message.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import android.support.annotation.NonNull;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.oscar.biz.mtop.FilmsAndScheduleByCinemaRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.FilmsAndScheduleByCinemaResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankResponse;

final class ScheduleBizService$1 implements ShawshankListener<FilmsAndScheduleByCinemaResponse> {
    /**
     * Non-null is required because no callback checks it.
     */
    final MtopResultListener listener;
    /**
     * The request being sent, kept so asac can be set on it at start time.
     */
    final FilmsAndScheduleByCinemaRequest request;

    ScheduleBizService$1(FilmsAndScheduleByCinemaRequest request, MtopResultListener listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
        // asac is taken from MovieAppInfo at execution time, so it reflects the value current when
        // the call begins.
        this.request.asac = MovieAppInfo.getInstance().getAsac();
        this.listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean hintCached, @NonNull ShawshankResponse<FilmsAndScheduleByCinemaResponse> shawshankResponse) {
    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<FilmsAndScheduleByCinemaResponse> shawshankResponse) {
        dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
        // The listener receives just the CinemaMo; a missing data object throws here.
        CinemaMo cinema = shawshankResponse.data.returnValue;
        this.listener.onSuccess(cinema);
    }

    @Override
    public void onFail(@NonNull ShawshankResponse<FilmsAndScheduleByCinemaResponse> shawshankResponse) {
        dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
        // Error details are forwarded without translation.
        this.listener.onFail(shawshankResponse.status, shawshankResponse.errorCode, shawshankResponse.errorMessage);
    }
}
