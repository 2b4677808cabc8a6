package com.taobao.android.sso;

/**
 * Shared sign-in (SSO) between apps on one device. No other app shares its account with this
 * build, so only the access error that the wrapper declares is here.
 */
public class SsoManager {

    /** Thrown when this app is not allowed to read the shared sign-in accounts. */
    public static class UnauthorizedAccessException extends Exception {
        public UnauthorizedAccessException(String message) {
            super(message);
        }
    }
}
