/*
 * Forwards each product-extension request to a static call on a coupon, presale, seat-ticket or
 * order biz service. Each call sends a fixed leading integer, replaces the caller's storeKey with
 * the result of prepareClearStore(storeKey), and passes the other arguments through. Every method
 * first reads the shared static hot-patch hook; if the hook supports that method's string id, the
 * receiver and all arguments go to the patch and the method returns without forwarding. No
 * instance state is kept, and results reach the caller only through the supplied listener.
 */
package com.taobao.movie.android.app.product.biz.service.impl;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.order.biz.service.biz.OrderBizService;
import com.taobao.movie.android.app.presenter.bricks.MtopMultiResultListener;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.app.product.biz.service.biz.CouponBizService;
import com.taobao.movie.android.app.product.biz.service.biz.PresaleBizService;
import com.taobao.movie.android.app.product.biz.service.biz.SeatTicketBizService;
import com.taobao.movie.android.integration.product.facade.BizCouponInfo;
import com.taobao.movie.android.integration.product.facade.ExtCouponInfo;
import com.taobao.movie.android.integration.product.model.BizCouponsMo;
import com.taobao.movie.android.integration.product.model.EndorseDetailMo;
import com.taobao.movie.android.integration.product.model.MultipleQualificationResult;
import com.taobao.movie.android.integration.product.model.PresaleBindResultMo;
import com.taobao.movie.android.integration.product.model.RefundOrderResponseMo;
import com.taobao.movie.android.integration.product.model.RewardsMo;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;
import com.taobao.movie.android.integration.product.model.SaleRefundDetail;
import com.taobao.movie.android.integration.product.model.SoonTickets;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.integration.product.service.ProductExtService;

import java.util.List;

/**
 * Every method has the same shape, and a new one should copy it: read the hook into a local, test
 * the method's own unique id, dispatch and return, or else forward.
 */
public class ProductExtServiceImpl extends ProductExtService {
    // Hot-patch hook: when it supports a method id, the call is dispatched to the patch instead.
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void queryCouponList(int storeKey, boolean refresh, int pageIndex, int pageSize, int couponStatus, String couponType, MtopResultListener<BizCouponInfo> mtopResultListener) {
        // Reading the static field once into a local means the support check and the dispatch use
        // the same hook object, even if the field is replaced between them.
        ISurgeon surgeon = $surgeonFlag;
        // When the hook supports id "1", the patch takes over entirely and CouponBizService is
        // never called, so listener callbacks then come only from the patch.
        if (InstrumentAPI.support(surgeon, "1")) {
            // The array holds the receiver first, then every parameter in declaration order with
            // primitives boxed; a patch for this method depends on that layout, so the array must
            // change whenever the signature does.
            surgeon.surgeon$dispatch("1", new Object[]{this, storeKey, refresh, pageIndex, pageSize, couponStatus, couponType, mtopResultListener});
            return;
        }
        // The storeKey is not forwarded as given: prepareClearStore(storeKey) is evaluated here,
        // and its result goes to the biz service after the fixed leading 9.
        CouponBizService.queryCoupons(9, prepareClearStore(storeKey), refresh, pageIndex, pageSize, couponStatus, couponType, mtopResultListener);
    }

