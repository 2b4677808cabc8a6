/*
 * Serializable coupon package offer with its id, price, coupon names, type, links, guide price,
 * saving tips, a selection status and a local flag for using the package.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;
import java.util.List;

public class CouponPackageDetail implements Serializable {
    public Long couponPackageId;
    public Integer couponPackagePrice;
    public List<String> couponName;
    public String couponPackageType;
    public Integer couponPackageTypeCode;
    public String linkText;
    public String couponPackageDetailUrl;
    public Integer couponPackageGuidePrice;
    public String moneySavingTips;
    public int selectStatus;
    public boolean localUseCouponPackage;

}
