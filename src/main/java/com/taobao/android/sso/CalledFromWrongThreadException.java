package com.taobao.android.sso;

/** Thrown when a blocking SSO call is made on the main thread. */
public class CalledFromWrongThreadException extends RuntimeException {
    public CalledFromWrongThreadException() {
        super("SSO login must not be called on the main thread");
    }
}
