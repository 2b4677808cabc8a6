/*
 * Holds one section of a CMS layer: ids, a name, a return code, loosely typed track info and
 * style, and an item of type T. getStyle and getTrackInfo return those two values as org.json
 * JSONObjects, either unchanged or converted through toOrgJson.
 */
package com.taobao.movie.android.common.cms;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.json.JSONObject;

import java.util.Map;

@Keep
public class SectionResp<T> {

    // set by the hot-patch runtime through reflection
    private transient static ISurgeon $surgeonFlag;
    public String sectionId;
    public String componentId;
    public String sectionName;
    public String returnCode;
    public Object trackInfo;
    public Object style;
    /**
     * LayerResponseTransformer replaces this field with a version parsed against the concrete item
     * type.
     */
    public T item;

    public JSONObject getStyle() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (JSONObject) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        if (style instanceof JSONObject) {
            return (JSONObject) style;
        } else {
            return toOrgJson(style);
        }
    }

    public JSONObject getTrackInfo() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (JSONObject) $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
        }
        if (trackInfo instanceof JSONObject) {
            return (JSONObject) trackInfo;
        } else {
            return toOrgJson(trackInfo);
        }
    }

    /**
     * Converts through fastjson. A null input gives null, and any other result is treated as a Map
     * and copied into a new org.json JSONObject.
     */
    private static JSONObject toOrgJson(Object value) {
        Object json = JSON.toJSON(value);
        return json == null ? null : new JSONObject((Map) json);
    }
}
