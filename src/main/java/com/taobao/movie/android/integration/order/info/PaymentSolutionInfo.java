/*
 * Holds a cinema ticket order's client-side payment state on top of the server solution and
 * recomputes prices as the user toggles options. The activity and member-card flags pick between
 * original, promotion and member prices. The activity flag also sets how many seats stay at
 * original price, which feeds the displayed total. That total in turn decides which coupons apply
 * and what they sum to. Pre-sale seats are subtracted from the total, snack selections are priced
 * separately, and the mock methods fill the inherited lists with test data.
 */
package com.taobao.movie.android.integration.order.info;

import com.taobao.movie.android.integration.mcard.model.UserCinemaMcardStatusMo;
import com.taobao.movie.android.integration.order.model.SaleMo;
import com.taobao.movie.android.integration.order.model.pay.MarketingPayTool;
import com.taobao.movie.android.integration.order.model.pay.PaymentSolution;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;

import unnamed.StringUtils4;

public class PaymentSolutionInfo extends PaymentSolution implements Serializable {

    /**
     * 下面是界面等客户端需要的数据
     */
    /** 影票份数 */
    public int        totalSeatCount;
    /** 可使用的优惠券数量 */
    public int        availableCouponCount;
    /** 按营销活动选择的组合，计算可使用的营销活动份数 */
    public int        availableActivitySeatCount;
    /** 原总份数，转换成按原价购买的份数 */
    public int        oriTradeSeatCount;
    /** 按营销活动选择的组合，计算可使用的预售品类份数 */
    public int        availablePreSaleSeatCount;
    /** 本地营销活动是否选中 */
    private int       localUseActivityFlag = DEFAULT_FLAG_DEFAULT;
    /** 本地mcard是否使用 */
    private int       localUseMcardFlag = DEFAULT_FLAG_DEFAULT;
    /** 选中的单品的价格 */
    public int        oriSeatPrice;
    /** 是否存在无效的会员价格 */
    public boolean    hasInvalidMemberPrice;
    /** 当前大单展示总价 */
    public int        displayTotalPrice;
    /** 排除预售后的可优惠券营销活动列表 */
    public ArrayList<String> availableActivitiesTag;
    public ArrayList<MarketingPayTool> availableActivities;
    /** 选中优惠券的优惠总额 */
    public int        usedCouponAmount;
    /** 单品*/
    private int       usedPreSaleSeatCount;
    /**
     * Accumulated by calculatePreSaleSeatAmount and subtracted from displayTotalPrice; only
     * clear() resets it to zero.
     */
    private int       usedPreSaleSeatAmount;

    /** 小卖策略的组合结果列表*/
    private ArrayList<SaleMoWithCount> saleMoWithCounts;
    private int       saleAmount;

    /**
     * Built by syncSaleActivities and set to null by clear().
     */
    private ArrayList<MarketingPayTool> saleActivities;

    public final static  int DEFAULT_FLAG_DEFAULT = 1;
    public final static  int DEFAULT_FLAG_NOT_USED = 2;
    public final static  int DEFAULT_FLAG_USED     = 4;

    /**
     * Resets the amounts derived from coupon, pre-sale and snack choices, but keeps the seat
     * counts, prices and both local flags.
     */
    public void clear() {
        usedPreSaleSeatCount = 0;
        usedPreSaleSeatAmount = 0;
        usedCouponAmount = 0;
        saleMoWithCounts = null;
        saleAmount = 0;
        saleActivities = null;
    }
    //******************营销活动************************
    public int getLocalUseActivityFlag() {
        return localUseActivityFlag;
    }

    public void setLocalUseActivityFlag(int localUseActivityFlag) {
        this.localUseActivityFlag = localUseActivityFlag;
        // Recomputed here so oriTradeSeatCount always matches the new flag before any price is
        // recalculated.
        calculateNonActivitySeatCount();
    }

    //更新原价的份数
    public void calculateNonActivitySeatCount() {
        // Only with the activity in use do activity seats leave original pricing. For example, 5
        // seats with 3 activity seats leave 2 at original price, and with 7 activity seats the
        // result floors at 0.
        oriTradeSeatCount = totalSeatCount;
        if (DEFAULT_FLAG_USED == localUseActivityFlag) {
            oriTradeSeatCount = totalSeatCount > availableActivitySeatCount ?
                    totalSeatCount - availableActivitySeatCount : 0;
        }
    }

