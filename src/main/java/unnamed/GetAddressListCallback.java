/*
 * Forwards the address-list response to an MtopResultListener: the start signal, the addressList
 * field on success, and status, error code and message on failure. Cache hits are ignored.
 */
package unnamed;

import com.taobao.movie.android.app.order.biz.mtop.GetAddressListResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;

import pnf.this_.object.does.not.Exist;

final class GetAddressListCallback implements RequestListener<GetAddressListResponse> {
    /**
     * Not null-checked; every forwarding method calls it directly.
     */
    final MtopResultListener listener;

    GetAddressListCallback(MtopResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean hitCache, ApiResponse2<GetAddressListResponse> apiResponse) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
    }

    @Override
    public void onSuccess(ApiResponse2<GetAddressListResponse> apiResponse) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // The other bridges here hand over returnValue, but this one hands over the addressList
        // field; data must be non-null.
        listener.onSuccess(apiResponse.data.addressList);
    }

    @Override
    public void onFail(ApiResponse2<GetAddressListResponse> apiResponse) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        listener.onFail(apiResponse.status, apiResponse.errorCode, apiResponse.errorMessage);
    }
}
