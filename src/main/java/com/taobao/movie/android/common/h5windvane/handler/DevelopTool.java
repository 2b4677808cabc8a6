/*
 * Overrides the WindVane developer-tool bridge handler so that execute acts only on the
 * configCenterData action and returns true for every action, with none passed to the superclass.
 * For configCenterData it places the value of ConfigCenter.o().n() in a WVResult and hands it to
 * the callback, unless the ISurgeon in $surgeonFlag supports id "2", which then takes the params
 * and callback instead.
 */
package com.taobao.movie.android.common.h5windvane.handler;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.taobao.windvane.jsbridge.api.WVDevelopTool;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.orange.ConfigCenter;

public class DevelopTool extends WVDevelopTool {
    private static transient ISurgeon $surgeonFlag;

    public DevelopTool() {
    }

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, action, params, callback});
        }

        if ("configCenterData".equals(action)) {
            ISurgeon configSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(configSurgeon, "2")) {
                configSurgeon.surgeon$dispatch("2", new Object[]{this, params, callback});
            } else {
                WVResult result = new WVResult();
                result.f(ConfigCenter.o().n());
                callback.j(result);
            }
        }

        return true;
    }
}