    //*************************会员卡********************************

    public boolean isMcardExist() {
        // Counts a card as present only when the first list entry is non-null; later entries are
        // never looked at.
        return !StringUtils4.isListEmpty(userCinemaMcardStatusList) && userCinemaMcardStatusList.size() >= 1 && userCinemaMcardStatusList.get(0) != null;
    }

    public UserCinemaMcardStatusMo getMcardStatusMo() {
        UserCinemaMcardStatusMo userCinemaMcardStatusMo = !isMcardExist() ? null : userCinemaMcardStatusList.get(0);
        if (hasInvalidMemberPrice && userCinemaMcardStatusMo != null) {
            // Overwrites the status on the shared first list object itself, so the change lasts
            // after this call and needShowMcard then treats it as a card to show.
            userCinemaMcardStatusMo.status = UserCinemaMcardStatusMo.LOCAL_STATUS_INVALID_MCARD_PRICE;
        }
        return userCinemaMcardStatusMo;
    }

    public boolean needShowMcard() {
        UserCinemaMcardStatusMo userCinemaMcardStatusMo = getMcardStatusMo();
        return userCinemaMcardStatusMo != null &&
                (UserCinemaMcardStatusMo.STATUS_EXPRED == userCinemaMcardStatusMo.status
                        || UserCinemaMcardStatusMo.STATUS_OPEN_SUCCESS == userCinemaMcardStatusMo.status
                        || UserCinemaMcardStatusMo.LOCAL_STATUS_INVALID_MCARD_PRICE == userCinemaMcardStatusMo.status);
    }

    public int getRemainedMcardBalanceForSaleItem() {
        // Returns -1 when the card is not in use or missing; otherwise today's balance minus one
        // per seat, e.g. 4 - 3 = 1.
        return DEFAULT_FLAG_USED == getLocalUseMcardFlag() && isMcardExist() ?
                getMcardStatusMo().mcardTodayBalance - totalSeatCount : -1;
    }

    public int getLocalUseMcardFlag() {
        return localUseMcardFlag;
    }

    public void setLocalUseMcardFlag(int localUseMcardFlag) {
        this.localUseMcardFlag = localUseMcardFlag;
    }

    //*************************大单直减/优惠券********************************

    public void calculateDisplayedTotalPrice() {
        // Activity seats are filled in list order. Each entry takes up to its seatCount, and the
        // last one reached may be only partly used. For example, 3 activity seats over entries of
        // 2 and 5 seats price 2 seats at the first entry's rate and 1 at the second's.
        displayTotalPrice = 0;
        //计算营销活动价格
        if(localUseActivityFlag == DEFAULT_FLAG_USED) {
            int resultActivitySeatCount = totalSeatCount - oriTradeSeatCount;
            // Needs availableActivities to be non-null whenever the activity flag is USED.
            for (int i = 0; i < availableActivities.size() && resultActivitySeatCount > 0; i++) {
                MarketingPayTool combinePayTool = availableActivities.get(i);
                if(resultActivitySeatCount >= combinePayTool.seatCount) {
                    displayTotalPrice += combinePayTool.seatCount * getActivityPriceWithMcard(combinePayTool);
                    resultActivitySeatCount -= combinePayTool.seatCount;
                }else {
                    displayTotalPrice += resultActivitySeatCount * getActivityPriceWithMcard(combinePayTool);
                    resultActivitySeatCount = 0;
                }
            }
        }

        //计算单品价格
        displayTotalPrice += getPriceWithMcard() * oriTradeSeatCount;
        //计算预售价格
        displayTotalPrice -= usedPreSaleSeatAmount;
    }

    /**
     * Call after calculateDisplayedTotalPrice, because availability compares against
     * displayTotalPrice. Bit i of the set stands for availableCouponPayTools entry i and is
     * cleared here when that coupon no longer applies.
     */
    public void calculateCouponPrice(BitSet localUseCouponBoolArray) {
        availableCouponCount = 0;
        usedCouponAmount = 0;
        int amount = 0;

        // With no coupons or nothing left to pay, every selection is dropped and both counters
        // stay at 0.
        if(StringUtils4.isListEmpty(availableCouponPayTools) || displayTotalPrice <= 0) {
            localUseCouponBoolArray.clear();
            return;
        }

        for (int i = 0; i < availableCouponPayTools.size(); i++) {
            MarketingPayTool marketingPayTool = availableCouponPayTools.get(i);

            if (isCouponAvailable(marketingPayTool)) {
                availableCouponCount++;
                if (localUseCouponBoolArray.get(i)) {
                    amount += marketingPayTool.discount;
                }
            } else if (localUseCouponBoolArray.get(i)) {
                localUseCouponBoolArray.clear(i);
            }
        }
        usedCouponAmount = amount;
    }

