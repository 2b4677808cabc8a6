package com.alipay.mobile.h5container.api;

import android.os.Bundle;

/** The start parameters of a page of the web container (stand-in: the Bundle alone). */
public class H5Bundle {
    private final Bundle params;

    public H5Bundle(Bundle params) {
        this.params = params != null ? params : new Bundle();
    }

    public Bundle getParams() {
        return params;
    }
}
