/*
 * Forwards the ordering-seats check results to an MtopResultListener: the start signal,
 * returnValue on success, and status, error code and message on failure. Cache hits are ignored.
 * SeatOrderRequests.queryOrderingSeatsCheck creates it for a request that carries no fields.
 */
package unnamed;

import com.taobao.movie.android.app.order.biz.mtop.GetOrderingSeatsCheckResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;

import pnf.this_.object.does.not.Exist;

final class OrderingSeatsCheckCallback implements RequestListener<GetOrderingSeatsCheckResponse> {
    /**
     * Not null-checked, and every forwarding call needs it.
     */
    final MtopResultListener listener;

    OrderingSeatsCheckCallback(MtopResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean hitCache, ApiResponse2<GetOrderingSeatsCheckResponse> apiResponse) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
    }

    @Override
    public void onSuccess(ApiResponse2<GetOrderingSeatsCheckResponse> apiResponse) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // data must be set on success, or this dereference fails.
        listener.onSuccess(apiResponse.data.returnValue);
    }

    @Override
    public void onFail(ApiResponse2<GetOrderingSeatsCheckResponse> apiResponse) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        listener.onFail(apiResponse.status, apiResponse.errorCode, apiResponse.errorMessage);
    }
}
