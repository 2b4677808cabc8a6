// Stand-in for the QQ connect SDK (no package registry serves it): QQ is not installed; every share or sign-in call reports an error and nothing is sent.
package com.tencent.tauth;

public class UiError {
    /** The error code. */
    public int a;
    /** The message. */
    public String b;
    /** The detail. */
    public String c;

    public UiError(int code, String message, String detail) {
        this.a = code;
        this.b = message;
        this.c = detail;
    }
}
