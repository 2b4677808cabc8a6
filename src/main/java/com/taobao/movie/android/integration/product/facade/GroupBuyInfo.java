/*
 * Describes a group-buy offer: expiry and anytime return rules with their descriptions, validity
 * window, description, status, movie and code.
 */
package com.taobao.movie.android.integration.product.facade;

import java.util.Date;

public class GroupBuyInfo {
    boolean expiredReturnGoods;

    String expiredReturnGoodsDesc;

    boolean anytimeReturnGoods;

    String anytimeReturnGoodsDesc;

    Date startDate;
    Date endDate;
    String description;
    String status;

    MovieInfo movie;

    Code code;

}
