/*
 * Passes trade-order build results to an MtopResponseListener as the raw mtopResponse on both
 * success and failure, so the listener itself must read status and payload. The start signal is
 * forwarded and cache hits are ignored.
 */
package unnamed;

import com.taobao.movie.android.app.order.biz.mtop.TradeBuildOrderResponse;
import com.taobao.movie.android.integration.common.listener.MtopResponseListener;

import pnf.this_.object.does.not.Exist;

final class TradeBuildOrderCallback implements RequestListener<TradeBuildOrderResponse> {
    /**
     * Not null-checked; every forwarding method calls it directly.
     */
    final MtopResponseListener listener;

    TradeBuildOrderCallback(MtopResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean hitCache, ApiResponse2<TradeBuildOrderResponse> apiResponse) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
    }

    @Override
    public void onSuccess(ApiResponse2<TradeBuildOrderResponse> apiResponse) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // Neither data nor returnValue is read here, unlike in the result-listener bridges, so
        // this works even when data is absent.
        listener.onSuccess(apiResponse.mtopResponse);
    }

    @Override
    public void onFail(ApiResponse2<TradeBuildOrderResponse> apiResponse) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        listener.onFail(apiResponse.mtopResponse);
    }
}
