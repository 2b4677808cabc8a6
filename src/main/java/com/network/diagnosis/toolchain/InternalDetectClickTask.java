/*
 * Runnable tied to an InternalDetectClickListener. When it runs, it first checks that the stored
 * listener is not null and then reads InternalDetectActivity's STATE_IDLE constant.
 */
package com.network.diagnosis.toolchain;

import java.util.Objects;

/**
 * Keeps the enclosing listener InternalDetectClickListener in this$1.
 */
class InternalDetectClickTask implements Runnable {
    final InternalDetectClickListener this$1;

    InternalDetectClickTask(InternalDetectClickListener listener) {
        this$1 = listener;
    }

    @Override
    public void run() {
        Objects.requireNonNull(this$1);
        int state = InternalDetectActivity.STATE_IDLE;
        Objects.requireNonNull(null);
        throw null;
    }
}
