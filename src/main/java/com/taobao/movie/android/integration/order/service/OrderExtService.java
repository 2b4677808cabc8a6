/*
 * Declares the contract for order-related network requests: seat locking, creating and closing
 * orders, sold-seat maps, payment-solution consultation, cinema sales items, M card orders,
 * rewards and order assets. Every method returns void and hands its outcome to a listener
 * argument, so callers get results through callbacks rather than return values. Most methods take
 * an int request-type code first, and the class defines named integer constants for those codes.
 * Concrete subclasses supply the actual requests and inherit DefaultClearStoreProvider.
 */
package com.taobao.movie.android.integration.order.service;

import com.taobao.movie.android.app.presenter.bricks.MtopBricksResponseListener;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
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
import com.taobao.movie.android.integration.oscar.model.OrderAssetResultMo;
import com.taobao.movie.android.integration.product.facade.BizOrderInfo;
import com.taobao.movie.android.integration.profile.model.TinyRedPacketMo;
import com.taobao.movie.android.integration.seat.model.Seat75Mo;
import com.taobao.movie.android.integration.seat.model.SoldSeatMapMo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.DefaultClearStoreProvider;

/**
 * Subclasses must implement every abstract method below. The int constants that follow are
 * request-type codes; no two of them share a value. Codes reaching 24 are defined, and 9 and 11
 * are not.
 */
public abstract class OrderExtService extends DefaultClearStoreProvider {
    /**
     * 异步后台锁座
     */
    public static final int ORDER_REQUEST_TYPE_ASY_LOCK_SEAT = 3;
    /**
     * 校验长视频订单
     */
    public static final int ORDER_REQUEST_TYPE_CHECK_LONG_VIDEO_ORDER = 19;
    /**
     * 订座座位校验查询
     */
    public static final int ORDER_REQUEST_TYPE_QUERY_ORDERING_SEATS_CHECK = 4;
    /**
     * 查询所有类型的商品列表接口
     */
    public static final int PRODUCT_TYPE_QUERY_ALL_PRODUCT_LIST = 8;
    /**
     * 订座请求类型
     */
    public static final int ORDER_REQUEST_TYPE_CREATE_SEAT_ORDER = 1;
    /**
     * 关闭未支付卖品订单
     */
    public static final int ORDER_REQUEST_TYPE_CLOSE_SALE_UNPAY_ORDER = 23;
    /**
     * Code for closing an unpaid seat order. It is kept apart from 23, which is the code for
     * closing unpaid sales orders.
     */
    public static final int ORDER_REQUEST_TYPE_CLOSE_UNPAY_ORDER = 2;

    /**
     * 订座活动打标
     */
    public static final int ORDER_REQUEST_TYPE_ORDER_SEATS_WITH_MARKETING = 5;
    /**
     * 解锁所有位置请求类型
     */
    public static final int ORDER_REQUEST_TYPE_UNLOCK_ALL_SEATS = 6;
    /**
     * 根据排期ID获取已售卖的座位接口
     */
    public static final int ORDER_REQUEST_TYPE_GET_SOLD_SEATIDS_BY_SCHEDULEID = 7;
    /**
     * 查询营销工具
     */
    public static final int ORDER_REQUEST_MARKING_TOOLS = 10;
    /**
     * 构造交易订单
     */
    public static final int ORDER_REQUEST_GET_TRADE_BUILD_ORDER = 12;
    /**
     * 获取地址列表
     */
    public static final int ORDER_REQUEST_GET_ADDRESS_LIST = 13;
    /**
     * 下M卡单
     */
    public static final int ORDER_REQUEST_CREATE_MCARD_ORDER = 14;
    /**
     * 请求M卡查询
     */
    public static final int ORDER_REQUEST_GET_MCARD_ORDER_INFO = 15;

    /**
     * 咨询69支付方案
     */
    public static final int ORDER_REQUEST_TYPE_CONSULT_PAYMENT_SOLUTION_69 = 16;
    //    根据排期ID获取已售座位图
    public static final int ORDER_REQUEST_TYPE_GET_SOLD_SEAT_MAP_BY_SCHEDULEID = 17;
    //    创建长视频订单
    public static final int ORDER_REQUEST_TYPE_CREATE_LONG_VIDEO_ORDER = 18;
    //    影院卖品列表
    public static final int ORDER_REQUEST_TYPE_CINEMA_SALES_LIST = 20;

    /**
     * Code for fetching the payment details of a cinema sales order.
     */
    public static final int ORDER_REQUEST_TYPE_CINEMA_SALES_ORDER_PAYMENT = 21;
    /**
     * Code for placing a cinema sales order.
     */
    public static final int ORDER_REQUEST_TYPE_CINEMA_SALES_ORDERING = 22;

    /**
     * 订单资产查询
     */
    public static final int OSCAR_REQUEST_TYPE_ORDER_ASSET = 24;

    /**
     * Creates a sales order from the given ordering state and delivers an OrderResponseMo to the
     * listener. IllegalArgumentException is unchecked, so callers may need to catch it alongside
     * handling listener errors.
     */
    public abstract void salesCreateOrder(int reqType, SalesOrderingStateMo mo, MtopResultListener<OrderResponseMo> resultListener) throws IllegalArgumentException;

