/*
 * Decides whether a page may call a JavaScript bridge API: WindVane passes the page URL, host, API
 * name and params, and the answer rests on the page URL alone through ConfigUpdater's whitelist
 * lookup.
 */
package com.galvemex.android.h5container.api.auth;

import android.taobao.windvane.jsbridge.WVJSAPIAuthCheck;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.galvemex.android.h5container.config.ConfigUpdater;
import com.galvemex.android.h5container.utils.LogUtil;

import org.jetbrains.annotations.Nullable;

public class GalveMexH5APIAuthCheck implements WVJSAPIAuthCheck {
    private static transient ISurgeon $surgeonFlag;

    public GalveMexH5APIAuthCheck() {
    }

    @Override
    public boolean apiAuthCheck(@Nullable String sourceUrl, @Nullable String host, @Nullable String apiName, @Nullable String params) {
        // When the static hook is set and supports this method's key, it takes over the call and
        // its Boolean result is returned, so the check below is skipped.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, sourceUrl, host, apiName, params});
        }
        LogUtil.d("TaoMaiH5APIAuthCheck", "apiAuth: url= " + sourceUrl + " + method=+" + apiName + " + obj= " + host+" + params= +" + params);
        // host, apiName and params only reach the debug log and play no part in the result.
        return ConfigUpdater.Companion.inApiWhiteList(sourceUrl);
    }
}
