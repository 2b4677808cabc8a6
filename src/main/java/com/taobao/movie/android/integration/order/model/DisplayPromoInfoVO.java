/*
 * Holds the promo data shown on an order: activity tags plus lists of existing and available
 * coupons, and turns the coupon lists into a CouponPopupItemVO. buildCouponPopupItemVO fills a
 * fresh CouponItemVO from existCoupons first and then availableCoupons, skipping null entries and
 * flagging each coupon taken from existCoupons. hasCouponDetail and hasCouponTag only report
 * whether the lists hold anything. All three methods ask the static hook first.
 */
package com.taobao.movie.android.integration.order.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.viewmodel.CouponPopupItemVO;
import com.taobao.movie.android.integration.oscar.viewmodel.ExchangableCouponMo;
import com.taobao.movie.android.integration.profile.model.TagVO;

import java.io.Serializable;
import java.util.List;

import unnamed.CollectionUtils6;

public class DisplayPromoInfoVO implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public List<TagVO> activityTagList;
    public List<ExchangableCouponMo> availableCoupons;
    public List<ExchangableCouponMo> existCoupons;

    public CouponPopupItemVO buildCouponPopupItemVO() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (CouponPopupItemVO) iSurgeon.surgeon$dispatch("3", new Object[]{this});
        }
        CouponPopupItemVO couponPopupItemVO = new CouponPopupItemVO();
        com.taobao.movie.android.integration.oscar.viewmodel.CouponItemVO couponItemVO = new com.taobao.movie.android.integration.oscar.viewmodel.CouponItemVO();
        // Lists that fail the isEmpty check are skipped, so the popup can come back with empty
        // coupon lists but never null input lists.
        if (!CollectionUtils6.isEmpty(this.existCoupons)) {
            for (ExchangableCouponMo exchangableCouponMo : this.existCoupons) {
                if (exchangableCouponMo != null) {
                    // The flag is set on the caller's own ExchangableCouponMo, and that same
                    // object is added to the popup, so the change stays on it after this call
                    // returns.
                    exchangableCouponMo.fromExistCoupon = true;
                    couponItemVO.existCoupons.add(exchangableCouponMo);
                }
            }
        }
        if (!CollectionUtils6.isEmpty(this.availableCoupons)) {
            for (ExchangableCouponMo exchangableCouponMo : this.availableCoupons) {
                if (exchangableCouponMo != null) {
                    couponItemVO.availableCoupons.add(exchangableCouponMo);
                }
            }
        }
        couponPopupItemVO.couponItemVO = couponItemVO;
        return couponPopupItemVO;
    }

    public boolean hasCouponDetail() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("2", new Object[]{this})).booleanValue();
        } else if (!CollectionUtils6.isEmpty(this.existCoupons) || !CollectionUtils6.isEmpty(this.availableCoupons)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean hasCouponTag() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("1", new Object[]{this})).booleanValue();
        }
        return !CollectionUtils6.isEmpty(this.activityTagList);
    }
}
