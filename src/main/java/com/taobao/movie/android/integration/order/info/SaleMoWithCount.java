/*
 * Pairs a sale item with the quantity chosen for it; PaymentSolutionInfo.setSaleMoWithCounts
 * builds one for each selected item.
 */
package com.taobao.movie.android.integration.order.info;

import com.taobao.movie.android.integration.order.model.SaleMo;

import java.io.Serializable;

public class SaleMoWithCount implements Serializable {
    public SaleMo saleMo;
    public int count;

    public SaleMoWithCount(SaleMo saleMo, int count) {
        this.saleMo = saleMo;
        this.count = count;
    }
}
