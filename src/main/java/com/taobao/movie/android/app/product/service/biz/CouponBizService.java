/*
 * Builds a paged coupon query from the caller's page, size, mark and status filter, and sends it
 * asynchronously through the Shawshank client picked by the load type. Results reach the caller's
 * listener later through a coupon adapter that also holds this service. When only valid coupons
 * are shown, the response is cached per logged-in user for three hours.
 */
package com.taobao.movie.android.app.product.service.biz;

import com.taobao.movie.android.app.product.motp.request.CouponsRequest;
import com.taobao.movie.android.app.product.motp.response.CouponsResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.common.mtop.utils.ExpiredTime;
import com.taobao.movie.android.integration.product.facade.BizCouponInfo;
import com.taobao.movie.android.sdk.mtop.shawshank.Shawshank;
import com.taobao.movie.android.sdk.mtop.shawshank.ShawshankCacheProperty;
import com.taobao.movie.android.sdk.mtop.shawshank.ShawshankRequest;
import com.taobao.movie.android.sdk.mtop.shawshank.ShawshankService;

import unnamed.CouponListenerAdapter;
import unnamed.LoginManager;

public class CouponBizService extends ShawshankService {


    public void queryCoupons(int requestId, int loadDataType, boolean showValid, int currentPage, int pageSize, String mark, int statusFilter, final MtopResultListener<BizCouponInfo> listener) {
        Shawshank shawshank = prepareShawshank(loadDataType);
        CouponsRequest request = new CouponsRequest();
        request.currentPage = currentPage;
        request.pageSize = pageSize;
        request.statusFilter = statusFilter;
        request.mark= mark;
        ShawshankRequest addShawRequest = new ShawshankRequest(request, CouponsResponse.class, true, requestId, new CouponListenerAdapter(this, listener));
        // Caching applies only to the valid-only view. The cache key is built from the request and
        // the current user id, so cached pages stay separate per user. This needs user info to be
        // present whenever showValid is true.
        if (showValid) {
            String uid = LoginManager.getInstance().getUserInfo().userId;
            addShawRequest.setShawshankCacheProperty(new ShawshankCacheProperty(request.getCacheKey(uid), ExpiredTime.EXPIRED_TIME_3_HOURS, true,true,true));
        }

        // The call returns at once; success or failure arrives on the listener through the
        // adapter.
        shawshank.asyncRequest(addShawRequest);

    }




}
