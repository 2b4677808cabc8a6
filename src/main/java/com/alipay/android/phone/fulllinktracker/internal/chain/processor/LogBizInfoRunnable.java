/*
 * Stores a single business key/value on the chain point found by cluster id, page id and
 * timestamp. The run method resolves the point through the chain point worker. A missing point, or
 * one of type 6, routes the pair to the standalone manager. Otherwise the point stores the pair
 * itself, given the override flag. Every outcome is written to the debug log, and any throwable is
 * caught and logged as an error.
 */
package com.alipay.android.phone.fulllinktracker.internal.chain.processor;

import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPoint;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPointWorker;
import com.alipay.android.phone.fulllinktracker.internal.standalone.StandaloneManager;

public class LogBizInfoRunnable implements Runnable {
    private final static String TAG = "FLink.LogBizInfo";
    private final StandaloneManager mStandaloneMgr;
    private final ChainPointWorker mCPMgr;
    private final IFLLog mLog;

    private final String mKey;
    private final String mValue;
    /**
     * Still forwarded to the point lookup and included in every log line, despite the deprecation
     * marker.
     */
    @Deprecated
    private final String mPageId;
    private final String mClusterId;
    private final long mTimestamp;
    private final boolean mCanOverride;

    public LogBizInfoRunnable(ChainPointWorker cpMgr,
                              StandaloneManager standaloneMgr,
                              IFLLog log,
                              String key,
                              String value,
                              @Deprecated String pageId,
                              String clusterId,
                              long timestamp,
                              boolean canOverride) {
        this.mCPMgr = cpMgr;
        this.mStandaloneMgr = standaloneMgr;
        this.mLog = log;
        this.mKey = key;
        this.mValue = value;
        this.mPageId = pageId;
        this.mClusterId = clusterId;
        this.mTimestamp = timestamp;
        this.mCanOverride = canOverride;
    }

    @Override
    public void run() {
        try {
            // Unlike the A/B test lookup, the page id is passed here along with the cluster id and
            // timestamp.
            final ChainPoint point = mCPMgr.obtainTargetPoint(mClusterId, mPageId, mTimestamp);
            // type 6: point without a preceding page, handled as standalone
            if (point == null || point.getType() == 6) {
                // The standalone manager receives the cluster id and override flag, but not the
                // page id or timestamp.
                mStandaloneMgr.putBiz(mKey, mValue, mClusterId, mCanOverride);
                mLog.d(TAG, "Key added (non page), {" + mKey + ": " + mValue + "}, clusterId: "
                        + mClusterId  + ", pageId: " + mPageId + ", forceOverride: " + mCanOverride + ", timestamp: " + mTimestamp);
            } else {
                // A false return is logged as skipped. Nothing falls back to the standalone
                // manager in that case.
                boolean putSuccess = point.putBizInfo(mKey, mValue, mCanOverride);
                if(putSuccess){
                    mLog.d(TAG, "Key added (page), {" + mKey + ": " + mValue + "}, clusterId: " + mClusterId + ", pageId: " + mPageId +  ", forceOverride: " + mCanOverride + ", timestamp: " + mTimestamp);
                }else {
                    mLog.d(TAG, "Key skipped (page), {" + mKey + ": " + mValue + "}, clusterId: " + mClusterId + ", pageId: " + mPageId + ", forceOverride: " + mCanOverride + ", timestamp: " + mTimestamp);
                }
            }
        } catch (Throwable throwable) {
            // Any failure in the lookup or either store ends up here, so the task never throws to
            // its executor.
            mLog.e(TAG, "LogBizInfoRunnable.run, unhandled error.", throwable);
        }
    }
}
