/*
 * Stamps a foreground-time stub on the newest point of each distinct session, walking back from
 * the worker's current point, and does nothing else to the chain. Points with an empty session id
 * are skipped. The loop reuses cp as its cursor, so cp is null once the walk ends.
 */
package com.alipay.android.phone.fulllinktracker.internal.chain.processor;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPoint;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPointWorker;
import com.alipay.android.phone.fulllinktracker.internal.util.FLInternalUtil;

import java.util.HashSet;
import java.util.Set;

public class GoToForegroundRunnable implements Runnable {
    private static final String TAG = "FLink.GoToBackground";
    private final ChainPointWorker mCPWorker;
    private final IFLLog mLog;

    public GoToForegroundRunnable(ChainPointWorker cpWorker, IFLLog log) {
        this.mCPWorker = cpWorker;
        this.mLog = log;
    }

    @Override
    public void run() {
        try {
            ChainPoint cp = this.mCPWorker.getCurrentPoint();
            if (cp == null) {
                this.mLog.d(TAG, "Foreground process, but curCP is null");
            } else {
                // Holds the session ids already stamped. Example: in a chain C(s1), B(s2), A(s1)
                // read from newest to oldest, only C and B get the stub.
                Set<String> sessions = new HashSet<String>();
                while (cp != null) {
                    String sessionId = cp.getSessionId();
                    if (!TextUtils.isEmpty(sessionId) && !sessions.contains(sessionId)) {
                        cp.putStub(FLInternalUtil.getSelfBizKey("flt_enterForegroundTime"),
                                SystemClock.elapsedRealtime(), false);
                        sessions.add(sessionId);
                    }
                    cp = cp.getPrevPoint();
                }
                this.mLog.d(TAG, "Foreground process done!");
            } // else
        } catch (Throwable err) {
            this.mLog.e(TAG, "Unhandled error.", err);
        } // catch
    } // run
}
