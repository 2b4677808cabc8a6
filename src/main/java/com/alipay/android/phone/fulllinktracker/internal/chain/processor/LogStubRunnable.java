/*
 * Stores one numeric stub value under a key on the chain point for a cluster, or in the standalone
 * store when no point of usable type is found, and optionally forwards the same key and value to
 * performance diagnosis. When diagnosis is not yet loaded, the event is wrapped in a DiagnosisTask
 * and handed to the diagnosis manager to run after its config loads, rather than dispatched at
 * once. mCanOverride is passed through to whichever store receives the value.
 */
package com.alipay.android.phone.fulllinktracker.internal.chain.processor;

import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPoint;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPointWorker;
import com.alipay.android.phone.fulllinktracker.internal.diagnosis.DiagnosisTask;
import com.alipay.android.phone.fulllinktracker.internal.diagnosis.IDiagnosisManager;
import com.alipay.android.phone.fulllinktracker.internal.standalone.StandaloneManager;

public class LogStubRunnable implements Runnable {

    private static final String TAG = "FLink.LogStub";

    private final ChainPointWorker mCPMgr;
    private final StandaloneManager mStandaloneMgr;
    private final IDiagnosisManager mDiagnosisMgr;
    private final IFLLog mLog;
    private final String mKey;
    private final long mValue;
    @Deprecated
    private final String mPageId;
    private final String mClusterId;
    private final long mTimestamp;
    private final boolean mCanOverride;
    private final boolean mShouldDispatchPerformanceDiagnosis;

    public LogStubRunnable(ChainPointWorker mCPMgr, StandaloneManager mStandaloneMgr,
                           IDiagnosisManager mDiagnosisMgr, IFLLog mLog, String mKey, long mValue,
                           @Deprecated String mPageId, String mClusterId, long mTimestamp,
                           boolean mCanOverride, boolean mShouldDispatchPerformanceDiagnosis) {
        this.mCPMgr = mCPMgr;
        this.mStandaloneMgr = mStandaloneMgr;
        this.mDiagnosisMgr = mDiagnosisMgr;
        this.mLog = mLog;
        this.mKey = mKey;
        this.mValue = mValue;
        this.mPageId = mPageId;
        this.mClusterId = mClusterId;
        this.mTimestamp = mTimestamp;
        this.mCanOverride = mCanOverride;
        this.mShouldDispatchPerformanceDiagnosis = mShouldDispatchPerformanceDiagnosis;
    }

    @Override
    public void run() {
        try {
            ChainPoint target = mCPMgr.obtainTargetPoint(mClusterId, mPageId, mTimestamp);
            if (target == null || target.getType() == 6) {
                // Null and type 6 share this route; the standalone store gets the override flag
                // but not the page id.
                mStandaloneMgr.putStub(mKey, mValue, mClusterId, mCanOverride);
                mLog.d(TAG, "Key added (non page), {" + mKey + ": " + mValue + "}, clusterId: " +
                    mClusterId + ", forceOverride: " + mCanOverride + ", timestamp: " + mTimestamp);
            } else {
                // A false return means the point declined the key, which here only changes the log
                // line from added to skipped.
                if (target.putStub(mKey, mValue, mCanOverride)) {
                    mLog.d(TAG, "Key added (page), {" + mKey + ": " + mValue + "}, clusterId: " +
                        mClusterId + ", pageId: " + mPageId + ", forceOverride: " + mCanOverride +
                        ", timestamp: " + mTimestamp);
                } else {
                    mLog.d(TAG, "Key skipped (page), {" + mKey + ": " + mValue + "}, clusterId: " +
                        mClusterId + ", pageId: " + mPageId + ", forceOverride: " + mCanOverride +
                        ", timestamp: " + mTimestamp);
                }
            }
            // Diagnosis runs after storage whatever the storage outcome, including a skipped key
            // or a standalone store; event code 6 is sent in both of its branches.
            if (mShouldDispatchPerformanceDiagnosis) {
                if (mDiagnosisMgr.isPerformanceDiagnosisLoaded()) {
                    mDiagnosisMgr.dispatchPerformanceEvent(6, mClusterId, mKey, mValue);
                } else {
                    mDiagnosisMgr.addTaskAfterConfigLoaded(new DiagnosisTask(6, mClusterId, mKey, mValue));
                }
            }
        } catch (Throwable e) {
            // Any Throwable, including one from the diagnosis calls, is logged here rather than
            // rethrown, so the executing thread keeps running.
            mLog.e(TAG, "LogStubRunnable.run, unhandled error.", e);
        }
    }
}
