package com.taobao.android.sso.v2.launch.exception;

/** A sign-in through another app (SSO) that could not be done. */
public class SSOException extends Exception {
    public SSOException(String message) {
        super(message);
    }
}
