/*
 * Serializable holder for one purchase-guide entry: display texts, a link, an image, a count, a
 * list of Sale69Mo items and a SaleModule, all kept in public fields with no logic.
 */
package com.taobao.movie.android.integration.product.model;

import com.taobao.movie.android.integration.order.model.Sale69Mo;
import com.taobao.movie.android.integration.oscar.viewmodel.response.SaleModule;

import java.io.Serializable;
import java.util.List;

public class SaleBuyGuildItem implements Serializable {
    public String name;
    public String tag;
    public String buyGuildDesc;
    public String buyGuideUrl;
    public String image;
    public int saleCount;
    public List<Sale69Mo> saleLists;
    public SaleModule saleModule;
}
