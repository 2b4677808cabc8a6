// Stand-in for the wallet map SDK (com.alipay.mobile.map): a point to show on the map, with its title and snippet.
package com.alipay.mobile.map.model;

public class LatLonPointEx extends LatLonPoint {
    private String title;
    private String snippet;

    public LatLonPointEx(double latitude, double longitude) {
        super(latitude, longitude);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }
}
