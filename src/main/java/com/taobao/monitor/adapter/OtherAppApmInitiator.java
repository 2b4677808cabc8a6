package com.taobao.monitor.adapter;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

/** Starts the page monitor of a host app: it keeps the app's parameters; no data leaves the device. */
public class OtherAppApmInitiator {
    static final Map<String, Object> PARAMS = new HashMap<String, Object>();
    static Application application;

    public void init(Application application, Map<String, Object> params) {
        OtherAppApmInitiator.application = application;
        if (params != null) {
            PARAMS.putAll(params);
        }
    }
}
