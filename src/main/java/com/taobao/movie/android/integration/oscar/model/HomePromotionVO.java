/*
 * Icon and jump url pair for a home promotion entry.
 */
package com.taobao.movie.android.integration.oscar.model;

public class HomePromotionVO {

    public String icon;

    public String jumpUrl;
}
