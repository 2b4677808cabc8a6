/*
 * Parameters for the payment-solution call returning a PaymentSolutionCacVO. The fields fall into
 * inner and outer discount flags, sale-machine options, activity flags, the order's identity, and
 * membership or bundle options. As an IPreloadRequest, it supplies a preload cache key built from
 * API_NAME's hash and the order identity fields only.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import androidx.annotation.Nullable;

import com.alibaba.pictures.dolores.preload.IPreloadRequest;
import com.alibaba.pictures.request.BaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.order.model.PaymentSolutionCacVO;

/**
 * 69接口请求
 */
public class OrderPayment69Request extends BaseRequest<PaymentSolutionCacVO> implements IPreloadRequest {
    private static transient ISurgeon $surgeonFlag;

    public String API_NAME = "mtop.film.mtopmarketingapi.cacpaymentsolution";
    public String VERSION = "7.3";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    public String longitude;
    public String latitude;
    // 内层优惠参数
    public int useFreeEndorseFlag; //1,0 是否使用，免费改签包，需要在使用座位是传入

    // 内层优惠参数
    public int useChargeCardFlag;
    public String uCardUseFlag;

    // 外层优惠
    public int useCouponFlag;
    public String couponCodes;
    public int useCinemaCouponFlag;
    public String cinemaCoupons;
    /**
     * cityPassUseFlag is boxed and stays null until set, unlike the int flags beside it that
     * default to 0.
     */
    public Integer cityPassUseFlag;

    // 营销机 外层优惠
    public int useSaleCouponFlag;
    public String saleCoupons;
    public Integer useSaleCinemaCouponFlag;
    public String saleCinemaCoupons;
    public Integer useSalePreSaleCodeFlag;
    public String salePreSaleCodes;
    public int useChargeCardFlagForCard;
    public String uCardSaleUseFlag;

    // 买赠活动
    public Integer useBogoFlag;
    public String bogoCoupon;

    public Integer useSpecialPriceActivityFlag;

    //营销活动类标
    public int useActivityFlag;

    public int useSaleActivityFlag;

    public Integer useBankActivityFlag;
    public String bankActivityId;

    public String memberActivityId;
    public int useMemberActivityFlag;

    /**
     * scheduleId, seatIDs, oriTbOrderId, cancelOrderId and lockSeatApplyKey in this group also
     * feed preLoadCacheKey, so changing them changes which preload entry matches.
     */
    public int actionType;
    public String scheduleId;
    public String seatIDs;
    public String oriTbOrderId;
    public String cancelOrderId;
    public String cashierOrderNo;
    public String lockSeatApplyKey;
    //会员卡
    public int useMCardFlag;
    // 0 不使用组合卡 1 使用
    public Integer unionBuyCardFlag;
    // 0 不使用下单落券 1 使用下单落券
    public int unionBuyCouponPackageFlag;
    // 1,购票允许选择改签包购买; 2,购票必选改签包
    public int preSaleProcedure;

    /**
     * couponPackageId and couponPackageTypeCode are boxed, so they stay null when no coupon
     * package is chosen.
     */
    public Long couponPackageId;
    public Integer couponPackageTypeCode;
    //子卡类型
    public String subCardType;
    //场景码
    public int scenarioType;
    public String channel;

    public String lastAddSaleId;
    public String saleInfos;
    //渠道安装应用列表
    public String installAppLists;

    public String preSaleCodes;

    public String selectedPayOptionType;

    /**
     * Starts with the decimal hash of API_NAME, then appends scheduleId and seatIDs as they are,
     * so null becomes "null". It then adds oriTbOrderId, cancelOrderId and lockSeatApplyKey, each
     * written as "-" when null. For example, hash h, schedule "S", seats "A,B" and three null ids
     * give h followed by "SA,B---". Discount and flag fields are left out, so requests differing
     * only in them share a key.
     */
    @Nullable
    @Override
    public String preLoadCacheKey() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (String) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return new StringBuilder("" + API_NAME.hashCode())
                .append(scheduleId)
                .append(seatIDs)
                .append(oriTbOrderId == null ? "-" : oriTbOrderId)
                .append(cancelOrderId == null ? "-" : cancelOrderId)
                .append(lockSeatApplyKey == null ? "-" : lockSeatApplyKey)
                .toString();
    }
}
