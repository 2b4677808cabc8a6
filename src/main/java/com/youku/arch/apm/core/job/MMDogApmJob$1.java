/*
 * Runnable that passes the map given at construction to MMDog.INSTANCE.doReport when run.
 */
package com.youku.arch.apm.core.job;

import com.youku.arch.mm.MMDog;

import java.util.Map;

import unnamed.ApmLifecycleJob;

public class MMDogApmJob$1 implements Runnable {
    ApmLifecycleJob job;
    final Map map;

    MMDogApmJob$1(final ApmLifecycleJob job, final Map map) {
        this.map = map;
    }

    @Override
    public void run() {
        MMDog.INSTANCE.doReport(this.map);
    }
}
