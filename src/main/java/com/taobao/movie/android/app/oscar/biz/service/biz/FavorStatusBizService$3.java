/*
 * Reports the outcome of a content favor-status change to an optional MtopResultListener.
 * onPreExecute writes the current asac into the shared request and then tells the listener the
 * call is starting. onSuccess unwraps the boolean returnValue, and onFail forwards the failure
 * fields. Its behavior is the same as FavorStatusBizService$2 but with the content request and
 * response types.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import android.support.annotation.NonNull;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.oscar.biz.mtop.ChangeContentFavorStatusRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.ChangeContentFavorStatusResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankResponse;

final class FavorStatusBizService$3 implements ShawshankListener<ChangeContentFavorStatusResponse> {
    /**
     * Optional; each callback checks for null before using it.
     */
    final MtopResultListener listener;
    final ChangeContentFavorStatusRequest request;

    FavorStatusBizService$3(ChangeContentFavorStatusRequest request, MtopResultListener listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
        // Filled at start time on the very request object being sent.
        this.request.asac = MovieAppInfo.getInstance().getAsac();
        if (this.listener != null) {
            this.listener.onPreExecute();
        }
    }

    @Override
    public void hitCache(boolean hintCached, @NonNull ShawshankResponse<ChangeContentFavorStatusResponse> shawshankResponse) {
    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<ChangeContentFavorStatusResponse> shawshankResponse) {
        dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
        // data is dereferenced unconditionally, so a response without data throws even when
        // listener is null.
        boolean returnValue = shawshankResponse.data.returnValue;
        if (this.listener != null) {
            this.listener.onSuccess(returnValue);
        }
    }

    @Override
    public void onFail(@NonNull ShawshankResponse<ChangeContentFavorStatusResponse> shawshankResponse) {
        dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
        if (this.listener != null) {
            // Error fields pass through untouched.
            this.listener.onFail(shawshankResponse.status, shawshankResponse.errorCode, shawshankResponse.errorMessage);
        }
    }
}
