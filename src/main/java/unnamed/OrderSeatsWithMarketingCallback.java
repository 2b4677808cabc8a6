/*
 * Bridges the seat-and-marketing query to an MtopResultListener. On start it copies the SDK
 * session id into the request's asac field, then notifies the listener. Success forwards
 * returnValue, failure forwards status, error code and message, and cache hits are ignored.
 * SeatOrderRequests.orderSeatsWithMarketing builds it with the same request object it places in
 * the options, so the stamped id is on the object that is sent.
 */
package unnamed;

import com.taobao.movie.android.app.order.biz.mtop.OrderSeatsWithMarketingRequest;
import com.taobao.movie.android.app.order.biz.mtop.OrderSeatsWithMarketingResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;

import pnf.this_.object.does.not.Exist;

final class OrderSeatsWithMarketingCallback implements RequestListener<OrderSeatsWithMarketingResponse> {
    /**
     * Written to in onPreExecute; if it were null, the call would fail before the listener hears
     * of the start.
     */
    final OrderSeatsWithMarketingRequest request;
    final MtopResultListener listener;

    OrderSeatsWithMarketingCallback(OrderSeatsWithMarketingRequest request, MtopResultListener listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        request.asac = MovieSdk.getInstance().getSessionId();
        listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean hitCache, ApiResponse2<OrderSeatsWithMarketingResponse> apiResponse) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
    }

    @Override
    public void onSuccess(ApiResponse2<OrderSeatsWithMarketingResponse> apiResponse) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // Response data must be non-null on success, and this is not checked.
        listener.onSuccess(apiResponse.data.returnValue);
    }

    @Override
    public void onFail(ApiResponse2<OrderSeatsWithMarketingResponse> apiResponse) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        listener.onFail(apiResponse.status, apiResponse.errorCode, apiResponse.errorMessage);
    }
}
