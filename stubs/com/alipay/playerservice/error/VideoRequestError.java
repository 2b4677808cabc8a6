package com.alipay.playerservice.error;

/** Stand-in for the wallet video SDK's failed video lookup (see BasePlayerImpl). */
public class VideoRequestError {
    private int errorCode;
    private String errorMsg;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
