/*
 * Serializable city pass option with a use tip, selection and type flags, discounts and two
 * banners.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class CityPassItemVO implements Serializable {

    public String useTip;
    public int useFlag; // 1选中，2未选中,
    public int type; // 1普通兑换，2兑换权益的人
    public Integer actualDiscount;
    public Integer virtualDiscount;
    public CityPassOrderingBannerVO promotionBanner;
    public CityPassOrderingBannerVO buyCardBanner;
}
