/*
 * Serializable data for one offer item, with its coupon list, statuses and profit detail, plus a
 * lookup of the first selected coupon's expiry date.
 */
package com.taobao.movie.android.integration.order.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils6;

public class BogoItemVO implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public String icon;
    public String title;
    public String subTitle;
    public String description;
    public String restrictDescription;
    public Integer itemStatus;
    public Integer existStatus;
    public ArrayList<CouponPayTool> couponList;
    public int guideStatus;
    public Long profitId;
    public OrderShowProfitDetailVO showProfitDetailVO;

    //返回第一张选中优惠券的过期时间
    public String findLatelyExpireTime(List<CouponPayTool> couponPayTools) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (String) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, couponPayTools});
        }
        // Coupons are scanned in list order and the scan stops at the first with selectFlag equal
        // to 1. A null selectFlag is checked first because comparing it to 1 unboxes it. An empty
        // list or no match returns null.
        if (!CollectionUtils6.isEmpty(couponPayTools)) {
            for (CouponPayTool couponPayTool : couponPayTools) {
                if (couponPayTool.selectFlag != null && couponPayTool.selectFlag == 1) {
                    return couponPayTool.expireDate;
                }
            }
        }
        return null;
    }
}
