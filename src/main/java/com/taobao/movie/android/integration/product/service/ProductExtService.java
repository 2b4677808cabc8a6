/*
 * Defines the contract for product and ticket requests, plus the constants that callers and
 * subclasses share, without implementing any request itself. Every abstract method takes a
 * listenerId and a listener and returns void, so results reach the caller only through that
 * listener. Most methods use MtopResultListener, while bindCode and refundOrder use
 * MtopMultiResultListener. The public constants describe business types and filters that callers
 * pass in. The protected PRODUCT_TYPE_* codes are visible only to subclasses and this package.
 */
package com.taobao.movie.android.integration.product.service;

import com.taobao.movie.android.app.presenter.bricks.MtopMultiResultListener;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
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

import java.util.List;

import unnamed.DefaultClearStoreProvider;

public abstract class ProductExtService extends DefaultClearStoreProvider {
    /**
     * Kept as the String "3", not an int, so compare it with equals rather than with a numeric
     * literal.
     */
    public static final String ORDER_REQUEST_FROM_ORDERING = "3";

    /**
     * ALL is 0 with no bit set, so a bit test such as (flag & FLAG_BIZ_TYPE_SEAT) != 0 is false
     * for it; check for 0 on its own before testing single bits.
     */
    public static final int FLAG_BIZ_TYPE_ALL = 0;
    /**
     * The five single-type flags are the distinct powers of two 1, 2, 4, 8 and 16, so they can be
     * combined with OR; for example SEAT | PRESALE is 1 | 4 = 5, and a test against either bit is
     * then true.
     */
    public static final int FLAG_BIZ_TYPE_SEAT = 0x0001;
    public static final int FLAG_BIZ_TYPE_GOUPON = 0x0002;
    public static final int FLAG_BIZ_TYPE_PRESALE = 1 << 2;
    public static final int FLAG_BIZ_TYPE_COUPON = 1 << 3;
    public static final int FLAG_BIZ_TYPE_POPCORN = 1 << 4;

    /**
     * Upper-case string names that pair one to one with the FLAG_BIZ_TYPE_* bits above; String
     * equals is case-sensitive, so they must match exactly.
     */
    public static final String STR_BIZ_TYPE_SEAT = "SEAT";
    public static final String STR_BIZ_TYPE_GOUPON = "GOUPON";
    public static final String STR_BIZ_TYPE_PRESALE = "PRESALE";
    public static final String STR_BIZ_TYPE_COUPON = "COUPON";
    public static final String STR_BIZ_TYPE_POPCORN = "POPCORN";

    /**
     * Two status filters: 0 for items that can be used and 1 for history.
     */
    public static final int STATUS_FILTER_CANUSE = 0;
    public static final int STATUS_FILTER_HISTORY = 1;

    /**
     * Request-type codes numbered 1 through 28 with no gaps or repeats; a new code needs a value
     * not already taken.
     */
    protected static final int PRODUCT_TYPE_QUERY_SEATTICKET_LIST = 1;
    protected static final int PRODUCT_TYPE_QUERY_SEATTICKET_DETAIL = 2;
    protected static final int PRODUCT_TYPE_QUERY_GROUPBUY_LIST = 3;
    protected static final int PRODUCT_TYPE_QUERY_GROUPBUY_DETAIL = 4;
    protected static final int PRODUCT_TYPE_QUERY_PRESALE_LIST = 5;
    protected static final int PRODUCT_TYPE_QUERY_PRESALE_DETAIL = 6;
    protected static final int PRODUCT_TYPE_QUERY_COMMON_PRODUCT_LIST = 7;
    protected static final int PRODUCT_TYPE_QUERY_ALL_PRODUCT_LIST = 8;
    protected static final int PRODUCT_TYPE_QUERY_COUPON_LIST = 9;
    protected static final int PRODUCT_TYPE_BIND_FCODE = 10;
    protected static final int PRODUCT_TYPE_UNBIND_FCODE = 11;
    protected static final int PRODUCT_TYPE_DELETE_TICKET = 12;
    protected static final int PRODUCT_TYPE_GET_FCODE_DETAIL = 13;
    protected static final int PRODUCT_TYPE_GET_TICKET_DETAIL = 14;
    protected static final int PRODUCT_TYPE_REFUND_ORDER = 15;
    protected static final int PRODUCT_TYPE_QUERY_TICKET_LIST = 16;
    protected static final int PRODUCT_TYPE_SOON_TICKET_LIST = 17;
    protected static final int PRODUCT_TYPE_SEND_SMS = 18;
    protected static final int PRODUCT_TYPE_VERIFY_PHONE = 19;
    protected static final int PRODUCT_TYPE_USE_REDIRECT_QUALIFICATION = 20;
    protected static final int PRODUCT_TYPE_CHECK_ENDORSE_TICKET = 21;
    protected static final int PRODUCT_TYPE_QUERY_COMMON_DETAIL = 22;
    protected static final int PRODUCT_TYPE_QUERY_QUALIFICATION_RESULT = 23;
    protected static final int PRODUCT_TYPE_SALE_GOODS_DETAIL = 24;
    protected static final int PRODUCT_TYPE_GOODS_REFUND_DETAIL = 25;
    protected static final int PRODUCT_TYPE_EXT_COUPONS_LIST = 26;
    protected static final int PRODUCT_TYPE_EXT_DISCOUNT_DETAIL = 27;
    protected static final int PRODUCT_TYPE_DM_DOUPONS_LIST = 28;

