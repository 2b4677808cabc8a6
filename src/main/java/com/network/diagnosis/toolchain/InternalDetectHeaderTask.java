/*
 * Runnable that carries an InternalDetectActivity and a raw header map. When it runs, it checks
 * that the activity is not null. It then builds text with a "headers:" section holding the map's
 * toString form, followed by a "body:" label.
 */
package com.network.diagnosis.toolchain;

import java.util.Map;
import java.util.Objects;

class InternalDetectHeaderTask implements Runnable {
    final InternalDetectActivity this$0;
    final Map val$header;

    InternalDetectHeaderTask(InternalDetectActivity activity, Map header) {
        this$0 = activity;
        val$header = header;
    }

    @Override
    public void run() {
        InternalDetectActivity activity = this$0;
        int state = InternalDetectActivity.STATE_IDLE;
        Objects.requireNonNull(activity);
        new StringBuilder().append("headers:\n").append(val$header).append("\n\nbody:\n");
        throw null;
    }
}
