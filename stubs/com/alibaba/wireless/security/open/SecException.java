// Stand-in for the security guard SDK (no package registry serves it): no secure store, signing or VM is present; every lookup and signing call fails with SecException, so callers take their no-security path.
package com.alibaba.wireless.security.open;

public class SecException extends Exception {
    /** The code used here for "no security component present". */
    public static final int NOT_PRESENT = 1;

    private final int errorCode;

    public SecException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public SecException(int errorCode) {
        this("security component not present", errorCode);
    }

    public int getErrorCode() {
        return errorCode;
    }
}
