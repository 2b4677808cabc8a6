/*
 * Serializable holder for one goods order line: its order id, status, code, validity text, amount,
 * content, and the item's id and image.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;

/**
 * 售券交易单详情
 */
public class SaleOrderDetail implements Serializable {

    public String tbOrderId;
    public String saleStatus;
    public String code;//券码
    public String expireDesc;//有效期
    public Integer amount;
    public String saleContent;//售卖信息
    public String saleId;
    public String saleImageUrl;
}
