/*
 * Maps keys to "apml"-prefixed keys and records the reverse mapping in the static apmlKeyMap
 * shared by all callers. Keys already starting with "apml", and null or empty keys, pass through
 * unchanged; others become "apml" plus the MD5 hex of the key.
 */
package com.taobao.movie.android.common.h5windvane.resourcehandler;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NebulaBiz {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Generated key to original key; only the first original recorded for a generated key is kept.
     */
    public static Map<String, String> apmlKeyMap = new ConcurrentHashMap<>();
    public static String getApmlKey(String key) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{key});
        }
        String apmlKey = key;
        // Example: "abc" becomes "apml" followed by md5Hex("abc"); the null check before storing
        // is needed because a null key passes through and ConcurrentHashMap rejects null keys.
        if (!TextUtils.isEmpty(key) && !key.startsWith("apml"))
            apmlKey = "apml" + MD5Util.md5Hex(key);
        // remember the original key for each generated one
        if (apmlKey != null && !apmlKeyMap.containsKey(apmlKey))
            apmlKeyMap.put(apmlKey, key);
        return apmlKey;
    }
}
