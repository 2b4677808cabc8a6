/*
 * Checked exception for when creating or loading an app fails; its four constructors match
 * Exception's, so a caller can attach a message, a cause, both or neither.
 */
package com.alipay.mobile.framework.app;

/**
 * 创建或加载App时由于产生错误所抛出的异常。
 *
 * @see com.alipay.mobile.framework.app.MicroApplication#start()
 */
public class AppLoadException extends Exception {
    private static final long serialVersionUID = 5169854280037861746L;

    public AppLoadException() {
    }

    public AppLoadException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public AppLoadException(String detailMessage) {
        super(detailMessage);
    }

    public AppLoadException(Throwable throwable) {
        super(throwable);
    }
}
