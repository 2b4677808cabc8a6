package com.taobao.movie.android.net.listener;

import androidx.annotation.NonNull;

import com.taobao.movie.android.net.mtop.response.BaseResponseT;
import com.taobao.movie.shawshank.ShawshankDefaultListener;
import com.taobao.movie.shawshank.ShawshankResponse;

/**
 * Hands the returnValue of a response to an MtopResultListener. Failures pass the result code as
 * the error type, then the error code and message.
 */
public class DefaultShawshankListenerT<ResponseT extends BaseResponseT<ResponseModelT>, ResponseModelT>
        extends ShawshankDefaultListener<ResponseT> {
    private final MtopResultListener<ResponseModelT> listener;

    public DefaultShawshankListenerT(MtopResultListener<ResponseModelT> listener) {
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (listener != null) {
            listener.onPreExecute();
        }
    }

    @Override
    public void hitCache(boolean isCacheValid, @NonNull ShawshankResponse<ResponseT> response) {
        super.hitCache(isCacheValid, response);
        // A hit without parsed data is not passed on.
        if (listener != null && response.data != null) {
            listener.hitCache(isCacheValid, response.data.returnValue);
        }
    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<ResponseT> response) {
        super.onSuccess(response);
        if (listener != null) {
            listener.onSuccess(response.data != null ? response.data.returnValue : null);
        }
    }

    @Override
    public void onFail(@NonNull ShawshankResponse<ResponseT> response) {
        super.onFail(response);
        if (listener != null) {
            listener.onFail(response.code, response.errorCode, response.errorMessage);
        }
    }
}
