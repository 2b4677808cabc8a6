package com.taobao.monitor.olympic.plugins.memleak;

/**
 * One context registered the same broadcast receiver more than once.
 */
public class MultiReceiverViolation extends Throwable {

    public MultiReceiverViolation(String message, Throwable cause) {
        super(message, cause);
    }
}
