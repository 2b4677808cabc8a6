/*
 * Holds the string fields of a watchword payload and pulls an id out of the JSON text stored in
 * feature. getFeatureId returns null for an empty feature, otherwise hands the text to
 * parseObject, which turns any fastjson exception into null, and then reads id from the resulting
 * IDs object.
 */
package com.alibaba.pictures.picturesbiz.watchword;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

public class WatchwordBean implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public String title;
    public String feature;
    public String scene;
    public String picUrl;
    public Boolean switchPioneer;
    public String targetUrl;
    public String label;
    public String nickname;
    public String avatarUrl;
    public String btnName;
    public String cancelBtnText;

    public String getFeatureId() {
        ISurgeon surgeon = $surgeonFlag;
        // When the surgeon flag reports support for key "1", the dispatched result replaces the
        // local lookup; parseObject follows the same pattern with key "2".
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        if (TextUtils.isEmpty(this.feature)) {
            return null;
        }
        // Example: feature {"id":"42"} yields "42", and malformed text yields null through
        // parseObject.
        IDs ids = parseObject(this.feature, IDs.class);
        if (ids != null) {
            return ids.id;
        }
        return null;
    }

    public static <T> T parseObject(String str, Class<T> cls) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (T) surgeon.surgeon$dispatch("2", new Object[]{str, cls});
        }
        try {
            // Parse failures are printed and swallowed, so callers see null rather than an
            // exception.
            return JSON.parseObject(str, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static class IDs implements Serializable {
        public String id;
    }
}
