/*
 * Flushes logs from the worker's current chain point through LogManager.forceFlush with the given
 * callback, then runs recycleGarbage. When there is no current point, nothing is flushed and the
 * callback is not handed on.
 */
package com.alipay.android.phone.fulllinktracker.internal.chain.processor;

import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.api.data.FLFlushCallback;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPoint;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPointWorker;
import com.alipay.android.phone.fulllinktracker.internal.log.LogManager;

public class ForceFlushRunnable implements Runnable {
    private static final String TAG = "FLink.ForceFlush";
    private final ChainPointWorker mCPWorker;
    private final LogManager mLogMgr;
    private final FLFlushCallback mCallback;
    private final IFLLog mLog;

    public ForceFlushRunnable(ChainPointWorker cpWorker,
                              LogManager logMgr,
                              FLFlushCallback callback,
                              IFLLog log) {
        this.mCPWorker = cpWorker;
        this.mLogMgr = logMgr;
        this.mCallback = callback;
        this.mLog = log;
    }

    @Override
    public void run() {
        try {
            ChainPoint cp = this.mCPWorker.getCurrentPoint();
            if (cp != null) {
                // The flush runs before recycleGarbage. If it throws, garbage is not recycled and
                // the error is only logged.
                this.mLogMgr.forceFlush(cp, this.mCallback);
                this.mLogMgr.recycleGarbage();
                this.mLog.d(TAG, "Force flush all chain points!");
            }
        } catch (Throwable err) {
            this.mLog.e(TAG, "Unhandled error.", err);
        } // catch
    }
}
