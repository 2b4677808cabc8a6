/*
 * Top-level CMS response holding an optional global config, the server time and the list of
 * layers. getGlobalConfig returns the config as an org.json JSONObject, either unchanged when it
 * already is one or after conversion through fastjson.
 */
package com.taobao.movie.android.common.cms;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@Keep
public class LayerResponse<ItemType> {

    // set by the hot-patch runtime through reflection
    private transient static ISurgeon $surgeonFlag;
    public Object globalConfig;
    public Long serverTime;
    public List<LayerResp<ItemType>> layers;

    public JSONObject getGlobalConfig() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (JSONObject) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        if (globalConfig instanceof JSONObject) {
            return (JSONObject) globalConfig;
        } else {
            Object converted = JSON.toJSON(globalConfig);
            // A null config converts to null and is returned as null. Any other conversion result
            // is treated as a Map and copied into a new org.json JSONObject.
            return converted == null ? null : new JSONObject((Map<?, ?>) converted);
        }
    }
}
