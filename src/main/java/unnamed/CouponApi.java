/*
 * Static entry points that each build one coupon request, fill it from the arguments and start it
 * asynchronously through DoloresRequestBuilder. Every method first checks the class hook. If
 * InstrumentAPI.support accepts the method's string id, the arguments go to surgeon$dispatch and
 * nothing else runs. Otherwise the request gets the caller's clear-store provider and is executed.
 * The result is then passed through AsyncResultHelper.wrapListener, MtopListenerBinder.bindSuccess
 * and ResultListeners.addFailureListener, each given the same MtopResultListener and its own
 * number. The two list methods can also attach a cache setting and a hit-cache action.
 */
package unnamed;

import com.alibaba.pictures.dolores.cache.CacheProperty;
import android.text.TextUtils;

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
import com.taobao.movie.android.integration.product.facade.ExtCouponInfo;
import com.taobao.movie.android.integration.product.model.BizCouponsMo;
import com.taobao.movie.android.integration.product.model.RewardsMo;

import java.util.List;

public class CouponApi {
    /**
     * Every method reads this into a local first. Each method uses its own string id, from 1 to 4
     * or 6 to 8, when asking InstrumentAPI.support.
     */
    private static transient ISurgeon $surgeonFlag;

    public static void drawLotteryToUser(int i, DoloresClearStoreProvider doloresClearStoreProvider, String phone, String verifyCode, MtopResultListener<List<RewardsMo>> mtopResultListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{Integer.valueOf(i), doloresClearStoreProvider, phone, verifyCode, mtopResultListener});
            return;
        }
        DrawLotteryToUserRequest drawLotteryToUserRequest = new DrawLotteryToUserRequest();
        drawLotteryToUserRequest.phone = phone;
        drawLotteryToUserRequest.verifyCode = verifyCode;
        // The chain runs inside out. executeAsync starts the request, and wrapListener wraps its
        // result with number 22. bindSuccess and then addFailureListener, both with 8, are applied
        // to that object in turn. Reordering the calls changes which object each wrapper receives.
        ResultListeners.addFailureListener(mtopResultListener, 8, MtopListenerBinder.bindSuccess(mtopResultListener, 8, AsyncResultHelper.wrapListener(mtopResultListener, 22, DoloresRequestBuilder.ofBaseRequest(drawLotteryToUserRequest).withClearStoreProvider(doloresClearStoreProvider).executeAsync())));
    }

    public static void getCouponDetail(int i, DoloresClearStoreProvider doloresClearStoreProvider, String code, String domain, MtopResultListener<BizCouponsMo> mtopResultListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{Integer.valueOf(i), doloresClearStoreProvider, code, domain, mtopResultListener});
            return;
        }
        CouponDetailRequest couponDetailRequest = new CouponDetailRequest();
        couponDetailRequest.code = code;
        // TextUtils.isEmpty is true for both null and the empty string, so either one leaves the
        // request's own default domain in place.
        if (!TextUtils.isEmpty(domain)) {
            couponDetailRequest.domain = domain;
        }
        // Same chain as drawLotteryToUser, with numbers 26 and 11 and no hit-cache action.
        ResultListeners.addFailureListener(mtopResultListener, 11, MtopListenerBinder.bindSuccess(mtopResultListener, 11, AsyncResultHelper.wrapListener(mtopResultListener, 26, DoloresRequestBuilder.ofBaseRequest(couponDetailRequest).withClearStoreProvider(doloresClearStoreProvider).executeAsync())));
    }

    /**
     * Requests one page of coupons. Unlike getCouponDetail, domain is copied even when it is null
     * or empty.
     */
    public static void getCoupons(int i, DoloresClearStoreProvider doloresClearStoreProvider, boolean useCache, int pageIndex, int pageSize, int fcodeStatus, String domain, MtopResultListener<BizCouponInfo> mtopResultListener) {
        // Stays null when useCache is false, and that null is still passed to withCallback below.
        CacheProperty cacheConfig = null;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{Integer.valueOf(i), doloresClearStoreProvider, Boolean.valueOf(useCache), Integer.valueOf(pageIndex), Integer.valueOf(pageSize), Integer.valueOf(fcodeStatus), domain, mtopResultListener});
            return;
        }
        CouponsRequest couponsRequest = new CouponsRequest();
        couponsRequest.pageIndex = pageIndex;
        couponsRequest.pageSize = pageSize;
        couponsRequest.fcodeStatus = fcodeStatus;
        couponsRequest.domain = domain;
        if (useCache) {
            // The cache key is the request's getCacheKey applied to the logged-in user id from
            // LoginManagerProxy. The long value and the three true flags are the same ones
            // getExtCoupons uses.
            cacheConfig = CacheProperty.create(couponsRequest.API_NAME, couponsRequest.getCacheKey(LoginManagerProxy.instance.getUserId()), 10800000L, true, true, true);
        }
        // doOnHitCache gets the shared CouponsHitCacheAction.INSTANCE here, while the two ext
        // methods create a new MtopResultDispatcher on each call.
        ResultListeners.addFailureListener(mtopResultListener, 10, MtopListenerBinder.bindSuccess(mtopResultListener, 10, AsyncResultHelper.wrapListener(mtopResultListener, 25, DoloresRequestBuilder.ofBaseRequest(couponsRequest).withClearStoreProvider(doloresClearStoreProvider).withCallback(cacheConfig).executeAsync()).doOnHitCache(CouponsHitCacheAction.INSTANCE)));
    }

    public static void getExtCouponDetail(int i, DoloresClearStoreProvider doloresClearStoreProvider, String code, String productId, String activityId, MtopResultListener<BizCouponsMo> mtopResultListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{Integer.valueOf(i), doloresClearStoreProvider, code, productId, activityId, mtopResultListener});
            return;
        }
        ExtCouponDetailRequest extCouponDetailRequest = new ExtCouponDetailRequest();
        extCouponDetailRequest.code = code;
        extCouponDetailRequest.productId = productId;
        // activityId and tabType 3 are set together. A null or empty activityId leaves both fields
        // at the request's defaults.
        if (!TextUtils.isEmpty(activityId)) {
            extCouponDetailRequest.activityId = activityId;
            extCouponDetailRequest.tabType = 3;
        }
        // doOnHitCache gets a MtopResultDispatcher bound to the same listener with number 24.
        // wrapListener uses 23 and the two outer wrappers use 9.
        ResultListeners.addFailureListener(mtopResultListener, 9, MtopListenerBinder.bindSuccess(mtopResultListener, 9, AsyncResultHelper.wrapListener(mtopResultListener, 23, DoloresRequestBuilder.ofBaseRequest(extCouponDetailRequest).withClearStoreProvider(doloresClearStoreProvider).executeAsync()).doOnHitCache(new MtopResultDispatcher(mtopResultListener, 24))));
    }

    /**
     * Counterpart of getCoupons for external coupons. It has no domain and takes a nullable
     * tabType instead.
     */
    public static void getExtCoupons(int i, DoloresClearStoreProvider doloresClearStoreProvider, boolean useCache, int pageIndex, int pageSize, int fcodeStatus, Integer tabType, MtopResultListener<ExtCouponInfo> mtopResultListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{Integer.valueOf(i), doloresClearStoreProvider, Boolean.valueOf(useCache), Integer.valueOf(pageIndex), Integer.valueOf(pageSize), Integer.valueOf(fcodeStatus), tabType, mtopResultListener});
            return;
        }
        ExtCouponsRequest extCouponsRequest = new ExtCouponsRequest();
        extCouponsRequest.pageIndex = pageIndex;
        extCouponsRequest.pageSize = pageSize;
        extCouponsRequest.fcodeStatus = fcodeStatus;
        // Only a non-null tabType is copied, so null keeps the request's default.
        if (tabType != null) {
            extCouponsRequest.tabType = tabType;
        }
        // The builder is kept in a variable so the cache setting can be added only when useCache
        // is true. getCoupons instead passes a possibly null setting every time.
        DoloresRequestBuilder requestBuilder = DoloresRequestBuilder.ofBaseRequest(extCouponsRequest).withClearStoreProvider(doloresClearStoreProvider);
        if (useCache) {
            requestBuilder.withCallback(CacheProperty.create(extCouponsRequest.API_NAME, extCouponsRequest.getCacheKey(LoginManagerProxy.instance.getUserId()), 10800000L, true, true, true));
        }
        // Numbers here are 27 for wrapListener, 28 for the hit-cache dispatcher and 12 for the two
        // outer wrappers.
        ResultListeners.addFailureListener(mtopResultListener, 12, MtopListenerBinder.bindSuccess(mtopResultListener, 12, AsyncResultHelper.wrapListener(mtopResultListener, 27, requestBuilder.executeAsync()).doOnHitCache(new MtopResultDispatcher(mtopResultListener, 28))));
    }

    /**
     * Sends phone and bizType. The String result reaches the listener through the same chain, with
     * numbers 29 and 13.
     */
    public static void sendSmsVerifyCode(int i, DoloresClearStoreProvider doloresClearStoreProvider, String phone, String bizType, MtopResultListener<String> mtopResultListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{Integer.valueOf(i), doloresClearStoreProvider, phone, bizType, mtopResultListener});
            return;
        }
        SendSmsVerifyCodeRequest sendSmsVerifyCodeRequest = new SendSmsVerifyCodeRequest();
        sendSmsVerifyCodeRequest.phone = phone;
        sendSmsVerifyCodeRequest.bizType = bizType;
        ResultListeners.addFailureListener(mtopResultListener, 13, MtopListenerBinder.bindSuccess(mtopResultListener, 13, AsyncResultHelper.wrapListener(mtopResultListener, 29, DoloresRequestBuilder.ofBaseRequest(sendSmsVerifyCodeRequest).withClearStoreProvider(doloresClearStoreProvider).executeAsync())));
    }

    /**
     * A fresh RedirectQualificationRequest is sent with no fields set, only the clear-store
     * provider.
     */
    public static void getRedirectQualification(int i, DoloresClearStoreProvider doloresClearStoreProvider, MtopResultListener<RewardsMo> mtopResultListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{Integer.valueOf(i), doloresClearStoreProvider, mtopResultListener});
        } else {
            ResultListeners.addFailureListener(mtopResultListener, 7, MtopListenerBinder.bindSuccess(mtopResultListener, 7, AsyncResultHelper.wrapListener(mtopResultListener, 21, DoloresRequestBuilder.ofBaseRequest(new RedirectQualificationRequest()).withClearStoreProvider(doloresClearStoreProvider).executeAsync())));
        }
    }
}
