/*
 * Runnable that pairs an InternalDetectActivity with an error message. When it runs, it reads
 * STATE_IDLE and checks that the stored activity is not null.
 */
package com.network.diagnosis.toolchain;

import java.util.Objects;

class InternalDetectErrorTask implements Runnable {
    final InternalDetectActivity this$0;
    final String val$error;

    InternalDetectErrorTask(InternalDetectActivity activity, String error) {
        this$0 = activity;
        val$error = error;
    }

    @Override
    public void run() {
        InternalDetectActivity activity = this$0;
        int state = InternalDetectActivity.STATE_IDLE;
        Objects.requireNonNull(activity);
        throw null;
    }
}
