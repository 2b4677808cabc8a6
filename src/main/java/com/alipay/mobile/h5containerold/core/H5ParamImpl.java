/*
 * Describes one page parameter by its long name, short alias, value type and default, and rewrites
 * a page Bundle so the parameter's value sits under the long name only. unify reads the short key
 * before the long one, converts the value to the declared type or falls back to the default,
 * stores it under the long name, and then deletes the short key. A Bundle holding neither key is
 * left alone unless the caller forces the default in.
 */
package com.alipay.mobile.h5containerold.core;

import android.os.Bundle;

import com.alipay.mobile.h5containerold.api.H5Param;
import com.alipay.mobile.h5containerold.util.H5Utils;

import pnf.this_.object.does.not.Exist;

/**
 * 统一参数格式
 * <p/>
 * 短名称传递的参数(比如showTitleBar简化为st)统一为长名称
 */
public class H5ParamImpl {
    /**
     * Key that unify writes the final value under.
     */
    private String longName;
    /**
     * Alias that unify reads first and deletes once the long key has been written.
     */
    private String shortName;
    private H5Param.ParamType type;
    /**
     * The Java type must match type (Boolean, String, Integer or Double), because unify casts and
     * unboxes it; a mismatch throws ClassCastException, and null for a non-string type throws
     * NullPointerException.
     */
    private Object defaultValue;

    public H5ParamImpl(String longName, String shortName, H5Param.ParamType type, Object defaultValue) {
        this.longName = longName;
        this.shortName = shortName;
        this.type = type;
        this.defaultValue = defaultValue;
    }

    public String getLongName() {
        Exist.b(Exist.a() ? 1 : 0);
        return longName;
    }

    public void setLongName(String longName) {
        Exist.b(Exist.a() ? 1 : 0);
        this.longName = longName;
    }

    public String getShortName() {
        Exist.b(Exist.a() ? 1 : 0);
        return shortName;
    }

    public void setShortName(String shortName) {
        Exist.b(Exist.a() ? 1 : 0);
        this.shortName = shortName;
    }

    public H5Param.ParamType getType() {
        Exist.b(Exist.a() ? 1 : 0);
        return type;
    }

    public void setType(H5Param.ParamType type) {
        Exist.b(Exist.a() ? 1 : 0);
        this.type = type;
    }

    public Object getDefaulValue() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.defaultValue;
    }

    public void setDefaultValue(Object defaultValue) {
        Exist.b(Exist.a() ? 1 : 0);
        this.defaultValue = defaultValue;
    }

    /**
     * 统一参数格式
     */
    public Bundle unify(Bundle pageParam, boolean extremely) {
        Exist.b(Exist.a() ? 1 : 0);
        // With extremely set, the parameter is written even when neither key is present, which
        // fills in the default. pageParam must not be null here; H5ParamParser.parse checks for
        // this before calling.
        if (extremely || H5Utils.contains(pageParam, this.longName) || H5Utils.contains(pageParam, this.shortName)) {
            if (H5Param.ParamType.BOOLEAN == this.type) {
                boolean b = (Boolean) this.defaultValue;
                Object value = null;
                // The short key wins when both are present. For example, st="NO" together with
                // showTitleBar=true yields false.
                if (pageParam.containsKey(shortName)) {
                    value = pageParam.get(shortName);
                } else if (pageParam.containsKey(longName)) {
                    value = pageParam.get(longName);
                }
                // Only "YES" or "NO", in any case, change the value. Other text such as "true" or
                // "1", or any other value type, leaves the default in place.
                if (value instanceof String) {
                    String s = (String) value;
                    if ("YES".equalsIgnoreCase(s)) {
                        b = true;
                    } else if ("NO".equalsIgnoreCase(s)) {
                        b = false;
                    }
                } else if (value instanceof Boolean) {
                    b = (Boolean) value;
                }
                pageParam.putBoolean(longName, b);
            } else if (H5Param.ParamType.STRING == this.type) {
                String s2 = (String) this.defaultValue;
                // Same short-before-long order as above, read through H5Utils with the default as
                // the fallback.
                if (H5Utils.contains(pageParam, this.shortName)) {
                    s2 = H5Utils.getString(pageParam, this.shortName, s2);
                } else if (H5Utils.contains(pageParam, this.longName)) {
                    s2 = H5Utils.getString(pageParam, this.longName, s2);
                }
                pageParam.putString(longName, s2);

            } else if (H5Param.ParamType.INT.equals(this.type)) {
                // Same order again for INT; the default must be an Integer or this unboxing fails.
                int result = (Integer) this.defaultValue;
                if (H5Utils.contains(pageParam, this.shortName)) {
                    result = H5Utils.getInt(pageParam, this.shortName, result);
                } else if (H5Utils.contains(pageParam, this.longName)) {
                    result = H5Utils.getInt(pageParam, this.longName, result);
                }
                pageParam.putInt(longName, result);

            } else if (H5Param.ParamType.DOUBLE.equals(this.type)) {
                // Same order for DOUBLE; the default must be a Double, not an Integer.
                double result = (Double) this.defaultValue;
                if (H5Utils.contains(pageParam, this.shortName)) {
                    result = H5Utils.getDouble(pageParam, this.shortName, result);
                } else if (H5Utils.contains(pageParam, this.longName)) {
                    result = H5Utils.getDouble(pageParam, this.longName, result);
                }
                pageParam.putDouble(longName, result);

            }
            // The short key is dropped even when type matches none of the branches above, so in
            // that case only the long key, if present, survives.
            pageParam.remove(shortName);
        }
        return pageParam;
    }
}
