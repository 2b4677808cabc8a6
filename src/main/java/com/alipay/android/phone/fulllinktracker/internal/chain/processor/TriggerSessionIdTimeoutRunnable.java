/*
 * Fires a funnel timeout for a session. When a cluster id is given and a chain point is found for
 * it at the given timestamp, that point's non-empty session id replaces the passed one. The
 * timeout is triggered only if FLFunnel reports the cluster and session as funnel-tracked;
 * otherwise it is just logged at info level.
 */
package com.alipay.android.phone.fulllinktracker.internal.chain.processor;

import android.text.TextUtils;

import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPoint;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPointWorker;
import com.alipay.android.phone.fulllinktracker.internal.funnel.FLFunnel;

/**
 * 按 sessionId 触发漏斗超时
 *
 */
public class TriggerSessionIdTimeoutRunnable implements Runnable {

    private static final String TAG = "FLink.TriggerSessionIdTimeoutRunnable";

    private final ChainPointWorker mCPWorker;
    private final IFLLog mLog;

    private final String  mSessionId;
    private final String  mClusterId;
    private final long    mTimestamp;

    // region constructors

    public TriggerSessionIdTimeoutRunnable(ChainPointWorker cpWorker, IFLLog log, String sessionId, String clusterId, long timestamp) {
        mCPWorker = cpWorker;
        mLog = log;
        mSessionId = sessionId;
        mClusterId = clusterId;
        mTimestamp = timestamp;
    }

    // endregion
    
    @Override
    public void run() {
        // Falls back to the passed session id when the cluster id is empty, no point is found, or
        // the point's session id is empty.
        String tmpSessionId = mSessionId;

        if (!TextUtils.isEmpty(mClusterId)) {
            // find target chain point of the cluster
            ChainPoint target = mCPWorker.obtainTargetPoint(mClusterId, mTimestamp);
            // get the session id
            if (target != null) {
                if (!TextUtils.isEmpty(target.getSessionId())) {
                    tmpSessionId = target.getSessionId();
                }
            }
        }

        // The cluster id is passed here even when empty; only the session id may have been
        // replaced.
        if (FLFunnel.getInstance().shouldReportFunnelLink(mClusterId, tmpSessionId)) {
            FLFunnel.getInstance().triggerTimeout(tmpSessionId);
            mLog.i(TAG, "triggerTimeout for sessionId=" + tmpSessionId);
        } else {
            mLog.i(TAG, "triggerTimeout but not in funnel config for sessionId=" + tmpSessionId);
        }
    }
}
