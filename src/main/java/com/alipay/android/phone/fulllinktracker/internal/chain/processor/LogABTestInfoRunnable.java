/*
 * Runs on a worker to attach A/B test identifiers to the chain point for a cluster at a given
 * time. It asks the config provider for the ids that match the supplied list. It then looks up the
 * target point through the chain point worker. The map is stored on that point, or handed to the
 * standalone manager when no usable point exists. All throwables are caught and logged, so a
 * failed lookup does not reach the thread running the task.
 */
package com.alipay.android.phone.fulllinktracker.internal.chain.processor;

import com.alipay.android.phone.fulllinktracker.api.component.IFLConfigProvider;
import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPoint;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPointWorker;
import com.alipay.android.phone.fulllinktracker.internal.standalone.StandaloneManager;

import java.util.List;
import java.util.Map;

public class LogABTestInfoRunnable implements Runnable {
    private final static String TAG = "FLink.LogABTestInfoRunnable";
    private final IFLConfigProvider mConfigProvider;
    private final StandaloneManager mStandaloneMgr;
    private final ChainPointWorker mCPMgr;
    private final IFLLog mLog;

    private final List<String> mABVTestList;

    private final String mClusterId;
    private final long mTimestamp;

    public LogABTestInfoRunnable(ChainPointWorker chainPointWorker, StandaloneManager standaloneManager, IFLConfigProvider configProvider, IFLLog log, List<String> aBVTestList, String clusterId, long timestamp) {
        mCPMgr = chainPointWorker;
        mStandaloneMgr = standaloneManager;
        mConfigProvider = configProvider;
        mLog = log;
        mABVTestList = aBVTestList;
        mClusterId = clusterId;
        mTimestamp = timestamp;
    }

    @Override
    public void run() {
        try {
            // The provider turns the requested list into an id map. A null or empty result means
            // there is nothing to record, so the point lookup below is skipped entirely.
            Map<String, String> map = mConfigProvider.getAbTestIds(mABVTestList);
            if (map != null && !map.isEmpty()) {
                // The page id is passed as null, so the lookup relies only on the cluster id and
                // timestamp.
                final ChainPoint point = mCPMgr.obtainTargetPoint(mClusterId, null, mTimestamp);
                // type 6: point without a preceding page, handled as standalone
                if (point != null && point.getType() != 6) {
                    // The point decides whether the map is accepted. A false return is only logged
                    // as skipped and does not fall back to the standalone manager.
                    boolean putSuccess = point.putABTestInfo(map);
                    if(putSuccess){
                        mLog.d(TAG, "Key added (page), values: " + map + ", clusterId: " + mClusterId + ", timestamp: " + mTimestamp);
                    }else {
                        mLog.d(TAG, "Key skipped (page), values: " + map + ", clusterId: " + mClusterId + ", timestamp: " + mTimestamp);
                    }
                } else {
                    // Reached when no point matches or the point is of type 6. The standalone
                    // manager receives the map and cluster id but not the timestamp.
                    mStandaloneMgr.putABTestInfo(map, mClusterId);
                    mLog.d(TAG, "Key added (non page), values: " + map + ", clusterId: " + mClusterId + ", timestamp: " + mTimestamp);
                }
            }
        } catch (Throwable throwable) {
            // Catching Throwable keeps errors from the provider, worker or point from propagating
            // to whoever runs this task.
            mLog.e(TAG, "LogABTestInfoRunnable.run, unhandled error.", throwable);
        }
    }
}
