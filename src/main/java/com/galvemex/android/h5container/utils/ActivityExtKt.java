/*
 * Tells whether an activity is usable, meaning it is non-null and not finishing. When the
 * instrumentation hook accepts its key, the dispatched Boolean is returned instead.
 */
package com.galvemex.android.h5container.utils;

import android.app.Activity;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

public final class ActivityExtKt {
    private static transient ISurgeon $surgeonFlag;

    public static final boolean isValid(@Nullable Activity activity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{activity});
        }
        return null != activity && !activity.isFinishing();
    }
}
