/*
 * Paged coupon list query against getcoupons at version 9.1, returning BizCouponsListMo with both
 * flags true; getCacheKey derives a key from the paging fields only.
 */
package com.taobao.movie.android.app.product.biz.motp.request;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.product.model.BizCouponsListMo;

public class CouponsRequest extends BaseRequest<BizCouponsListMo> {

    public String API_NAME = "mtop.film.mtopfcodeapi.getcoupons";
    public String VERSION = "9.1";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;


    public int pageIndex;
    public int pageSize;
    public int fcodeStatus;
    public String domain;

    /**
     * Builds "key:" plus the caller's key, pageIndex and pageSize joined by dashes, e.g. key "u",
     * page 2, size 20 gives "key:u-2-20"; fcodeStatus and domain are left out, so they never
     * change the key.
     */
    public String getCacheKey(String key){
        StringBuilder sb = new StringBuilder();
        sb.append("key:").append(key)
                .append("-").append(this.pageIndex)
                .append("-").append(this.pageSize);
        return sb.toString();
    }
}
