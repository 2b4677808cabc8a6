/*
 * Bridges the close-unpaid-order response to an MtopResultListener. It forwards the start signal,
 * the unwrapped returnValue on success, and status, error code and message on failure, while
 * hitCache is ignored. Every forwarding step allows a null listener, so a caller may fire the
 * request without observing its outcome.
 */
package unnamed;

import com.taobao.movie.android.app.order.biz.mtop.CloseUnpayOrderResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;

import pnf.this_.object.does.not.Exist;

final class CloseUnpayOrderCallback implements RequestListener<CloseUnpayOrderResponse> {
    /**
     * May be null; each callback then does nothing after its first statement.
     */
    final MtopResultListener listener;

    CloseUnpayOrderCallback(MtopResultListener listener) {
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
    public void hitCache(boolean hitCache, ApiResponse2<CloseUnpayOrderResponse> apiResponse) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
    }

    @Override
    public void onSuccess(ApiResponse2<CloseUnpayOrderResponse> apiResponse) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (listener != null) {
            // Only the response's returnValue reaches the listener, and data must be non-null
            // here.
            listener.onSuccess(apiResponse.data.returnValue);
        }
    }

    @Override
    public void onFail(ApiResponse2<CloseUnpayOrderResponse> apiResponse) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (listener != null) {
            listener.onFail(apiResponse.status, apiResponse.errorCode, apiResponse.errorMessage);
        }
    }
}
