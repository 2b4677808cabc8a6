package com.taobao.orange.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Map;

/** The config of one namespace: name, version and its key/value content. */
public class ConfigDO implements Serializable {
    public String name;
    public String version;
    public String createTime;
    public Map<String, String> content;

    /** A config is usable when it is named and has content. */
    public boolean isValid() {
        return !TextUtils.isEmpty(name) && content != null;
    }

    @Override
    public String toString() {
        return "ConfigDO{name='" + name + "', version='" + version + "', createTime='" + createTime + "', content="
                + content + "}";
    }
}
