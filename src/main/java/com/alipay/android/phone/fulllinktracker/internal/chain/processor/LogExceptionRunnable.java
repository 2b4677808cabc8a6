/*
 * Forwards a captured exception record to the log manager on whatever thread runs this task, then
 * writes a debug line. Any throwable raised while logging is caught and reported as an error
 * instead of propagating.
 */
package com.alipay.android.phone.fulllinktracker.internal.chain.processor;

import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.api.data.FLException;
import com.alipay.android.phone.fulllinktracker.internal.log.LogManager;

public class LogExceptionRunnable implements Runnable {
    private final static String TAG = "FLink.LogException";
    private final LogManager mLogMgr;
    private final IFLLog mLog;

    private final FLException mException;
    public LogExceptionRunnable(LogManager logMgr, IFLLog log, FLException exp) {
        this.mLogMgr = logMgr;
        this.mLog = log;
        this.mException = exp;
    }

    @Override
    public void run() {
        try {
            // The debug line follows only after the log manager returns, so a failure here skips
            // it and goes to the error log instead.
            mLogMgr.logException(mException);
            mLog.d(TAG, "log exception, exp: "+ mException);
        } catch (Throwable throwable) {
            mLog.e(TAG, "LogExceptionRunnable.run, unhandled error.", throwable);
        }
    }

}
