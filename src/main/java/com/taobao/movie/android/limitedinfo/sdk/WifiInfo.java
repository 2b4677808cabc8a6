/*
 * Exposes three static String getters whose values come only from surgeon$dispatch, used when
 * InstrumentAPI supports the getter's key ("1", "2" or "3") on $surgeonFlag; otherwise each
 * returns an empty string.
 */
package com.taobao.movie.android.limitedinfo.sdk;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

public class WifiInfo implements Serializable {
    private static transient ISurgeon $surgeonFlag;

    public static String getMacAddress() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        // This body makes no lookup of its own, so callers must handle an empty result.
        return "";
    }

    public static String getSSID() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[0]);
        }
        return "";
    }

    public static String getBSSID() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[0]);
        }
        return "";
    }
}
