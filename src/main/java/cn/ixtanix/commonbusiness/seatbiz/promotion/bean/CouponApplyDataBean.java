package cn.ixtanix.commonbusiness.seatbiz.promotion.bean;

import java.io.Serializable;
import java.util.List;

/** The answer of a coupon receive: the coupons received and those that failed, each failure with its error code. */
public class CouponApplyDataBean implements Serializable {
    public List<CouponResult> successCoupons;
    public List<CouponResult> failedCoupons;

    public static class CouponResult implements Serializable {
        public String errorCode;
    }
}
