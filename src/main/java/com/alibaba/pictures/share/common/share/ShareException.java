/*
 * Carries a share failure as an unchecked exception that holds a status code. The constructor maps
 * the code to a fixed message, which becomes both the exception message and statusMsg.
 */
package com.alibaba.pictures.share.common.share;

/**
 * Failure of a share, with a status code and its message.
 */
public class ShareException extends RuntimeException {

    public static final int USER_CANCEL = 1001;
    public static final int AUTH_ERROR = 1002;
    public static final int UNKNOWN_ERROR = 1003;
    /** The app of the channel is not installed. */
    public static final int APP_UNINSTALL = 40501;

    private final int statusCode;
    private final String statusMsg;

    public ShareException(int statusCode) {
        super(messageOf(statusCode));
        this.statusCode = statusCode;
        this.statusMsg = messageOf(statusCode);
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    /**
     * Codes without a case, UNKNOWN_ERROR (1003) among them, fall to the generic failure message.
     */
    private static String messageOf(int statusCode) {
        switch (statusCode) {
            case USER_CANCEL:
                return "分享已取消";
            case AUTH_ERROR:
                return "授权失败";
            case APP_UNINSTALL:
                return "未安装该应用";
            default:
                return "分享失败";
        }
    }
}
