/*
 * Holds one layer of a CMS response: an id, a loosely typed style value and its sections, each
 * carrying an item of type T. getStyle returns the style as an org.json JSONObject, returning it
 * unchanged when it already is one and otherwise converting it through fastjson.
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
public class LayerResp<T> {

    // set by the hot-patch runtime through reflection
    private transient static ISurgeon $surgeonFlag;
    public String layerId;
    public Object style;
    public List<SectionResp<T>> sections;

    public JSONObject getStyle() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (JSONObject) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        if (style instanceof JSONObject) {
            return (JSONObject) style;
        } else {
            Object json = JSON.toJSON(style);
            // fastjson turns beans and maps into its own map-backed object, so a Map result is
            // copied into a new org.json JSONObject.
            if (json instanceof Map) {
                return new JSONObject((Map<?, ?>) json);
            }
            return (JSONObject) json;
        }
    }
}
