/*
 * Serializable refund section of a goods order: a tips text, a button label and a help link.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;

public class SaleOrderRefundItem implements Serializable {
    public String refundTips;
    public String refundButtonStr;
    public String refundHelpUrl;
}
