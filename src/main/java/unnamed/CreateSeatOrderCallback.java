/*
 * Connects a seat-order creation request to an MtopResultListener. On start it writes the SDK
 * session id into the request's asac field and then tells the listener. On success it hands over
 * the response's returnValue, on failure the status, error code and message, and it ignores cache
 * hits.
 */
package unnamed;

import com.taobao.movie.android.app.order.biz.mtop.CreateSeatOrderRequest;
import com.taobao.movie.android.app.order.biz.mtop.CreateSeatOrderResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;

import pnf.this_.object.does.not.Exist;

final class CreateSeatOrderCallback implements RequestListener<CreateSeatOrderResponse> {
    /**
     * Must be the same instance the request layer sends; otherwise the asac written at start lands
     * on an object that is not sent.
     */
    final CreateSeatOrderRequest request;
    final MtopResultListener listener;

    CreateSeatOrderCallback(CreateSeatOrderRequest request, MtopResultListener listener) {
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
    public void hitCache(boolean hitCache, ApiResponse2<CreateSeatOrderResponse> apiResponse) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
    }

    @Override
    public void onSuccess(ApiResponse2<CreateSeatOrderResponse> apiResponse) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // Requires a non-null listener and non-null response data, and neither is checked.
        listener.onSuccess(apiResponse.data.returnValue);
    }

    @Override
    public void onFail(ApiResponse2<CreateSeatOrderResponse> apiResponse) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        listener.onFail(apiResponse.status, apiResponse.errorCode, apiResponse.errorMessage);
    }
}
