/*
 * Serializable data holder for one performance: ids, name, score, price text, status, venue,
 * poster, want-see count, show time and site status.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class Perform implements Serializable {
    public long id;
    public String name;
    public double itemScore;
    public String priceLow;
    public Integer showStatus;
    public String venueCity;
    public String venueId;
    public String venueName;
    public String verticalPic;
    public long wantSeeCount;
    public String showTime;
    public long performId;
    public String siteStatus;
}
