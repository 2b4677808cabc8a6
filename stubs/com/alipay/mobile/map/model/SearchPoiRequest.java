// Stand-in for the wallet map SDK (com.alipay.mobile.map): a place search request (keywords, city, point, radius,
// page).
package com.alipay.mobile.map.model;

public class SearchPoiRequest {
    private String keywords;
    private String city;
    private LatLonPoint latlng;
    private int radius;
    private int pagenum;
    private int pagesize;
    private boolean byfoursquare;

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLatlng(LatLonPoint latlng) {
        this.latlng = latlng;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setPagenum(int pagenum) {
        this.pagenum = pagenum;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public void setByfoursquare(boolean byfoursquare) {
        this.byfoursquare = byfoursquare;
    }
}
