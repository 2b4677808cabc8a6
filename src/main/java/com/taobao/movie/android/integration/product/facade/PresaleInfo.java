/*
 * Presale offer data with the group-buy fields plus an exchange date and a notice flag; all
 * instance fields are package-private.
 */
package com.taobao.movie.android.integration.product.facade;

import java.util.Date;

public class PresaleInfo {
    boolean expiredReturnGoods;

    String expiredReturnGoodsDesc;

    boolean anytimeReturnGoods;

    String anytimeReturnGoodsDesc;

    Date startDate;
    Date endDate;
    Date exchangeDate;
    String description;
    String status;

    boolean isNoticeEnabled;

    MovieInfo movie;

    Code code;

}
