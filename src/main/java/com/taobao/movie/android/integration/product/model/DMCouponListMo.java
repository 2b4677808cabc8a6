/*
 * Paged coupon-list result. returnCode starts at -1, so an instance that is never filled in reads
 * as failed, never as success.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;
import java.util.List;

public class DMCouponListMo implements Serializable {
    public int returnCode = -1;//0:意味着成功，其他意味着失败
    public String returnMessage;//错误文案
    public List<DMCouponMo> coupons;
    public int totalCount;//总条数，分页用
}
