// Stand-in for the wallet map SDK (com.alipay.mobile.map): a place (its title).
package com.alipay.mobile.map.model.geocode;

public class PoiItem {
    private String title;

    public String getTitle() {
        return title;
    }
}
