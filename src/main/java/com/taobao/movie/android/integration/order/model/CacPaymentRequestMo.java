/*
 * Holds and refreshes the parameter set for a cashier payment request as a mutable bag of public
 * fields. initParam seeds it from an OrderingPageParam, and copyWithRequest copies another request
 * into it. updateParam then rewrites many fields from a PaymentSolutionCacVO by walking nested
 * promotion, card, sale and coupon items and flattening the user's selections into 0/1 flags and
 * pipe-separated code strings. Private helpers build those strings by joining the fcode of each
 * tool whose selectFlag is 1, and several setter/clear pairs keep each code string in step with
 * its use flag.
 */
package com.taobao.movie.android.integration.order.model;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.product.model.InstallAppTypeKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils6;
import unnamed.LazyStream;
import unnamed.OptionalWrapper;

/**
 * Implements Serializable, so every non-static field goes into the serialized form; $surgeonFlag
 * is static and is therefore never part of an instance's state.
 */
public class CacPaymentRequestMo implements Serializable {
    /**
     * Distinct int codes declared in alphabetical rather than numeric order; together they cover 1
     * to 33 except 23 and 24, and actionType's starting value 7 equals PAYMENT_DEFAULT.
     */
    public static final int PAYMENT_ACTIVITY = 3;
    public static final int PAYMENT_BANK_REDUCE = 12;
    public static final int PAYMENT_BEST = 17;
    public static final int PAYMENT_BOGO = 16;
    public static final int PAYMENT_CARD = 2;
    public static final int PAYMENT_CARDDIALOG = 14;
    public static final int PAYMENT_CHARGECARD = 13;
    public static final int PAYMENT_CINEMA_COUPON = 20;
    public static final int PAYMENT_CITYPASS_SWITCH = 8;
    public static final int PAYMENT_COUPON = 5;
    public static final int PAYMENT_DEFAULT = 7;
    public static final int PAYMENT_ENDORSE_BLACK_DIAMOND = 28;
    public static final int PAYMENT_GENERAL_COUPON = 21;
    public static final int PAYMENT_INIT = 1;
    public static final int PAYMENT_MEMBER_REDUCE = 30;
    public static final int PAYMENT_NOT_RECOMEND_PRODUCE = 22;
    public static final int PAYMENT_PRESALE_CODE = 4;
    public static final int PAYMENT_SALES = 6;
    public static final int PAYMENT_SALE_ACTIVITY = 11;
    public static final int PAYMENT_SALE_CINEAM_COUPON = 27;
    public static final int PAYMENT_SALE_COUPON = 10;
    public static final int PAYMENT_SALE_PRESALE = 26;
    public static final int PAYMENT_SALE_PRESALE_COUPON = 33;
    public static final int PAYMENT_SALE_UNIONCARD_SWITCH = 18;
    public static final int PAYMENT_SEAT_COUPON = 19;
    public static final int PAYMENT_SELECT_BOTTOM_COUPON_PACKAGE_TIPS = 32;
    public static final int PAYMENT_SELECT_PAY_OPTION = 31;
    public static final int PAYMENT_SPECIAL_PRICE = 25;
    public static final int PAYMENT_SUBCARD_LOADING = 15;
    public static final int PAYMENT_UNIONCARD_SWITCH = 9;
    public static final int PAYMENT_UNION_BUY_COUPON_PACKAGE = 29;

    /**
     * One hook shared by all instances. Each method that reads it first asks InstrumentAPI.support
     * whether the hook handles that method's key. If it does, the method passes this and its
     * arguments to surgeon$dispatch, returns the hook's result where there is one, and skips its
     * own body.
     */
    private static transient ISurgeon $surgeonFlag;
    public String bankActivityId;
    public String bogoCoupon;
    public String cancelOrderId;
    public String cashierOrderNo;
    public String channel;
    /**
     * Pipe-joined fcodes of the selected cinema coupons; setCinemaCoupons and clearCinemaCoupons
     * change it together with useCinemaCouponFlag, so a non-null value goes with flag 1.
     */
    public String cinemaCoupons;
    public Integer cityPassUseFlag;
    /**
     * Pipe-joined fcodes of the selected general coupons, kept in step with useCouponFlag by
     * setCouponCodes and clearCouponCodes.
     */
    public String couponCodes;
    public Long couponPackageId;
    public Integer couponPackageTypeCode;
    /**
     * Filled from InstallAppTypeKt.getInstallAppList by setInstallAppLists; copyWithRequest only
     * overwrites it with a non-empty value.
     */
    public String installAppLists;
    public String lastAddSaleId;
    public String latitude;
    public String lockSeatApplyKey;
    public String longitude;
    public String memberActivityId;
    public String oriTbOrderId;
    public String preSaleCodes;
    public int preSaleProcedure;
    public String saleCinemaCoupons;
    public String saleCoupons;
    /**
     * Sale shortcut selections in the form id:count joined by "|", built by updateParam, or null
     * when nothing is selected.
     */
    public String saleInfos;
    public String salePreSaleCodes;
    /**
     * The list object taken from the payment solution's saleCardItem; it is stored by reference,
     * not copied element by element.
     */
    public List<UnionCardItemVO> saleUnionCardItems;
    public int scenarioType;
    public String scheduleId;
    public String seatIDs;
    public String selectedPayOptionType;
    public String specialPriceActivity;
    public String subCardType;
    /**
     * Sale union card choices as type:useFlag pairs joined by "|", for example "1:1|3:0".
     */
    public String uCardSaleUseFlag;
    /**
     * A single type:useFlag pair from the cinema card item's vip88Item.
     */
    public String uCardUseFlag;
    public Integer unionBuyCardFlag;
    public int unionBuyCouponPackageFlag;
    public List<UnionCardItemVO> unionCardItems;
    /**
     * Starts at 7, the same value as PAYMENT_DEFAULT; copyWithRequest copies it, while initParam
     * and updateParam leave it alone.
     */
    public int actionType = 7;
    public int useActivityFlag;
    /**
     * Boxed, so it can be null after initParam or copyWithRequest copies a null. updateParam
     * always leaves it non-null (0 or the item's flag), and updateBankActivityId unboxes it.
     */
    public Integer useBankActivityFlag;
    public int useCinemaCouponFlag;
    public int useCouponFlag;
    public int useFreeEndorseFlag;
    public int useMCardFlag;
    public int useMemberActivityFlag;
    public int useSaleActivityFlag;
    public Integer useSaleCinemaCouponFlag;
    public int useSaleCouponFlag;
    public Integer useSalePreSaleCodeFlag;
    public int useChargeCardFlag;
    public int useChargeCardFlagForCard;
    public Integer useSpecialPriceActivityFlag;

