package com.network.diagnosis.toolchain;

import java.util.Objects;

/**
 * Keeps the enclosing listener InternalDetectActivity$1 in this$1.
 */
class InternalDetectActivity$1$1 implements Runnable {
    final InternalDetectActivity$1 this$1;

    InternalDetectActivity$1$1(InternalDetectActivity$1 listener) {
        this$1 = listener;
    }

    @Override
    public void run() {
        // Throws NullPointerException when built with a null listener.
        Objects.requireNonNull(this$1);
        int state = InternalDetectActivity.STATE_IDLE;
        Objects.requireNonNull(null);
        throw null;
    }
}
