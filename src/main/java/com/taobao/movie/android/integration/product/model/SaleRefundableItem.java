/*
 * Serializable holder of the title, description and status text for one refundable item.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;

public class SaleRefundableItem implements Serializable {
    public String description;
    public String itemStatus;
    public String title;
}
