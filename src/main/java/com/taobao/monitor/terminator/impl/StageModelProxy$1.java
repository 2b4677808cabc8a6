/*
 * Runnable typed to a stage model and a stage element. Its run ends by throwing a
 * NullPointerException.
 */
package com.taobao.monitor.terminator.impl;

import java.util.Objects;

class StageModelProxy$1 implements Runnable {

    StageModelImpl model;
    StageElement element;

    StageModelProxy$1(StageModelImpl model, StageElement element) {
    }

    @Override
    public void run() {
        Objects.requireNonNull(null);
        throw null;
    }

}
