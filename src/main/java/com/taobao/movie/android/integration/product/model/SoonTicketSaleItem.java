/*
 * Serializable goods suggestion tied to a ticket order; its tbOrderId is a long, while the field
 * of that name in SoonTicket is a String.
 */
package com.taobao.movie.android.integration.product.model;

import com.taobao.movie.android.integration.order.model.Sale69Mo;

import java.io.Serializable;

public class SoonTicketSaleItem implements Serializable{
    public String title;
    public String buyGuideUrl;
    public Sale69Mo recommendSale;
    public long tbOrderId;
    public int goDetailPage;
    public int guideType;
}
