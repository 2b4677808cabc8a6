/*
 * Fixed table of five entry points, each carrying a numeric code, an app-side type string, an
 * Alipay-side type string and a Chinese description; getType returns the app-side string for a
 * constant.
 */
package com.taobao.movie.android.integration;

/**
 * 统一 通过活动对外暴露的extTag 和支付宝与appType的映射关系
 */
public enum ActivityExtTagMap {

    APP_SHOW(101, "APP_SHOW", "SHOW", "APP影片列表"),
    APP_CINEMA(102, "APP_CINEMA", "CINEMA", "APP影院tab"),
    APP_SHOW_CINEMA(103, "APP_SHOW_CINEMA", "SHOW_CINEMA", "APP影片-影院列表"),
    APP_SCHEDULE(104, "APP_SCHEDULE", "SCHEDULE", "APP场次列表"),
    APP_ORDERING(106, "APP_ORDERING", "ORDERING", "APP订单确认页");


    private int code;
    private String appType;
    private String alipayType;
    private String desc;

    ActivityExtTagMap(int code, String appType, String alipayType, String desc) {
        this.code = code;
        this.appType = appType;
        this.alipayType = alipayType;
        this.desc = desc;
    }

    /**
     * Reads appType directly, so a null argument throws NullPointerException; for example
     * getType(APP_SCHEDULE) returns "APP_SCHEDULE", and for every entry the string equals the
     * constant's own name.
     */
    public static String getType(ActivityExtTagMap type) {
        return type.appType;
    }

}
