/*
 * Serializable data holder for a performance item: ids, names, venue and city, show time, poster
 * images, tag and category, score, want counts, status, sale type, order id, link, price text,
 * guide category ids and names, a tip, and the alg and scm strings. It has no behaviour.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class PerformanceMo implements Serializable {
    public String id;
    public String name;
    public String poster;
    public String venueId;
    public String venue;
    public String showTime;
    public String venueCity;
    public String cityName;
    public String tag;
    public String category;
    public String venueName;
    public long wantSeeCount;
    public String priceLow;
    public String verticalPic;
    public double itemScore;
    public Integer wantCount;
    public Integer showStatus;
    public int saleType;
    public String orderId;
    public String jumpUrl;
    public String showPrice;
    public String guideCategoryId;
    public String guideCategoryName;
    public String guideSubCategoryId;
    public String guideSubCategoryName;
    public String tip;
    public String alg;
    public String scm;
}
