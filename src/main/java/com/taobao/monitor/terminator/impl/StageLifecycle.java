/*
 * Per-Activity stage with start, stop and named lifecycle-state notifications.
 */
package com.taobao.monitor.terminator.impl;

import android.app.Activity;

public interface StageLifecycle {

    /**
     * 阶段的生命周期
     */

    void start(Activity activity);

    void stop(Activity activity);

    void notifyLifecycle(Activity activity, String state);

}
