/*
 * Contract for collectors that prepare on an Activity, return keyed values for it, and name the
 * java.util.concurrent.Executor that runs them.
 */
package com.taobao.monitor.terminator;

import android.app.Activity;

import java.util.Map;

public interface ApmCollector {

    void onPrepare(Activity activity);

    Map<String, Object> onAction(Activity activity);

    /**
     * Fully qualified because this package declares its own Executor interface.
     */
    java.util.concurrent.Executor threadOn();

}