    public boolean isCouponAvailable(MarketingPayTool marketingPayTool) {
        // With the activity in use, a coupon needs supportActivity or at least one original-price
        // seat not taken by pre-sale. For example, 2 original seats with 2 pre-sale seats leave 0,
        // so only supportActivity coupons pass. Every coupon must also meet its
        // availableAtPayPrice threshold.
        return marketingPayTool != null
                && (DEFAULT_FLAG_USED != localUseActivityFlag || marketingPayTool.supportActivity || oriTradeSeatCount -usedPreSaleSeatCount > 0)
                && displayTotalPrice >= marketingPayTool.availableAtPayPrice;
    }

    public boolean isCouponAvailable(int index) {
        // Out-of-range indexes return false rather than throwing.
        return index >= 0 && index < availableCouponPayTools.size()
                && isCouponAvailable(availableCouponPayTools.get(index));
    }

    //价格
    public int getPriceWithMcard() {
        // A negative memberPrice means no member price, so the original seat price is used even
        // when the card is in use.
        return localUseMcardFlag == DEFAULT_FLAG_USED && memberPrice >= 0 ?
                memberPrice : oriSeatPrice;
    }

    public int getActivityPriceWithMcard(MarketingPayTool combinePayTool) {
        return localUseMcardFlag == DEFAULT_FLAG_USED && combinePayTool.memberPrice >= 0 ?
                combinePayTool.memberPrice : combinePayTool.promotionPrice;
    }

    public int getSalePriceWithMcard(SaleMo saleMo) {
        return localUseMcardFlag == DEFAULT_FLAG_USED && saleMo.memberPrice >= 0 ?
                saleMo.memberPrice : saleMo.price;
    }

    public int getUsedPreSaleSeatAmount() {
        return usedPreSaleSeatAmount;
    }

    public int getUsedPreSaleSeatCount() {
        return usedPreSaleSeatCount;
    }

    public void setUsedPreSaleSeatCount(int usedPreSaleSeatCount) {
        this.usedPreSaleSeatCount = usedPreSaleSeatCount;
        // The amount is worked out straight away from the current oriTradeSeatCount, activity list
        // and card flag, so those should be set first.
        calculatePreSaleSeatAmount();
    }

    /**
     * 预售份数先按原价份数计算金额，剩余份数从营销活动列表末尾往前计算
     */
    private void calculatePreSaleSeatAmount () {

        // Pre-sale seats use original-price seats first and then activity seats from the end of
        // the list backward, the opposite end from where calculateDisplayedTotalPrice starts. For
        // example, 2 original seats at 3000 and 3 pre-sale seats give 6000 plus one seat at the
        // last activity's price. Results are added to the current amount, not put in its place.
        int usedPreSaleSeatCountTmp = usedPreSaleSeatCount;
        if (usedPreSaleSeatCountTmp >= oriTradeSeatCount) {
            usedPreSaleSeatAmount += oriTradeSeatCount * getPriceWithMcard();
            usedPreSaleSeatCountTmp -= oriTradeSeatCount;
        } else {
            usedPreSaleSeatAmount += usedPreSaleSeatCountTmp * getPriceWithMcard();
            usedPreSaleSeatCountTmp = 0;
        }

        if (usedPreSaleSeatCountTmp > 0) {
            for(int i = availableActivities.size() - 1; i >= 0 && usedPreSaleSeatCountTmp > 0;i--) {
                MarketingPayTool combinePayTool = availableActivities.get(i);
                if(usedPreSaleSeatCountTmp >= combinePayTool.seatCount) {
                    usedPreSaleSeatAmount += combinePayTool.seatCount * getActivityPriceWithMcard(combinePayTool);
                    usedPreSaleSeatCountTmp -= combinePayTool.seatCount;
                }else {
                    usedPreSaleSeatAmount += getActivityPriceWithMcard(combinePayTool) * usedPreSaleSeatCountTmp;
                    usedPreSaleSeatCountTmp = 0;
                }
            }
        }
    }

