/*
 * Bridges QueryAdvertiseResponse events to an MtopResultListener. It sets the session id on the
 * request before execution and wraps returnValue in a new QueryAdvertiseInfo on success. Cache
 * hits are ignored, and failures forward status, code and message.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.biz.mtop.QueryAdvertiseRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryAdvertiseResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.oscar.uiInfo.QueryAdvertiseInfo;

final class QueryAdvertiseCallback implements RequestListener<QueryAdvertiseResponse> {

    QueryAdvertiseCallback(QueryAdvertiseRequest request, MtopResultListener listener) {
        this.request = request;
        this.listener = listener;
    }

    final QueryAdvertiseRequest request;

    final MtopResultListener listener;

    @Override
    public void onPreExecute() {
        // Only the session id is set here. Unlike CinemaListCallback, the listener's onPreExecute
        // is not called.
        request.asac = MovieSdk.getInstance().getSessionId();
    }

    @Override
    public void hitCache(boolean hitStatus, ApiResponse2<QueryAdvertiseResponse> response) {
    }

    @Override
    public void onSuccess(ApiResponse2<QueryAdvertiseResponse> response) {
        QueryAdvertiseInfo data = new QueryAdvertiseInfo();
        // response.data is used without a null check, so a success with null data throws before
        // the listener is reached.
        data.returnValue = response.data.returnValue;
        listener.onSuccess(data);
    }

    @Override
    public void onFail(ApiResponse2<QueryAdvertiseResponse> response) {
        listener.onFail(response.status, response.errorCode, response.errorMessage);
    }
}
