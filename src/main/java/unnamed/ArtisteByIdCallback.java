/*
 * Forwards events from an artiste-by-id query to an MtopResultListener and unwraps returnValue
 * from the response data. Each callback runs the LoggingResultListener superclass handler first,
 * then the listener.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.biz.mtop.ArtisteByIdResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;

final class ArtisteByIdCallback extends LoggingResultListener<ArtisteByIdResponse> {

    ArtisteByIdCallback(MtopResultListener listener) {
        this.listener = listener;
    }

    final MtopResultListener listener;

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean hitStatus, ApiResponse2<ArtisteByIdResponse> response) {
        super.hitCache(hitStatus, response);
        // A cache hit with a null response or null data is still logged by the superclass but
        // never reaches the listener.
        if (null != response && null != response.data) {
            listener.hitCache(hitStatus, response.data.returnValue);
        }
    }

    @Override
    public void onSuccess(ApiResponse2<ArtisteByIdResponse> response) {
        super.onSuccess(response);
        // This path has no null check, unlike hitCache, so a success must carry non-null data.
        listener.onSuccess(response.data.returnValue);
    }

    @Override
    public void onFail(ApiResponse2<ArtisteByIdResponse> response) {
        super.onFail(response);
        listener.onFail(response.status, response.errorCode, response.errorMessage);
    }
}
