package com.alipay.mobile.beehive.poiselect.service;

import com.alipay.mobile.beehive.poiselect.api.OnPoiSelectedListener;

/** The place-select service: holds the listener of the page that is open. */
public class PoiSelectService {
    private OnPoiSelectedListener listener;

    public OnPoiSelectedListener getPoiSelectListener() {
        return listener;
    }

    public void setPoilistener(OnPoiSelectedListener listener) {
        this.listener = listener;
    }
}