    @Override
    public void queryCouponDetail(int storeKey, String couponId, String couponType, MtopResultListener<BizCouponsMo> mtopResultListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, storeKey, couponId, couponType, mtopResultListener});
            return;
        }
        // couponId and couponType pass through unchecked, so a null reaches CouponBizService as
        // null.
        CouponBizService.queryCouponDetail(22, prepareClearStore(storeKey), couponId, couponType, mtopResultListener);
    }

    @Override
    public void queryExtCouponList(int storeKey, boolean refresh, int pageIndex, int pageSize, int couponStatus, Integer couponType, MtopResultListener<ExtCouponInfo> mtopResultListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, storeKey, refresh, pageIndex, pageSize, couponStatus, couponType, mtopResultListener});
            return;
        }
        // Unlike queryCouponList, couponType is a boxed Integer here and is forwarded without a
        // null check.
        CouponBizService.queryExtCoupons(26, prepareClearStore(storeKey), refresh, pageIndex, pageSize, couponStatus, couponType, mtopResultListener);
    }

    @Override
    public void queryExtCouponDetail(int storeKey, String couponId, String couponType, String extCode, MtopResultListener<BizCouponsMo> mtopResultListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, storeKey, couponId, couponType, extCode, mtopResultListener});
            return;
        }
        // The only difference from queryCouponDetail is extCode, forwarded between couponType and
        // the listener.
        CouponBizService.queryExtCouponDetail(27, prepareClearStore(storeKey), couponId, couponType, extCode, mtopResultListener);
    }

    @Override
    public void querySoonTickets(int storeKey, MtopResultListener<SoonTickets> mtopResultListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, storeKey, mtopResultListener});
            return;
        }
        SeatTicketBizService.querySoonTickets(17, prepareClearStore(storeKey), mtopResultListener);
    }

    @Override
    public void bindCode(int storeKey, String code, Integer codeType, MtopMultiResultListener<PresaleBindResultMo> mtopMultiResultListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, storeKey, code, codeType, mtopMultiResultListener});
            return;
        }
        // The result comes through an MtopMultiResultListener rather than an MtopResultListener,
        // and codeType is a boxed Integer forwarded without a null check.
        PresaleBizService.bindFcode(10, prepareClearStore(storeKey), code, codeType, mtopMultiResultListener);
    }

    @Override
    public void unbindFcode(int storeKey, String fcode, MtopResultListener<Boolean> mtopResultListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, storeKey, fcode, mtopResultListener});
            return;
        }
        PresaleBizService.unbindFcode(11, prepareClearStore(storeKey), fcode, mtopResultListener);
    }

    @Override
    public void queryTicketDetail(int storeKey, boolean refresh, int queryType, String orderId, String ticketId, String sourceType, String extInfo, MtopResultListener<TicketDetailMo> mtopResultListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, storeKey, refresh, queryType, orderId, ticketId, sourceType, extInfo, mtopResultListener});
            return;
        }
        // This overload has no scene parameter and passes null in its place, so both overloads
        // reach the same SeatTicketBizService.queryTicketDetail with the same leading 14; here
        // refresh comes before the prepared store key.
        SeatTicketBizService.queryTicketDetail(14, refresh, prepareClearStore(storeKey), queryType, orderId, ticketId, sourceType, extInfo, null, mtopResultListener);
    }

    @Override
    public void queryTicketDetail(int storeKey, boolean refresh, int queryType, String orderId, String ticketId, String sourceType, String extInfo, String scene, MtopResultListener<TicketDetailMo> mtopResultListener) {
        ISurgeon surgeon = $surgeonFlag;
        // This overload has its own hook id "9", so a patch registered under "8" does not affect
        // calls made through this overload.
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, storeKey, refresh, queryType, orderId, ticketId, sourceType, extInfo, scene, mtopResultListener});
            return;
        }
        SeatTicketBizService.queryTicketDetail(14, refresh, prepareClearStore(storeKey), queryType, orderId, ticketId, sourceType, extInfo, scene, mtopResultListener);
    }

    @Override
    public void deleteHistoryTicket(int storeKey, String orderId, int orderType, String ticketId, String source, int bizType, MtopResultListener<Boolean> mtopResultListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, storeKey, orderId, orderType, ticketId, source, bizType, mtopResultListener});
            return;
        }
        SeatTicketBizService.deleteTicket(12, prepareClearStore(storeKey), orderId, orderType, ticketId, source, bizType, mtopResultListener);
    }

    @Override
    public void refundOrder(int storeKey, String orderId, int refundType, int reasonType, int ticketCount, int goodsCount, Integer refundAmount, Integer serviceFee, String reason, int bizType, MtopMultiResultListener<RefundOrderResponseMo> mtopMultiResultListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, storeKey, orderId, refundType, reasonType, ticketCount, goodsCount, refundAmount, serviceFee, reason, bizType, mtopMultiResultListener});
            return;
        }
        // refundAmount and serviceFee are boxed and may be null; they and every other argument are
        // forwarded in declaration order.
        SeatTicketBizService.refundOrderWithUserRight(15, prepareClearStore(storeKey), orderId, refundType, reasonType, ticketCount, goodsCount, refundAmount, serviceFee, reason, bizType, mtopMultiResultListener);
    }

    @Override
    public void checkEndorseOrder(int storeKey, String orderId, MtopResultListener<EndorseDetailMo> mtopResultListener) {
        ISurgeon surgeon = $surgeonFlag;
        // The id here is "15", not the next number in declaration order; ids are matched as
        // strings, so a patch for this method must use exactly "15".
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this, storeKey, orderId, mtopResultListener});
            return;
        }
        SeatTicketBizService.checkEndorseOrder(21, prepareClearStore(storeKey), orderId, mtopResultListener);
    }

    @Override
    public void sendSmsVerifyCode(int storeKey, String mobile, String bizType, MtopResultListener<String> mtopResultListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, storeKey, mobile, bizType, mtopResultListener});
            return;
        }
        CouponBizService.sendSmsVerifyCode(18, prepareClearStore(storeKey), mobile, bizType, mtopResultListener);
    }

    @Override
    public void drawLotteryToUser(int storeKey, String lotteryId, String activityId, MtopResultListener<List<RewardsMo>> mtopResultListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, storeKey, lotteryId, activityId, mtopResultListener});
            return;
        }
        // The listener receives a List of RewardsMo, while useRedirectQualification delivers a
        // single RewardsMo.
        CouponBizService.drawLotteryToUser(19, prepareClearStore(storeKey), lotteryId, activityId, mtopResultListener);
    }

    @Override
    public void useRedirectQualification(int storeKey, MtopResultListener<RewardsMo> mtopResultListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, storeKey, mtopResultListener});
            return;
        }
        // This forwards to CouponBizService.queryRedirectQualification with only the prepared
        // store key.
        CouponBizService.queryRedirectQualification(20, prepareClearStore(storeKey), mtopResultListener);
    }

    @Override
    public void getMultipleQualificationResult(int storeKey, String orderId, MtopResultListener<MultipleQualificationResult> mtopResultListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, storeKey, orderId, mtopResultListener});
            return;
        }
        // This is the only method in the class that forwards to OrderBizService.
        OrderBizService.getMultipleQualificationResult(23, prepareClearStore(storeKey), orderId, mtopResultListener);
    }

    @Override
    public void querySaleGoodsDetail(int storeKey, boolean refresh, String saleGoodsId, MtopResultListener<SaleGoodsDetailMo> mtopResultListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this, storeKey, refresh, saleGoodsId, mtopResultListener});
            return;
        }
        // As in queryTicketDetail, refresh comes before the prepared store key in the forwarded
        // call.
        SeatTicketBizService.querySaleGoodsDetail(24, refresh, prepareClearStore(storeKey), saleGoodsId, mtopResultListener);
    }

    @Override
    public void queryGoodsRefundDetail(int storeKey, String orderId, MtopResultListener<SaleRefundDetail> mtopResultListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, storeKey, orderId, mtopResultListener});
            return;
        }
        // Unlike querySaleGoodsDetail, this method takes no refresh flag and forwards none.
        SeatTicketBizService.queryGoodsRefundDetail(25, prepareClearStore(storeKey), orderId, mtopResultListener);
    }
}
