/*
 * Requests one coupon's details from getcoupondetail at version 7.2 as a BizCouponsMo, paged by
 * pageIndex and pageSize, with both flags true.
 */
package com.taobao.movie.android.app.product.biz.motp.request;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.product.model.BizCouponsMo;

public class CouponDetailRequest extends BaseRequest<BizCouponsMo> {

    public String API_NAME = "mtop.film.mtopfcodeapi.getcoupondetail";
    public String VERSION = "7.2";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public String domain;
    public String code;
    public int pageIndex;
    public int pageSize;

    /**
     * domain starts as "FILM" so callers only need to set code and paging unless they want another
     * domain.
     */
    public CouponDetailRequest(){
        domain = "FILM";
    }
}
