/*
 * Serializable data holder for one sale activity: title, extension type, two seat counts and sale
 * text.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;

/**
 * <p>title:活动信息
 */
public class SaleGoodsActivityMo implements Serializable {

    public String activityTitle;

    /**
     * 活动扩展类型
     */
    public int activityExtType;

    public int seatLimit;

    public int activitySeatCount;

    public String saleInfo;
}
