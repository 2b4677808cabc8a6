/*
 * Gathers everything chosen for a seat order in public fields: seats, schedule, prices, coupons,
 * cards, activities, endorsement amounts, coupon package data and payment options. It can then
 * build a CreateSeatOrderRequest from them or compare itself with another instance. formatRequest
 * copies every instance field into a new request, some under new names: seatInfo becomes seatIDs,
 * applyKey becomes lockSeatApplyKey, tbOrderId becomes cancelTbOrderId, couponIds becomes coupons
 * and presaleCodeIds becomes presaleCodes. isOrderNotChange compares a fixed subset of the fields,
 * and uses the private equals helper for boxed values. All three methods ask the static
 * $surgeonFlag hook first. A field added here has to be added to both methods by hand, or it will
 * not reach the request and will not count as a change.
 */
package com.taobao.movie.android.integration.order.model;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.order.biz.mtop.CreateSeatOrderRequest;

import java.io.Serializable;

public class CreateSeatOrderRequestMo implements Serializable {
    /**
     * A supported key on this static hook takes over the matching method completely, including the
     * private equals helper.
     */
    private static transient ISurgeon $surgeonFlag;
    public String actionType;
    public String activityIds;
    public String applyKey;
    public String bizVersion;
    public String bogoCoupon;
    public String cardActivityId;
    public Integer cardCinemaPrice;
    public String cardCoupon;
    public Integer cardOrderType;
    public Integer cardPrice;
    public String cardSales;
    public String cashierOrderNo;
    public String channel;
    public String cityCode;
    public String cityPassId;
    public String cityPassSeatIds;
    public String couponIds;
    public Long couponPackageId;
    public String couponPackageOriPrice;
    public String couponPackagePrice;
    public String dmtr;
    public int endorseDiffAmount;
    public int endorseServiceFee;
    public String extMcardId;
    public String extOrderId;
    public String extOrderInfo;
    public Integer happyCoinAmount;
    public String mcardId;
    public String mobile;
    public String movieDateId;
    public String onlineSales;
    public long onlineSalesPrice;
    public String oriTbOrderId;
    public String partnerCode;
    public String payOptionType;
    public String presaleCodeIds;
    public String saleActivity;
    public String saleCoupons;
    public String saleIds;
    public String salePreSaleCodes;
    public String saleUnionCardParamStr;
    public String seatInfo;
    public String seatNames;
    public String subCardType;
    public String tbOrderId;
    public String ticketTagPrice;
    public String ticketType;
    public long totalPrice;
    public Integer unionBuyCardFlag;
    public int unionBuyCouponPackageFlag;
    public String unionCardParamStr;
    public int useActivityFlag;
    public Integer useChargeCardAmount;
    public Integer useChargeCardFlag;
    public int useFreeEndorseFlag;
    public int useMcardFlag;
    public String userPhone;
    /**
     * scheduleId defaults to the string "0", not null, so formatRequest always sends a schedule
     * value even when none was assigned.
     */
    public String scheduleId = "0";
    public int cardSeatNum = 0;

