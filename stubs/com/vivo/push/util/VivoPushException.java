// Stand-in for a phone maker's push SDK (no package registry serves it): push is reported as unsupported; nothing registers and no message arrives.
package com.vivo.push.util;

public class VivoPushException extends Exception {
    public VivoPushException(String message) {
        super(message);
    }
}
