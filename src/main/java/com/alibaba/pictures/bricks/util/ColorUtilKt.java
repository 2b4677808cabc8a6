/*
 * Builds a fixed map of eight colour pairs, parsed once when the class loads, and returns it
 * through getColorMap.
 */
package com.alibaba.pictures.bricks.util;

import android.graphics.Color;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 色值工具类
 */
public final class ColorUtilKt {
    private static transient ISurgeon $surgeonFlag;
    @NotNull
    private static final Map<Integer, Integer> colorMap = new LinkedHashMap<>();

    static {
        colorMap.put(Color.parseColor("#a12f51"), Color.parseColor("#ff4886"));
        colorMap.put(Color.parseColor("#84660c"), Color.parseColor("#e9c14d"));
        colorMap.put(Color.parseColor("#237041"), Color.parseColor("#27c478"));
        colorMap.put(Color.parseColor("#2b709d"), Color.parseColor("#67bbef"));
        colorMap.put(Color.parseColor("#474896"), Color.parseColor("#8283fc"));
        colorMap.put(Color.parseColor("#5b4080"), Color.parseColor("#a377c0"));
        colorMap.put(Color.parseColor("#383a65"), Color.parseColor("#6e82ab"));
        colorMap.put(Color.parseColor("#2e333e"), Color.parseColor("#aaaeb2"));

    }

    @NotNull
    public static final Map<Integer, Integer> getColorMap() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Map<Integer, Integer>) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        return colorMap;
    }

}
