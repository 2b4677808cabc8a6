/*
 * Adapts a Shawshank request callback to an MtopResultListener: each event first runs the
 * superclass handler, then is forwarded with the response's returnValue unwrapped, so the listener
 * sees only the model.
 */
package com.taobao.movie.android.integration.common.listener;

import com.taobao.movie.android.integration.common.mtop.response.BaseResponseT;

import com.taobao.movie.shawshank.ShawshankDefaultListener;
import com.taobao.movie.shawshank.ShawshankResponse;

public class DefaultShawshankListenerT<ResponseT extends BaseResponseT<ResponseModelT>, ResponseModelT>
    extends ShawshankDefaultListener<ResponseT> {

    /**
     * May be null, in which case every callback runs only the superclass behaviour.
     */
    private MtopResultListener<ResponseModelT> listener;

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
    public void hitCache(boolean isConfirm, ShawshankResponse<ResponseT> response) {
        super.hitCache(isConfirm, response);
        // Cache hits with a null response or payload are not forwarded at all.
        if (listener != null && response != null && response.data != null) {
            //当从内存获取的时候 也做相应的处理
            listener.hitCache(isConfirm, response.data.returnValue);
        }
    }

    @Override
    public void onSuccess(ShawshankResponse<ResponseT> response) {
        super.onSuccess(response);
        if (listener != null) {
            // A missing payload still reaches the listener, as a null model.
            listener.onSuccess(response.data != null ? response.data.returnValue : null);
        }
    }

    @Override
    public void onFail(ShawshankResponse<ResponseT> response) {
        super.onFail(response);
        if (listener != null) {
            // Failures pass only status and error fields, never the model.
            listener.onFail(response.code, response.errorCode, response.errorMessage);
        }
    }
}
