/*
 * Forwards sold-seat-id results to an MtopResultListener: the start signal, returnValue on
 * success, and status, error code and message on failure, with cache hits ignored.
 * SeatOrderRequests.getSoldSeatIds creates it, and since it keeps no request, it adds nothing to
 * the outgoing call.
 */
package unnamed;

import com.taobao.movie.android.app.order.biz.mtop.GetSoldSeatIdsByScheduleIdResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;

import pnf.this_.object.does.not.Exist;

final class SoldSeatIdsCallback implements RequestListener<GetSoldSeatIdsByScheduleIdResponse> {
    /**
     * Required to be non-null, because every forwarding method calls it unchecked.
     */
    final MtopResultListener listener;

    SoldSeatIdsCallback(MtopResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean hitCache, ApiResponse2<GetSoldSeatIdsByScheduleIdResponse> apiResponse) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
    }

    @Override
    public void onSuccess(ApiResponse2<GetSoldSeatIdsByScheduleIdResponse> apiResponse) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // data must be non-null on success.
        listener.onSuccess(apiResponse.data.returnValue);
    }

    @Override
    public void onFail(ApiResponse2<GetSoldSeatIdsByScheduleIdResponse> apiResponse) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        listener.onFail(apiResponse.status, apiResponse.errorCode, apiResponse.errorMessage);
    }
}
