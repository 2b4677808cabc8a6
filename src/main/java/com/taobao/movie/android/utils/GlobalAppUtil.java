/*
 * Holds one process-wide Application reference. setApplication stores it, and getApplication
 * returns it, or null before the first set. Either call may instead be taken over through
 * surgeon$dispatch.
 */
package com.taobao.movie.android.utils;

import android.app.Application;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class GlobalAppUtil {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Not synchronized or volatile; the last value set wins.
     */
    private static Application application;

    public static Application getApplication() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "2") ? (Application) iSurgeon.surgeon$dispatch("2", new Object[0]) : application;
    }

    public static void setApplication(Application app) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{app});
        } else {
            application = app;
        }
    }
}
