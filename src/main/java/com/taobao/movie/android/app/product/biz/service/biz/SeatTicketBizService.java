/*
 * Sends the seat-ticket order calls: upcoming tickets, ticket and goods detail, goods refund
 * detail, endorsement check, ticket deletion and refund. Each static method fills a request from
 * its arguments and runs it through Dolores under the caller's clear-store provider. Six of them
 * attach a start action, and some also a cache-hit action, from MtopListenerAction, then wrap the
 * chain with MtopListenerBinder.bindSuccess and ResultListeners.addFailureListener.
 * refundOrderWithUserRight instead attaches start, success and fail actions for a multi-result
 * listener. querySoonTickets always sets a per-user cache property; the two detail queries set one
 * only when enableCache is true.
 */
package com.taobao.movie.android.app.product.biz.service.biz;

import com.alibaba.pictures.cornerstone.proxy.LoginManagerProxy;
import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.pictures.dolores.cache.CacheProperty;
import com.alibaba.pictures.dolores.lifecycle.DoloresClearStoreProvider;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.MtopMultiResultListener;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.app.product.biz.motp.request.CheckEndorseOrderRequest;
import com.taobao.movie.android.app.product.biz.motp.request.DeleteTicketRequest;
import com.taobao.movie.android.app.product.biz.motp.request.GoodsRefundDetailRequest;
import com.taobao.movie.android.app.product.biz.motp.request.RefundOrderWithUserRightRequest;
import com.taobao.movie.android.app.product.biz.motp.request.SaleGoodsDetailRequest;
import com.taobao.movie.android.app.product.biz.motp.request.SoonTicketsRequest;
import com.taobao.movie.android.app.product.biz.motp.request.TicketDetailRequest;
import com.taobao.movie.android.integration.product.model.EndorseDetailMo;
import com.taobao.movie.android.integration.product.model.RefundOrderResponseMo;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;
import com.taobao.movie.android.integration.product.model.SaleRefundDetail;
import com.taobao.movie.android.integration.product.model.SoonTickets;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;

import unnamed.CacheKeyBuilder;
import unnamed.ResultListeners;
import unnamed.MtopListenerBinder;
import unnamed.MtopFailAction;
import unnamed.MtopListenerAction;
import unnamed.PreExecuteAction;
import unnamed.MultiResultSuccessAction;

/**
 * ******************************************<br/>
 * 选座票相关请求服务<br/>
 * ******************************************<br/>
 */

