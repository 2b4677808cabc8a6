/*
 * Discount amount of one pay tool, with the tool's code, type and description.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class SalePayPriceMo implements Serializable {
    public Integer discount;
    public String payToolCode;
    public String payToolType;
    public String desc;

}
