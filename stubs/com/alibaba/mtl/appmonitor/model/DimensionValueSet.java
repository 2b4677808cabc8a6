/*
 * Stand-in for the app-monitoring SDK (com.alibaba.mtl.appmonitor), which no registry serves: the
 * points that the app registers and the values it commits are kept in memory; nothing is sent.
 */
package com.alibaba.mtl.appmonitor.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class DimensionValueSet {
    private final Map<String, String> map = new LinkedHashMap<>();

    public static DimensionValueSet create() {
        return new DimensionValueSet();
    }

    public static DimensionValueSet fromStringMap(Map<String, String> values) {
        DimensionValueSet set = new DimensionValueSet();
        if (values != null) {
            set.map.putAll(values);
        }
        return set;
    }

    public DimensionValueSet setValue(String name, String value) {
        map.put(name, value);
        return this;
    }

    public void setMap(Map<String, String> values) {
        map.clear();
        if (values != null) {
            map.putAll(values);
        }
    }

    public String getValue(String name) {
        return map.get(name);
    }

    public Map<String, String> getMap() {
        return map;
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
