/*
 * Adapts the order-list response to the listener. Start and failure are forwarded directly, while
 * cache and network results are each copied into a new BizOrderInfo carrying the same four fields.
 */
package unnamed;

import com.taobao.movie.android.app.order.biz.mtop.BizOrdersResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.product.facade.BizOrderInfo;
import com.taobao.movie.android.integration.product.model.BizOrdersListMo;

final class BizOrdersCallback implements RequestListener<BizOrdersResponse> {

  final MtopResultListener listener;

  BizOrdersCallback(MtopResultListener listener) {
    this.listener = listener;
  }

  @Override
  public void onPreExecute() {
    listener.onPreExecute();
  }

  @Override
  public void hitCache(boolean fromCache, ApiResponse2<BizOrdersResponse> response) {
    // A call with fromCache false is dropped here; only cached data reaches listener.hitCache.
    if (fromCache) {
      BizOrderInfo result = new BizOrderInfo();
      BizOrdersListMo mo = response.data.returnValue;
      result.isEnd = mo.isEnd;
      result.mark = mo.mark;
      result.orders = mo.orders;
      result.ffBannerVo = mo.ffBannerVo;
      listener.hitCache(fromCache, result);
    }
  }

  @Override
  public void onSuccess(ApiResponse2<BizOrdersResponse> response) {
    BizOrderInfo result = new BizOrderInfo();
    BizOrdersListMo mo = response.data.returnValue;
    result.isEnd = mo.isEnd;
    result.mark = mo.mark;
    result.orders = mo.orders;
    result.ffBannerVo = mo.ffBannerVo;
    listener.onSuccess(result);
  }

  @Override
  public void onFail(ApiResponse2<BizOrdersResponse> response) {
    // Only status, error code and message reach the listener; the response body is not passed on.
    listener.onFail(response.status, response.errorCode,
        response.errorMessage);
  }
}
