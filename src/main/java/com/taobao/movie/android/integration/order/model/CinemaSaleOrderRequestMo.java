/*
 * Builds the parameters of a cinema sale order request. updateParms reads a CinemaSalesOrderVO and
 * fills flags and strings: the activity and charge card flags, union card type:useFlag pairs, and
 * the |-joined fcodes of selected presale codes, cinema coupons and general coupons. Cinema id and
 * sale infos are set separately through their setters. Each instance method first asks
 * InstrumentAPI whether the $surgeonFlag hook supports its id, and if so forwards the call there
 * and skips its own body.
 */
package com.taobao.movie.android.integration.order.model;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.List;

import unnamed.CollectionUtils6;
import unnamed.LazyStream;
import unnamed.OptionalWrapper;

public class CinemaSaleOrderRequestMo implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public static final int PAYMENT_INIT = 1;
    public static final int PAYMENT_SALE_COUPON = 10;
    public static final int PAYMENT_SALE_ACTIVITY = 11;

    public Integer useSalePreSaleCodeFlag;
    public Integer useSaleCouponFlag;
    public Integer useSaleActivityFlag;
    public Integer useSaleCinemaCouponFlag;

    /**
     * Each holds the fcodes of the selected items joined by |, or null when none is selected or
     * the list is empty.
     */
    public String saleCinemaCoupons;
    public String saleCoupons;
    public String salePreSaleCodes;
    /**
     * Once updateParms has run with union cards present, this is the same list object as the order
     * view's cardItem.unionCardItemList.
     */
    public List<UnionCardItemVO> saleUnionCardItems;
    /**
     * Union card usage as type:useFlag pairs joined by |; for example, types 2 and 3 with flags 1
     * and 0 give "2:1|3:0".
     */
    public String uCardSaleUseFlag;

    public int actionType;

    public String cinemaId;

    public String saleInfos;

    public String selectedPayOptionType;

    public Integer useChargeCardFlag;

    public void updateCinemaId(String cinemaId) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, cinemaId});
            return;
        }
        this.cinemaId = cinemaId;
    }

    public void updateSalesInfo(String saleInfos) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, saleInfos});
            return;
        }
        this.saleInfos = saleInfos;
    }

    /**
     * Only the flag is set; saleCoupons keeps whatever updateParms last wrote.
     */
    public void updateUseSaleCouponFlag() {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        useSaleCouponFlag = 1;
    }

    /**
     * cinemaSalesOrderVO must be non-null, because its fields are read without a check. Sections
     * absent from the view object leave some fields untouched, so values from an earlier call can
     * survive.
     */
    public void updateParms(CinemaSalesOrderVO cinemaSalesOrderVO) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, cinemaSalesOrderVO});
            return;
        }
        // Boxed 0 and 1 mean off and on for the flags this method sets itself.
        Integer value0 = 0;
        Integer value1 = 1;
        // A missing reduce item or a null useActivityFlag falls back to 1; otherwise the server
        // value is copied as is.
        if (cinemaSalesOrderVO.saleReduceItemVO != null && cinemaSalesOrderVO.saleReduceItemVO.useActivityFlag != null) {
            useSaleActivityFlag = cinemaSalesOrderVO.saleReduceItemVO.useActivityFlag;
        } else {
            useSaleActivityFlag = value1;
        }

        // The charge card flag has the same fallback to 1.
        if (cinemaSalesOrderVO.chargeCardItem != null && cinemaSalesOrderVO.chargeCardItem.useFlag != null) {
            useChargeCardFlag = cinemaSalesOrderVO.chargeCardItem.useFlag;
        } else {
            useChargeCardFlag = value1;
        }

        //联名卡
        if (cinemaSalesOrderVO.cardItem != null && !CollectionUtils6.isEmpty(cinemaSalesOrderVO.cardItem.unionCardItemList)) {

            saleUnionCardItems = cinemaSalesOrderVO.cardItem.unionCardItemList;

            StringBuilder unionCardsB = new StringBuilder();
            for (int i = 0; i < cinemaSalesOrderVO.cardItem.unionCardItemList.size(); i++) {
                UnionCardItemVO itemVO = cinemaSalesOrderVO.cardItem.unionCardItemList.get(i);
                unionCardsB.append(itemVO.type);
                unionCardsB.append(":");
                unionCardsB.append(itemVO.useFlag);
                // The | goes only between pairs, never after the last one.
                if (i != cinemaSalesOrderVO.cardItem.unionCardItemList.size() - 1) {
                    unionCardsB.append("|");
                }
            }
            if (!TextUtils.isEmpty(unionCardsB.toString())) {
                uCardSaleUseFlag = unionCardsB.toString();
            }
        }

        //预售码
        OrderingPromotionItemVO preSaleItemVO = cinemaSalesOrderVO.getItem(cinemaSalesOrderVO.promotionModules, OrderingPromotionModuleVO.ModuleCode.MODULE_SALE_PRESALE.code, OrderingPromotionItemVO.ItemCode.ITEM_SALE_PRESALE.code);
        // A missing link, an empty presale list or no selected code sets the flag to 0 and clears
        // the codes.
        if (preSaleItemVO != null && preSaleItemVO.preSaleItem != null && !CollectionUtils6.isEmpty(preSaleItemVO.preSaleItem.preSaleList)) {
            String preSaleCodes = getPreSaleCodes(preSaleItemVO.preSaleItem.preSaleList);
            if (!TextUtils.isEmpty(preSaleCodes)) {
                useSalePreSaleCodeFlag = value1;
                salePreSaleCodes = preSaleCodes;
            } else {
                useSalePreSaleCodeFlag = value0;
                salePreSaleCodes = null;
            }
        } else {
            useSalePreSaleCodeFlag = value0;
            salePreSaleCodes = null;
        }

        // One lookup serves both the cinema coupon branch and the general coupon branch below.
        OrderingPromotionItemVO couponItemVO = cinemaSalesOrderVO.getItem(cinemaSalesOrderVO.promotionModules, OrderingPromotionModuleVO.ModuleCode.MODULE_SALE_COUPON.code, OrderingPromotionItemVO.ItemCode.ITEM_SALE_COUPON.code);

        //特定券
        if (couponItemVO != null && couponItemVO.reduceCouponItem != null && couponItemVO.reduceCouponItem.cinemaCouponItem != null) {
            if (!CollectionUtils6.isEmpty(couponItemVO.reduceCouponItem.cinemaCouponItem.couponList)) {
                // Any non-empty list sets the flag to 1, even when no coupon is selected, in which
                // case the codes are null.
                useSaleCinemaCouponFlag = value1;
                saleCinemaCoupons = hasUseCoupon(couponItemVO.reduceCouponItem.cinemaCouponItem.couponList);
            } else {
                useSaleCinemaCouponFlag = value0;
                saleCinemaCoupons = null;
            }
        }

        //通用券
        if (couponItemVO != null && couponItemVO.reduceCouponItem != null && couponItemVO.reduceCouponItem.generalCouponItem != null) {
            if (!CollectionUtils6.isEmpty(couponItemVO.reduceCouponItem.generalCouponItem.couponList)) {
                useSaleCouponFlag = value1;
                saleCoupons = hasUseCoupon(couponItemVO.reduceCouponItem.generalCouponItem.couponList);
            } else {
                useSaleCouponFlag = value0;
                saleCoupons = null;
            }
        }
    }

    /**
     * Returns the fcodes of presale tools whose selectFlag is 1, joined by | in list order, or
     * null when none is selected; for example, P1 selected, P2 not and P3 selected give "P1|P3".
     */
    private String getPreSaleCodes(List<PreSaleCodePayTool> preSaleCodePayToolList) {

        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return (String) $surgeonFlag.surgeon$dispatch("5", new Object[]{this, preSaleCodePayToolList});
        }

        String results = null;
        if (OptionalWrapper.ofNullable(preSaleCodePayToolList).isPresent()) {
            StringBuilder builder = new StringBuilder();

            LazyStream.of(preSaleCodePayToolList)
                    .forEach(preSaleCodePayTool -> appendSelectedPreSaleCode(builder, preSaleCodePayTool));
            if (builder.length() > 0) {
                results = builder.toString();
            }
        }
        return results;
    }

    /**
     * Works like getPreSaleCodes but for coupons: it joins the fcodes of selected coupons with |,
     * or returns null when none is selected.
     */
    private String hasUseCoupon(List<CouponPayTool> couponPayToolList) {

        if (InstrumentAPI.support($surgeonFlag, "6")) {
            return (String) $surgeonFlag.surgeon$dispatch("6", new Object[]{this, couponPayToolList});
        }

        String results = null;
        if (OptionalWrapper.ofNullable(couponPayToolList).isPresent()) {
            StringBuilder builder = new StringBuilder();

            LazyStream.of(couponPayToolList)
                    .forEach(couponPayTool -> appendSelectedCoupon(builder, couponPayTool));
            if (builder.length() > 0) {
                results = builder.toString();
            }
        }
        return results;
    }

    private static void appendCouponCodeValue(StringBuilder builder, CouponPayTool couponPayTool, Integer uCardSaleUseFlag) {
        // An empty builder means this is the first code, so the separator is written only before
        // later codes.
        if (builder.length() == 0) {
            builder.append(couponPayTool.fcode);
        } else {
            builder.append("|");
            builder.append(couponPayTool.fcode);
        }
    }

    private static void appendSelectedCouponValue(StringBuilder builder, CouponPayTool couponPayTool) {

        // A null or non-1 selectFlag appends nothing; the flag value is passed through as the
        // third argument.
        OptionalWrapper.ofNullable(couponPayTool.selectFlag)
                .filter(flag -> flag == 1)
                .ifPresent(
                        flag -> appendCouponCode(builder, couponPayTool, flag));
    }

    private static void appendPreSaleCodeValue(StringBuilder builder, PreSaleCodePayTool preSaleCodePayTool, Integer uCardSaleUseFlag) {
        // Uses the same separator rule as appendCouponCodeValue.
        if (builder.length() == 0) {
            builder.append(preSaleCodePayTool.fcode);
        } else {
            builder.append("|");
            builder.append(preSaleCodePayTool.fcode);
        }
    }

    private static void appendSelectedPreSaleCodeValue(StringBuilder builder, PreSaleCodePayTool preSaleCodePayTool) {
        // Only a selectFlag equal to 1 appends the presale code.
        OptionalWrapper.ofNullable(preSaleCodePayTool.selectFlag)
                .filter(flag -> flag == 1)
                .ifPresent(
                        flag -> appendPreSaleCode(builder, preSaleCodePayTool, flag));
    }

    /**
     * This method and the other three public static appenders delegate unchanged to their private
     * counterparts; the select filters call them.
     */
    public static void appendPreSaleCode(StringBuilder builder, PreSaleCodePayTool preSaleCodePayTool, Integer uCardSaleUseFlag) {
        appendPreSaleCodeValue(builder, preSaleCodePayTool, uCardSaleUseFlag);
    }

    public static void appendSelectedPreSaleCode(StringBuilder builder, PreSaleCodePayTool preSaleCodePayTool) {
        appendSelectedPreSaleCodeValue(builder, preSaleCodePayTool);
    }

    public static void appendCouponCode(StringBuilder builder, CouponPayTool couponPayTool, Integer uCardSaleUseFlag) {
        appendCouponCodeValue(builder, couponPayTool, uCardSaleUseFlag);
    }

    public static void appendSelectedCoupon(StringBuilder builder, CouponPayTool couponPayTool) {
        appendSelectedCouponValue(builder, couponPayTool);
    }
}
