/*
 * Serializable result of a batch coupon activation, held as a single int.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;

public class CouponBatchActivateMo implements Serializable{
    /**
     * 激活结果
     */
    public int result;
}
