/*
 * Attaches a session id to the chain point for a cluster, or to the standalone store when no point
 * of usable type is found, and, for the first node of a session, decides whether to wait for the
 * session's result. That decision reads the logFullLinkFail map from the shared config: the origin
 * of the cluster id selects a list of regex patterns, and a match against the origin of the
 * session id starts the funnel's timeout for the session and marks the point, or the standalone
 * entry, as waiting. All work happens in run, so the object can be queued.
 */
package com.alipay.android.phone.fulllinktracker.internal.chain.processor;

import android.text.TextUtils;

import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.api.data.FLConfig;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPoint;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPointWorker;
import com.alipay.android.phone.fulllinktracker.internal.funnel.FLFunnel;
import com.alipay.android.phone.fulllinktracker.internal.standalone.StandaloneManager;
import com.alipay.android.phone.fulllinktracker.internal.util.FLConfigHolder;
import com.alipay.android.phone.fulllinktracker.internal.util.FLInternalUtil;

import java.util.List;
import java.util.regex.Pattern;

public class LogSessionIdRunnable implements Runnable {

    private static final String TAG = "FLink.LogSessionIdRunnable";

    private final ChainPointWorker mCPMgr;
    private final StandaloneManager mStandaloneMgr;
    private final IFLLog mLog;
    private final String mSessionId;
    private final String mClusterId;
    private final boolean mIsFirstNode;
    private final long mTimestamp;

    public LogSessionIdRunnable(ChainPointWorker mCPMgr, StandaloneManager mStandaloneMgr,
                                IFLLog mLog, String sessionId, String clusterId, boolean isFirstNode,
                                long timestamp) {
        this.mCPMgr = mCPMgr;
        this.mStandaloneMgr = mStandaloneMgr;
        this.mLog = mLog;
        this.mSessionId = sessionId;
        this.mClusterId = clusterId;
        this.mIsFirstNode = isFirstNode;
        this.mTimestamp = timestamp;
    }

    @Override
    public void run() {
        try {
            // No page id is passed, so the point is looked up by cluster id and timestamp alone; a
            // null result or type 6 sends the session id to the standalone manager.
            ChainPoint target = mCPMgr.obtainTargetPoint(mClusterId, null, mTimestamp);
            if (target == null || target.getType() == 6) {
                mStandaloneMgr.setSessionId(mSessionId, mClusterId);
                mLog.d(TAG, "Key added (non page), sessionId: " + mSessionId + ", clusterId: " +
                    mClusterId + ", mIsFirstNode: " + mIsFirstNode + ", timestamp: " + mTimestamp);
            } else {
                // The boolean only selects the log line; the first-node handling below runs
                // whether the id was added or skipped.
                if (target.setSessionId(mSessionId)) {
                    mLog.d(TAG, "Key added (page), sessionId: " + mSessionId + ", clusterId: " +
                        mClusterId + ", mIsFirstNode: " + mIsFirstNode + ", timestamp: " + mTimestamp);
                } else {
                    mLog.d(TAG, "Key skipped (page), sessionId: " + mSessionId + ", clusterId: " +
                        mClusterId + ", mIsFirstNode: " + mIsFirstNode + ", timestamp: " + mTimestamp);
                }
            }
            if (mIsFirstNode) {
                // Wait for the session result when the session origin matches a configured pattern
                boolean isNeedAdd = false;

                FLConfig config = FLConfigHolder.getInstance().getFLConfig();
                // Each level is null-checked and an empty map counts as no config, leaving
                // isNeedAdd false so nothing is marked as waiting.
                if (config != null && config.logFullLinkFail != null
                    && config.logFullLinkFail.configMap != null && config.logFullLinkFail.configMap.size() > 0) {
                    String linkId = FLInternalUtil.getOriginFromFltId(mClusterId);
                    List<String> sourceList = config.logFullLinkFail.configMap.get(linkId);
                    if (sourceList != null && sourceList.size() > 0) {
                        for (String source : sourceList) {
                            // Pattern.matches needs the whole origin to match, not a substring.
                            // Empty patterns are skipped and the first match ends the loop; a
                            // malformed pattern reached before any match throws, the outer catch
                            // logs it, and no timeout is started.
                            if (!TextUtils.isEmpty(source) && Pattern.matches(source, FLInternalUtil.getOriginFromFltId(mSessionId))) {
                                isNeedAdd = true;
                                break;
                            }
                        }
                    }
                }
                if (isNeedAdd) {
                    // The timeout starts before the waiting flag is set;
                    // LogSessionIdResultRunnable and PageReadyRunnable in this package call
                    // cancelTimeout with the session id.
                    FLFunnel.getInstance().triggerTimeout(mSessionId);
                    // The flag goes on the point when one was found that is not type 6; otherwise
                    // it goes to the standalone store as the string "true".
                    if (target != null && target.getType() != 6) {
                        target.setWaitSession(true);
                    } else {
                        mStandaloneMgr.setWaitSession(mClusterId, "true");
                    }
                }
            }
        } catch (Throwable e) {
            mLog.e(TAG, "LogEnvInfoRunnable.run, unhandled error.", e);
        }
    }
}
