/*
 * Serializable holder of an image URL, a title and a long version.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class SalePromotionModel implements Serializable {
    public String imageUrl;
    public String title;
    public long version;
}
