/*
 * Records an exception id and reason for a cluster, using the older standalone exception store
 * when no page-type point is found and the chain point otherwise. Only on the point branch does
 * the exception level matter: level 2 asks the log manager to force out a log for that single
 * point right away. In the standalone branch the level appears only in the debug line.
 */
package com.alipay.android.phone.fulllinktracker.internal.chain.processor;

import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPoint;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPointWorker;
import com.alipay.android.phone.fulllinktracker.internal.log.LogManager;
import com.alipay.android.phone.fulllinktracker.internal.standalone.StandaloneManager;

@Deprecated
public class OldLogExceptionRunnable implements Runnable {

    private static final String TAG = "FLink.OldLogException";

    private final ChainPointWorker mCPMgr;
    private final StandaloneManager mStandaloneMgr;
    private final LogManager mLogMgr;
    private final IFLLog mLog;
    private final String mExpId;
    private final String mReason;
    private final int mExceptionLevel;
    @Deprecated
    private final String mPageId;
    private final String mClusterId;
    private final long mTimestamp;

    public OldLogExceptionRunnable(ChainPointWorker mCPMgr, StandaloneManager mStandaloneMgr,
                                   LogManager mLogMgr, IFLLog mLog, String mExpId, String mReason,
                                   int mExceptionLevel, String mPageId,
                                   String mClusterId, long mTimestamp) {
        this.mCPMgr = mCPMgr;
        this.mStandaloneMgr = mStandaloneMgr;
        this.mLogMgr = mLogMgr;
        this.mLog = mLog;
        this.mExpId = mExpId;
        this.mReason = mReason;
        this.mExceptionLevel = mExceptionLevel;
        this.mPageId = mPageId;
        this.mClusterId = mClusterId;
        this.mTimestamp = mTimestamp;
    }

    @Override
    public void run() {
        try {
            // Page id, cluster id and timestamp all go to the lookup; a null point or one of type
            // 6 sends the id and reason to putOldExp, which takes neither the level nor the page
            // id.
            ChainPoint target = mCPMgr.obtainTargetPoint(mClusterId, mPageId, mTimestamp);
            if (target == null || target.getType() == 6) {
                mStandaloneMgr.putOldExp(mExpId, mReason, mClusterId);
                mLog.d(TAG, "Exception added (non page), clusterId: " + mClusterId + ", pageId: " +
                    mPageId + ", { " + mExpId + ": " + mReason + ", expLevel: " + mExceptionLevel +
                    ", timestamp: " + mTimestamp + " }.");
            } else {
                // A false return only picks the skipped log line; the forced log below still runs
                // for level 2.
                if (target.putException(mExpId, mReason)) {
                    mLog.d(TAG, "Exception added (page), clusterId: " + mClusterId + ", pageId: " +
                        mPageId + ", { " + mExpId + ": " + mReason + ", expLevel: " + mExceptionLevel +
                        ", timestamp: " + mTimestamp + " }.");
                } else {
                    mLog.d(TAG, "Exception skipped (page), clusterId: " + mClusterId + ", pageId: " +
                        mPageId + ", data: { " + mExpId + ": " + mReason + ", expLevel: " +
                        mExceptionLevel + ", timestamp: " + mTimestamp + " }.");
                }
                // Level 2 forces a log of the target whether putException added the exception or
                // skipped it; any other level does nothing more here.
                if (2 == mExceptionLevel) {
                    mLogMgr.triggerForceLogSingleNode(target);
                    mLog.d(TAG, "Exception point logged, data: " + target);
                }
            }
        } catch (Throwable e) {
            mLog.e(TAG, "OldLogExceptionRunnable.run, unhandled error.", e);
        }
    }
}
