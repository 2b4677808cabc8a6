/*
 * Factory that builds a FroyoGestureDetector, attaches the given listener and returns it, unless
 * the ISurgeon in $surgeonFlag supports id "1" and supplies the detector instead; no API level is
 * checked.
 */
package com.taobao.movie.android.common.gestures;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class VersionedGestureDetector {
    private static transient ISurgeon $surgeonFlag;

    public static GestureDetector createDetector(Context context, OnGestureListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (GestureDetector) surgeon.surgeon$dispatch("1", new Object[]{context, listener});
        }
        CupcakeGestureDetector detector = new FroyoGestureDetector(context);
        detector.setOnGestureListener(listener);
        return detector;
    }
}
