/*
 * Serializable activity card data: text fields plus an int promotion price.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class CardActivity implements Serializable {

    public String activityId;
    public String activityTitle;
    public String activityTag;
    public String activityDesc;
    public String recommendTitle;
    /**
     * Starts at -1, so an unset price is hidden; 0 is still shown.
     */
    public int promotionPrice = -1;//小于0则不显示

}
