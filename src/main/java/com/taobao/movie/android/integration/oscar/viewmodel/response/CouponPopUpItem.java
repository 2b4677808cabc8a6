/*
 * Serializable holder for a coupon pop-up's titles, description, validity text and amount;
 * couponAmount is a boxed Integer, so it may be null.
 */
package com.taobao.movie.android.integration.oscar.viewmodel.response;

import java.io.Serializable;

public class CouponPopUpItem implements Serializable {

    public String title;
    public String subTitle;
    public Integer couponAmount;
    public String couponDesc;
    public String couponTitle;
    public String validPeriodDesc;

}
