/*
 * Runnable holding the SkinManager given to its constructor. run works only through $surgeonFlag's
 * handler "1"; without one, it throws NullPointerException.
 */
package com.taobao.movie.android.commonui.skin.core;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.SkinManager;

public class SkinManager$2 implements Runnable {
    private static transient ISurgeon $surgeonFlag;

    SkinManager manager;

    SkinManager$2(SkinManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            throw null;
        }
        surgeon.surgeon$dispatch("1", new Object[]{this});
    }
}
