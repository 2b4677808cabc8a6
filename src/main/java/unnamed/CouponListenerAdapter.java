/*
 * Adapts coupon-list request callbacks to a result listener. It copies the coupons, the available
 * and being-expired counts and the action button from the response into a BizCouponInfo. Cache
 * hits and network success build the same object, while failures pass through the status, error
 * code and message.
 */
package unnamed;

import com.taobao.movie.android.app.product.biz.motp.response.CouponsResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.product.facade.BizCouponInfo;
import com.taobao.movie.android.integration.product.model.BizCouponsListMo;

import pnf.this_.object.does.not.Exist;

final class CouponListenerAdapter implements RequestListener<CouponsResponse> {
    final MtopResultListener listener;

    CouponListenerAdapter(MtopResultListener mtopResultListener) {
        this.listener = mtopResultListener;
    }

    @Override
    public void onPreExecute() {
        Exist.b(Exist.a() ? 1 : 0);
        this.listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean intercept, ApiResponse2<CouponsResponse> response) {
        Exist.b(Exist.a() ? 1 : 0);
        BizCouponInfo dto = new BizCouponInfo();
        // Only an intercepting cache hit carries data; otherwise hitCache still reaches the
        // listener, with an empty BizCouponInfo.
        if (intercept) {
            BizCouponsListMo mo = response.data.returnValue;
            dto.couponList = mo.coupons;
            dto.availableCount = mo.availableCount;
            dto.beingExpiredCount = mo.beingExpiredCount;
            dto.actionButton = mo.actionButton;
        }
        this.listener.hitCache(intercept, dto);
    }

    @Override
    public void onSuccess(ApiResponse2<CouponsResponse> response) {
        Exist.b(Exist.a() ? 1 : 0);
        BizCouponInfo dto = new BizCouponInfo();
        // A successful response is read through returnValue, whose four fields are copied one by
        // one into the listener's model.
        BizCouponsListMo mo = response.data.returnValue;
        dto.couponList = mo.coupons;
        dto.availableCount = mo.availableCount;
        dto.beingExpiredCount = mo.beingExpiredCount;
        dto.actionButton = mo.actionButton;
        this.listener.onSuccess(dto);
    }

    @Override
    public void onFail(ApiResponse2<CouponsResponse> response) {
        Exist.b(Exist.a() ? 1 : 0);
        this.listener.onFail(response.status, response.errorCode, response.errorMessage);
    }
}
