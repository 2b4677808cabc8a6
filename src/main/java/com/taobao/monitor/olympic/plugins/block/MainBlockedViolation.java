package com.taobao.monitor.olympic.plugins.block;

/**
 * The main thread was blocked; the stack trace is the main thread's at that time.
 */
public class MainBlockedViolation extends Throwable {

    public MainBlockedViolation() {
        super("main thread blocked");
    }
}
