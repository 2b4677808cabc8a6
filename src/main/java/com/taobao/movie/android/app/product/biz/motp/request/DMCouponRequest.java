/*
 * Queries a user's coupons from queryCouponsOfUser at version 1.0 as a DMCouponListMo, paged and
 * filtered by a status list; it fixes two defaults in its constructor, derives a paging cache key
 * and overrides the request label.
 */
package com.taobao.movie.android.app.product.biz.motp.request;

import androidx.annotation.NonNull;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.product.model.DMCouponListMo;

import java.util.List;

public class DMCouponRequest extends BaseRequest<DMCouponListMo> {

    public boolean queryVipRelatedCoupon;
    public int accountType;

    public String API_NAME = "mtop.damai.wireless.mkt.coupon.queryCouponsOfUser";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    public int pageIndex;
    public int pageSize;
    public List<Integer> couponStatusList;
    /**
     * Every new instance starts with queryVipRelatedCoupon true and accountType 3; both are public
     * and can be changed before sending.
     */
    public DMCouponRequest(){
        this.queryVipRelatedCoupon = true;
        this.accountType = 3;
    }

    /**
     * Same scheme as CouponsRequest: key "u", page 1, size 10 gives "key:u-1-10"; couponStatusList
     * and the two constructor defaults are not included, so they never affect the key.
     */
    public String getCacheKey(String key) {
        StringBuilder sb = new StringBuilder();
        sb.append("key:").append(key)
                .append("-").append(this.pageIndex)
                .append("-").append(this.pageSize);
        return sb.toString();
    }

    /**
     * Overrides the base label so this request is tagged "damai" instead of whatever BaseRequest
     * returns.
     */
    @NonNull
    @Override
    public String markRequestLabel() {
        return "damai";
    }
}
