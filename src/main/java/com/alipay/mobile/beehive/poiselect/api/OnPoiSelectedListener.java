package com.alipay.mobile.beehive.poiselect.api;

/** Hears the place the user picked on the place-select page. */
public interface OnPoiSelectedListener {
    void onPoiSelected(PoiItemExt poi);
}
