/*
 * Serializable home performance card with name, vertical picture, lowest price kept as a string,
 * tags, subtitle and category name.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class HomePerformanceMo implements Serializable {
    public String name;

    public String verticalPic;

    public String priceLow;

    public String marketTag; //运营标签

    public String subTitle; //主演

    public String marketType; //场馆文案

    public String interestTip; //运营气泡标

    public String guideSubCategoryName;
}
