/*
 * Forwards events from an artiste-products query to an MtopResultListener. Unlike the sibling
 * callbacks, it reshapes the payload through CineasteApi.toProductionsMo, so the listener receives
 * an ArtisteProductionsMo built from count and returnValue. The superclass logging runs before
 * each forward.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.biz.mtop.ArtisteProductsResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;

final class ArtisteProductsCallback extends LoggingResultListener<ArtisteProductsResponse> {

    ArtisteProductsCallback(MtopResultListener listener) {
        this.listener = listener;
    }

    final MtopResultListener listener;

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean hitStatus, ApiResponse2<ArtisteProductsResponse> response) {
        super.hitCache(hitStatus, response);
        if (null != response) {
            // Only response is checked here. A null response.data is passed on, and
            // toProductionsMo turns it into an ArtisteProductionsMo with default fields.
            listener.hitCache(hitStatus, CineasteApi.toProductionsMo(response.data));
        }
    }

    @Override
    public void onSuccess(ApiResponse2<ArtisteProductsResponse> response) {
        super.onSuccess(response);
        // If the response is null, the superclass still sees it, but the listener gets no success
        // call at all.
        if (null != response) {
            listener.onSuccess(CineasteApi.toProductionsMo(response.data));
        }
    }

    @Override
    public void onFail(ApiResponse2<ArtisteProductsResponse> response) {
        super.onFail(response);
        listener.onFail(response.status, response.errorCode, response.errorMessage);
    }
}
