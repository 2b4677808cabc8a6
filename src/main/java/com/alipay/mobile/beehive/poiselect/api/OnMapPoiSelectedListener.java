package com.alipay.mobile.beehive.poiselect.api;

/** An OnPoiSelectedListener that also hears when the page is left without a pick. */
public interface OnMapPoiSelectedListener extends OnPoiSelectedListener {
    void onPoiSelectCancel();
}
