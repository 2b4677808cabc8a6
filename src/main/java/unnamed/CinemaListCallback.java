/*
 * Bridges CinemaListResponse events to an MtopResultListener. It stamps the session id into the
 * request before it runs, and on success wraps the returned cinema map in a new CinemaListInfo.
 * Cache hits are ignored, and failures pass status, code and message through.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.biz.mtop.CinemaListRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.CinemaListResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.oscar.uiInfo.CinemaListInfo;

final class CinemaListCallback implements RequestListener<CinemaListResponse> {

    CinemaListCallback(CinemaListRequest request, MtopResultListener listener) {
        this.request = request;
        this.listener = listener;
    }

    final CinemaListRequest request;

    final MtopResultListener listener;

    @Override
    public void onPreExecute() {
        // This mutates the CinemaListRequest that CinemaApi built, so the session id is read when
        // the request executes rather than when it was assembled.
        request.asac = MovieSdk.getInstance().getSessionId();
        listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean hitStatus, ApiResponse2<CinemaListResponse> response) {
    }

    @Override
    public void onSuccess(ApiResponse2<CinemaListResponse> response) {
        CinemaListInfo data = new CinemaListInfo();
        // response.data is dereferenced without a check, so a success with null data throws here.
        data.cinemaMap = response.data.returnValue;
        listener.onSuccess(data);
    }

    @Override
    public void onFail(ApiResponse2<CinemaListResponse> response) {
        listener.onFail(response.status, response.errorCode, response.errorMessage);
    }

}
