/*
 * Issues the coupon and reward network calls: drawing a lottery reward, sending an SMS code,
 * checking redirect qualification, and listing or detailing coupons and external coupons. Each
 * static method copies its parameters into a request and executes it through Dolores under the
 * caller's clear-store provider. It then hands the running chain, with the caller's listener, to
 * the ResultListeners, MtopListenerBinder and AsyncResultHelper wrappers, which are given integers
 * that differ from method to method. The two list queries can attach a per-user cache when
 * enableCache is set. No state is kept between calls except the static instrumentation hook.
 */
package com.taobao.movie.android.app.product.biz.service.biz;

import android.text.TextUtils;

import com.alibaba.pictures.cornerstone.proxy.LoginManagerProxy;
import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.pictures.dolores.cache.CacheProperty;
import com.alibaba.pictures.dolores.lifecycle.DoloresClearStoreProvider;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.app.product.biz.motp.request.CouponDetailRequest;
import com.taobao.movie.android.app.product.biz.motp.request.CouponsRequest;
import com.taobao.movie.android.app.product.biz.motp.request.DrawLotteryToUserRequest;
import com.taobao.movie.android.app.product.biz.motp.request.ExtCouponDetailRequest;
import com.taobao.movie.android.app.product.biz.motp.request.ExtCouponsRequest;
import com.taobao.movie.android.app.product.biz.motp.request.RedirectQualificationRequest;
import com.taobao.movie.android.app.product.biz.motp.request.SendSmsVerifyCodeRequest;
import com.taobao.movie.android.integration.product.facade.BizCouponInfo;
import com.taobao.movie.android.integration.product.model.BizCouponsListMo;
import com.taobao.movie.android.integration.product.facade.ExtCouponInfo;
import com.taobao.movie.android.integration.product.model.BizCouponsMo;
import com.taobao.movie.android.integration.product.model.RewardsMo;

import java.util.List;

import unnamed.CouponsHitCacheAction;
import unnamed.ResultListeners;
import unnamed.MtopListenerBinder;
import unnamed.AsyncResultHelper;
import unnamed.MtopResultDispatcher;

/**
 * ******************************************<br/>
 * 权益相关网络请求<br/>
 * ******************************************<br/>
 */

