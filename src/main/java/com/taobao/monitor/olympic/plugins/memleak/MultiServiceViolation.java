package com.taobao.monitor.olympic.plugins.memleak;

/**
 * One context bound the same service connection more than once.
 */
public class MultiServiceViolation extends Throwable {

    public MultiServiceViolation(String message, Throwable cause) {
        super(message, cause);
    }
}
