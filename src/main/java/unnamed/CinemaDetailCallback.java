/*
 * Wraps cinema detail responses in a new CinemaDetailInfo for a MtopResultListener, on both cache
 * hits and fresh results. Start and failure events are forwarded unchanged. Unlike the
 * ResultCallback2 adapters, it implements RequestListener over ApiResponse2.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.biz.mtop.CinemaDetailResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.oscar.uiInfo.CinemaDetailInfo;

final class CinemaDetailCallback implements RequestListener<CinemaDetailResponse> {

        final MtopResultListener listener;

        CinemaDetailCallback(MtopResultListener listener) {
            this.listener = listener;
        }

        @Override
        public void onPreExecute() {
            listener.onPreExecute();
        }

        @Override
        public void hitCache(boolean clear, ApiResponse2<CinemaDetailResponse> asyncResult) {
            // A fresh container is built on every cache hit, but cinemaDetail is set only when
            // clear is true. With clear false, asyncResult.data is not read and the listener
            // receives an empty CinemaDetailInfo.
            CinemaDetailInfo container = new CinemaDetailInfo();
            if (clear)
                container.cinemaDetail = asyncResult.data.returnValue;
            listener.hitCache(clear, container);
        }

        @Override
        public void onSuccess(ApiResponse2<CinemaDetailResponse> asyncResult) {
            CinemaDetailInfo container = new CinemaDetailInfo();
            // Fresh results always fill cinemaDetail, whatever an earlier cache hit delivered.
            container.cinemaDetail = asyncResult.data.returnValue;
            listener.onSuccess(container);
        }

        @Override
        public void onFail(ApiResponse2<CinemaDetailResponse> asyncResult) {
            listener.onFail(asyncResult.status, asyncResult.errorCode, asyncResult.errorMessage);
        }

    }
