/*
 * Pairs a brand type with an activity tag label for a sale product.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class SaleActivityTag implements Serializable {
    /**
     * 品牌类型
     */
    public Integer brandType;
    /**
     * 活动标签tag
     */
    public String activityTag;

}
