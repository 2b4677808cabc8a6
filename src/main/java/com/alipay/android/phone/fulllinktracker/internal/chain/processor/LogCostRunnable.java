/*
 * Records a timing value under a key on the matching chain point and can also report it as a
 * performance diagnosis event. The point is found through the chain point worker by cluster id,
 * page id and timestamp. A missing point, or one of type 6, sends the cost to the standalone
 * manager instead. When diagnosis dispatch is requested, the cost type is translated into an event
 * code. The event is sent at once if the diagnosis manager has loaded its performance config,
 * otherwise it is queued as a task for after loading.
 */
package com.alipay.android.phone.fulllinktracker.internal.chain.processor;

import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPoint;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPointWorker;
import com.alipay.android.phone.fulllinktracker.internal.diagnosis.DiagnosisTask;
import com.alipay.android.phone.fulllinktracker.internal.diagnosis.IDiagnosisManager;
import com.alipay.android.phone.fulllinktracker.internal.standalone.StandaloneManager;

public class LogCostRunnable implements Runnable {
    private final static String TAG = "FLink.LogCost";
    private final StandaloneManager mStandaloneMgr;
    private final IDiagnosisManager mDiagnosisMgr;
    private final ChainPointWorker mCPMgr;
    private final IFLLog mLog;

    private final String mKey;
    private final long mValue;
    /**
     * Not final, though only the constructor assigns it. It tags the stored cost and also selects
     * the diagnosis event code.
     */
    private int mType;
    @Deprecated
    private final String mPageId;
    private final String mClusterId;
    private final long mTimestamp;
    private final boolean mCanOverride;
    private final boolean mShouldDispatchPerformanceDiagnosis;
    public LogCostRunnable(ChainPointWorker cpMgr,
                           StandaloneManager standaloneMgr,
                           IDiagnosisManager diagnosisMgr,
                           IFLLog log,
                           String key,
                           long value,
                           int type,
                           @Deprecated String pageId,
                           String clusterId,
                           long timestamp,
                           boolean canOverride,
                           boolean shouldDispatchPerformanceDiagnosis) {
        this.mCPMgr = cpMgr;
        this.mStandaloneMgr = standaloneMgr;
        this.mDiagnosisMgr = diagnosisMgr;
        this.mLog = log;
        this.mKey = key;
        this.mValue = value;
        this.mType = type;
        this.mPageId = pageId;
        this.mClusterId = clusterId;
        this.mTimestamp = timestamp;
        this.mCanOverride = canOverride;
        this.mShouldDispatchPerformanceDiagnosis = shouldDispatchPerformanceDiagnosis;
    }

    @Override
    public void run() {
        try {
            // The page id takes part in the lookup alongside the cluster id and timestamp.
            final ChainPoint point = mCPMgr.obtainTargetPoint(mClusterId, mPageId, mTimestamp);
            // type 6: point without a preceding page, handled as standalone
            if (point == null || point.getType() == 6) {
                // The standalone entry keeps the type and override flag with the value, keyed by
                // cluster id.
                mStandaloneMgr.putCost(mKey, mType, mValue, mClusterId, mCanOverride);
                mLog.d(TAG, "Key added (non page), {" + mKey + ": " + mValue + ", " + mType + "}, clusterId: "
                        + mClusterId  + ", forceOverride: " + mCanOverride + " timestamp: " + mTimestamp);
            } else {
                // A rejected put is only logged as skipped. It does not fall back to the
                // standalone manager.
                boolean putSuccess = point.putCost(mKey, mType, mValue, mCanOverride);
                if(putSuccess){
                    mLog.d(TAG, "Key added (page), {" + mKey + ": " + mValue + ", " + mType + "}, clusterId: " + mClusterId + ", pageId: " + mPageId +  ", forceOverride: " + mCanOverride + " timestamp: " + mTimestamp);
                }else {
                    mLog.d(TAG, "Key skipped (page), {" + mKey + ": " + mValue + ", " + mType + "}, clusterId: " + mClusterId + ", pageId: " + mPageId + ", forceOverride: " + mCanOverride + " timestamp: " + mTimestamp);
                }
            }

            // Runs after either storage branch, so the event is reported even when the point
            // skipped the key.
            if (mShouldDispatchPerformanceDiagnosis) {
                // map the cost type to a performance diagnosis event code
                int eventCode;
                // Mapping: type 2 gives event 8, type 3 gives 9, and type 4 gives 7. For example,
                // a cost of type 3 dispatches code 9 with the same cluster id, key and value.
                switch (mType) {
                    case 2:
                        eventCode = 8;
                        break;
                    case 3:
                        eventCode = 9;
                        break;
                    case 4:
                        eventCode = 7;
                        break;
                    default:
                        // Any other type ends the task here with a warning. The cost has already
                        // been stored; only the diagnosis is dropped.
                        mLog.w(TAG, "LogCostRunnable.run, unknown type, type: " + mType);
                        return;
                }
                if (mDiagnosisMgr.isPerformanceDiagnosisLoaded()) {
                    mDiagnosisMgr.dispatchPerformanceEvent(eventCode, mClusterId, mKey, mValue);
                } else {
                    // Before the config loads, the event is wrapped in a task carrying the same
                    // four values, for the manager to run after loading.
                    mDiagnosisMgr.addTaskAfterConfigLoaded(new DiagnosisTask(eventCode, mClusterId, mKey, mValue));
                }
            }
        } catch (Throwable throwable) {
            // Throwables from storage or diagnosis are logged here instead of escaping the task.
            mLog.e(TAG, "LogCostRunnable.run, unhandled error.", throwable);
        }
    }
}
