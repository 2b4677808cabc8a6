/*
 * One sale item's auto-refund row: status text, title and description.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;

public class SaleAutoRefundableItem implements Serializable {
    public String itemStatus;
    public String title;
    public String description;
}
