/*
 * Cancels a funnel timeout for one session as a deferred task: the constructor stores the worker,
 * log, cluster id, fallback session id and timestamp, and run() resolves the session id to use
 * before calling FLFunnel.cancelTimeout with it and logging the id.
 */
package com.alipay.android.phone.fulllinktracker.internal.chain.processor;

import android.text.TextUtils;

import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPoint;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPointWorker;
import com.alipay.android.phone.fulllinktracker.internal.funnel.FLFunnel;

/**
 * 按 sessionId 取消漏斗超时 (the counterpart of TriggerSessionIdTimeoutRunnable)
 */
public class CancelSessionTimeoutRunnable implements Runnable {

    private static final String TAG = "FLink.CancelSessionTimeoutRunnable";

    private final ChainPointWorker mCPWorker;
    private final IFLLog mLog;

    private final String mClusterId;
    private final String mSessionId;
    private final long mTimestamp;

    public CancelSessionTimeoutRunnable(ChainPointWorker cpWorker, IFLLog log, String clusterId, String sessionId, long timestamp) {
        mCPWorker = cpWorker;
        mLog = log;
        mClusterId = clusterId;
        mSessionId = sessionId;
        mTimestamp = timestamp;
    }

    @Override
    public void run() {
        try {
            // As for the trigger: the point of the cluster at mTimestamp names the session when it
            // has one.
            String tmpSessionId = mSessionId;
            // With an empty cluster id the point lookup is skipped. The given session id is also
            // kept when no point is found or the point's session id is empty.
            if (!TextUtils.isEmpty(mClusterId)) {
                ChainPoint target = mCPWorker.obtainTargetPoint(mClusterId, mTimestamp);
                if (target != null && !TextUtils.isEmpty(target.getSessionId())) {
                    tmpSessionId = target.getSessionId();
                }
            }
            FLFunnel.getInstance().cancelTimeout(tmpSessionId);
            mLog.i(TAG, "cancelTimeout for sessionId=" + tmpSessionId);
        } catch (Throwable t) {
            mLog.e(TAG, "Unhandled error.", t);
        }
    }
}
