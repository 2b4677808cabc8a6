/*
 * Serializable pair of a title and a price text, used both singly and in lists by
 * SaleOrderPayDetailItem.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;

public class SaleOrderCouponItem implements Serializable {
    public String priceDesc;
    public String title;
}
