/*
 * Stand-in for the instant-patch runtime (com.android.alibaba.ip), which no registry serves:
 * thrown when a patch dispatches to a method name that the class does not have.
 */
package com.android.alibaba.ip.runtime;

public class InstantReloadException extends RuntimeException {
    public InstantReloadException(String message) {
        super(message);
    }
}
