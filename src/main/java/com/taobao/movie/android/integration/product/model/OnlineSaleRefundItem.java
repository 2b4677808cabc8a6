/*
 * Refund row for one sale item: a numeric status, title, description, mainGroupId and alipayId.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;

public class OnlineSaleRefundItem implements Serializable {
    public int itemStatus;
    public String title;
    public String description;
    public long mainGroupId;
    public String alipayId;
}
