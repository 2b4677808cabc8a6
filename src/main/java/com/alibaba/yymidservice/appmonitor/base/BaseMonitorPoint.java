package com.alibaba.yymidservice.appmonitor.base;

import android.text.TextUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A tracking point named by getPointName. Its values are the fields marked with a MonitorKeyMark
 * annotation; release tells the agent's listeners, and subclasses then send the event of their
 * type.
 */
public abstract class BaseMonitorPoint {

    public enum MonitorType {
        UT_CUSTOM, UT_CLICK, UT_EXPOSURE
    }

    protected String mPointName;

    public abstract String getPointName();

    public abstract MonitorType getPointType();

    public String getMPointName() {
        return mPointName;
    }

    public void release() {
        if (TextUtils.isEmpty(mPointName)) {
            mPointName = getPointName();
        }
        YYMonitorAgent.a.notifyRelease(this);
    }

    /** The marked fields as name to value; a null value becomes "". */
    protected Map<String, String> checkAndCreateParamsMap() {
        Map<String, String> params = new LinkedHashMap<>();
        for (Class<?> c = getClass(); c != null && c != BaseMonitorPoint.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!isMarked(field)) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(this);
                    params.put(field.getName(), value == null ? "" : String.valueOf(value));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return params;
    }

    /** The marked fields as "name=value" entries. */
    protected String[] checkAndCreateParamsArray() {
        Map<String, String> params = checkAndCreateParamsMap();
        String[] array = new String[params.size()];
        int i = 0;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            array[i++] = entry.getKey() + "=" + entry.getValue();
        }
        return array;
    }

    private static boolean isMarked(Field field) {
        for (Annotation annotation : field.getAnnotations()) {
            if ("MonitorKeyMark".equals(annotation.annotationType().getSimpleName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return getPointName() + checkAndCreateParamsMap();
    }
}
