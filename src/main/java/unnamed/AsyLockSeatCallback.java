/*
 * Adapts the request layer's callbacks for a seat-lock response to an MtopResultListener. It
 * forwards the start signal, the unwrapped result on success, and the status with error code and
 * message on failure; cache hits are not forwarded.
 */
package unnamed;

import com.taobao.movie.android.app.order.biz.mtop.AsyLockSeatResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;

import pnf.this_.object.does.not.Exist;

final class AsyLockSeatCallback implements RequestListener<AsyLockSeatResponse> {
    /**
     * Dereferenced without a null check in every forwarding method, so it must be non-null.
     */
    final MtopResultListener listener;

    AsyLockSeatCallback(MtopResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean hitCache, ApiResponse2<AsyLockSeatResponse> apiResponse) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
    }

    @Override
    public void onSuccess(ApiResponse2<AsyLockSeatResponse> apiResponse) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // Requires data to be set on success; the listener gets returnValue, not the whole
        // response.
        listener.onSuccess(apiResponse.data.returnValue);
    }

    @Override
    public void onFail(ApiResponse2<AsyLockSeatResponse> apiResponse) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        listener.onFail(apiResponse.status, apiResponse.errorCode, apiResponse.errorMessage);
    }
}
