/*
 * Supplies the ad SDK's controller with request parameters and a user agent. The parameters live
 * in one mutable map that is handed out by reference, and the user agent depends on
 * YoukuAdManager's universal-user-agent flag.
 */
package com.taobao.movie.android.integration.youkuad;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.youku.oneadsdkbase.utils.UserAgentUtil;

import java.util.HashMap;
import java.util.Map;

import unnamed.JsonSerializer;

public class YoukuAdConfig extends JsonSerializer {
    private static transient ISurgeon $surgeonFlag;
    private Map<String, String> params = new HashMap<>();

    @Override
    public Map<String, String> getParams() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (Map) iSurgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // Returns the field itself, not a copy, so keys that callers put persist in this config.
        return this.params;
    }

    @Override
    public String getUserAgent() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (String) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        } else if (!YoukuAdManager.getInstance().enableUniversalUserAgent()) {
            return null;
        } else {
            return UserAgentUtil.getUserAgent();
        }
    }
}
