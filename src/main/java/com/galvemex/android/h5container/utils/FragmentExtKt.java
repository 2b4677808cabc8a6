/*
 * Checks whether a fragment can be safely used: it must be non-null and added, and its activity
 * must pass ActivityExtKt.isValid.
 */
package com.galvemex.android.h5container.utils;

import androidx.fragment.app.Fragment;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

public final class FragmentExtKt {
    private static transient ISurgeon $surgeonFlag;

    public static final boolean isValid(@Nullable Fragment fragment) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (boolean) $surgeonFlag.surgeon$dispatch("1", new Object[]{fragment});
        }
        // The && order stops at the first failing check, so isAdded and getActivity are never
        // called on null.
        return  fragment != null && fragment.isAdded() && ActivityExtKt.isValid(fragment.getActivity());
    }
}
