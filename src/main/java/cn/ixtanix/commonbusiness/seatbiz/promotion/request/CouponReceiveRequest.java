package cn.ixtanix.commonbusiness.seatbiz.promotion.request;

import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.CouponApplyDataBean;

import com.alibaba.pictures.bricks.base.DamaiBaseRequest;

/**
 * Receives the coupons of a coupon activity (couponActSpreadId) for the buyer; answered with a
 * CouponApplyDataBean (the coupons received and those that failed).
 */
public class CouponReceiveRequest extends DamaiBaseRequest<CouponApplyDataBean> {
    public String couponActSpreadId;
    public String calcNextApplicable;
    public String buyerId;

    public CouponReceiveRequest() {
        this.API_NAME = "mtop.damai.item.detail.applycoupon";
        this.VERSION = "1.0";
        this.NEED_ECODE = true;
        this.NEED_SESSION = true;
    }
}
