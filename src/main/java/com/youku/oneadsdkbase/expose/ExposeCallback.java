/*
 * Result of an exposure report: a time on success, or error code and message.
 */
package com.youku.oneadsdkbase.expose;

public interface ExposeCallback {

    void onSucceed(int expoTime);

    void onFail(int errorCode, String errorMessage);
}
