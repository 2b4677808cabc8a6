/*
 * Applies the final outcome of a session to the shared funnel singleton: it marks all related
 * points of the session as not waiting, stores the result for the session and cluster, then
 * cancels the session's timeout.
 */
package com.alipay.android.phone.fulllinktracker.internal.chain.processor;

import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.internal.funnel.FLFunnel;

public class LogSessionIdResultRunnable implements Runnable {

    private static final String TAG = "FLink.LogSessionIdResultRunnable";

    private final IFLLog mLog;
    private final String mSessionId;
    private final String mClusterId;
    private final boolean mResult;

    public LogSessionIdResultRunnable(IFLLog mLog, String sessionId, String clusterId, boolean result) {
        this.mLog = mLog;
        this.mSessionId = sessionId;
        this.mClusterId = clusterId;
        this.mResult = result;
    }

    @Override
    public void run() {
        // The three calls run in this order on the same session id; a Throwable from any of them
        // skips the remaining calls and is only logged.
        try {
            FLFunnel.getInstance().setAllRelPointNoWaiting(mSessionId);
            FLFunnel.getInstance().setSessionLinkResult(mSessionId, mClusterId, mResult);
            FLFunnel.getInstance().cancelTimeout(mSessionId);
        } catch (Throwable e) {
            mLog.e(TAG, "LogEnvInfoRunnable.run, unhandled error.", e);
        }
    }
}
