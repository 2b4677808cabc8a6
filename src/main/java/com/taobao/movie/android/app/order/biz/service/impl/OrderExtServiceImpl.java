/*
 * Implements the order extension service by forwarding each call to a static helper in
 * OrderBizService, SeatBizService or AllBizOrderService. The caller's listener is passed through
 * unchanged, so results arrive through it rather than as return values. Each of the twenty methods
 * first consults the shared static $surgeonFlag handler. When InstrumentAPI.support accepts the
 * method's own string id, the arguments go to surgeon$dispatch and the local body is skipped.
 * Otherwise most methods convert their int type with prepareClearStore and put a fixed integer
 * constant in front before delegating; the ids "1" through "20" each belong to exactly one method.
 */
package com.taobao.movie.android.app.order.biz.service.impl;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.order.biz.service.biz.AllBizOrderService;
import com.taobao.movie.android.app.order.biz.service.biz.OrderBizService;
import com.taobao.movie.android.app.presenter.bricks.MtopBricksResponseListener;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.app.seat.biz.service.biz.SeatBizService;
import com.taobao.movie.android.integration.mcard.model.MCardMo;
import com.taobao.movie.android.integration.order.model.AddressMo;
import com.taobao.movie.android.integration.order.model.CacPaymentRequestMo;
import com.taobao.movie.android.integration.order.model.CinemaSaleOrderRequestMo;
import com.taobao.movie.android.integration.order.model.CinemaSalesListVO;
import com.taobao.movie.android.integration.order.model.CinemaSalesOrderVO;
import com.taobao.movie.android.integration.order.model.CinemaSalesRequestMo;
import com.taobao.movie.android.integration.order.model.CreateSeatOrderRequestMo;
import com.taobao.movie.android.integration.order.model.OrderResponseBaseMo;
import com.taobao.movie.android.integration.order.model.OrderResponseMo;
import com.taobao.movie.android.integration.order.model.OrderingSeatsCheckResponseMo;
import com.taobao.movie.android.integration.order.model.PaymentSolutionCacVO;
import com.taobao.movie.android.integration.order.model.RewardResultMo;
import com.taobao.movie.android.integration.order.model.SalesOrderingStateMo;
import com.taobao.movie.android.integration.order.model.SeatLockedMo;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.integration.oscar.model.OrderAssetResultMo;
import com.taobao.movie.android.integration.product.facade.BizOrderInfo;
import com.taobao.movie.android.integration.profile.model.TinyRedPacketMo;
import com.taobao.movie.android.integration.seat.model.Seat75Mo;
import com.taobao.movie.android.integration.seat.model.SoldSeatMapMo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderExtServiceImpl extends OrderExtService {
    /**
     * Static handler shared by all instances and all twenty methods; nothing in this class assigns
     * it, so each method runs its own body unless support accepts its id.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Seat locking goes to SeatBizService rather than OrderBizService; the seat list, ids, version
     * strings and listener pass through unchanged after the constant 3 and the prepared store
     * value.
     */
    @Override
    public void asyLockSeat(int requestType, String scheduleId, String mainSessionId, String subSessionId, String fromSceneId,
            List<Seat75Mo> seatInfoList, String channel, String source, String abtestInfo, String clientVersion,
            final MtopResultListener<SeatLockedMo> lockListener) throws IllegalArgumentException {
        // Reads the static field once into a local, so the support check and the dispatch below
        // use the same handler even if the field is replaced between them.
        ISurgeon surgeon = $surgeonFlag;
        // For id "7" the arguments are packed in declaration order with this first, and
        // requestType is boxed with Integer.valueOf because an Object[] holds only references; the
        // return then skips the seat lock entirely.
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, Integer.valueOf(requestType), scheduleId, mainSessionId, subSessionId, fromSceneId, seatInfoList, channel, source, abtestInfo, clientVersion, lockListener});
            return;
        }
        SeatBizService.lockSeats(3, prepareClearStore(requestType), scheduleId, mainSessionId, subSessionId, fromSceneId, seatInfoList, channel, source, abtestInfo, clientVersion, lockListener);
    }

    /**
     * The four-argument close passes null as extraParam and shares constant 2 with the
     * five-argument overload at the end of the class, so both reach
     * OrderBizService.closeUnpayOrder with the same leading values; only the dispatch ids differ,
     * "4" here and "5" there.
     */
    @Override
    public void closeUnpayOrder(int type, String orderId, boolean forceClose, MtopResultListener<Boolean> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(type), orderId, Boolean.valueOf(forceClose), listener});
            return;
        }
        OrderBizService.closeUnpayOrder(2, prepareClearStore(type), orderId, forceClose, null, listener);
    }

    /**
     * Sale orders close through a separate OrderBizService method with constant 23, and this path
     * takes no forceClose flag.
     */
    @Override
    public void closeUnpaySaleOrder(int type, String orderId, MtopResultListener<Boolean> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, Integer.valueOf(type), orderId, listener});
            return;
        }
        OrderBizService.closeUnpaySaleOrder(23, prepareClearStore(type), orderId, listener);
    }

    /**
     * Delegates to OrderBizService.consultPaymentSolution with constant 16, passing the request
     * object whole rather than unpacking its fields.
     */
    @Override
    public void consultPaymentSolution69(int type, CacPaymentRequestMo requestParams, MtopResultListener<PaymentSolutionCacVO> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(type), requestParams, listener});
            return;
        }
        OrderBizService.consultPaymentSolution(16, prepareClearStore(type), requestParams, listener);
    }

    /**
     * All seventeen request values follow the constant 14 and the prepared store value, in the
     * same order as this signature; the int values such as numberOfSeats, gatewayId, amount,
     * shareId and shareType are boxed only on the dispatch path.
     */
    @Override
    public void createMCardOrder(int type, String cinemaId, String productId, String screenId, int numberOfSeats, String mobileNo, String userName, int gatewayId, int amount, String userType, String carrierTicketSignCode, String tcMcardIds, String memberIdentity, String vote, String newVote, int shareId, int shareType, MtopResultListener<OrderResponseBaseMo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, Integer.valueOf(type), cinemaId, productId, screenId, Integer.valueOf(numberOfSeats), mobileNo, userName, Integer.valueOf(gatewayId), Integer.valueOf(amount), userType, carrierTicketSignCode, tcMcardIds, memberIdentity, vote, newVote, Integer.valueOf(shareId), Integer.valueOf(shareType), listener});
            return;
        }
        OrderBizService.createMCardOrder(14, prepareClearStore(type), cinemaId, productId, screenId, numberOfSeats, mobileNo, userName, gatewayId, amount, userType, carrierTicketSignCode, tcMcardIds, memberIdentity, vote, newVote, shareId, shareType, listener);
    }

    /**
     * Seat orders pass the whole request object to OrderBizService.createSeatOrder with constant
     * 1; unlike the sales variants, this method does not check the listener for null.
     */
    @Override
    public void createSeatOrder(int type, CreateSeatOrderRequestMo requestParamMo, MtopResultListener<OrderResponseMo> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(type), requestParamMo, listener});
            return;
        }
        OrderBizService.createSeatOrder(1, prepareClearStore(type), requestParamMo, listener);
    }

    /**
     * Takes no request values, only type and listener, and delegates with constant 13.
     */
    @Override
    public void getAddressList(int type, MtopResultListener<ArrayList<AddressMo>> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, Integer.valueOf(type), listener});
            return;
        }
        OrderBizService.getAddressList(13, prepareClearStore(type), listener);
    }

    @Override
    public void getCinemaSalesList(int type, CinemaSalesRequestMo requestParams, MtopResultListener<CinemaSalesListVO> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this, Integer.valueOf(type), requestParams, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        } else {
            OrderBizService.getCinemaSalesList(20, prepareClearStore(type), requestParams, listener);
        }
    }

    @Override
    public void getCinemaSalesOrderPayment(int type, CinemaSaleOrderRequestMo requestParams, MtopResultListener<CinemaSalesOrderVO> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, Integer.valueOf(type), requestParams, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        } else {
            OrderBizService.getCinemaSalesOrderPayment(21, prepareClearStore(type), requestParams, listener);
        }
    }

    /**
     * The listener parameter has a different name here but is passed to
     * OrderBizService.getOrderMCardInfo in the same last position, after constant 15, orderId and
     * superCardCode.
     */
    @Override
    public void getOrderMCardInfo(int type, String orderId, String superCardCode, MtopResultListener<MCardMo> mtopResultListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, Integer.valueOf(type), orderId, superCardCode, mtopResultListener});
            return;
        }
        OrderBizService.getOrderMCardInfo(15, prepareClearStore(type), orderId, superCardCode, mtopResultListener);
    }

    /**
     * Only the prepared store value and the listener reach SeatBizService.checkOrderingSeats, with
     * constant 4.
     */
    @Override
    public void getOrderingSeatsCheck(int type, MtopResultListener<OrderingSeatsCheckResponseMo> lisetener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, Integer.valueOf(type), lisetener});
            return;
        }
        SeatBizService.checkOrderingSeats(4, prepareClearStore(type), lisetener);
    }

    /**
     * Unlike most methods, this one takes no type, so prepareClearStore is not called and no
     * leading constant is passed; only orderId and listener reach the delegate.
     */
    @Override
    public void getRewardResult(String orderId, MtopResultListener<RewardResultMo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this, orderId, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        } else {
            OrderBizService.getRewardResult(orderId, listener);
        }
    }

    /**
     * All three show identifiers go to SeatBizService.querySoldSeatMap with constant 17, in the
     * order given.
     */
    @Override
    public void getSoldSeatMapByScheduleId(int type, String scheduleId, String viewShowId, String platformShowId, MtopResultListener<SoldSeatMapMo> lisetener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, Integer.valueOf(type), scheduleId, viewShowId, platformShowId, lisetener});
            return;
        }
        SeatBizService.querySoldSeatMap(17, prepareClearStore(type), scheduleId, viewShowId, platformShowId, lisetener);
    }

    /**
     * The only call routed to AllBizOrderService, with constant 8; status, rowId, bizType, flag,
     * keyword and listType pass through unchanged.
     */
    @Override
    public void queryBizOrdersList(int type, int status, int rowId, String bizType, int flag, String keyword, int listType, MtopResultListener<BizOrderInfo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, Integer.valueOf(type), Integer.valueOf(status), Integer.valueOf(rowId), bizType, Integer.valueOf(flag), keyword, Integer.valueOf(listType), listener});
            return;
        }
        AllBizOrderService.queryBizOrders(8, prepareClearStore(type), status, rowId, bizType, flag, keyword, listType, listener);
    }

    /**
     * Like getRewardResult, this method skips prepareClearStore and passes only orderId,
     * requestSourceType and listener; it does not check the listener for null.
     */
    @Override
    public void queryOrderAsset(String orderId, String requestSourceType, MtopResultListener<OrderAssetResultMo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, orderId, requestSourceType, listener});
            return;
        }
        OrderBizService.queryOrderAsset(orderId, requestSourceType, listener);
    }

    @Override
    public void queryPaymentReusltRights(String orderId, String ids, String showId, String scheduleId, String openId, String requestSourceType, MtopResultListener<TinyRedPacketMo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon.surgeon$dispatch("19", new Object[]{this, orderId, ids, showId, scheduleId, openId, requestSourceType, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        } else {
            OrderBizService.queryPaymentResultRights(orderId, ids, showId, scheduleId, openId, requestSourceType, listener);
        }
    }

    @Override
    public void salesCreateOrder(int type, SalesOrderingStateMo requestParams, MtopResultListener<OrderResponseMo> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this, Integer.valueOf(type), requestParams, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        } else {
            OrderBizService.salesCreateOrder(22, prepareClearStore(type), requestParams, listener);
        }
    }

    /**
     * The one method here whose listener is a MtopBricksResponseListener rather than a
     * MtopResultListener; bizCode, params and the utParams map go to
     * OrderBizService.tradeBuildOrder with constant 12.
     */
    @Override
    public void tradeBuildOrder(int type, String bizCode, String params, Map<String, String> utParams, MtopBricksResponseListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(type), bizCode, params, utParams, listener});
            return;
        }
        OrderBizService.tradeBuildOrder(12, prepareClearStore(type), bizCode, params, utParams, listener);
    }

    /**
     * Releases seats for one schedule through SeatBizService.unlockAllSeats with constant 6; the
     * listener receives a list of Boolean results.
     */
    @Override
    public void unlockAllSeats(int type, String scheduleId, MtopResultListener<ArrayList<Boolean>> lisetener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, Integer.valueOf(type), scheduleId, lisetener});
            return;
        }
        SeatBizService.unlockAllSeats(6, prepareClearStore(type), scheduleId, lisetener);
    }

    /**
     * This overload differs from the four-argument close only by forwarding the caller's
     * extraParam instead of null; it uses dispatch id "5" and the same constant 2.
     */
    @Override
    public void closeUnpayOrder(int type, String orderId, boolean forceClose, String extraParam, MtopResultListener<Boolean> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, Integer.valueOf(type), orderId, Boolean.valueOf(forceClose), extraParam, listener});
            return;
        }
        OrderBizService.closeUnpayOrder(2, prepareClearStore(type), orderId, forceClose, extraParam, listener);
    }
}
