/*
 * Serializable holder for one sale spec line of an activity, with title, value, price, promoted
 * price and count as public fields and no logic.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class ActivitySaleMo implements Serializable {
    /**
     * 规格标题
     * */
    public String saleTitle;

    /**
     * 规格值
     * */
    public String saleInfo;

    /**
     * 活动票价
     * */
    public int price=0;

    /**
     * 促销后价格
     * */
    public int promotionPrice=0;

    /**
     * 数量
     * */
    public int count;


}
