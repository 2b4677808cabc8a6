package com.taobao.movie.android.sdk.infrastructure.hack;

/**
 * Thrown when a reflective hack does not fit the running platform, for example a field of an
 * unexpected type; the cause tells what went wrong.
 */
public class HackHandleException extends Exception {

    public HackHandleException(Throwable cause) {
        super(cause);
    }
}
