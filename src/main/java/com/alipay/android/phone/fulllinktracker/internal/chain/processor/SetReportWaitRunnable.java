/*
 * Records on the chain point matching a link id and timestamp whether its report has to wait, and
 * logs a warning instead when no such point exists.
 */
package com.alipay.android.phone.fulllinktracker.internal.chain.processor;

import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPoint;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPointWorker;

public class SetReportWaitRunnable implements Runnable {

    private static final String TAG = "FLink.SetReportWait";

    private final ChainPointWorker mCPMgr;
    private final IFLLog mLog;
    /**
     * Copied verbatim onto the point, so false clears a flag that an earlier run set.
     */
    private final boolean isNeedWait;
    private final String mLinkId;
    private final long mTimestamp;

    public SetReportWaitRunnable(ChainPointWorker CPMgr,
                                 IFLLog log,
                                 boolean need2Wait,
                                 String linkId,
                                 long timestamp) {
        mCPMgr = CPMgr;
        mLog = log;
        this.isNeedWait = need2Wait;
        this.mLinkId = linkId;
        this.mTimestamp = timestamp;
    }

    @Override
    public void run() {
        try {
            // No isMergedPoint check comes before this lookup, unlike the page runnables, so the
            // lookup alone decides the target.
            ChainPoint targetPoint = mCPMgr.obtainTargetPoint(mLinkId, mTimestamp);
            if (null == targetPoint) {
                mLog.w(TAG, "Can't find target chain point, isNeedWait: " + isNeedWait + ", linkId: " + mLinkId + ", timestamp: " + mTimestamp);
                return;
            }
            targetPoint.setNeedWait(isNeedWait);
            mLog.d(TAG, "Set report wait, linkId: " + mLinkId + ", { isNeedWait: " + isNeedWait + " }.");
        } catch (Throwable t) {
            mLog.e(TAG, "Unhandled error.", t);
        }
    }

}
