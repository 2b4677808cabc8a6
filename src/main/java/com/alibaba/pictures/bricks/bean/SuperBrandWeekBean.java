/*
 * Serializable display record holding title, subtitle, colour, picture, lottie, content and schema
 * strings plus a numeric comboDispatchId; it has no behaviour.
 */
package com.alibaba.pictures.bricks.bean;

import java.io.Serializable;

public class SuperBrandWeekBean implements Serializable {

    public String title;
    public String titleUrl;
    public String subTitle;
    public String subTitleColor;
    public String bgPic;
    public String frontPic;
    public String lottie;
    public String content;
    public String schema;
    public long comboDispatchId;
}
