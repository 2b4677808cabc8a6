/*
 * Holds one item's title, price description and type, pay price object and brand list as public
 * fields.
 */
package com.taobao.movie.android.integration.order.model;

import com.taobao.movie.android.integration.product.model.SaleOrderPayPrice;

import java.io.Serializable;
import java.util.ArrayList;

public class ItemDetailMo implements Serializable {
    public ArrayList<ActivityBrandMo> brandList;
    public String descType;
    public String priceDesc;
    public SaleOrderPayPrice saleOrderPayPrice;
    public String title;
}
