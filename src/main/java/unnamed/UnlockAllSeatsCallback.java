/*
 * Bridges the unlock-all-seats response to an MtopResultListener that may be null. The start
 * signal, returnValue on success, and status, error code and message on failure are forwarded only
 * when a listener exists, and cache hits are ignored. SeatOrderRequests.unlockAllSeats creates it
 * with the caller's listener as given.
 */
package unnamed;

import com.taobao.movie.android.app.order.biz.mtop.UnlockAllSeatsResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;

import pnf.this_.object.does.not.Exist;

final class UnlockAllSeatsCallback implements RequestListener<UnlockAllSeatsResponse> {
    /**
     * Null is allowed, and each forwarding method checks it first.
     */
    final MtopResultListener listener;

    UnlockAllSeatsCallback(MtopResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (listener != null) {
            this.listener.onPreExecute();
        }
    }

    @Override
    public void hitCache(boolean hitCache, ApiResponse2<UnlockAllSeatsResponse> apiResponse) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
    }

    @Override
    public void onSuccess(ApiResponse2<UnlockAllSeatsResponse> apiResponse) {
        if (listener != null) {
            // Reads data only when a listener exists, so with a null listener the response is
            // never touched.
            listener.onSuccess(apiResponse.data.returnValue);
        }
    }

    @Override
    public void onFail(ApiResponse2<UnlockAllSeatsResponse> apiResponse) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (listener != null) {
            listener.onFail(apiResponse.status, apiResponse.errorCode, apiResponse.errorMessage);
        }
    }
}
