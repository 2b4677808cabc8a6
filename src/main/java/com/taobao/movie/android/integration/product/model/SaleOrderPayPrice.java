/*
 * Serializable price row holding PayPrice entries, a price text, a sale name and ActivityBrandMo
 * brands. Accessors exist only for brandList and priceDesc, and they read and write the public
 * fields directly.
 */
package com.taobao.movie.android.integration.product.model;

import com.taobao.movie.android.integration.order.model.ActivityBrandMo;

import java.io.Serializable;
import java.util.List;

public class SaleOrderPayPrice implements Serializable {
    public List<PayPrice> payPriceList;
    public String priceDesc;
    public String saleName;
    public List<ActivityBrandMo> brandList;

    public List<ActivityBrandMo> getBrandList() {
        return brandList;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public void setBrandList(List<ActivityBrandMo> brandList) {
        this.brandList = brandList;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }
}
