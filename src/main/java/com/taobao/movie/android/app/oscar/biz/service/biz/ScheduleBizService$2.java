/*
 * Delivers the favorite-cinema list to an MtopResultListener. onPreExecute writes asac onto the
 * shared FavorCinemaListRequest and signals the start. onSuccess hands on the ArrayList of
 * CinemaMo found in returnValue, and onFail relays the error triple. The listener is required,
 * since no callback checks it for null.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import android.support.annotation.NonNull;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.oscar.biz.mtop.FavorCinemaListRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.FavorCinemaListResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankResponse;

import java.util.ArrayList;

final class ScheduleBizService$2 implements ShawshankListener<FavorCinemaListResponse> {
    final MtopResultListener listener;
    /**
     * Mutated in onPreExecute; must be the same object that is sent.
     */
    final FavorCinemaListRequest request;

    ScheduleBizService$2(FavorCinemaListRequest request, MtopResultListener listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
        // Setting asac here rather than in the constructor picks up its value at send time.
        this.request.asac = MovieAppInfo.getInstance().getAsac();
        this.listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean hintCached, @NonNull ShawshankResponse<FavorCinemaListResponse> shawshankResponse) {
    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<FavorCinemaListResponse> shawshankResponse) {
        dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
        // The list reference is passed directly, so the listener gets the same list object held in
        // the response, with no null or empty check.
        ArrayList<CinemaMo> returnValue = shawshankResponse.data.returnValue;
        this.listener.onSuccess(returnValue);
    }

    @Override
    public void onFail(@NonNull ShawshankResponse<FavorCinemaListResponse> shawshankResponse) {
        dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
        // status, errorCode and errorMessage go through unchanged.
        this.listener.onFail(shawshankResponse.status, shawshankResponse.errorCode, shawshankResponse.errorMessage);
    }
}
