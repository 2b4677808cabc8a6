/*
 * Bundles the promotion, coupon and card parts of a popup and decides whether the popup has
 * anything to show.
 */
package com.taobao.movie.android.integration.oscar.viewmodel;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import com.taobao.movie.android.utils.CollectionUtils;

public class CouponPopupItemVO implements Serializable {
    // 热修复分发入口
    private static transient ISurgeon $surgeonFlag;
    public PromotionItemVO promotionItemVO;
    public CouponItemVO couponItemVO;
    public CardItemVo cardItemVO;

    public CouponPopupItemVO() {
    }

    /**
     * 是否所有数据均为空
     */
    public boolean isNoData() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // Only promotionItemVO and couponItemVO decide emptiness; cardItemVO is never looked at.
        if (promotionItemVO == null && couponItemVO == null) {
            return true;
        }

        // With one part present, the answer is that part's own emptiness: the four coupon lists
        // through CouponItemVO.isNoData, or the promotion's activityList.
        if (promotionItemVO == null) {
            return couponItemVO.isNoData();
        }

        if (couponItemVO == null) {
            return CollectionUtils.isEmpty(promotionItemVO.activityList);
        }

        // Both parts present counts as data even when both are empty inside.
        return false;
    }
}
