package com.taobao.android.remoteso.api;

/**
 * Failure of loading a native library that is fetched remotely, with its error code (e.g. 1001
 * when remote fetching is not available).
 */
public class RSoException extends Exception {

    private final int errorCode;

    private RSoException(int errorCode) {
        super("remote so error " + errorCode);
        this.errorCode = errorCode;
    }

    public static RSoException error(int errorCode) {
        return new RSoException(errorCode);
    }

    public int getErrorCode() {
        return errorCode;
    }
}