    //*************************小卖********************************


    public ArrayList<SaleMoWithCount> getSaleMoWithCounts() {
        return saleMoWithCounts;
    }

    /**
     * hashMap是选中的第几个index和选中的数量
     * @param saleSelectedCount
     */
    public void setSaleMoWithCounts(HashMap<Integer, Integer> saleSelectedCount) {
        // Starts a fresh list and amount, so an empty or null selection leaves an empty list and 0
        // rather than null.
        saleMoWithCounts = new ArrayList<>();
        saleAmount = 0;
        if(StringUtils4.isListEmpty(sales) || saleSelectedCount == null || saleSelectedCount.size() == 0) {
            return;
        }
        for(Map.Entry<Integer, Integer>entry:saleSelectedCount.entrySet()) {
            // Keys are indexes into sales, and an index outside that list throws. List order
            // follows HashMap iteration, not index order.
            int index = entry.getKey();
            SaleMo saleMo = sales.get(index);
            saleMoWithCounts.add(new SaleMoWithCount(saleMo, entry.getValue()));
            // Each line costs its member price when the card is in use and one exists, otherwise
            // its normal price, times the chosen quantity.
            saleAmount += getSalePriceWithMcard(saleMo) * saleSelectedCount.get(index);
        }
    }

    public int getSaleAmount() {
        return saleAmount;
    }

    public void syncSaleActivities(int payInfoSaleSelectCount) {
        saleActivities = new ArrayList<>();
        if (!StringUtils4.isListEmpty(availableActivities)) {
            // Splits the selected count, minus pre-sale seats, across activities in list order and
            // records each share in seatCountUsed. For example, 5 selected with 1 pre-sale gives
            // 4, which fills entries of 3 and 2 as 3 and 1. Entries past the point where the count
            // runs out keep their old seatCountUsed and are not added.
            int i = payInfoSaleSelectCount - usedPreSaleSeatCount;
            for (int j = 0; j < availableActivities.size() && i > 0; j++) {
                MarketingPayTool combinePayTool = availableActivities.get(j);
                if (i >= combinePayTool.seatCount) {
                    combinePayTool.seatCountUsed = combinePayTool.seatCount;
                    i -= combinePayTool.seatCount;
                } else {
                    combinePayTool.seatCountUsed = i;
                    i = 0;
                }
                if (combinePayTool.activitySale != null) {
                    saleActivities.add(combinePayTool);
                }
            }
        }

        // Every snack tool that has an activitySale is added, whatever was selected.
        if (!StringUtils4.isListEmpty(availableSalesTools)) {
            for (int j = 0; j < availableSalesTools.size(); j++) {
                MarketingPayTool activityTool = availableSalesTools.get(j);
                if (activityTool.activitySale != null) {
                    saleActivities.add(activityTool);
                }
            }
        }
    }

    public ArrayList<MarketingPayTool> getSaleActivities() {
        return saleActivities;
    }

