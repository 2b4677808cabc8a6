// Stand-in for the crash/performance reporting SDK (no package registry serves it): accepts the configuration and reports, and drops them; nothing is uploaded.
package com.alibaba.ha.bizerrorreporter;

import android.content.Context;
import com.alibaba.ha.bizerrorreporter.module.BizErrorModule;

public class BizErrorReporter {
    private static final BizErrorReporter INSTANCE = new BizErrorReporter();

    public static BizErrorReporter getInstance() {
        return INSTANCE;
    }

    /** The report is dropped. */
    public void send(Context context, BizErrorModule module) {
    }
}
