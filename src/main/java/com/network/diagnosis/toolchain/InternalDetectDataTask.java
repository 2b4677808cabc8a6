/*
 * Runnable that carries an InternalDetectActivity and a byte array. When it runs, it checks that
 * the activity is not null and decodes the bytes into a String with the platform default charset.
 */
package com.network.diagnosis.toolchain;

import java.util.Objects;

class InternalDetectDataTask implements Runnable {
    final InternalDetectActivity this$0;
    final byte[] val$data;

    InternalDetectDataTask(InternalDetectActivity activity, byte[] data) {
        this$0 = activity;
        val$data = data;
    }

    @Override
    public void run() {
        InternalDetectActivity activity = this$0;
        int state = InternalDetectActivity.STATE_IDLE;
        Objects.requireNonNull(activity);
        new String(val$data);
        throw null;
    }
}