    /**
     * Returns the index of the first sale item with a shortcut, or -1 when there is none or the
     * list is empty.
     */
    public int getSaleShortcut() {
        if (!StringUtils4.isListEmpty(sales)) {
            for (int i = 0; i < sales.size(); i++) {
                if (sales.get(i).hasShortcut()) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Fills in test data: it appends an open card with today's balance of 4, then sets member
     * prices for seats and activities before filling the lists through mock2.
     */
    public void mockAll() {
        if (StringUtils4.isListEmpty(userCinemaMcardStatusList)) {
            userCinemaMcardStatusList = new ArrayList<>();
        }
        UserCinemaMcardStatusMo statusMo = new UserCinemaMcardStatusMo();
        statusMo.mcardBalance = 100;
        statusMo.status = UserCinemaMcardStatusMo.STATUS_OPEN_SUCCESS;
        statusMo.mcardTodayBalance = 4;

        userCinemaMcardStatusList.add(statusMo);
        memberPrice = 2000;
        if (availableActivities != null) {
            for (MarketingPayTool sale : availableActivities) {
                sale.memberPrice = 1000;
            }
        }
        mock2();
        hasInvalidMemberPrice = false;
    }
    public void mock() {
        // Replaces availableSalesTools outright, unlike mock2, which appends to it.
        availableSalesTools = new ArrayList<>();
        MarketingPayTool payTool = new MarketingPayTool();
        payTool.mock();
        availableSalesTools.add(payTool);
    }
    public void mock2() {
        if(StringUtils4.isListEmpty(availableSalesTools)) {
            availableSalesTools = new ArrayList<>();
        }
        MarketingPayTool payTool = new MarketingPayTool();
        payTool.mock();
        availableSalesTools.add(payTool);

        MarketingPayTool payTool2 = new MarketingPayTool();
        payTool2.mock();
        availableSalesTools.add(payTool2);

        MarketingPayTool payTool3 = new MarketingPayTool();
        payTool3.mock();
        availableSalesTools.add(payTool3);
        // The same few instances are added many times over, so changing any entry also changes
        // every other entry that points to the same object.
        availableSalesTools.add(payTool);
        availableSalesTools.add(payTool2);
        availableSalesTools.add(payTool3);
        availableSalesTools.add(payTool);
        availableSalesTools.add(payTool2);
        availableSalesTools.add(payTool3);
        availableSalesTools.add(payTool);
        availableSalesTools.add(payTool2);
        availableSalesTools.add(payTool3);
        availableSalesTools.add(payTool);
        availableSalesTools.add(payTool2);
        availableSalesTools.add(payTool3);
        availableSalesTools.add(payTool);
        availableSalesTools.add(payTool2);
        availableSalesTools.add(payTool3);

        if(StringUtils4.isListEmpty(availablePreSalePayTools)) {
            availablePreSalePayTools = new ArrayList<>();
        }
        MarketingPayTool tool = new MarketingPayTool();
        tool.mock();
        availablePreSalePayTools.add(tool);

        MarketingPayTool tool2 = new MarketingPayTool();
        tool2.mock();
        availablePreSalePayTools.add(tool2);

        availablePreSalePayTools.add(tool);
        availablePreSalePayTools.add(tool2);
        availablePreSalePayTools.add(tool);
        availablePreSalePayTools.add(tool2);
        availablePreSalePayTools.add(tool);
        availablePreSalePayTools.add(tool2);
        availablePreSalePayTools.add(tool2);
        availablePreSalePayTools.add(tool);

        availablePreSalePayTools.add(tool2);
        availablePreSalePayTools.add(tool);
        availablePreSalePayTools.add(tool2);
        availablePreSalePayTools.add(tool);
        availablePreSalePayTools.add(tool2);
        availablePreSalePayTools.add(tool2);
        availablePreSalePayTools.add(tool);
        availablePreSalePayTools.add(tool2);

        availablePreSalePayTools.add(tool);
        availablePreSalePayTools.add(tool2);
        availablePreSalePayTools.add(tool);
        availablePreSalePayTools.add(tool2);


        if(StringUtils4.isListEmpty(availableCouponPayTools)) {
            availableCouponPayTools = new ArrayList<>();
        }
        MarketingPayTool payTool1 = new MarketingPayTool();
        payTool1.mock();
        availableCouponPayTools.add(payTool1);

        MarketingPayTool payTool12 = new MarketingPayTool();
        payTool12.mock();
        // Only payTool12 supports activities, so with the activity flag USED it can stay available
        // when payTool1 does not.
        payTool12.supportActivity = true;

        availableCouponPayTools.add(payTool1);
        availableCouponPayTools.add(payTool12);
        availableCouponPayTools.add(payTool1);
        availableCouponPayTools.add(payTool12);
        availableCouponPayTools.add(payTool1);
        availableCouponPayTools.add(payTool12);
        availableCouponPayTools.add(payTool1);
        availableCouponPayTools.add(payTool12);
        availableCouponPayTools.add(payTool1);
        availableCouponPayTools.add(payTool12);
        availableCouponPayTools.add(payTool1);
        availableCouponPayTools.add(payTool12);
        availableCouponPayTools.add(payTool1);
        availableCouponPayTools.add(payTool12);
        availableCouponPayTools.add(payTool1);
        availableCouponPayTools.add(payTool12);
        availableCouponPayTools.add(payTool1);
        availableCouponPayTools.add(payTool12);

        if(StringUtils4.isListEmpty(sales)) {
            sales = new ArrayList<>();
        }
        SaleMo mo = new SaleMo();
        mo.mock();
        sales.add(mo);
        SaleMo mo2 = new SaleMo();
        mo2.mock();
        sales.add(mo2);
        SaleMo mo3 = new SaleMo();
        mo3.mock2();
        sales.add(mo3);
    }
}