    /**
     * Null-safe equality: two nulls are equal, a null and a non-null value are not, and otherwise
     * left.equals(right) decides. For strings this gives the same answer as TextUtils.equals, so
     * the two can be mixed in the comparison below.
     */
    private boolean equals(Object left, Object right) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("3", new Object[]{this, left, right})).booleanValue();
        }
        // Value equality matters for boxed numbers: two separate Integer boxes of 5000 are
        // different objects but equal here, whereas == would see them as different because 5000
        // lies outside the small-value cache.
        if (left == null) {
            return right == null;
        } else if (!left.equals(right)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Every call builds a fresh request with plain field assignment; String and boxed fields are
     * shared with this object, not copied, and null fields stay null in the request.
     */
    public CreateSeatOrderRequest formatRequest() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (CreateSeatOrderRequest) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        CreateSeatOrderRequest createSeatOrderRequest = new CreateSeatOrderRequest();
        createSeatOrderRequest.presaleCodes = this.presaleCodeIds;
        createSeatOrderRequest.activityIds = this.activityIds;
        createSeatOrderRequest.coupons = this.couponIds;
        createSeatOrderRequest.salesIds = this.saleIds;
        createSeatOrderRequest.onlineSales = this.onlineSales;
        createSeatOrderRequest.onlineSalesPrice = this.onlineSalesPrice;
        createSeatOrderRequest.mobile = this.mobile;
        // seatInfo and applyKey travel under new names on the request, as the seat id list and the
        // lock-seat apply key.
        createSeatOrderRequest.scheduleId = this.scheduleId;
        createSeatOrderRequest.seatIDs = this.seatInfo;
        createSeatOrderRequest.seatNames = this.seatNames;
        createSeatOrderRequest.lockSeatApplyKey = this.applyKey;
        createSeatOrderRequest.totalPrice = this.totalPrice;
        // tbOrderId is sent as cancelTbOrderId, while oriTbOrderId keeps its name further down.
        createSeatOrderRequest.cancelTbOrderId = this.tbOrderId;
        createSeatOrderRequest.extOrderId = this.extOrderId;
        createSeatOrderRequest.orderExtInfo = this.extOrderInfo;
        createSeatOrderRequest.dmtr = this.dmtr;
        createSeatOrderRequest.useActivityFlag = this.useActivityFlag;
        createSeatOrderRequest.useMcardFlag = this.useMcardFlag;
        createSeatOrderRequest.mcardId = this.mcardId;
        createSeatOrderRequest.extMcardId = this.extMcardId;
        createSeatOrderRequest.cardSales = this.cardSales;
        createSeatOrderRequest.cardSeatNum = this.cardSeatNum;
        createSeatOrderRequest.oriTbOrderId = this.oriTbOrderId;
        createSeatOrderRequest.actionType = this.actionType;
        createSeatOrderRequest.endorseServiceFee = this.endorseServiceFee;
        createSeatOrderRequest.endorseDiffAmount = this.endorseDiffAmount;
        createSeatOrderRequest.subCardType = this.subCardType;
        createSeatOrderRequest.cardOrderType = this.cardOrderType;
        createSeatOrderRequest.userPhone = this.userPhone;
        createSeatOrderRequest.partnerCode = this.partnerCode;
        createSeatOrderRequest.cardPrice = this.cardPrice;
        createSeatOrderRequest.cardCinemaPrice = this.cardCinemaPrice;
        createSeatOrderRequest.cardActivityId = this.cardActivityId;
        createSeatOrderRequest.cardCoupon = this.cardCoupon;
        createSeatOrderRequest.channel = this.channel;
        createSeatOrderRequest.unionBuyCardFlag = this.unionBuyCardFlag;
        createSeatOrderRequest.cityCode = this.cityCode;
        createSeatOrderRequest.cityPassId = this.cityPassId;
        createSeatOrderRequest.cityPassSeatIds = this.cityPassSeatIds;
        createSeatOrderRequest.saleActivity = this.saleActivity;
        createSeatOrderRequest.movieDateId = this.movieDateId;
        createSeatOrderRequest.unionCardParamStr = this.unionCardParamStr;
        createSeatOrderRequest.saleCoupons = this.saleCoupons;
        createSeatOrderRequest.useChargeCardFlag = this.useChargeCardFlag;
        createSeatOrderRequest.useChargeCardAmount = this.useChargeCardAmount;
        createSeatOrderRequest.happyCoinAmount = this.happyCoinAmount;
        createSeatOrderRequest.bogoCoupon = this.bogoCoupon;
        createSeatOrderRequest.saleUnionCardParamStr = this.saleUnionCardParamStr;
        createSeatOrderRequest.salePreSaleCodes = this.salePreSaleCodes;
        createSeatOrderRequest.useFreeEndorseFlag = this.useFreeEndorseFlag;
        createSeatOrderRequest.unionBuyCouponPackageFlag = this.unionBuyCouponPackageFlag;
        createSeatOrderRequest.couponPackageId = this.couponPackageId;
        createSeatOrderRequest.couponPackagePrice = this.couponPackagePrice;
        createSeatOrderRequest.couponPackageOriPrice = this.couponPackageOriPrice;
        createSeatOrderRequest.ticketType = this.ticketType;
        createSeatOrderRequest.ticketTagPrice = this.ticketTagPrice;
        createSeatOrderRequest.cashierOrderNo = this.cashierOrderNo;
        createSeatOrderRequest.payOptionType = this.payOptionType;
        createSeatOrderRequest.bizVersion = this.bizVersion;
        return createSeatOrderRequest;
    }

    /**
     * Returns true only when the argument is non-null and every compared field matches.
     * scheduleId, seatInfo, seatNames, applyKey, tbOrderId, extOrderId, extOrderInfo, dmtr and
     * saleIds are not compared, so two instances that differ only in those fields still count as
     * unchanged.
     */
    public boolean isOrderNotChange(CreateSeatOrderRequestMo createSeatOrderRequestMo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("2", new Object[]{this, createSeatOrderRequestMo})).booleanValue();
        }
        // The checks short-circuit, so the first difference returns false. For example, if
        // everything matches except totalPrice, 3500 against 3800, the result is false. The long
        // and int fields use !=, strings use TextUtils.equals, and boxed fields use the helper.
        // The two primitive flags near the end are boxed with Integer.valueOf only so they can be
        // passed to the helper.
        if (createSeatOrderRequestMo == null || !TextUtils.equals(this.activityIds, createSeatOrderRequestMo.activityIds) || !TextUtils.equals(this.couponIds, createSeatOrderRequestMo.couponIds) || !TextUtils.equals(this.presaleCodeIds, createSeatOrderRequestMo.presaleCodeIds) || !TextUtils.equals(this.onlineSales, createSeatOrderRequestMo.onlineSales) || this.totalPrice != createSeatOrderRequestMo.totalPrice || this.onlineSalesPrice != createSeatOrderRequestMo.onlineSalesPrice || this.useActivityFlag != createSeatOrderRequestMo.useActivityFlag || this.useMcardFlag != createSeatOrderRequestMo.useMcardFlag || !TextUtils.equals(this.mcardId, createSeatOrderRequestMo.mcardId) || !TextUtils.equals(this.extMcardId, createSeatOrderRequestMo.extMcardId) || !TextUtils.equals(this.cardSales, createSeatOrderRequestMo.cardSales) || this.cardSeatNum != createSeatOrderRequestMo.cardSeatNum || !TextUtils.equals(this.oriTbOrderId, createSeatOrderRequestMo.oriTbOrderId) || !TextUtils.equals(this.actionType, createSeatOrderRequestMo.actionType) || this.endorseServiceFee != createSeatOrderRequestMo.endorseServiceFee || this.endorseDiffAmount != createSeatOrderRequestMo.endorseDiffAmount || !TextUtils.equals(this.subCardType, createSeatOrderRequestMo.subCardType) || !equals(this.cardOrderType, createSeatOrderRequestMo.cardOrderType) || !TextUtils.equals(this.userPhone, createSeatOrderRequestMo.userPhone) || !TextUtils.equals(this.partnerCode, createSeatOrderRequestMo.partnerCode) || !equals(this.cardPrice, createSeatOrderRequestMo.cardPrice) || !equals(this.cardCinemaPrice, createSeatOrderRequestMo.cardCinemaPrice) || !TextUtils.equals(this.cardActivityId, createSeatOrderRequestMo.cardActivityId) || !TextUtils.equals(this.cardCoupon, createSeatOrderRequestMo.cardCoupon) || !TextUtils.equals(this.channel, createSeatOrderRequestMo.channel) || !equals(this.unionBuyCardFlag, createSeatOrderRequestMo.unionBuyCardFlag) || !TextUtils.equals(this.cityCode, createSeatOrderRequestMo.cityCode) || !TextUtils.equals(this.mobile, createSeatOrderRequestMo.mobile) || !TextUtils.equals(this.cityPassId, createSeatOrderRequestMo.cityPassId) || !TextUtils.equals(this.cityPassSeatIds, createSeatOrderRequestMo.cityPassSeatIds) || !TextUtils.equals(this.saleActivity, createSeatOrderRequestMo.saleActivity) || !TextUtils.equals(this.movieDateId, createSeatOrderRequestMo.movieDateId) || !TextUtils.equals(this.unionCardParamStr, createSeatOrderRequestMo.unionCardParamStr) || !TextUtils.equals(this.saleCoupons, createSeatOrderRequestMo.saleCoupons) || !equals(this.useChargeCardFlag, createSeatOrderRequestMo.useChargeCardFlag) || !equals(this.useChargeCardAmount, createSeatOrderRequestMo.useChargeCardAmount) || !equals(this.happyCoinAmount, createSeatOrderRequestMo.happyCoinAmount) || !equals(this.bogoCoupon, createSeatOrderRequestMo.bogoCoupon) || !equals(this.saleUnionCardParamStr, createSeatOrderRequestMo.saleUnionCardParamStr) || !equals(this.salePreSaleCodes, createSeatOrderRequestMo.salePreSaleCodes) || !equals(Integer.valueOf(this.useFreeEndorseFlag), Integer.valueOf(createSeatOrderRequestMo.useFreeEndorseFlag)) || !equals(Integer.valueOf(this.unionBuyCouponPackageFlag), Integer.valueOf(createSeatOrderRequestMo.unionBuyCouponPackageFlag)) || !equals(this.couponPackageId, createSeatOrderRequestMo.couponPackageId) || !equals(this.couponPackagePrice, createSeatOrderRequestMo.couponPackagePrice) || !equals(this.couponPackageOriPrice, createSeatOrderRequestMo.couponPackageOriPrice) || !equals(this.ticketType, createSeatOrderRequestMo.ticketType) || !equals(this.ticketTagPrice, createSeatOrderRequestMo.ticketTagPrice) || !equals(this.cashierOrderNo, createSeatOrderRequestMo.cashierOrderNo) || !equals(this.payOptionType, createSeatOrderRequestMo.payOptionType) || !equals(this.bizVersion, createSeatOrderRequestMo.bizVersion)) {
            return false;
        }
        return true;
    }
}
