package com.taobao.monitor.olympic.plugins.block;

/**
 * A main-thread message took too long to handle: the message, the stack sampled while it ran and
 * its duration in milliseconds.
 */
public class LongCostMessageViolation extends Throwable {

    private final long duration;

    public LongCostMessageViolation(String message, StackTraceElement[] stackTrace, long duration) {
        super("cost " + duration + "ms: " + message);
        this.duration = duration;
        if (stackTrace != null) {
            setStackTrace(stackTrace);
        }
    }

    public long getDuration() {
        return duration;
    }
}
