/*
 * Handles the callbacks of a bind-Fcode request and turns its outcome into a PresaleBindResultMo
 * for an MtopMultiResultListener. The request object is held so that onPreExecute can stamp the
 * current app asac value on it before telling the listener the call is starting. Cache hits are
 * ignored. Success copies the response's returnValue, returnCode and returnMessage. Failure builds
 * a result with a null value plus the error code and message, and passes it to onFail alongside
 * the response status.
 */
package com.taobao.movie.android.app.product.biz.service.biz;

import android.support.annotation.NonNull;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.product.biz.motp.request.BindFcodeRequest;
import com.taobao.movie.android.app.product.biz.motp.response.BindFcodeResponse;
import com.taobao.movie.android.integration.common.listener.MtopMultiResultListener;
import com.taobao.movie.android.integration.product.model.PresaleBindResultMo;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankResponse;

final class PresaleBizService$1 implements ShawshankListener<BindFcodeResponse> {
    final BindFcodeRequest request;
    final MtopMultiResultListener listener;

    PresaleBizService$1(BindFcodeRequest bindFcodeRequest, MtopMultiResultListener mtopMultiResultListener) {
        this.request = bindFcodeRequest;
        this.listener = mtopMultiResultListener;
    }

    @Override
    public void onPreExecute() {
        dex2jar3.setFlag(dex2jar3.isEnabled() ? 1 : 0);
        // Setting asac here, rather than when the request is built, means the request carries the
        // value MovieAppInfo holds at the moment execution begins.
        this.request.asac = MovieAppInfo.getInstance().getAsac();
        this.listener.onPreExecute();
    }

    /**
     * Does nothing, so this adapter never sends a hitCache callback to the listener.
     */
    @Override
    public void hitCache(boolean enableCache, @NonNull ShawshankResponse<BindFcodeResponse> shawshankResponse) {
    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<BindFcodeResponse> shawshankResponse) {
        dex2jar3.setFlag(dex2jar3.isEnabled() ? 1 : 0);
        PresaleBindResultMo resultMo = new PresaleBindResultMo();
        resultMo.returnValue = shawshankResponse.data.returnValue;
        resultMo.returnCode = shawshankResponse.data.returnCode;
        resultMo.returnMessage = shawshankResponse.data.returnMessage;
        this.listener.onSuccess(resultMo);
    }

    @Override
    public void onFail(@NonNull ShawshankResponse<BindFcodeResponse> response) {
        dex2jar3.setFlag(dex2jar3.isEnabled() ? 1 : 0);
        PresaleBindResultMo resultMo = new PresaleBindResultMo();
        // On failure, returnValue stays null and only the code and message fields are filled,
        // taken from the error side of the response.
        resultMo.returnValue = null;
        resultMo.returnCode = response.errorCode;
        resultMo.returnMessage = response.errorMessage;
        // Failure passes the response status as a separate first argument, and gives the code and
        // message both as arguments and inside resultMo.
        this.listener.onFail(response.status, resultMo.returnCode, resultMo.returnMessage, resultMo);
    }
}
