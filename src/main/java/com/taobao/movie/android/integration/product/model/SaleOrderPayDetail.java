/*
 * Serializable group of SaleOrderPayPrice rows together with the sale id and name they belong to.
 * The getters and setters only read and write the public fields, so callers can use either path on
 * the same state.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;
import java.util.List;

public class SaleOrderPayDetail implements Serializable{
    public List<SaleOrderPayPrice> payPriceList;
    public String saleId;
    public String saleName;

    public List<SaleOrderPayPrice> getPayPriceList() {
        return payPriceList;
    }

    public void setPayPriceList(List<SaleOrderPayPrice> payPriceList) {
        this.payPriceList = payPriceList;
    }

    public String getSaleId() {
        return saleId;
    }

    public void setSaleId(String saleId) {
        this.saleId = saleId;
    }

    public String getSaleName() {
        return saleName;
    }

    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }
}
