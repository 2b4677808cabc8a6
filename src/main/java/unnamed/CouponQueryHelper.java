/*
 * Builds and sends a paged coupon-list request, wrapping the caller's listener in
 * CouponListenerAdapter so that it receives BizCouponInfo objects.
 */
package unnamed;

import com.taobao.movie.android.app.product.biz.motp.request.CouponsRequest;
import com.taobao.movie.android.app.product.biz.motp.response.CouponsResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.common.mtop.utils.ExpiredTime;
import com.taobao.movie.android.integration.product.facade.BizCouponInfo;

public class CouponQueryHelper {
    public static void queryCoupons(int requestId, RequestManager2 requestManager, boolean useCache, int currentPage, int pageSize, String mark, int statusFilter, MtopResultListener<BizCouponInfo> listener, String mode) {
        CouponsRequest request = new CouponsRequest();
        request.currentPage = currentPage;
        request.pageSize = pageSize;
        request.statusFilter = statusFilter;
        request.mark = mark;
        RequestOptions<CouponsResponse> reqObj = new RequestOptions(request, CouponsResponse.class, true, requestId, new CouponListenerAdapter(listener));
        // With useCache, the response is cached for three hours under the request's getCacheKey
        // for the given mode; without it, no cache property is set.
        if (useCache) {
            reqObj.setShawshankCacheProperty(new CacheProperty(request.getCacheKey(mode), ExpiredTime.EXPIRED_TIME_3_HOURS, true, true, true));
        }
        requestManager.asyncRequest(reqObj);
    }
}
