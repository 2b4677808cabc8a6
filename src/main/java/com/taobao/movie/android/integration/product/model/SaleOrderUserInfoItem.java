/*
 * Serializable user section of a goods order: a level text and a phone text.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;

public class SaleOrderUserInfoItem implements Serializable {
    public String userLevel;
    public String userPhone;
}
