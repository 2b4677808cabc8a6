/*
 * Runnable typed to a single stage model. Its run ends by throwing a NullPointerException.
 */
package com.taobao.monitor.terminator.impl;

import java.util.Objects;

class StageModelProxy$2 implements Runnable {

    StageModelImpl model;

    StageModelProxy$2(StageModelImpl model) {
    }

    @Override
    public void run() {
        Objects.requireNonNull(null);
        throw null;
    }

}
