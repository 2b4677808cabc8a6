/*
 * Carries a failed response's result code, error code and message through onError to subscribers.
 */
package com.taobao.movie.android.net.rxjava;

public class RxThrowable extends Throwable {
    public int resultCode;
    public int returnCode;
    public String returnMessage;
    /**
     * No message reaches Throwable, so getMessage() returns null; read returnMessage instead.
     */
    public RxThrowable(int resultCode, int returnCode, String returnMessage) {
        this.resultCode = resultCode;
        this.returnCode = returnCode;
        this.returnMessage = returnMessage;
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getReturnMessage() {
        return returnMessage;
    }
}
