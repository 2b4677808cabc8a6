/*
 * Serializable banner entry that CityPassItemVO uses for its promotion and card purchase banners.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class CityPassOrderingBannerVO implements Serializable {

    public String code;
    public String name;
    public String status;
    public String icon;
    public String url;
    public String desc;
    public String subTitle;
    public String activityTag;
}
