/*
 * Fetches external coupon details from getExtCouponDetail at version 7.9 as a BizCouponsMo,
 * selected by product, activity, tab type and code and paged by index and size; both flags are
 * true.
 */
package com.taobao.movie.android.app.product.biz.motp.request;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.product.model.BizCouponsMo;

public class ExtCouponDetailRequest extends BaseRequest<BizCouponsMo> {

    public String API_NAME = "mtop.film.mtopfcodeapi.getExtCouponDetail";
    public String VERSION = "7.9";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    public String productId;
    public String activityId;
    public int tabType;

    public String code;
    public int pageIndex;
    public int pageSize;
}