    /**
     * 绑票码类型
     */
    public static final int BIND_TYPE_PRESALE = 1;
    /**
     * The two bind types named by the comment above, with values 1 and 2.
     */
    public static final int BIND_TYPE_COUPON = 2;

    /**
     * 查看用户是否有多方红包可用
     */
    public abstract void getMultipleQualificationResult(int listenerId,
                                                        String showId,
                                                        MtopResultListener<MultipleQualificationResult> listener);

    /**
     * 使用指令红包抽奖
     */
    public abstract void useRedirectQualification(int listenerId,
                                                  MtopResultListener<RewardsMo> listener);

    /**
     * 使用红包中奖签到抽奖
     */
    public abstract void drawLotteryToUser(int listenerId,
                                           String lotteryMixId,
                                           String stageGroupId,
                                           MtopResultListener<List<RewardsMo>> listener);

    /**
     * 发送短信验证码
     *
     * @param mobile 电话号码
     */
    public abstract void sendSmsVerifyCode(int listenerId, String mobile,
                                           String pageCode,
                                           MtopResultListener<String> listener);

    /**
     * codeType is a boxed Integer, so a caller may pass null here, unlike the int parameters
     * elsewhere.
     */
    public abstract void bindCode(int listenerId, String bindCode, Integer codeType, MtopMultiResultListener<PresaleBindResultMo> listener);

    /**
     * The outcome arrives as a Boolean through the listener.
     */
    public abstract void unbindFcode(int listenerId, String fcode, MtopResultListener<Boolean> listener);

    /**
     * Takes no query arguments besides the listener.
     */
    public abstract void querySoonTickets(int listenerId, MtopResultListener<SoonTickets> listener);

    /**
     * 查询票详情
     *
     * @param flag        订单类型，对应于 [FLAG_BIZ_TYPE_*]
     * @param proId       商品租售id
     * @param orderId     订单id
     * @param queryCode   查询
     * @param amount      订单的实付款
     * @param attachParam 动态的参数，比如美食抽奖观影图的原片url
     * @param listener    回调
     */
    public abstract void queryTicketDetail(int listenerId, boolean vecFilter, int flag, String orderId, String proId, String queryCode, String amount,
                                           String attachParam, MtopResultListener<TicketDetailMo> listener);

    /**
     * Same request as the overload above, but without the attachParam argument.
     */
    public abstract void queryTicketDetail(int listenerId, boolean vecFilter, int flag, String orderId, String proId, String queryCode, String amount,
                                           MtopResultListener<TicketDetailMo> listener);

    /**
     * orderProdMask and status are plain ints; availableItemIds and useTime travel as Strings.
     */
    public abstract void deleteHistoryTicket(int listenerId, String orderId, int orderProdMask, String availableItemIds, String useTime,
                                             int status, MtopResultListener<Boolean> listener);

    /**
     * Paged query: pageDown, start and offset describe the page, and cinemaId narrows the result.
     */
    public abstract void queryCouponList(int listenerId, boolean pageDown, int start, int offset, int offlinemark, String cinemaId,
                                         MtopResultListener<BizCouponInfo> listener);

    public abstract void queryCouponDetail(int listenerId, String proId, String detailId, MtopResultListener<BizCouponsMo> listener);

    /**
     * Same paging arguments as queryCouponList, but preBookExtMarkIn is a nullable Integer and the
     * result type is ExtCouponInfo.
     */
    public abstract void queryExtCouponList(int listenerId, boolean pageDown, int start, int offset, int offlinemark, Integer preBookExtMarkIn,
                                            MtopResultListener<ExtCouponInfo> listener);

    /**
     * The first parameter is named limitId here, while the other methods call it listenerId.
     */
    public abstract void queryExtCouponDetail(int limitId, String proId, String detailId, String showId, MtopResultListener<BizCouponsMo> listener);

    /**
     * persistCache is a flag passed through to the implementation together with the goods id.
     */
    public abstract void querySaleGoodsDetail(int listenerId, boolean persistCache, String id, MtopResultListener<SaleGoodsDetailMo> listener);

    public abstract void queryGoodsRefundDetail(int listenerId, String orderId, MtopResultListener<SaleRefundDetail> listener);

    /**
     * 退款申请提交
     *
     * @param orderId     订单id
     * @param disorderNum 固定传1
     * @param actionArb   采购订单的按比例退，0k订单不需要，k订单需要暗退就传1
     * @param applyReason 退款理由的枚举
     * @param moneyFen    申请退款的钱，分
     * @param ticketIds   观影券
     * @param ticketRow   选座里的左侧菜单选中的index
     */
    public abstract void refundOrder(int listenerId, String orderId, int disorderNum, int actionArb, int applyReason,
                                     int moneyFen, Integer presaleItemNum, Integer presaleChargeFen, String ticketIds, int ticketRow,
                                     MtopMultiResultListener<RefundOrderResponseMo> listener);

    /**
     * Looks up an order by its id and delivers an EndorseDetailMo through the listener.
     */
    public abstract void checkEndorseOrder(int listenerId, String orderId, MtopResultListener<EndorseDetailMo> listener);
}
