/*
 * Adapts Shawshank callbacks to a listener that works with the unwrapped model: each callback
 * first runs the superclass behaviour, then forwards to the listener if one was given. Calls
 * depend on order, because hitCache stores the model it forwards in cacheResult and onFail passes
 * that field on, so a failure reports a cached model only if hitCache ran earlier on this
 * instance.
 */
package com.taobao.movie.android.integration.common.listener;

import com.taobao.movie.android.integration.common.mtop.response.BaseResponseT;
import com.taobao.movie.shawshank.ShawshankDefaultListener;
import com.taobao.movie.shawshank.ShawshankResponse;

/**
 * Hands the returnValue of each response to an MtopMultiResultListener. A failure also passes the
 * model of the last cache hit (null when there was none).
 */
public class DefaultResponseShawshankListenerT<ResponseT extends BaseResponseT<ResponseModelT>, ResponseModelT>
        extends ShawshankDefaultListener<ResponseT> {

    private final MtopMultiResultListener<ResponseModelT> listener;
    /**
     * Assigned only in hitCache, and only when the response carries data; it is never reset
     * afterwards.
     */
    private ResponseModelT cacheResult;

    /**
     * A null listener is accepted, since every forwarding method checks for it first.
     */
    public DefaultResponseShawshankListenerT(MtopMultiResultListener<ResponseModelT> listener) {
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
    public void hitCache(boolean isCacheValid, ShawshankResponse<ResponseT> response) {
        super.hitCache(isCacheValid, response);
        if (listener != null && response != null && response.data != null) {
            cacheResult = response.data.returnValue;
            listener.hitCache(isCacheValid, cacheResult);
        }
    }

    @Override
    public void onSuccess(ShawshankResponse<ResponseT> response) {
        super.onSuccess(response);
        if (listener != null) {
            // A response without data still reports success, with a null model.
            listener.onSuccess(response.data == null ? null : response.data.returnValue);
        }
    }

    @Override
    public void onFail(ShawshankResponse<ResponseT> response) {
        super.onFail(response);
        if (listener != null) {
            listener.onFail(response.code, response.errorCode, response.errorMessage, cacheResult);
        }
    }
}
