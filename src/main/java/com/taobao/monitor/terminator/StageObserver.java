/*
 * Single-method callback that is handed an ActivityTrace through call.
 */
package com.taobao.monitor.terminator;

import unnamed.ActivityTrace;

public interface StageObserver {

    void call(ActivityTrace activityTrace);

}
