/*
 * Bridges the marketing-tools query for seat locking to an MtopResultListener. On start it writes
 * the SDK session id into the request's asac field, then notifies the listener if there is one.
 * Success forwards returnValue, failure forwards status, error code and message, and cache hits
 * are dropped. SeatOrderRequests.queryMarketingTools passes in the same request it sends, so the
 * id ends up on that request.
 */
package unnamed;

import com.taobao.movie.android.app.order.biz.mtop.QueryMarketingToolsForLockSeatRequest;
import com.taobao.movie.android.app.order.biz.mtop.QueryMarketingToolsForLockSeatResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;

import pnf.this_.object.does.not.Exist;

final class QueryMarketingToolsCallback implements RequestListener<QueryMarketingToolsForLockSeatResponse> {
    final QueryMarketingToolsForLockSeatRequest request;
    /**
     * May be null; each forwarding step checks it first.
     */
    final MtopResultListener listener;

    QueryMarketingToolsCallback(QueryMarketingToolsForLockSeatRequest request, MtopResultListener listener) {

        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // Runs even when the listener is null, so the session id is written on every start; the
        // request itself must be non-null.
        request.asac = MovieSdk.getInstance().getSessionId();
        if (listener != null) {
            listener.onPreExecute();
        }
    }

    @Override
    public void hitCache(boolean hitCache, ApiResponse2<QueryMarketingToolsForLockSeatResponse> apiResponse) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
    }

    @Override
    public void onSuccess(ApiResponse2<QueryMarketingToolsForLockSeatResponse> apiResponse) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (listener != null) {
            // When a listener is present, data must be non-null on success.
            listener.onSuccess(apiResponse.data.returnValue);
        }
    }

    @Override
    public void onFail(ApiResponse2<QueryMarketingToolsForLockSeatResponse> apiResponse) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (listener != null) {
            listener.onFail(apiResponse.status, apiResponse.errorCode, apiResponse.errorMessage);
        }
    }
}
