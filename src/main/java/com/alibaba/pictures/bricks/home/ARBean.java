/*
 * Holds a serializable AR scan entry: a tag URL, a type string for that URL, and an action URL,
 * with case-insensitive checks on the type.
 */
package com.alibaba.pictures.bricks.home;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

public class ARBean implements Serializable {
    /**
     * Static handler consulted by both methods; when InstrumentAPI supports a method's key, the
     * call is forwarded to it and its result returned instead of the local check.
     */
    private static transient ISurgeon $surgeonFlag;
    // ar扫描
    public String tagUrl;
    public String tagUrlType;

    public String actionUrl;    // 跳转h5页

    public boolean isLottie() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // Case-insensitive, so "lottie" or "Lottie" also match; a null tagUrlType gives false
        // rather than throwing.
        return "LOTTIE".equalsIgnoreCase(tagUrlType);
    }

    public boolean isPng() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return "PNG".equalsIgnoreCase(tagUrlType);
    }
}