    /**
     * Closes an unpaid order by its code. needCoupon and an external pay task id go along with the
     * request, and the listener receives a Boolean outcome.
     */
    public abstract void closeUnpayOrder(int reqType, String orderCode, boolean needCoupon, String extPayTaskId, MtopResultListener<Boolean> resultListener);

    /**
     * Overload of the call above without the external pay task id; the outcome is again a Boolean
     * sent to the listener.
     */
    public abstract void closeUnpayOrder(int reqType, String orderCode, boolean needCoupon, MtopResultListener<Boolean> resultListener);

    /**
     * 关闭未支付卖品订单
     */
    public abstract void closeUnpaySaleOrder(int reqType, String orderCode, MtopResultListener<Boolean> resultListener);

    /**
     * 创建订单接口
     */
    public abstract void createSeatOrder(int reqType, CreateSeatOrderRequestMo requestMo,
                                         MtopResultListener<OrderResponseMo> resultListener);

    /**
     * 异步锁座
     */
    public abstract void asyLockSeat(int reqType, String seatPlanId, String showSeatId, String showId,
                                     String cinemaId, List<Seat75Mo> seatList, String limitSeatInfo,
                                     String userPassport, String imei, String tppItemId,
                                     MtopResultListener<SeatLockedMo> callBack)
            throws IllegalArgumentException;

    /**
     * 订座座位校验获取
     */
    public abstract void getOrderingSeatsCheck(int reqType, MtopResultListener<OrderingSeatsCheckResponseMo> callBack);

    /**
     * 查询订单列表
     */
    public abstract void queryBizOrdersList(int reqType, int u, int source, String toast, int pay_domain, String alipayAppId, int from, MtopResultListener<BizOrderInfo> callBack);

    /**
     * 解锁所有位置
     */
    public abstract void unlockAllSeats(int type, String scheduleId, MtopResultListener<ArrayList<Boolean>> callback);

    /**
     * 获取已售卖的座位列表
     */
    public abstract void getSoldSeatMapByScheduleId(int type, String cinemaId, String scheduleId,
                                                    String promotion69, MtopResultListener<SoldSeatMapMo> callback);

    /**
     * 构造交易订单
     */
    public abstract void tradeBuildOrder(int reqType, String method, String version, Map<String, String> requestParams,
                                         MtopBricksResponseListener listener);

    /**
     * 获取地址列表
     */
    public abstract void getAddressList(int reqType, MtopResultListener<ArrayList<AddressMo>> listener);

    /**
     * 创建M卡订单
     */
    public abstract void createMCardOrder(int reqType, String orderType, String orderPromotionInfo, String cinemaId,
                                          int showId, String seatInfo, String showSeatId, int canUseDiscount,
                                          int canSendGift, String promotionParams,
                                          String bizOrderBuyInfoDataParams,
                                          String cacSeckillContext, String seatHallTypes, String usePromo,
                                          String cacTracker, int isMercuryExp,
                                          int filmCount, MtopResultListener<OrderResponseBaseMo> callBack);

    /**
     * 查询M卡
     */
    public abstract void getOrderMCardInfo(int reqType, String cardId, String channelId, MtopResultListener<MCardMo> callBack);


    /**
     * 咨询69支付方案
     */
    public abstract void consultPaymentSolution69(int reqType, CacPaymentRequestMo requestMo, MtopResultListener<PaymentSolutionCacVO> callback);

    /**
     * Queries payment-result rights for an order using its promo channel and its cinema, show,
     * schedule and seat ids, and delivers a TinyRedPacketMo. It is one of three methods here that
     * take no request-type code.
     */
    public abstract void queryPaymentReusltRights(String orderId, String promoChannel, String cinemaId, String showId, String scheduleId, String showSeatId, MtopResultListener<TinyRedPacketMo> callback);

    /**
     * Fetches the reward result for an order code. Like the call above, it takes no request-type
     * code.
     */
    public abstract void getRewardResult(String orderCode, MtopResultListener<RewardResultMo> callBack);

    /**
     * Requests the cinema sales item list described by the request object. It declares
     * IllegalArgumentException in the same way as salesCreateOrder.
     */
    public abstract void getCinemaSalesList(int reqType, CinemaSalesRequestMo orderSaleSelectRequestMo, MtopResultListener<CinemaSalesListVO> resultListener) throws IllegalArgumentException;

    /**
     * Requests payment details for a cinema sales order and delivers a CinemaSalesOrderVO. It also
     * declares IllegalArgumentException.
     */
    public abstract void getCinemaSalesOrderPayment(int reqType, CinemaSaleOrderRequestMo orderSaleSelectRequestMo, MtopResultListener<CinemaSalesOrderVO> resultListener) throws IllegalArgumentException;


    /**
     * Queries order assets for a user id and business type. It has no request-type parameter, so
     * the caller does not pass OSCAR_REQUEST_TYPE_ORDER_ASSET here.
     */
    public abstract void queryOrderAsset(String userId, String bizType, MtopResultListener<OrderAssetResultMo> callBack);
}
