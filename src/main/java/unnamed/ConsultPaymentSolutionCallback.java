/*
 * Relays a payment-solution consultation to an MtopResultListener and, as the request starts,
 * stamps the current SDK session id onto the request's asac field. For that stamp to matter, the
 * request held here must be the object handed to the request layer. Success forwards returnValue,
 * failure forwards status, error code and message, and cache hits are dropped.
 */
package unnamed;

import com.taobao.movie.android.app.order.biz.mtop.ConsultPaymentSolutionRequest;
import com.taobao.movie.android.app.order.biz.mtop.ConsultPaymentSolutionResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;

import pnf.this_.object.does.not.Exist;

final class ConsultPaymentSolutionCallback implements RequestListener<ConsultPaymentSolutionResponse> {
    /**
     * Mutated in onPreExecute, so this must be the same object as the outgoing request.
     */
    final ConsultPaymentSolutionRequest request;
    final MtopResultListener listener;

    ConsultPaymentSolutionCallback(ConsultPaymentSolutionRequest request, MtopResultListener listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // Read when the request starts rather than when the callback is built, so the id current
        // at that moment is written.
        request.asac = MovieSdk.getInstance().getSessionId();
        listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean hitCache, ApiResponse2<ConsultPaymentSolutionResponse> apiResponse) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
    }

    @Override
    public void onSuccess(ApiResponse2<ConsultPaymentSolutionResponse> apiResponse) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        listener.onSuccess(apiResponse.data.returnValue);
    }

    @Override
    public void onFail(ApiResponse2<ConsultPaymentSolutionResponse> apiResponse) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // The listener is not null-checked here or in the other forwarding methods.
        listener.onFail(apiResponse.status, apiResponse.errorCode, apiResponse.errorMessage);
    }
}
