/*
 * Paged external coupon query against getExtCoupons at version 9.1, returning ExtCouponInfo with
 * both flags true; its cache key starts with this class's own API name rather than "key:".
 */
package com.taobao.movie.android.app.product.biz.motp.request;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.product.facade.ExtCouponInfo;

public class ExtCouponsRequest extends BaseRequest<ExtCouponInfo> {

    public String API_NAME = "mtop.film.mtopfcodeapi.getExtCoupons";
    public String VERSION = "9.1";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;


    public int fcodeStatus;
    public int pageIndex;
    public int pageSize;
    public int tabType;


    /**
     * Joins API_NAME, the caller's key, pageIndex and pageSize: key "u", page 1, size 10 gives
     * "mtop.film.mtopfcodeapi.getExtCoupons-u-1-10"; fcodeStatus and tabType are not included, so
     * they never change the key.
     */
    public String getCacheKey(String key) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(API_NAME).append("-").append(key).append("-");
        stringBuilder.append(pageIndex).append("-").append(pageSize);
        return stringBuilder.toString();
    }
}
