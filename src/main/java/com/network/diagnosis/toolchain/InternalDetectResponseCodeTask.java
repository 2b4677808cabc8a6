/*
 * Runnable that carries an InternalDetectActivity, an int code and a long time value. When it
 * runs, it branches on whether the code is exactly 200, and both branches read STATE_IDLE and
 * check that the activity is not null.
 */
package com.network.diagnosis.toolchain;

import java.util.Objects;

class InternalDetectResponseCodeTask implements Runnable {
    final InternalDetectActivity this$0;
    final int val$code;
    final long val$time;

    InternalDetectResponseCodeTask(InternalDetectActivity activity, int code, long time) {
        this$0 = activity;
        val$code = code;
        val$time = time;
    }

    @Override
    public void run() {
        // Only exactly 200 skips this branch, so codes such as 201 or 204 still take it.
        if (val$code != 200) {
            InternalDetectActivity activity = this$0;
            int state = InternalDetectActivity.STATE_IDLE;
            Objects.requireNonNull(activity);
            throw null;
        }
        InternalDetectActivity activity = this$0;
        int state = InternalDetectActivity.STATE_IDLE;
        Objects.requireNonNull(activity);
        throw null;
    }
}
