/*
 * Turns the callbacks of a coupons request into MtopResultListener callbacks, repackaging the
 * returned coupon list and its counts into a BizCouponInfo. Each ShawshankListener callback goes
 * to the wrapped listener given at construction. onPreExecute passes straight through, and cache
 * hits and successes are copied into a fresh BizCouponInfo. Failures pass on the response code,
 * error code and message. A cache hit with no data, no returnValue or caching disabled is dropped
 * without telling the listener.
 */
package com.taobao.movie.android.app.product.biz.service.biz;

import android.support.annotation.NonNull;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.product.biz.motp.response.CouponsResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.product.facade.BizCouponInfo;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankResponse;

final class BizCouponInfoAdapter implements ShawshankListener<CouponsResponse> {
    /**
     * Receives every forwarded callback; it is set once in the constructor and never replaced.
     */
    final MtopResultListener listener;

    BizCouponInfoAdapter(MtopResultListener mtopResultListener) {
        this.listener = mtopResultListener;
    }

    @Override
    public void onPreExecute() {
        this.listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean enableCache, @NonNull ShawshankResponse<CouponsResponse> shawshankResponse) {
        dex2jar3.setFlag(dex2jar3.isEnabled() ? 1 : 0);
        // Any of these three conditions ends the call silently, so the listener gets no hitCache
        // at all rather than an empty BizCouponInfo.
        if (shawshankResponse.data == null || shawshankResponse.data.returnValue == null || !enableCache) {
            return;
        }
        // Copies the same three fields as onSuccess, so cached and fresh results reach the
        // listener in the same shape.
        BizCouponInfo bizCouponInfo = new BizCouponInfo();
        bizCouponInfo.couponList = shawshankResponse.data.returnValue.coupons;
        bizCouponInfo.beingExpiredCount = shawshankResponse.data.returnValue.beingExpiredCount;
        bizCouponInfo.availableCount = shawshankResponse.data.returnValue.availableCount;
        this.listener.hitCache(enableCache, bizCouponInfo);
    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<CouponsResponse> shawshankResponse) {
        dex2jar3.setFlag(dex2jar3.isEnabled() ? 1 : 0);
        // With no data or returnValue, the listener gets onFail with the response status for this
        // request.
        if (shawshankResponse.data == null || shawshankResponse.data.returnValue == null) {
            this.listener.onFail(shawshankResponse.code, shawshankResponse.errorCode, shawshankResponse.errorMessage);
            return;
        }
        BizCouponInfo bizCouponInfo = new BizCouponInfo();
        bizCouponInfo.couponList = shawshankResponse.data.returnValue.coupons;
        bizCouponInfo.beingExpiredCount = shawshankResponse.data.returnValue.beingExpiredCount;
        bizCouponInfo.availableCount = shawshankResponse.data.returnValue.availableCount;
        this.listener.onSuccess(bizCouponInfo);
    }

    @Override
    public void onFail(@NonNull ShawshankResponse<CouponsResponse> shawshankResponse) {
        dex2jar3.setFlag(dex2jar3.isEnabled() ? 1 : 0);
        // Forwards the failure status unchanged; nothing is built from the response data here.
        this.listener.onFail(shawshankResponse.code, shawshankResponse.errorCode, shawshankResponse.errorMessage);
    }
}
