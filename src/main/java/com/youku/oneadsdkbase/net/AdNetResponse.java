/*
 * Holds the result of a network call as an error code and an HTTP status code. The constructor
 * also accepts a message and cookies but stores only those two values, and toString prints fixed
 * placeholders for the message, success flag and cookies.
 */
package com.youku.oneadsdkbase.net;

public class AdNetResponse {


    private int mErrorCode = 0;// 错误码
    private int mResponseCode = -1;// http 请求返回的状态码

    /**
     * The error message and cookie arguments are not kept anywhere.
     */
    public AdNetResponse(int errorCode, String errorMsg, int responseCode, byte[] cookies) {
        this.mErrorCode = errorCode;
        this.mResponseCode = responseCode;
    }

    /** The HTTP status of the request, -1 when none came back. */
    public int getResponseCode() {
        return mResponseCode;
    }

    @Override
    public String toString() {
        return "AdNetResponse{" +
                "mErrorCode=" + mErrorCode +
                ", mErrorMsg='" + "" + '\'' +
                ", mResponseCode=" + mResponseCode +
                ", mCallSucceed=" + false +
                ", mCookies=" + "null" +
                '}';
    }
}
