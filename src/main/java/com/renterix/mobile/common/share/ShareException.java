/*
 * Unchecked exception for sharing failures that carries an optional integer status code, with
 * public constants for user cancellation, authorization failure, unknown error and a missing
 * client.
 */
package com.renterix.mobile.common.share;

/**
 * An exception class that will be thrown when 分享时出现异常<br>
 */
public class ShareException extends RuntimeException{
    private static final long serialVersionUID = 475022994858770424L;
    /**
     * -1 means no code was given; only the constructors taking statusCode, or setStatusCode,
     * replace it.
     */
    private int statusCode = -1;
    public static final int USER_CANCEL = 1001;
    public static final int AUTH_ERROR = 1002;
    public static final int UNKNOWN_ERROR = 1003;
    // 表示没有安装客户端
    public static final int APP_UNINSTALL = 40501;

    public ShareException(String message) {
        super(message);
    }

    public ShareException(Throwable cause) {
        super(cause);
    }

    public ShareException(String message, Throwable cause) {
        super(message, cause);
    }

    public ShareException(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }

    public ShareException(int statusCode) {
        super();
        this.statusCode = statusCode;
    }

    /**
     * With an Exception argument, Java picks these overloads over the Throwable ones as the more
     * specific match, with the same effect.
     */
    public ShareException(Exception cause) {
        super(cause);
    }

    public ShareException(String message, Exception cause) {
        super(message, cause);
    }

    public ShareException(String message, Exception cause, int statusCode) {
        super(message, cause);
        this.statusCode = statusCode;
    }

    public ShareException() {
        super();
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * The code stays mutable, so it can be set after construction.
     */
    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }


}
