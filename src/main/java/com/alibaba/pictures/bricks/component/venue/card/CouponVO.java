/*
 * Serializable group of four public strings, held by VenueCardBean as couponVO.
 */
package com.alibaba.pictures.bricks.component.venue.card;

import java.io.Serializable;

public class CouponVO implements Serializable {

    public String activityId;
    public String title;
    public String subTitle;
    public String promotion;
}
