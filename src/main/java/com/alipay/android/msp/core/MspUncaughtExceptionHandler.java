/*
 * Logs an uncaught exception's stack trace and puts the saved previous handler back on the main
 * thread. It then destroys the payment engine and passes the exception on to that previous
 * handler, when one exists and is not this handler.
 */
package com.alipay.android.msp.core;

import android.os.Looper;

import com.alipay.android.msp.plugin.manager.PhoneCashierMspEngine;
import com.alipay.android.msp.utils.LogUtil;

/**
 * Msp级别异常处理
 */
public class MspUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    private int                                 mBizId;
    /**
     * Static, so each new instance replaces the one handler that all instances share and restore.
     */
    private static Thread.UncaughtExceptionHandler defaultExpHandler = null;

    public MspUncaughtExceptionHandler(int bizId, Thread.UncaughtExceptionHandler exceptionHandler) {
        mBizId = bizId;
        defaultExpHandler = exceptionHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        LogUtil.printExceptionStackTrace(ex);

        Looper.getMainLooper().getThread().setUncaughtExceptionHandler(defaultExpHandler);

        // 销毁引擎
        PhoneCashierMspEngine.getMspWallet().destroyMsp();

        if (null != defaultExpHandler && defaultExpHandler != this)
            defaultExpHandler.uncaughtException(thread, ex);
    }
}
