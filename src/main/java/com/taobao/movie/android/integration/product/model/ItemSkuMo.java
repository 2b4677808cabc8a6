/*
 * One SKU option with its style, id, price, property value id and description.
 */
package com.taobao.movie.android.integration.product.model;

import java.util.List;

public class ItemSkuMo {
    public int skuStyle;                                                        //商品样式
    public long skuId;                                                          //商品skuId
    public int price;                                                           //售价
    public long vid;                                                            //Sku属性值id
    public String desc;                                                         //描述
    /**
     * Child SKUs of the same type, so options can nest to any depth.
     */
    public List<ItemSkuMo> typeSkus;
}
