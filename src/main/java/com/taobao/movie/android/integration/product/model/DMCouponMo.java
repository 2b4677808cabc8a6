package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;
import java.util.List;

public class DMCouponMo implements Serializable {
    public List<String> couponTags;//优惠券标签
    public String desc;//优惠券描述信息
    public String downLoadUrl;//app下载链接
    public String id;//优惠券id pagePromId
    public String name;//优惠券名称
    public String tag;//优惠券标签，例如："跨店券"
    public String unLimitItem;//商品限制
    public String effectiveEndTime;//有效结束时间
    public String effectiveStartTime;//有效开始时间
    public String effectiveTimeText;//有限期文案
    public String limitDesc;//限制概述
    /**
     * Boxed, so null means the field was not sent. Unboxing a null throws.
     */
    public Integer getType;//获取类型，1：保证金领取；2：报名获取；10：活动领取
    /**
     * A string code, not an int, so compare it with "1" or "2".
     */
    public String callAppType;//用户点击调起app的类型 1：联盟，2：券app
    public String callAppUrl;//用户点击调起app的url
    public String getTypeDesc;//用户占位按钮文案
    public String subCouponActSpreadId;//子活动推广ID
    public String subCouponActId;//子活动id
    public String overAmountText;//已抢完文案
    public int status;//目前暂时没用：（0为未领取，1为已领取， 2为已抢完）
    public String parentCouponActId;//父活动id
    public String umpCouponTplId;//券id
    public String itemChannelUsableStatus;//商品渠道能否使用的标识：0：否，1：是
    /**
     * Display text only. The matching bare amount is in decreaseMoneyNum.
     */
    public String decreaseMoneyTag;//直减金额，满减金额,例如："满50元可用"，“减26”
    public String decreaseMoneyNum;//直减金额，满减金额
}
