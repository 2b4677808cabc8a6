package com.alipay.mobile.beehive.poiselect.api;

import com.alipay.mobile.map.model.geocode.PoiItem;

/** The place the user picked, and whether it lies overseas. */
public class PoiItemExt {
    public final PoiItem poiItem;
    public final boolean isOverseas;

    public PoiItemExt(PoiItem poiItem, boolean isOverseas) {
        this.poiItem = poiItem;
        this.isOverseas = isOverseas;
    }
}
