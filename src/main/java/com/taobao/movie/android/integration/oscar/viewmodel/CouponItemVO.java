/*
 * Groups a popup's coupons into four object lists (exchangeable, existing, available and luck),
 * each beside a list of ids. The constructor creates the four object lists but leaves every id
 * list null. setLocalExchangeableCoupons resolves ids against a local map. isNoData reports
 * whether all four object lists are empty. hasLuckCoupon and getFirstLuckType scan the luck list
 * first and then the exchangeable list, both through the same isLuckCoupon status test.
 */
package com.taobao.movie.android.integration.oscar.viewmodel;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.product.model.FCodeLabel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.taobao.movie.android.utils.CollectionUtils;

public class CouponItemVO implements Serializable {
    // 热修复分发入口
    private static transient ISurgeon $surgeonFlag;
    public List<ExchangableCouponMo> exchangeableCoupons;
    public List<String> exchangeableCouponIds;
    public List<ExchangableCouponMo> existCoupons;
    public List<String> existCouponIds;
    public List<String> availableCouponIds;
    public List<ExchangableCouponMo> availableCoupons;
    public List<ExchangableCouponMo> luckCoupons;
    public List<String> luckCouponIds;

    /**
     * Object lists start empty rather than null so callers can append at once; the id lists stay
     * null until assigned.
     */
    public CouponItemVO() {
        exchangeableCoupons = new ArrayList<>();
        existCoupons = new ArrayList<>();
        availableCoupons = new ArrayList<>();
        luckCoupons = new ArrayList<>();
    }

    /**
     * 是否所有数据均为空
     */
    public boolean isNoData() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // True only when all four object lists are empty; id lists are not consulted, so ids with
        // no matching objects still count as no data.
        if (CollectionUtils.isEmpty(exchangeableCoupons)
                && CollectionUtils.isEmpty(existCoupons)
                && CollectionUtils.isEmpty(availableCoupons)
                && CollectionUtils.isEmpty(luckCoupons)) {
            return true;
        }

        return false;
    }

    /**
     * Appends to the exchangeableCoupons parameter, which shadows the field, so the field changes
     * only when the caller passes it in. Each id is compared with every key, so output follows id
     * order: ids [b, a] with map keys {a, b} add b, then a. A repeated id adds its coupon twice,
     * and an id with no key adds nothing.
     */
    public void setLocalExchangeableCoupons(Map<String, ExchangableCouponMo> localExchangeableCouponMap,
                                            List<String> exchangeableCouponIds, List<ExchangableCouponMo> exchangeableCoupons) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, localExchangeableCouponMap, exchangeableCouponIds, exchangeableCoupons});
            return;
        }
        // Nothing is added when either the map or the id list is empty.
        if (CollectionUtils.isEmpty(localExchangeableCouponMap)
                || CollectionUtils.isEmpty(exchangeableCouponIds))
            return;
        for (String id : exchangeableCouponIds) {
            for (String key : localExchangeableCouponMap.keySet()) {
                // Null keys are skipped, and a null id never matches because equals is called on
                // the key.
                if (key != null
                        && key.equals(id)) {
                    exchangeableCoupons.add(localExchangeableCouponMap.get(key));
                }
            }
        }
    }

    /**
     * Stops at the first qualifying coupon, checking luckCoupons before exchangeableCoupons;
     * existing and available coupons are never examined.
     */
    public boolean hasLuckCoupon() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        if (!CollectionUtils.isEmpty(luckCoupons)) {
            for (ExchangableCouponMo coupon : luckCoupons) {
                if (isLuckCoupon(coupon)) {
                    return true;
                }
            }
        }

        if (!CollectionUtils.isEmpty(exchangeableCoupons)) {
            for (ExchangableCouponMo coupon : exchangeableCoupons) {
                if (isLuckCoupon(coupon)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns "3" when a luck coupon qualifies, otherwise "1" when an exchangeable coupon
     * qualifies, otherwise "2", following the same scan order as hasLuckCoupon.
     */
    public String getFirstLuckType() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        if (!CollectionUtils.isEmpty(luckCoupons)) {
            for (ExchangableCouponMo coupon : luckCoupons) {
                if (isLuckCoupon(coupon)) {
                    return "3";
                }
            }
        }

        if (!CollectionUtils.isEmpty(exchangeableCoupons)) {
            for (ExchangableCouponMo coupon : exchangeableCoupons) {
                if (isLuckCoupon(coupon)) {
                    return "1";
                }
            }
        }

        return "2";
    }

    /**
     * A coupon qualifies when its fCodeLabel has luckyMultipleStatus 1, 3 or 4, so status 2 gives
     * false. A null label or status also gives false, but the coupon itself must be non-null
     * because its field is read directly.
     */
    private boolean isLuckCoupon(ExchangableCouponMo coupon) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Boolean) surgeon.surgeon$dispatch("4", new Object[]{this, coupon});
        }
        FCodeLabel fCodeLabel = coupon.fCodeLabel;
        if (fCodeLabel != null
                && fCodeLabel.luckyMultipleStatus != null
                && (fCodeLabel.luckyMultipleStatus == 1
                || coupon.fCodeLabel.luckyMultipleStatus == 3
                || coupon.fCodeLabel.luckyMultipleStatus == 4)) {
            return true;
        }

        return false;
    }
}
