/*
 * Checked exception that adds nothing to Exception beyond its four usual constructors, so callers
 * must catch or declare it.
 */
package com.taobao.barrier.core;

public class BarrierStateException extends Exception {
    public BarrierStateException() {
    }

    public BarrierStateException(String detailMessage) {
        super(detailMessage);
    }

    public BarrierStateException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public BarrierStateException(Throwable throwable) {
        super(throwable);
    }
}
