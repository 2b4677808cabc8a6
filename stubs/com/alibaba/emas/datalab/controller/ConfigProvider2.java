// Stand-in for the on-device data-lab SDK (no package registry serves it): no remote config or on-device model runs here, nothing is reported.
package com.alibaba.emas.datalab.controller;

import android.content.Context;

import com.alibaba.emas.datalab.DatalabBizType;

import unnamed.StringPair2;

public class ConfigProvider2 {

    private static final ConfigProvider2 INSTANCE = new ConfigProvider2();

    public static ConfigProvider2 getInstance() {
        return INSTANCE;
    }

    /** No config arrives: none. */
    public StringPair2 getConfig(Context context, DatalabBizType bizType, String key) {
        return null;
    }
}