    /**
     * Joins the fcode of every pre-sale tool whose selectFlag is exactly 1, in list order,
     * separated by "|". For example, tools A(flag 1), B(flag 0), C(flag null) and D(flag 1) give
     * "A|D".
     */
    private String getPreSaleCodes(List<PreSaleCodePayTool> list) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            return (String) iSurgeon.surgeon$dispatch("8", new Object[]{this, list});
        } else if (!OptionalWrapper.ofNullable(list).isPresent()) {
            return null;
        } else {
            StringBuilder sb = new StringBuilder();
            LazyStream.of(list).forEach(tool -> appendSelectedPreSaleCode(sb, tool));
            // Returns null instead of an empty string, so callers can use TextUtils.isEmpty or
            // OptionalWrapper presence to mean "nothing selected".
            return sb.length() > 0 ? sb.toString() : null;
        }
    }

    /**
     * Returns the payOptionType of the first tool marked selected and ignores any later selected
     * ones. A null or empty list, or one with no selection, yields null.
     */
    public static String getSelectedPayOptionType(List<PayToolVO> list) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return (String) iSurgeon.surgeon$dispatch("5", new Object[]{list});
        } else if (CollectionUtils6.isEmpty(list)) {
            return null;
        } else {
            for (PayToolVO payToolVO : list) {
                if (payToolVO.selected) {
                    return payToolVO.payOptionType;
                }
            }
            return null;
        }
    }

    /**
     * Works like getPreSaleCodes but over coupon tools: selected fcodes (selectFlag == 1) joined
     * by "|", or null when the list is null or nothing is selected.
     */
    private String hasUseCoupon(List<CouponPayTool> list) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            return (String) iSurgeon.surgeon$dispatch("9", new Object[]{this, list});
        } else if (!OptionalWrapper.ofNullable(list).isPresent()) {
            return null;
        } else {
            StringBuilder sb = new StringBuilder();
            LazyStream.of(list).forEach(tool -> appendSelectedCoupon(sb, tool));
            return sb.length() > 0 ? sb.toString() : null;
        }
    }

    /**
     * Unboxes its argument; it is reached only through a filter applied after
     * OptionalWrapper.ofNullable, so a null flag never gets here.
     */
    private static boolean isPreSaleCodeSelected(Integer num) {
        return num.intValue() == 1;
    }

    /**
     * Puts a "|" before every fcode except the first. An empty builder receiving "A" then "B" ends
     * as "A|B", with no leading or trailing separator.
     */
    private static void appendPreSaleCode(StringBuilder sb, PreSaleCodePayTool preSaleCodePayTool, Integer num) {
        if (sb.length() == 0) {
            sb.append(preSaleCodePayTool.fcode);
        } else {
            sb.append("|");
            sb.append(preSaleCodePayTool.fcode);
        }
    }

    /**
     * A null selectFlag gives an empty optional and the tool is skipped; only a flag equal to 1
     * reaches appendPreSaleCode.
     */
    private static void appendSelectedPreSaleCode(StringBuilder sb, PreSaleCodePayTool preSaleCodePayTool) {
        OptionalWrapper.ofNullable(preSaleCodePayTool.selectFlag).filter(flag -> isPreSaleCodeSelected(flag))
                .ifPresent(flag -> appendPreSaleCode(sb, preSaleCodePayTool, flag));
    }

    /**
     * Same separator rule as appendPreSaleCode, applied to the coupon's fcode.
     */
    private static void appendCouponCode(StringBuilder sb, CouponPayTool couponPayTool, Integer num) {
        if (sb.length() == 0) {
            sb.append(couponPayTool.fcode);
        } else {
            sb.append("|");
            sb.append(couponPayTool.fcode);
        }
    }

    /**
     * Skips coupons whose selectFlag is null or not 1, and appends the rest to the shared builder.
     */
    private static void appendSelectedCoupon(StringBuilder sb, CouponPayTool couponPayTool) {
        OptionalWrapper.ofNullable(couponPayTool.selectFlag).filter(flag -> isCouponSelected(flag))
                .ifPresent(flag -> appendCouponCode(sb, couponPayTool, flag));
    }

    private static boolean isCouponSelected(Integer num) {
        return num.intValue() == 1;
    }

    /**
     * Turns a null result from hasUseCoupon, meaning no cinema coupon selected, into an empty
     * optional so updateParam's ifPresentOrElse takes the clearing branch.
     */
    private OptionalWrapper couponUseOptionalForCoupons(List list) {
        return OptionalWrapper.ofNullable(hasUseCoupon(list));
    }

    /**
     * Sets the flag and the codes together; callers pass a non-empty joined string.
     */
    private void setCinemaCoupons(String str) {
        this.useCinemaCouponFlag = 1;
        this.cinemaCoupons = str;
    }

    /**
     * Resets both fields together, so no stale codes remain with flag 0.
     */
    private void clearCinemaCoupons() {
        this.useCinemaCouponFlag = 0;
        this.cinemaCoupons = null;
    }

    /**
     * Same wrapping as couponUseOptionalForCoupons, used for the general coupon list.
     */
    private OptionalWrapper couponUseOptional(List list) {
        return OptionalWrapper.ofNullable(hasUseCoupon(list));
    }

    /**
     * Marks general coupons as used and stores the joined fcodes.
     */
    private void setCouponCodes(String str) {
        this.useCouponFlag = 1;
        this.couponCodes = str;
    }

    /**
     * Clears the general coupon selection: flag 0 and codes null.
     */
    private void clearCouponCodes() {
        this.useCouponFlag = 0;
        this.couponCodes = null;
    }

    /**
     * Copies most fields from another request; a null source leaves this one unchanged. Six fields
     * are not copied: couponPackageTypeCode, lastAddSaleId, latitude, longitude, memberActivityId
     * and useFreeEndorseFlag.
     */
    public void copyWithRequest(CacPaymentRequestMo cacPaymentRequestMo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, cacPaymentRequestMo});
        } else if (cacPaymentRequestMo != null) {
            // Fields in this run are copied as they are, including nulls, so an empty value in the
            // source overwrites a value held here.
            this.scheduleId = cacPaymentRequestMo.scheduleId;
            this.seatIDs = cacPaymentRequestMo.seatIDs;
            this.saleInfos = cacPaymentRequestMo.saleInfos;
            this.preSaleCodes = cacPaymentRequestMo.preSaleCodes;
            this.preSaleProcedure = cacPaymentRequestMo.preSaleProcedure;
            this.couponCodes = cacPaymentRequestMo.couponCodes;
            this.useActivityFlag = cacPaymentRequestMo.useActivityFlag;
            this.useCouponFlag = cacPaymentRequestMo.useCouponFlag;
            this.oriTbOrderId = cacPaymentRequestMo.oriTbOrderId;
            this.cancelOrderId = cacPaymentRequestMo.cancelOrderId;
            this.lockSeatApplyKey = cacPaymentRequestMo.lockSeatApplyKey;
            this.useMCardFlag = cacPaymentRequestMo.useMCardFlag;
            this.actionType = cacPaymentRequestMo.actionType;
            this.unionBuyCardFlag = cacPaymentRequestMo.unionBuyCardFlag;
            this.subCardType = cacPaymentRequestMo.subCardType;
            this.channel = cacPaymentRequestMo.channel;
            // The following six fields are copied only when the source has a non-empty string,
            // non-null flag or non-empty list, so a blank source keeps this request's current
            // value.
            if (!TextUtils.isEmpty(cacPaymentRequestMo.cashierOrderNo)) {
                this.cashierOrderNo = cacPaymentRequestMo.cashierOrderNo;
            }
            if (!TextUtils.isEmpty(cacPaymentRequestMo.installAppLists)) {
                this.installAppLists = cacPaymentRequestMo.installAppLists;
            }
            if (cacPaymentRequestMo.cityPassUseFlag != null) {
                this.cityPassUseFlag = cacPaymentRequestMo.cityPassUseFlag;
            }
            if (!TextUtils.isEmpty(cacPaymentRequestMo.uCardUseFlag)) {
                this.uCardUseFlag = cacPaymentRequestMo.uCardUseFlag;
            }
            if (!CollectionUtils6.isEmpty(cacPaymentRequestMo.unionCardItems)) {
                // The list reference is assigned, so after the copy both requests share the same
                // list object.
                this.unionCardItems = cacPaymentRequestMo.unionCardItems;
            }
            if (!TextUtils.isEmpty(cacPaymentRequestMo.uCardSaleUseFlag)) {
                this.uCardSaleUseFlag = cacPaymentRequestMo.uCardSaleUseFlag;
            }
            if (!CollectionUtils6.isEmpty(cacPaymentRequestMo.saleUnionCardItems)) {
                this.saleUnionCardItems = cacPaymentRequestMo.saleUnionCardItems;
            }
            // Unconditional copies resume here, covering the sale, bank, charge card, coupon,
            // pre-sale, package and member fields.
            this.useSaleActivityFlag = cacPaymentRequestMo.useSaleActivityFlag;
            this.useSaleCouponFlag = cacPaymentRequestMo.useSaleCouponFlag;
            this.saleCoupons = cacPaymentRequestMo.saleCoupons;
            this.useBankActivityFlag = cacPaymentRequestMo.useBankActivityFlag;
            this.bankActivityId = cacPaymentRequestMo.bankActivityId;
            this.useChargeCardFlag = cacPaymentRequestMo.useChargeCardFlag;
            this.useChargeCardFlagForCard = cacPaymentRequestMo.useChargeCardFlagForCard;
            this.bogoCoupon = cacPaymentRequestMo.bogoCoupon;
            this.useCinemaCouponFlag = cacPaymentRequestMo.useCinemaCouponFlag;
            this.cinemaCoupons = cacPaymentRequestMo.cinemaCoupons;
            this.specialPriceActivity = cacPaymentRequestMo.specialPriceActivity;
            this.useSpecialPriceActivityFlag = cacPaymentRequestMo.useSpecialPriceActivityFlag;
            this.salePreSaleCodes = cacPaymentRequestMo.salePreSaleCodes;
            this.useSalePreSaleCodeFlag = cacPaymentRequestMo.useSalePreSaleCodeFlag;
            this.useSaleCinemaCouponFlag = cacPaymentRequestMo.useSaleCinemaCouponFlag;
            this.saleCinemaCoupons = cacPaymentRequestMo.saleCinemaCoupons;
            this.scenarioType = cacPaymentRequestMo.scenarioType;
            this.unionBuyCouponPackageFlag = cacPaymentRequestMo.unionBuyCouponPackageFlag;
            this.couponPackageId = cacPaymentRequestMo.couponPackageId;
            this.useMemberActivityFlag = cacPaymentRequestMo.useMemberActivityFlag;
            this.selectedPayOptionType = cacPaymentRequestMo.selectedPayOptionType;
        }
    }

    /**
     * Seeds the request from the ordering page's parameters. It does not set actionType, channel,
     * subCardType, cashierOrderNo, the union card fields or selectedPayOptionType, so those keep
     * their current values.
     */
    public void initParam(OrderingPageParam orderingPageParam) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, orderingPageParam});
            return;
        }
        // Runs before the null check, so installAppLists is refreshed even when orderingPageParam
        // is null.
        setInstallAppLists();
        if (orderingPageParam != null) {
            this.scheduleId = orderingPageParam.scheduleId;
            this.seatIDs = orderingPageParam.seatIDs;
            this.saleInfos = orderingPageParam.saleInfos;
            this.preSaleCodes = orderingPageParam.preSaleCodes;
            this.preSaleProcedure = orderingPageParam.preSaleProcedure;
            this.couponCodes = orderingPageParam.couponCodes;
            this.useActivityFlag = orderingPageParam.useActivityFlag;
            this.useCouponFlag = orderingPageParam.useCouponFlag;
            this.oriTbOrderId = orderingPageParam.oriTbOrderId;
            this.cancelOrderId = orderingPageParam.cancelOrderId;
            this.lockSeatApplyKey = orderingPageParam.lockSeatApplyKey;
            this.useMCardFlag = orderingPageParam.useMCardFlag;
            this.useSaleActivityFlag = orderingPageParam.useSaleActivityFlag;
            this.useSaleCouponFlag = orderingPageParam.useSaleCouponFlag;
            this.saleCoupons = orderingPageParam.saleCoupons;
            this.useBankActivityFlag = orderingPageParam.useBankActivityFlag;
            this.bankActivityId = orderingPageParam.bankActivityId;
            this.useChargeCardFlag = orderingPageParam.useChargeCardFlag;
            this.useChargeCardFlagForCard = orderingPageParam.useChargeCardFlagForCard;
            this.bogoCoupon = orderingPageParam.bogoCoupon;
            this.cinemaCoupons = orderingPageParam.cinemaCoupons;
            this.useCinemaCouponFlag = orderingPageParam.useCinemaCouponFlag;
            this.useSpecialPriceActivityFlag = orderingPageParam.useSpecialPriceActivityFlag;
            this.cityPassUseFlag = orderingPageParam.cityPassUseFlag;
            this.salePreSaleCodes = orderingPageParam.salePreSaleCodes;
            this.useSalePreSaleCodeFlag = orderingPageParam.useSalePreSaleCodeFlag;
            this.useSaleCinemaCouponFlag = orderingPageParam.useSaleCinemaCouponFlag;
            this.saleCinemaCoupons = orderingPageParam.saleCinemaCoupons;
            // A boolean is mapped to the int field: true gives 1 and false gives 0.
            this.scenarioType = orderingPageParam.fromSceneDialog ? 1 : 0;
            this.unionBuyCouponPackageFlag = orderingPageParam.unionBuyCouponPackageFlag;
            this.couponPackageId = orderingPageParam.couponPackageId;
            this.useMemberActivityFlag = orderingPageParam.useMemberActivityFlag;
        }
    }

    /**
     * Overwrites installAppLists with whatever getInstallAppList returns, with no emptiness check,
     * unlike copyWithRequest.
     */
    public void setInstallAppLists() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        this.installAppLists = InstallAppTypeKt.getInstallAppList();
    }

    /**
     * Stores the id only while useBankActivityFlag equals 1; any other value leaves bankActivityId
     * unchanged. The flag is unboxed, so it must be non-null here; updateParam always leaves it
     * non-null.
     */
    public void updateBankActivityId(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{this, str});
        } else if (this.useBankActivityFlag.intValue() == 1) {
            this.bankActivityId = str;
        }
    }

    /**
     * Rewrites the request from a payment solution: sale shortcuts, pre-sale codes, activity,
     * card, city pass, union card, bank, charge card, coupon, special price, sale pre-sale, sale
     * coupon, package and member flags, then cashierOrderNo and the selected pay option. A null
     * argument does nothing. Many missing-item branches fall back to fixed defaults rather than
     * keeping old values.
     */
    public void updateParam(PaymentSolutionCacVO paymentSolutionCacVO) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, paymentSolutionCacVO});
        } else if (paymentSolutionCacVO != null) {
            SaleItemVO saleItemVO = paymentSolutionCacVO.saleItem;
            if (saleItemVO != null) {
                // With a sale item present but no shortcut list, or with no sale item at all,
                // saleInfos becomes null.
                List<Sale69Mo> saleShortcutList = saleItemVO.getSaleShortcutList();
                if (!CollectionUtils6.isEmpty(saleShortcutList)) {
                    StringBuilder sb = new StringBuilder();
                    for (Sale69Mo sale69Mo : saleShortcutList) {
                        Integer saleFlag = sale69Mo.saleFlag;
                        // Only shortcuts whose saleFlag is exactly 2 are included. For example,
                        // ids 101 and 205 with format counts 2 and 1 give "101:2|205:1".
                        if (saleFlag != null && 2 == saleFlag.intValue()) {
                            if (sb.length() == 0) {
                                sb.append(sale69Mo.id);
                                sb.append(":");
                                sb.append(sale69Mo.getFormatCount());
                            } else {
                                sb.append("|");
                                sb.append(sale69Mo.id);
                                sb.append(":");
                                sb.append(sale69Mo.getFormatCount());
                            }
                        }
                    }
                    // When no shortcut has flag 2, the builder is empty and saleInfos becomes null
                    // instead of an empty string.
                    String saleInfoText = sb.toString();
                    if (TextUtils.isEmpty(saleInfoText)) {
                        this.saleInfos = null;
                    } else {
                        this.saleInfos = saleInfoText;
                    }
                } else {
                    this.saleInfos = null;
                }
            } else {
                this.saleInfos = null;
            }
            // preSaleCodes changes only when ordering is present; an empty presaleCodes clears it
            // to null.
            OrderingMo orderingMo = paymentSolutionCacVO.ordering;
            if (orderingMo != null) {
                if (!TextUtils.isEmpty(orderingMo.presaleCodes)) {
                    this.preSaleCodes = paymentSolutionCacVO.ordering.presaleCodes;
                } else {
                    this.preSaleCodes = null;
                }
            }
            OrderingSection.SectionCode sectionCode = OrderingSection.SectionCode.SECTION_PROMOTION;
            OrderingPromotionItemVO couponItem = paymentSolutionCacVO.getItem(sectionCode.code, OrderingPromotionModuleVO.ModuleCode.MODULE_COUPON.code, OrderingPromotionItemVO.ItemCode.ITEM_COUPON.code);
            ReduceCouponItemVO reduceCouponItemVO;
            ReduceItemVO couponReduceItemVO;
            Integer couponActivityFlag;
            // If any link from the coupon item down to its useActivityFlag is missing, the flag
            // defaults to 1; otherwise the item's value is used.
            if (couponItem == null || (reduceCouponItemVO = couponItem.reduceCouponItem) == null || (couponReduceItemVO = reduceCouponItemVO.reduceItem) == null || (couponActivityFlag = couponReduceItemVO.useActivityFlag) == null) {
                this.useActivityFlag = 1;
            } else {
                this.useActivityFlag = couponActivityFlag.intValue();
            }
            // cancelOrderId is cleared on every update, whatever the solution contains.
            this.cancelOrderId = null;
            OrderingPromotionItemVO buyCardItem = paymentSolutionCacVO.getItem(OrderingSection.SectionCode.SECTION_BUY_CARD.code, OrderingPromotionModuleVO.ModuleCode.MODULE_BUY_CARD.code, OrderingPromotionItemVO.ItemCode.ITEM_BUY_CARD.code);
            MCardItemVO mCardItemVO;
            Integer mCardFlag;
            // As with the activity flag, a missing buy-card chain defaults useMCardFlag to 1.
            if (buyCardItem == null || (mCardItemVO = buyCardItem.mCardItem) == null || (mCardFlag = mCardItemVO.useMCardFlag) == null) {
                this.useMCardFlag = 1;
            } else {
                this.useMCardFlag = mCardFlag.intValue();
            }
            OrderingMo cardOrderingMo = paymentSolutionCacVO.ordering;
            if (cardOrderingMo != null) {
                // A null unionBuyCardFlag on the ordering becomes 0, so after this block the field
                // is non-null whenever ordering was present.
                Integer buyCardFlag = cardOrderingMo.unionBuyCardFlag;
                if (buyCardFlag != null) {
                    this.unionBuyCardFlag = buyCardFlag;
                } else {
                    this.unionBuyCardFlag = 0;
                }
                McardOrderingParam mcardOrderingParam = cardOrderingMo.mcardOrderingParam;
                // subCardType changes only when mcardOrderingParam exists: it becomes null when
                // the param's subCardType is empty, and takes that value otherwise.
                if (mcardOrderingParam != null) {
                    if (TextUtils.isEmpty(mcardOrderingParam.subCardType)) {
                        this.subCardType = null;
                    } else {
                        this.subCardType = paymentSolutionCacVO.ordering.mcardOrderingParam.subCardType;
                    }
                }
            }
            CityPassItemVO cityPassItemVO = paymentSolutionCacVO.cityPassItem;
            // The item's useFlag is assigned as it is, so a present item with a null flag clears
            // cityPassUseFlag.
            if (cityPassItemVO != null) {
                this.cityPassUseFlag = cityPassItemVO.useFlag;
            }
            OrderingPromotionItemVO cinemaCardItem = paymentSolutionCacVO.getItem(sectionCode.code, OrderingPromotionModuleVO.ModuleCode.MODULE_MCARD.code, OrderingPromotionItemVO.ItemCode.ITEM_CINEMA_CARD.code);
            UnionCardItemVO unionCardItemVO;
            // Builds a single type:useFlag pair, for example type 2 with flag 1 gives "2:1". When
            // the item is absent, uCardUseFlag keeps its old value.
            if (cinemaCardItem != null && (unionCardItemVO = cinemaCardItem.vip88Item) != null) {
                StringBuilder uCardBuilder = new StringBuilder();
                uCardBuilder.append(unionCardItemVO.type);
                uCardBuilder.append(":");
                uCardBuilder.append(unionCardItemVO.useFlag);
                if (!TextUtils.isEmpty(uCardBuilder.toString())) {
                    this.uCardUseFlag = uCardBuilder.toString();
                }
            }
            CardItemVO cardItemVO = paymentSolutionCacVO.saleCardItem;
            // Runs only when the sale card item has a non-empty list. It stores that list and
            // encodes each entry as type:useFlag; otherwise both sale union card fields keep their
            // old values.
            if (!(cardItemVO == null || CollectionUtils6.isEmpty(cardItemVO.unionCardItemList))) {
                this.saleUnionCardItems = paymentSolutionCacVO.saleCardItem.unionCardItemList;
                StringBuilder saleCardBuilder = new StringBuilder();
                for (int i = 0; i < paymentSolutionCacVO.saleCardItem.unionCardItemList.size(); i++) {
                    UnionCardItemVO saleUnionCardItemVO = paymentSolutionCacVO.saleCardItem.unionCardItemList.get(i);
                    saleCardBuilder.append(saleUnionCardItemVO.type);
                    saleCardBuilder.append(":");
                    saleCardBuilder.append(saleUnionCardItemVO.useFlag);
                    // The separator is added after every entry except the last, by index. Entries
                    // (1,1) and (3,0) give "1:1|3:0".
                    if (i != paymentSolutionCacVO.saleCardItem.unionCardItemList.size() - 1) {
                        saleCardBuilder.append("|");
                    }
                }
                if (!TextUtils.isEmpty(saleCardBuilder.toString())) {
                    this.uCardSaleUseFlag = saleCardBuilder.toString();
                }
            }
            ReduceItemVO reduceItemVO = paymentSolutionCacVO.saleReduceItemVO;
            Integer saleActivityFlag;
            // A missing sale reduce item or flag defaults useSaleActivityFlag to 1.
            if (reduceItemVO == null || (saleActivityFlag = reduceItemVO.useActivityFlag) == null) {
                this.useSaleActivityFlag = 1;
            } else {
                this.useSaleActivityFlag = saleActivityFlag.intValue();
            }
            OrderingPromotionItemVO bankCardItem = paymentSolutionCacVO.getItem(OrderingSection.SectionCode.SECTION_PROMOTION.code, OrderingPromotionModuleVO.ModuleCode.MODULE_BANKPAY.code, OrderingPromotionItemVO.ItemCode.ITEM_BANK_CARD.code);
            ReduceItemVO bankReduceItemVO;
            Integer bankActivityFlag;
            // Without a bank reduce flag, bank activity is switched off and its id cleared. With a
            // flag, the flag is stored, and the id is cleared only when the flag is 0; otherwise
            // the id previously set through updateBankActivityId is kept.
            if (bankCardItem == null || (bankReduceItemVO = bankCardItem.bankReduceItemVO) == null || (bankActivityFlag = bankReduceItemVO.useActivityFlag) == null) {
                this.useBankActivityFlag = 0;
                this.bankActivityId = null;
            } else {
                this.useBankActivityFlag = bankActivityFlag;
                if (bankActivityFlag.intValue() == 0) {
                    this.bankActivityId = null;
                }
            }
            OrderingMo chargeOrderingMo = paymentSolutionCacVO.ordering;
            // useChargeCardFlag is overwritten only by a non-null value. bogoCoupon becomes an
            // empty string rather than null when the ordering has none; both stay unchanged when
            // ordering is null.
            if (chargeOrderingMo != null) {
                Integer chargeCardFlag = chargeOrderingMo.useChargeCardFlag;
                if (chargeCardFlag != null) {
                    this.useChargeCardFlag = chargeCardFlag.intValue();
                }
                if (!TextUtils.isEmpty(paymentSolutionCacVO.ordering.bogoCoupon)) {
                    this.bogoCoupon = paymentSolutionCacVO.ordering.bogoCoupon;
                } else {
                    this.bogoCoupon = "";
                }
            }
            // This lookup is the same one made for useActivityFlag above. When the coupon item or
            // its reduceCouponItem is absent, the whole coupon block is skipped and cinemaCoupons,
            // couponCodes and their flags keep their old values.
            OrderingPromotionItemVO promotionCouponItem = paymentSolutionCacVO.getItem(sectionCode.code, OrderingPromotionModuleVO.ModuleCode.MODULE_COUPON.code, OrderingPromotionItemVO.ItemCode.ITEM_COUPON.code);
            ReduceCouponItemVO reduceCouponPromotion = promotionCouponItem != null ? promotionCouponItem.reduceCouponItem : null;
            if (OptionalWrapper.ofNullable(reduceCouponPromotion).isPresent()) {
                List<CouponPayTool> cinemaCouponList = new ArrayList<>();
                List<CouponPayTool> generalCouponList = new ArrayList<>();
                CouponItemVO cinemaCouponItem = reduceCouponPromotion.cinemaCouponItem;
                // The cinema list starts with the cinema coupon item's own coupons; type-4 package
                // coupons are appended after them, so they follow in the joined string.
                if (!(cinemaCouponItem == null || CollectionUtils6.isEmpty(cinemaCouponItem.couponList))) {
                    cinemaCouponList.addAll(reduceCouponPromotion.cinemaCouponItem.couponList);
                }
                CouponItemVO couponPackageItem = reduceCouponPromotion.couponPackageItem;
                if (!(couponPackageItem == null || CollectionUtils6.isEmpty(couponPackageItem.couponList))) {
                    // package coupons of type 4 go with the cinema coupons, type 2 with the general ones
                    for (CouponPayTool couponPayTool : reduceCouponPromotion.couponPackageItem.couponList) {
                        Integer payToolTypeValue;
                        // Null entries and entries without a type value are skipped, as are types
                        // other than 4 and 2.
                        if (!(couponPayTool == null || (payToolTypeValue = couponPayTool.payToolTypeValue) == null)) {
                            if (payToolTypeValue.intValue() == 4) {
                                cinemaCouponList.add(couponPayTool);
                            } else if (couponPayTool.payToolTypeValue.intValue() == 2) {
                                generalCouponList.add(couponPayTool);
                            }
                        }
                    }
                }
                // The freshly built list is never null, so the flatMap always runs. If no coupon
                // in it is selected, clearCinemaCoupons resets the flag and codes.
                OptionalWrapper.ofNullable(cinemaCouponList).flatMap(list -> couponUseOptionalForCoupons((List) list))
                        .ifPresentOrElse(coupons -> setCinemaCoupons((String) coupons), () -> clearCinemaCoupons());
                CouponItemVO generalCouponItem = reduceCouponPromotion.generalCouponItem;
                // In the general list the type-2 package coupons come first and the general item's
                // coupons are appended after them, the reverse of the cinema list order.
                if (!(generalCouponItem == null || CollectionUtils6.isEmpty(generalCouponItem.couponList))) {
                    generalCouponList.addAll(reduceCouponPromotion.generalCouponItem.couponList);
                }
                // Selected general coupons set couponCodes with useCouponFlag 1; if none is
                // selected, both are cleared.
                OptionalWrapper.ofNullable(generalCouponList).flatMap(list -> couponUseOptional((List) list))
                        .ifPresentOrElse(coupons -> setCouponCodes((String) coupons), () -> clearCouponCodes());
            }
            OrderingPromotionItemVO specialPriceItemVO = paymentSolutionCacVO.getItem(OrderingSection.SectionCode.SECTION_PROMOTION.code, OrderingPromotionModuleVO.ModuleCode.MODULE_SPECIAL_PRICE.code, OrderingPromotionItemVO.ItemCode.ITEM_SPECIAL_PRICE.code);
            ReduceItemVO specialPriceItem;
            Integer specialPriceFlag;
            // The flag is 1 only when the special price item's useFlag is exactly 1; any missing
            // link or other value gives 0.
            if (specialPriceItemVO == null || (specialPriceItem = specialPriceItemVO.specialPriceItem) == null || (specialPriceFlag = specialPriceItem.useFlag) == null || specialPriceFlag.intValue() != 1) {
                this.useSpecialPriceActivityFlag = 0;
            } else {
                this.useSpecialPriceActivityFlag = 1;
            }
            SaleItemVO salePreSaleItemVO = paymentSolutionCacVO.saleItem;
            // Sale pre-sale codes come from the sale item's own promotion modules through the
            // getItem overload that takes a module list. Every branch that finds no selected code
            // sets the flag to 0 and the codes to null.
            if (!(salePreSaleItemVO == null || CollectionUtils6.isEmpty(salePreSaleItemVO.promotionModules))) {
                OrderingPromotionItemVO salePreSaleItem = paymentSolutionCacVO.getItem(paymentSolutionCacVO.saleItem.promotionModules, OrderingPromotionModuleVO.ModuleCode.MODULE_SALE_PRESALE.code, OrderingPromotionItemVO.ItemCode.ITEM_SALE_PRESALE.code);
                PreSaleItemVO preSaleItemVO;
                if (!(salePreSaleItem == null || (preSaleItemVO = salePreSaleItem.salePreSaleItem) == null || CollectionUtils6.isEmpty(preSaleItemVO.preSaleList))) {
                    // Selected fcodes joined by "|"; getPreSaleCodes returns null when nothing is
                    // selected, which leads to the 0/null branch.
                    String saleCodes = getPreSaleCodes(salePreSaleItem.salePreSaleItem.preSaleList);
                    if (!TextUtils.isEmpty(saleCodes)) {
                        this.useSalePreSaleCodeFlag = 1;
                        this.salePreSaleCodes = saleCodes;
                    } else {
                        this.useSalePreSaleCodeFlag = 0;
                        this.salePreSaleCodes = null;
                    }
                } else {
                    this.useSalePreSaleCodeFlag = 0;
                    this.salePreSaleCodes = null;
                }
            } else {
                this.useSalePreSaleCodeFlag = 0;
                this.salePreSaleCodes = null;
            }
            SaleItemVO saleCouponItemVO = paymentSolutionCacVO.saleItem;
            // Unlike the pre-sale block, a missing sale coupon item or an empty coupon list leaves
            // saleCinemaCoupons, saleCoupons and their flags unchanged. They are reset only when a
            // list exists but has no selected coupon.
            if (saleCouponItemVO != null && !CollectionUtils6.isEmpty(saleCouponItemVO.promotionModules)) {
                OrderingPromotionItemVO saleCouponItem = paymentSolutionCacVO.getItem(paymentSolutionCacVO.saleItem.promotionModules, OrderingPromotionModuleVO.ModuleCode.MODULE_SALE_COUPON.code, OrderingPromotionItemVO.ItemCode.ITEM_SALE_COUPON.code);
                ReduceCouponItemVO saleReduceCouponItem;
                CouponItemVO saleCinemaCouponItem;
                if (!(saleCouponItem == null || (saleReduceCouponItem = saleCouponItem.saleReduceCouponItem) == null || (saleCinemaCouponItem = saleReduceCouponItem.cinemaCouponItem) == null || CollectionUtils6.isEmpty(saleCinemaCouponItem.couponList))) {
                    String cinemaCouponCodes = hasUseCoupon(saleCouponItem.saleReduceCouponItem.cinemaCouponItem.couponList);
                    if (!TextUtils.isEmpty(cinemaCouponCodes)) {
                        this.useSaleCinemaCouponFlag = 1;
                        this.saleCinemaCoupons = cinemaCouponCodes;
                    } else {
                        this.useSaleCinemaCouponFlag = 0;
                        this.saleCinemaCoupons = null;
                    }
                }
                ReduceCouponItemVO saleGeneralReduceCouponItem;
                CouponItemVO saleGeneralCouponItem;
                if (!(saleCouponItem == null || (saleGeneralReduceCouponItem = saleCouponItem.saleReduceCouponItem) == null || (saleGeneralCouponItem = saleGeneralReduceCouponItem.generalCouponItem) == null || CollectionUtils6.isEmpty(saleGeneralCouponItem.couponList))) {
                    String generalCouponCodes = hasUseCoupon(saleCouponItem.saleReduceCouponItem.generalCouponItem.couponList);
                    if (!TextUtils.isEmpty(generalCouponCodes)) {
                        this.useSaleCouponFlag = 1;
                        this.saleCoupons = generalCouponCodes;
                    } else {
                        this.useSaleCouponFlag = 0;
                        this.saleCoupons = null;
                    }
                }
            }
            OrderingMo packageOrderingMo = paymentSolutionCacVO.ordering;
            // Both package fields are copied without null checks whenever ordering is present.
            if (packageOrderingMo != null) {
                this.unionBuyCouponPackageFlag = packageOrderingMo.unionBuyCouponPackageFlag;
                this.couponPackageId = packageOrderingMo.couponPackageId;
            }
            OrderingPromotionItemVO vipItem = paymentSolutionCacVO.getItem(sectionCode.code, OrderingPromotionModuleVO.ModuleCode.MODULE_VIP.code, OrderingPromotionItemVO.ItemCode.ITEM_VIP_PRICE.code);
            ReduceItemVO memberItemVO;
            // The member flag changes only when the VIP item's itemStatus is 1, which requires
            // that status to be non-null. The flag is then reset to 0 and becomes 1 if any reduce
            // tool has selectFlag 1, and each such selectFlag must be non-null.
            if (!(vipItem == null || (memberItemVO = vipItem.memberItemVO) == null)) {
                if (memberItemVO.itemStatus.intValue() == 1) {
                    this.useMemberActivityFlag = 0;
                    int selectedFlag = 1;
                    if (!CollectionUtils6.isEmpty(vipItem.memberItemVO.reduceList)) {
                        for (ReducePayTool reducePayTool : vipItem.memberItemVO.reduceList) {
                            if (reducePayTool.selectFlag.intValue() == selectedFlag) {
                                this.useMemberActivityFlag = selectedFlag;
                            }
                        }
                    }
                }
            }
            // cashierOrderNo is overwritten even with null or empty values, whereas
            // copyWithRequest keeps the old value in that case.
            this.cashierOrderNo = paymentSolutionCacVO.cashierOrderNo;
            // Takes the first selected pay tool's option type, or null when there is none.
            this.selectedPayOptionType = getSelectedPayOptionType(paymentSolutionCacVO.payToolVOList);
        }
    }

    /**
     * Sets only the flag to 1; saleCoupons is left as it is, so any stored codes stay paired with
     * the new flag.
     */
    public void updateUseSaleCouponFlag() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        this.useSaleCouponFlag = 1;
    }
}
