package com.alipay.mobile.artvc.params;

/**
 * Result code and message of a server answer.
 */
public class BaseResponseInfo {
    public int code;
    public String msg;

    @Override
    public String toString() {
        return "BaseResponseInfo{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
