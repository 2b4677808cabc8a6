/*
 * Describes a coupon: validity dates, name, description, type, status, accepted platforms and its
 * code; instance fields are package-private.
 */
package com.taobao.movie.android.integration.product.facade;

import java.util.Date;

public class CouponInfo {
    public static int MOVIE_CLIENT = 1;

    Date startDate;
    Date endDate;
    String name;
    String description;
    String type;
    String status;
    String availablePlatformDesc;
    int availablePlatform;

    Code code;

}
