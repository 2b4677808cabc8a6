/*
 * Serializable pay breakdown for a goods order: one coupon line, a list of other discount lines,
 * and a list of SaleOrderPayDetail groups that is reached either directly or through its one
 * accessor pair.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;
import java.util.List;

public class SaleOrderPayDetailItem implements Serializable {
    public SaleOrderCouponItem saleOrderCouponItem;
    public List<SaleOrderPayDetail> saleOrderPayPriceList;
    public List<SaleOrderCouponItem> saleOtherDiscountItems;

    public List<SaleOrderPayDetail> getSaleOrderPayPriceList() {
        return saleOrderPayPriceList;
    }

    public void setSaleOrderPayPriceList(List<SaleOrderPayDetail> saleOrderPayPriceList) {
        this.saleOrderPayPriceList = saleOrderPayPriceList;
    }
}
