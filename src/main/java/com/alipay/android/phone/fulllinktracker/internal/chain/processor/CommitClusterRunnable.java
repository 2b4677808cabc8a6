/*
 * Runnable that hands the cluster id, biz type, add-chain-point flag and finish-log string
 * unchanged to StandaloneManager.commitByClusterId. It catches and logs any throwable so the
 * thread that runs it is not ended.
 */
package com.alipay.android.phone.fulllinktracker.internal.chain.processor;

import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.internal.standalone.StandaloneManager;

public class CommitClusterRunnable implements Runnable {
    private static final String TAG = "FLink.CommitCluster";
    private final StandaloneManager mStandaloneMgr;
    private final IFLLog mLog;
    private final String mClusterId;
    private final String mBizType;
    private final boolean mAddChainPoint;
    private final String mLogFinish;

    public CommitClusterRunnable(StandaloneManager standaloneMgr,
                                 IFLLog log,
                                 String clusterId,
                                 String bizType,
                                 boolean addChainPoint,
                                 String logFinish) {
        this.mStandaloneMgr = standaloneMgr;
        this.mLog = log;
        this.mClusterId = clusterId;
        this.mBizType = bizType;
        this.mAddChainPoint = addChainPoint;
        this.mLogFinish = logFinish;
    }

    @Override
    public void run() {
        try {
            this.mStandaloneMgr.commitByClusterId(this.mClusterId,
                    this.mBizType,
                    this.mAddChainPoint,
                    this.mLogFinish);
            // Reached only when commitByClusterId returns normally; a failed commit logs the error
            // instead.
            this.mLog.d(TAG, "Committed, clusterId: " + mClusterId + ", bizType: " + mBizType);
        } catch (Throwable err) {
            this.mLog.e(TAG, "CommitClusterRunnable.run, unhandled error.", err);
        } // catch
    }
}
