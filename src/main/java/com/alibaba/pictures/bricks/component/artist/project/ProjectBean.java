/*
 * Serializable show listing with poster, name, time, city, venue and two prices; every field
 * starts as an empty string rather than null.
 */
package com.alibaba.pictures.bricks.component.artist.project;

import java.io.Serializable;

public class ProjectBean implements Serializable {
    public String verticalPic = "";
    public String name = "";
    public String showTime = "";
    public String cityName = "";
    public String venueName = "";
    public String priceLow = "";
    public String priceCustom = "";
}
