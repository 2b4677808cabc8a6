/*
 * Parameters for placing a seat order, typed to return an OrderResponseMo. The fields cover the
 * schedule and seats, coupons and activities, card and membership-card options, bundled card or
 * coupon packages and endorsement amounts. Primitive fields default to 0 or false; boxed ones stay
 * null until set.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.order.model.OrderResponseMo;

public class CreateSeatOrderRequest extends BaseRequest<OrderResponseMo> {
    public String API_NAME = "mtop.film.MtopOrderAPI.ordering";
    public String VERSION = "5.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public String movieDateId;
    public String channel;
    public String coupons;
    public String scheduleId;
    public String seatIDs;
    public String seatNames;
    /**
     * totalPrice and onlineSalesPrice are longs, so they read as 0 when not set rather than null.
     */
    public long totalPrice;
    public String onlineSales;
    public String cardSales;
    public int cardSeatNum;
    public String mobile;
    public String lockSeatApplyKey;
    public String ticketType;
    public String salesIds;
    public String ticketTagPrice;
    public String activityIds;
    public String presaleCodes;
    public long onlineSalesPrice;
    public int useActivityFlag;
    public int useMcardFlag;
    public String mcardId;
    public String cityCode;
    public String userPhone;
    public String extMcardId;
    public String dmtr;
    // 动作类型，1：下单动作，2：买赠（cardOrderType=2时使用）
    public String actionType;

    public String oriTbOrderId;
    public String payOptionType;
    public String unionCardParamStr;
    public String cashierOrderNo;
    public String bizVersion;
    public String cancelTbOrderId;

    public String saleActivity;
    public String saleCoupons;
    /**
     * These sale fields use the same names and boxed types as in CinemaSalesCreateOrderRequest, so
     * an unused card option stays null.
     */
    public Integer useChargeCardFlag;
    public Integer useChargeCardAmount;
    public String saleUnionCardParamStr;
    public String salePreSaleCodes;
    public Integer happyCoinAmount;
    //cityPass降价模式
    public String cityPassId;
    public String cityPassSeatIds;
    //会员卡
    public String subCardType;
    public Integer cardOrderType;//1：卡下单的会员卡,2: 卡买赠的会员卡
    public String cardCoupon;
    public Integer cardPrice;
    public String bogoCoupon;
    public String partnerCode;
    public String orderExtInfo;
    public Integer cardCinemaPrice;
    //组合卡
    public String cardActivityId;
    public Integer unionBuyCardFlag;
    //组合买赠
    public String couponPackagePrice;
    public String couponPackageOriPrice;

    /**
     * This flag is an int and defaults to 0, while couponPackageId beside it is a boxed Long that
     * stays null until set.
     */
    public int unionBuyCouponPackageFlag;
    public Long couponPackageId;

    public String extOrderId;

    //免费改签包
    public int useFreeEndorseFlag; //1,0
    public int endorseDiffAmount;  //改签差价，分为单位,将预改签的结果带入下单
    public int endorseServiceFee;  //改签服务费，分为单位,将预改签的结果带入下单



}
