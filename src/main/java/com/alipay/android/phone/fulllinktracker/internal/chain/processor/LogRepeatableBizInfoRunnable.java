/*
 * Records a map of repeatable business values on the chain point found for a cluster id, page id
 * and timestamp, or hands them to the standalone store when no suitable point exists. Every
 * argument is captured at construction and all work happens in run, so the object can be queued
 * and executed later on another thread. Its only outputs are the stored values and debug or error
 * log lines.
 */
package com.alipay.android.phone.fulllinktracker.internal.chain.processor;

import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPoint;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPointWorker;
import com.alipay.android.phone.fulllinktracker.internal.standalone.StandaloneManager;

import java.util.Map;

public class LogRepeatableBizInfoRunnable implements Runnable {

    private static final String TAG = "FLink.LogRepeatableBizInfo";

    private final ChainPointWorker mCPMgr;
    private final StandaloneManager mStandaloneMgr;
    private final IFLLog mLog;
    private final Map<String, String> mValues;
    @Deprecated
    private final String mPageId;
    private final String mClusterId;
    private final long mTimestamp;

    public LogRepeatableBizInfoRunnable(ChainPointWorker mCPMgr, StandaloneManager mStandaloneMgr,
                                        IFLLog mLog, Map<String, String> mValues, @Deprecated String mPageId,
                                        String mClusterId, long mTimestamp) {
        this.mCPMgr = mCPMgr;
        this.mStandaloneMgr = mStandaloneMgr;
        this.mLog = mLog;
        this.mValues = mValues;
        this.mPageId = mPageId;
        this.mClusterId = mClusterId;
        this.mTimestamp = mTimestamp;
    }

    @Override
    public void run() {
        // Any Throwable from the lookup or the stores is caught and logged at error level rather
        // than rethrown to the executing thread.
        try {
            // A null result and a point of type 6 take the same route: the values go to the
            // standalone manager keyed by the cluster id, and the page id plays no part there.
            ChainPoint target = mCPMgr.obtainTargetPoint(mClusterId, mPageId, mTimestamp);
            if (target == null || target.getType() == 6) {
                mStandaloneMgr.putRepeatableBiz(mValues, mClusterId);
                mLog.d(TAG, "Key added (non page), values: " + mValues + ", clusterId: " +
                    mClusterId + ", pageId: " + mPageId + ", timestamp: " + mTimestamp);
            } else {
                // The point's return value only picks the "added" or "skipped" log line; nothing
                // else changes either way.
                if (target.putRepeatableBizInfo(mValues)) {
                    mLog.d(TAG, "Key added (page), values: " + mValues + ", clusterId: " +
                        mClusterId + ", pageId: " + mPageId + ", timestamp: " + mTimestamp);
                } else {
                    mLog.d(TAG, "Key skipped (page), values: " + mValues + ", clusterId: " +
                        mClusterId + ", pageId: " + mPageId + ", timestamp: " + mTimestamp);
                }
            }
        } catch (Throwable e) {
            mLog.e(TAG, "LogRepeatableBizInfoRunnable.run, unhandled error.", e);
        }
    }
}
