/*
 * Holds a titled content block with its subtitle and list of banners.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;
import java.util.List;

public class OrderProfitDetailContent implements Serializable {
    public List<OrderProfitDetailBanners> banners;
    public String content;
    public String subTitle;
    public String title;
}
