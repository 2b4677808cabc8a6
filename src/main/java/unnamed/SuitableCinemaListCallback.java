/*
 * Wraps suitable-cinema responses in a new SuitableCinemaListInfo whose cinemaMap holds
 * returnValue, for both cache hits and fresh results. Start and failure events are forwarded to a
 * MtopResultListener. It follows the same RequestListener pattern over ApiResponse2 as
 * CinemaDetailCallback.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.biz.mtop.SuitableCinemaListResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.oscar.uiInfo.SuitableCinemaListInfo;

final class SuitableCinemaListCallback implements RequestListener<SuitableCinemaListResponse> {

    final MtopResultListener listener;

    SuitableCinemaListCallback(MtopResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean clear, ApiResponse2<SuitableCinemaListResponse> asyncResult) {
        // When clear is false, the listener still receives a container, but cinemaMap is left
        // unset and asyncResult.data is not read.
        SuitableCinemaListInfo container = new SuitableCinemaListInfo();
        if (clear)
            container.cinemaMap = asyncResult.data.returnValue;
        listener.hitCache(clear, container);
    }

    @Override
    public void onSuccess(ApiResponse2<SuitableCinemaListResponse> asyncResult) {
        SuitableCinemaListInfo container = new SuitableCinemaListInfo();
        // Network results always set cinemaMap, even when a cache hit came first.
        container.cinemaMap = asyncResult.data.returnValue;
        listener.onSuccess(container);
    }

    @Override
    public void onFail(ApiResponse2<SuitableCinemaListResponse> asyncResult) {
        listener.onFail(asyncResult.status, asyncResult.errorCode, asyncResult.errorMessage);
    }

}
