/*
 * Serializable value object holding one banner tip's text, icon, link and classification strings,
 * each null until assigned.
 */
package com.taobao.movie.android.integration.seat.model;

import java.io.Serializable;

public class BannerTipVO implements Serializable {
    public String id;
    public String icon;
    public String activityTag;
    public String name;
    public String desc;
    public String url;
    public String code;
    public String status;
    public String subType;
}
