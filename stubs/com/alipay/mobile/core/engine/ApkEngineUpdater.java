// Stand-in for the mPaaS framework's engine updater (com.alipay.mobile.core.engine): this build has
// no engine update source, so start() finds nothing to update.
package com.alipay.mobile.core.engine;

import android.content.Context;

public class ApkEngineUpdater {

    private final Context context;

    public ApkEngineUpdater(Context context) {
        this.context = context;
    }

    /** Checks for an engine update; without an update source there is none. */
    public void start() {
    }
}
