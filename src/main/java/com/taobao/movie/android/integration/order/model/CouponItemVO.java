/*
 * Serializable coupon section of an order: texts, statuses, total, coupon list, expand flags,
 * profit detail, usage rules, expected score and a cap on selectable coupons.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CouponItemVO implements Serializable {
    public Integer itemStatus;
    public String title;
    public String subTitle;
    public String amountDescription;
    public String description;
    public String icon;
    public String couponUseDesc;
    public String useLimitDescription;
    public int existStatus;
    public int guideStatus;
    /**
     * Integer fields such as totalAmount can be null, unlike the int statuses, so check them
     * before unboxing.
     */
    public Integer totalAmount;
    public String expireDate;
    public ArrayList<CouponPayTool> couponList;
    public boolean needExpandse;
    public boolean notUseNeedExpand;//是否有不可使用的优惠券展开
    public OrderShowProfitDetailVO showProfitDetailVO;

    public String popUpTips;//优惠券使用规则(公共)
    public Integer pfMemberScore;//使用后预计可得积分
    public Integer maxSelectNum;//可使用张数
    public Long profitId;
}