public class CouponBizService {
    /**
     * Read at the start of every method. When InstrumentAPI.support accepts the method's key, the
     * arguments go to surgeon$dispatch and the method's own body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    public static void drawLotteryToUser(int requestCode,
                                         DoloresClearStoreProvider clearStoreProvider,
                                         String phone,
                                         String verifyCode,
                                         final MtopResultListener<List<RewardsMo>> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            // The dispatched array lists the parameters in declaration order, so a change to a
            // signature has to keep this array in step.
            surgeon.surgeon$dispatch("7", new Object[]{requestCode, clearStoreProvider, phone, verifyCode, listener});
            return;
        }
        // Phone and verify code are copied as given; no null or empty check is made here.
        DrawLotteryToUserRequest mtopRequest = new DrawLotteryToUserRequest();
        mtopRequest.phone = phone;
        mtopRequest.verifyCode = verifyCode;

        // Java evaluates the innermost arguments first, so the request is built and sent, and only
        // then are wrapListener, bindSuccess and addFailureListener applied, in that order, to the returned
        // chain.
        ResultListeners.addFailureListener(listener,
                8,
                MtopListenerBinder.bindSuccess(listener,
                        8,
                        AsyncResultHelper.wrapListener(listener,
                                22,
                                Dolores.create(mtopRequest)
                                        .withClearStoreProvider(clearStoreProvider)
                                        .executeAsync())));
    }

    /**
     * Fetches one coupon's detail by code, optionally scoped to a domain. Success and failure
     * reach the listener through the same three wrappers that drawLotteryToUser uses.
     */
    public static void queryCouponDetail(int requestCode,
                                         DoloresClearStoreProvider clearStoreProvider,
                                         String code,
                                         String domain,
                                         final MtopResultListener<BizCouponsMo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{requestCode, clearStoreProvider, code, domain, listener});
            return;
        }
        CouponDetailRequest mtopRequest = new CouponDetailRequest();
        mtopRequest.code = code;
        // The domain is set only when it is non-empty, so a null or "" domain leaves the request's
        // own value in place. queryCoupons, by contrast, assigns domain unconditionally.
        if (!TextUtils.isEmpty(domain)) {
            mtopRequest.domain = domain;
        }

        ResultListeners.addFailureListener(listener,
                11,
                MtopListenerBinder.bindSuccess(listener,
                        11,
                        AsyncResultHelper.wrapListener(listener,
                                26,
                                Dolores.create(mtopRequest)
                                        .withClearStoreProvider(clearStoreProvider)
                                        .executeAsync())));
    }


    /**
     * Lists coupons one page at a time. Success is not bound through MtopListenerBinder here.
     * Instead, the doOnSuccess lambda converts the BizCouponsListMo with toCouponInfo and calls
     * listener.onSuccess itself, so a change to the response shape must be mirrored in
     * toCouponInfo.
     */
    public static void queryCoupons(int requestCode,
                                    DoloresClearStoreProvider clearStoreProvider,
                                    boolean enableCache,
                                    int pageIndex,
                                    int pageSize,
                                    int fcodeStatus,
                                    String domain,
                                    final MtopResultListener<BizCouponInfo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1",
                    new Object[]{requestCode, clearStoreProvider, enableCache, pageIndex, pageSize, fcodeStatus, domain,
                            listener});
            return;
        }
        CouponsRequest mtopRequest = new CouponsRequest();
        mtopRequest.pageIndex = pageIndex;
        mtopRequest.pageSize = pageSize;
        mtopRequest.fcodeStatus = fcodeStatus;
        // The domain is written even when it is null or empty, unlike queryCouponDetail.
        mtopRequest.domain = domain;

        // Stays null when caching is off, and that null is then passed to withCacheProperty.
        CacheProperty cacheProperty = null;
        if (enableCache) {
            // The key comes from the request and the logged-in user id, so entries are kept per
            // user. 10800000 equals 3 × 60 × 60 × 1000, which is three hours when read in
            // milliseconds like the 24 * 60 * 60 * 1000L used for ticket details.
            cacheProperty = CacheProperty.create(mtopRequest.API_NAME, mtopRequest.getCacheKey(LoginManagerProxy.INSTANCE.getUserId()), 10800000L, true, true, true);
        }
        // The cache-hit hook is attached to the chain bindCall returns; CouponHitCacheListener is
        // one shared instance rather than one built per listener.
        // The answer is a BizCouponsListMo; the listener takes it as a BizCouponInfo (as the Shawshank adapter of this
        // request converts it).
        ResultListeners.addFailureListener(listener,
                10,
                AsyncResultHelper.wrapListener(listener,
                        25,
                        Dolores.create(mtopRequest)
                                .withClearStoreProvider(clearStoreProvider)
                                .withCacheProperty(cacheProperty)
                                .executeAsync()).doOnHitCache(CouponsHitCacheAction.INSTANCE)
                        .doOnSuccess(mo -> listener.onSuccess(toCouponInfo((BizCouponsListMo) mo))));
    }

    /**
     * Copies coupons, availableCount, beingExpiredCount and actionButton into a new BizCouponInfo.
     * couponList is assigned the same list reference, so a change to one list shows in the other.
     * A null mo throws NullPointerException at the first field read.
     */
    private static BizCouponInfo toCouponInfo(BizCouponsListMo mo) {
        BizCouponInfo info = new BizCouponInfo();
        info.couponList = mo.coupons;
        info.availableCount = mo.availableCount;
        info.beingExpiredCount = mo.beingExpiredCount;
        info.actionButton = mo.actionButton;
        return info;
    }


    /**
     * Fetches one external coupon by code and product. A cache-hit hook built from the listener is
     * attached to wrapListener's result before bindSuccess and addFailureListener wrap the chain.
     */
    public static void queryExtCouponDetail(int requestCode,
                                            DoloresClearStoreProvider clearStoreProvider,
                                            String code,
                                            String productId,
                                            String activityId,
                                            final MtopResultListener<BizCouponsMo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4",
                    new Object[]{requestCode, clearStoreProvider, code, productId, activityId, listener});
            return;
        }
        ExtCouponDetailRequest mtopRequest = new ExtCouponDetailRequest();
        mtopRequest.code = code;
        mtopRequest.productId = productId;
        // activityId and tabType are set together or not at all. For example, activityId "A1"
        // sends tabType 3, while a null or empty activityId leaves both at the request's own
        // values.
        if (!TextUtils.isEmpty(activityId)) {
            mtopRequest.activityId = activityId;
            mtopRequest.tabType = 3;
        }

        ResultListeners.addFailureListener(listener,
                9,
                MtopListenerBinder.bindSuccess(listener,
                        9,
                        AsyncResultHelper.wrapListener(listener,
                                23,
                                Dolores.create(mtopRequest)
                                        .withClearStoreProvider(clearStoreProvider)
                                        .executeAsync()
                        ).doOnHitCache(new MtopResultDispatcher(listener,
                                24))));
    }


    /**
     * Pages external coupons, with an optional tab filter and an optional per-user cache. The
     * cache key and duration match queryCoupons.
     */
    public static void queryExtCoupons(int requestCode,
                                       DoloresClearStoreProvider clearStoreProvider,
                                       boolean enableCache,
                                       int pageIndex,
                                       int pageSize,
                                       int fcodeStatus,
                                       Integer tabType,
                                       final MtopResultListener<ExtCouponInfo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3",
                    new Object[]{requestCode, clearStoreProvider, enableCache, pageIndex, pageSize, fcodeStatus, tabType,
                            listener});
            return;
        }
        ExtCouponsRequest mtopRequest = new ExtCouponsRequest();
        mtopRequest.pageIndex = pageIndex;
        mtopRequest.pageSize = pageSize;
        mtopRequest.fcodeStatus = fcodeStatus;
        // A null tabType leaves the request's own value in place instead of being written.
        if (tabType != null) {
            mtopRequest.tabType = tabType;
        }

        // The builder is held in a local so the cache property can be attached only when
        // enableCache is true. With caching off, withCacheProperty is not called at all, whereas
        // queryCoupons passes null.
        Dolores<ExtCouponInfo> dolores = Dolores.create(mtopRequest)
                .withClearStoreProvider(clearStoreProvider);
        if (enableCache) {
            dolores.withCacheProperty(CacheProperty.create(mtopRequest.API_NAME, mtopRequest.getCacheKey(LoginManagerProxy.INSTANCE.getUserId()), 10800000L, true, true, true));
        }
        // Unlike queryCoupons, success goes through bindSuccess, and the cache-hit hook is
        // attached to wrapListener's result.
        ResultListeners.addFailureListener(listener,
                12,
                MtopListenerBinder.bindSuccess(listener,
                        12,
                        AsyncResultHelper.wrapListener(listener,
                                27,
                                dolores.executeAsync()).doOnHitCache(new MtopResultDispatcher(listener,
                                28))));
    }

    /**
     * Requests an SMS verify code for a phone under a business type; the listener's result type is
     * String.
     */
    public static void sendSmsVerifyCode(int requestCode,
                                         DoloresClearStoreProvider clearStoreProvider,
                                         String phone,
                                         String bizType,
                                         MtopResultListener<String> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{requestCode, clearStoreProvider, phone, bizType, listener});
            return;
        }
        // Neither field is checked for null or empty before sending.
        SendSmsVerifyCodeRequest mtopRequest = new SendSmsVerifyCodeRequest();
        mtopRequest.phone = phone;
        mtopRequest.bizType = bizType;

        ResultListeners.addFailureListener(listener,
                13,
                MtopListenerBinder.bindSuccess(listener,
                        13,
                        AsyncResultHelper.wrapListener(listener,
                                29,
                                Dolores.create(mtopRequest)
                                        .withClearStoreProvider(clearStoreProvider)
                                        .executeAsync())));

    }

    /**
     * Sends a request with no caller fields; only the clear-store provider and the listener shape
     * the call.
     */
    public static void queryRedirectQualification(int requestCode,
                                                  DoloresClearStoreProvider clearStoreProvider,
                                                  MtopResultListener<RewardsMo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{requestCode, clearStoreProvider, listener});
            return;
        }
        ResultListeners.addFailureListener(listener,
                7,
                MtopListenerBinder.bindSuccess(listener,
                        7,
                        AsyncResultHelper.wrapListener(listener,
                                21,
                                Dolores.create(new RedirectQualificationRequest())
                                        .withClearStoreProvider(clearStoreProvider)
                                        .executeAsync())));
    }
}
