/*
 * Provides static helpers that post a runnable to a view's next animation frame and read the green
 * channel of a packed colour int. Each helper checks two dispatch keys in turn before running its
 * own body.
 */
package com.taobao.movie.android.common.widget;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class Compat {
    private static transient ISurgeon $surgeonFlag;

    public static void postOnAnimationCompat(View view, Runnable runnable) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{view, runnable});
            return;
        }
        ISurgeon innerSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(innerSurgeon, "2")) {
            innerSurgeon.surgeon$dispatch("2", new Object[]{view, runnable});
        } else {
            view.postOnAnimation(runnable);
        }
    }

    public static int getGreenComponent(int color) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return ((Integer) surgeon.surgeon$dispatch("3", new Object[]{Integer.valueOf(color)})).intValue();
        }
        ISurgeon innerSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(innerSurgeon, "5")) {
            return ((Integer) innerSurgeon.surgeon$dispatch("5", new Object[]{Integer.valueOf(color)})).intValue();
        }
        // Masks bits 8 to 15 and shifts them down, giving 0 to 255; for example, 0xFF336699 yields
        // 0x66, which is 102.
        return (65280 & color) >> 8;
    }
}
