package com.youku.arch.v3.style;

import java.io.Serializable;
import java.util.Map;

/**
 * Style values of a node (css keys to values); a key missing here is looked up in the parent.
 */
public class Style implements Serializable {

    public Map<String, Object> cssMap;
    public Style parent;

    public Style() {
    }

    public Style(Map<String, Object> cssMap, Style parent) {
        this.cssMap = cssMap;
        this.parent = parent;
    }

    public Object getStyleValue(String key) {
        Object value = cssMap == null ? null : cssMap.get(key);
        if (value == null && parent != null) {
            return parent.getStyleValue(key);
        }
        return value;
    }
}
