/*
 * Serializable data holder for a home calendar card: image and animation sources, a subtitle with
 * its colour, a schema string, a card type and a dispatch id.
 */
package com.alibaba.pictures.bricks.component.home.calendarv2;

import java.io.Serializable;

public class HomeCalendarV2Bean implements Serializable {

    public String icon;
    public String bgPic;
    public String titlePic;
    public String subTitle;
    public String schema;
    public String subTitleColor;
    public String cardType;
    public String lottie;

    public Long comboDispatchId;
}