public class SeatTicketBizService {
    /**
     * Read at the start of each method. When InstrumentAPI.support accepts the method's key, the
     * arguments go to surgeon$dispatch in parameter order and the local body does not run.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Sets no request fields; the logged-in user id is used only to build the cache key.
     */
    public static void querySoonTickets(int requestCode, DoloresClearStoreProvider clearStoreProvider, final MtopResultListener<SoonTickets> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{requestCode, clearStoreProvider, listener});
            return;
        }
        SoonTicketsRequest mtopRequest = new SoonTicketsRequest();

        // Built on every call, with no flag to turn it off. The key comes from the request and the
        // user id. 10800000 equals 3 × 60 × 60 × 1000, which is three hours on the same
        // millisecond scale as the one-day value used by the detail queries.
        CacheProperty cacheProperty = CacheProperty.create(mtopRequest.API_NAME, mtopRequest.getCacheKey(LoginManagerProxy.INSTANCE.getUserId()), 10800000L, true, true, true);

        // The request is sent first; bindSuccess and addFailureListener then wrap the returned chain, because
        // Java evaluates the inner arguments before the outer calls.
        ResultListeners.addFailureListener(listener,
                17,
                MtopListenerBinder.bindSuccess(listener,
                        17,
                        Dolores.create(mtopRequest)
                                .withClearStoreProvider(clearStoreProvider)
                                .withCacheProperty(cacheProperty)
                                .executeAsync()
                                .doOnStart(new MtopListenerAction(listener, 4))
                                .doOnHitCache(new MtopListenerAction(listener, 5))));
    }


    /**
     * enableCache comes before clearStoreProvider here, the reverse of CouponBizService's list
     * queries, and the dispatched array keeps this same order. Callers passing positional
     * arguments must match it.
     */
    public static void queryTicketDetail(int requestCode,
                                         boolean enableCache,
                                         DoloresClearStoreProvider clearStoreProvider,
                                         int bizType,
                                         String tbOrderId,
                                         String code,
                                         String couponInstanceId,
                                         String couponInstanceType,
                                         String reqSource,
                                         final MtopResultListener<TicketDetailMo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4",
                    new Object[]{requestCode, enableCache, clearStoreProvider, bizType, tbOrderId, code,
                            couponInstanceId, couponInstanceType, reqSource, listener});
            return;
        }
        TicketDetailRequest mtopRequest = new TicketDetailRequest();
        mtopRequest.tbOrderId = tbOrderId;
        mtopRequest.code = code;
        mtopRequest.bizType = bizType;
        mtopRequest.couponInstanceId = couponInstanceId;
        mtopRequest.couponInstanceType = couponInstanceType;
        // Only null is filtered, so an empty reqSource is still sent.
        if (reqSource != null){
            mtopRequest.reqSource = reqSource;
        }
        // Stays null when caching is off and is passed to withCacheProperty as null.
        CacheProperty cacheProperty = null;
        if (enableCache) {
            // The key is built from the user id, API name and tbOrderId only, so calls for the
            // same order that differ in code, bizType or coupon fields map to one entry. The
            // duration is 24 × 60 × 60 × 1000 = 86,400,000, one day in milliseconds.
            cacheProperty = CacheProperty.create(mtopRequest.API_NAME, CacheKeyBuilder.build(new StringBuilder().append(LoginManagerProxy.INSTANCE.getUserId()), mtopRequest.API_NAME, tbOrderId),
                    24 * 60 * 60 * 1000L, true, true, true);
        }

        // Both a start action and a cache-hit action are attached before the success and failure
        // wrappers, as in querySoonTickets.
        ResultListeners.addFailureListener(listener,
                16,
                MtopListenerBinder.bindSuccess(listener,
                        16,
                        Dolores.create(mtopRequest)
                                .withClearStoreProvider(clearStoreProvider)
                                .withCacheProperty(cacheProperty)
                                .executeAsync()
                                .doOnStart(new MtopListenerAction(listener, 2))
                                .doOnHitCache(new MtopListenerAction(listener, 3))));
    }


    public static void querySaleGoodsDetail(int requestCode,
                                            boolean enableCache,
                                            DoloresClearStoreProvider clearStoreProvider,
                                            String tbOrderId,
                                            final MtopResultListener<SaleGoodsDetailMo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{requestCode, enableCache, clearStoreProvider, tbOrderId, listener});
            return;
        }
        SaleGoodsDetailRequest mtopRequest = new SaleGoodsDetailRequest();
        mtopRequest.tbOrderId = tbOrderId;

        // Null when enableCache is false, which sends no cache settings through withCacheProperty.
        CacheProperty cacheProperty = null;
        if (enableCache) {
            // Same user, API and order key and the same one-day duration as queryTicketDetail.
            cacheProperty = CacheProperty.create(mtopRequest.API_NAME, CacheKeyBuilder.build(new StringBuilder().append(LoginManagerProxy.INSTANCE.getUserId()), mtopRequest.API_NAME, tbOrderId),
                    24 * 60 * 60 * 1000L, true, true, true);
        }

        ResultListeners.addFailureListener(listener,
                19,
                MtopListenerBinder.bindSuccess(listener,
                        19,
                        Dolores.create(mtopRequest)
                                .withClearStoreProvider(clearStoreProvider)
                                .withCacheProperty(cacheProperty)
                                .executeAsync()
                                .doOnStart(new MtopListenerAction(listener, 7))));
    }


    /**
     * Fetches the refund detail for a goods order by tbOrderId; this request sets no cache
     * property.
     */
    public static void queryGoodsRefundDetail(int requestCode,
                                              DoloresClearStoreProvider clearStoreProvider,
                                              String tbOrderId,
                                              final MtopResultListener<SaleRefundDetail> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{requestCode, clearStoreProvider, tbOrderId, listener});
            return;
        }
        GoodsRefundDetailRequest mtopRequest = new GoodsRefundDetailRequest();
        mtopRequest.tbOrderId = tbOrderId;
        ResultListeners.addFailureListener(listener,
                15,
                MtopListenerBinder.bindSuccess(listener,
                        15,
                        Dolores.create(mtopRequest)
                                .withClearStoreProvider(clearStoreProvider)
                                .executeAsync()
                                .doOnStart(new MtopListenerAction(listener, 1))));
    }


    /**
     * Asks the server about endorsing an order, keyed only by tbOrderId and sent without a cache
     * property.
     */
    public static void checkEndorseOrder(int requestCode,
                                         DoloresClearStoreProvider clearStoreProvider,
                                         String tbOrderId,
                                         final MtopResultListener<EndorseDetailMo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{requestCode, clearStoreProvider, tbOrderId, listener});
            return;
        }
        CheckEndorseOrderRequest mtopRequest = new CheckEndorseOrderRequest();
        mtopRequest.tbOrderId = tbOrderId;
        ResultListeners.addFailureListener(listener,
                18,
                MtopListenerBinder.bindSuccess(listener,
                        18,
                        Dolores.create(mtopRequest)
                                .withClearStoreProvider(clearStoreProvider)
                                .executeAsync()
                                .doOnStart(new MtopListenerAction(listener, 6))));
    }


    /*************************** 删除选座票 *****************************/

    public static void deleteTicket(int requestCode,
                                    DoloresClearStoreProvider clearStoreProvider,
                                    String tbOrderId,
                                    int bizType,
                                    String fcode,
                                    String outInstanceId,
                                    int outInstanceType,
                                    final MtopResultListener<Boolean> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3",
                    new Object[]{requestCode, clearStoreProvider, tbOrderId, bizType, fcode, outInstanceId,
                            outInstanceType, listener});
            return;
        }

        // All five fields are written unconditionally, so null strings and zero ints are sent
        // exactly as given.
        DeleteTicketRequest mtopRequest = new DeleteTicketRequest();
        mtopRequest.tbOrderId = tbOrderId;
        mtopRequest.bizType = bizType;
        mtopRequest.fcode = fcode;
        mtopRequest.outInstanceId = outInstanceId;
        mtopRequest.outInstanceType = outInstanceType;

        // A start action and a cache-hit action, each built from the listener, are attached before
        // bindSuccess and addFailureListener wrap the chain.
        ResultListeners.addFailureListener(listener,
                20,
                MtopListenerBinder.bindSuccess(listener,
                        20,
                        Dolores.create(mtopRequest)
                                .withClearStoreProvider(clearStoreProvider)
                                .executeAsync()
                                .doOnStart(new MtopListenerAction(listener, 8))
                                .doOnHitCache(new MtopListenerAction(listener, 9))));
    }


    /*************************** 选座票退款 *****************************/

    public static void refundOrderWithUserRight(int requestCode,
                                                DoloresClearStoreProvider clearStoreProvider,
                                                String tbOrderId,
                                                int bizType,
                                                int refundReasons,
                                                int refundType,
                                                int refundServiceFee,
                                                Integer refundAmount,
                                                Integer refundScore,
                                                String refundAdvice,
                                                int useFreeRefundFlag,
                                                final MtopMultiResultListener<RefundOrderResponseMo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5",
                    new Object[]{requestCode, clearStoreProvider, tbOrderId, bizType, refundReasons, refundType,
                            refundServiceFee, refundAmount, refundScore, refundAdvice, useFreeRefundFlag, listener});
            return;
        }

        // The int fields below are always written, so a 0 reason, type or fee is sent as 0.
        RefundOrderWithUserRightRequest mtopRequest = new RefundOrderWithUserRightRequest();
        mtopRequest.tbOrderId = tbOrderId;
        mtopRequest.bizType = bizType;
        mtopRequest.refundReasons = refundReasons;
        mtopRequest.refundType = refundType;
        mtopRequest.refundServiceFee = refundServiceFee;

        // refundAmount, refundScore and refundAdvice are optional: a null leaves the request's own
        // value. For example, a refundAmount of null skips this assignment, while 0 is sent as 0.
        if (refundAmount != null) {
            mtopRequest.refundAmount = refundAmount;
        }

        if (refundScore != null) {
            mtopRequest.refundScore = refundScore;
        }
        if (refundAdvice != null) {
            mtopRequest.refundAdvice = refundAdvice;
        }
        mtopRequest.useFreeRefundFlag = useFreeRefundFlag;

        // The callbacks are attached directly with the listener and 1, without the bindSuccess or
        // addFailureListener wrapping; the multi-result listener mirrors bindFcode in
        // PresaleBizService.
        Dolores.create(mtopRequest)
                .withClearStoreProvider(clearStoreProvider)
                .executeAsync()
                .doOnStart(new PreExecuteAction(listener, 1))
                .doOnSuccess(new MultiResultSuccessAction(listener, 1))
                .doOnFail(new MtopFailAction(listener, 1));
    }
}
