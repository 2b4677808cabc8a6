/*
 * Stores per-key degrade switches in a preference file and keeps them in two in-memory maps, one
 * for booleans and one for JSON objects. Writers persist to preferences and then update the map.
 * Readers try the map first, fall back to preferences, and cache whatever they load. Every method
 * is static synchronized, so both maps are guarded by the class lock.
 */
package com.alipay.android.msp.framework.drm;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.msp.framework.storage.PrefUtils;
import com.alipay.android.msp.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

public final class DrmCompat {
    private static final String FILE_SYNC_DEGRADE = "cashier_sync_degrade";
    public static final String KEY_MSP_SWITCH_DEGRADE = "mspSwitchDegrade";
    private static Map<String, Boolean> sCache = new HashMap<>();
    private static Map<String, JSONObject> sCacheObj = new HashMap<>();

    public static synchronized void setDegrade(String key, int value) {
        LogUtil.record(2, "DrmCompat::setDegrade", key, "degrade=" + value);
        if (!TextUtils.isEmpty(key)) {
            // The int value works as a percentage against a roll of 0..99: 30 gives true for 30 of
            // the 100 possible rolls, 0 or less never gives true, and 100 or more always does. The
            // result is stored, so reads keep it until the next setDegrade.
            boolean currentDegrade = value > ((int) (Math.random() * 100.0d));
            PrefUtils.putBoolean(FILE_SYNC_DEGRADE, key, currentDegrade);
            sCache.put(key, currentDegrade);
        }
    }

    public static synchronized void setDegrade(String key, JSONObject value) {
        LogUtil.record(2, "DrmCompat::setDegrade", key, "content=" + value);
        if (!TextUtils.isEmpty(key)) {
            PrefUtils.putString(FILE_SYNC_DEGRADE, key, value.toJSONString());
            sCacheObj.put(key, value);
        }
    }

    public static synchronized boolean isDegrade(String key, boolean defaultValue) {
        boolean degrade;
        if (TextUtils.isEmpty(key)) {
            degrade = defaultValue;
        } else if (sCache.containsKey(key)) {
            degrade = sCache.get(key).booleanValue();
        } else {
            degrade = PrefUtils.getBoolean(FILE_SYNC_DEGRADE, key, defaultValue);
            // Whatever is read is cached, including defaultValue when the preference is absent, so
            // later calls with a different default get this first answer.
            sCache.put(key, degrade);
        }
        return degrade;
    }

    @Nullable
    public static synchronized JSONObject isDegrade(String key) {
        JSONObject ret;
        if (TextUtils.isEmpty(key)) {
            ret = null;
        } else if (sCacheObj.containsKey(key)) {
            ret = sCacheObj.get(key);
        } else {
            String temp = PrefUtils.getString(FILE_SYNC_DEGRADE, key, "");
            try {
                ret = JSON.parseObject(temp);
            } catch (Exception ex) {
                LogUtil.printExceptionStackTrace(ex);
                ret = null;
            }
            // A null result from empty text or a parse failure is cached too; containsKey treats a
            // cached null as a hit, so the preference is not parsed again.
            sCacheObj.put(key, ret);
        }
        return ret;
    }
}
