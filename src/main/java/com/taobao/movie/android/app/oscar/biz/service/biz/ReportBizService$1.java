/*
 * Relays a comment-report call to an MtopResultListener. It holds no request, so unlike the other
 * callbacks nothing is stamped with asac before sending. On success the whole
 * CommentReportResponse data object is handed on rather than an unwrapped returnValue.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import android.support.annotation.NonNull;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.oscar.biz.mtop.CommentReportResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankResponse;

final class ReportBizService$1 implements ShawshankListener<CommentReportResponse> {
    /**
     * Required; it is used without a null check in every callback.
     */
    final MtopResultListener listener;

    ReportBizService$1(MtopResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        // Only notifies the listener; the setState call used elsewhere is not made here.
        this.listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean hintCached, @NonNull ShawshankResponse<CommentReportResponse> shawshankResponse) {
    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<CommentReportResponse> shawshankResponse) {
        dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
        // Passes the full data object, so the listener must expect a CommentReportResponse.
        this.listener.onSuccess(shawshankResponse.data);
    }

    @Override
    public void onFail(@NonNull ShawshankResponse<CommentReportResponse> shawshankResponse) {
        dex2jar3.setState(dex2jar3.isEnabled() ? 1 : 0);
        // Failure fields are forwarded as they arrive.
        this.listener.onFail(shawshankResponse.status, shawshankResponse.errorCode, shawshankResponse.errorMessage);
    }
}
