/*
 * Extends PageCinameMo with more cinema fields: codes, place names, a ready-made distance text,
 * price and currency as strings, a purchase-history flag and a jump link.
 */
package com.taobao.movie.android.integration.oscar.model;

public class CinemaHkMoMo extends PageCinameMo {
    public String cinemaCode;
    public String areaName;
    public String cityName;
    public String supplierCode;
    public String distanceStr;
    public String logo;
    public String regionName;
    public String filmCurrency;
    public String filmPrice;
    public boolean purchaseHistory;
    public String jumpUrl;
}
