/*
 * Serializable wrapper for a single notice text shown on an order.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;

/**
 * Description:交易单温馨提示
 */
public class SaleOrderNoticeItem implements Serializable {
    public String notice;
}
