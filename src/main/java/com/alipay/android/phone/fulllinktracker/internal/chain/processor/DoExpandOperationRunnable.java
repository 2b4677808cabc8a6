/*
 * Runs a caller-supplied Function against the chain point found for the cluster id at the given
 * timestamp, and logs the string it returns. When no point is found, a warning is logged and the
 * function is not called.
 */
package com.alipay.android.phone.fulllinktracker.internal.chain.processor;

import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPoint;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPointWorker;

public class DoExpandOperationRunnable implements Runnable {
    private static final String TAG = "FLink.DoExdOp";
    private final ChainPointWorker mCPMgr;
    private final Function<ChainPoint> mFunc;
    private final IFLLog mLog;
    private final String mClusterId;
    private final long mTimestamp;

    /**
     * apply receives the matched chain point, and its return value is used only as the debug
     * message. Any change it makes to the point is up to the implementation.
     */
    public interface Function<T> {
        String apply(T object);
    }

    public DoExpandOperationRunnable(ChainPointWorker cpMgr,
                                     Function<ChainPoint> func,
                                     IFLLog log,
                                     String clusterId,
                                     long timestamp) {
        this.mCPMgr = cpMgr;
        this.mFunc = func;
        this.mLog = log;
        this.mClusterId = clusterId;
        this.mTimestamp = timestamp;
    }

    @Override
    public void run() {
        try {
            // The page id is null and ids are required, so an empty cluster id always yields null
            // and the warning below.
            ChainPoint target = this.mCPMgr.obtainTargetPoint(this.mClusterId, null, this.mTimestamp);
            if (target == null) {
                this.mLog.w(TAG, "Can't find target chain point, linkId: "
                        + this.mClusterId + ", timestamp: " + this.mTimestamp);
            } else {
                String msg = this.mFunc.apply(target);
                this.mLog.d(TAG, "Apply function, linkId: " + this.mClusterId + ", msg: " + msg);
            }
        } catch (Throwable err) {
            this.mLog.e(TAG, "DoExpandOperationRunnable, unhandled error.", err);
        } // catch
    }
}
