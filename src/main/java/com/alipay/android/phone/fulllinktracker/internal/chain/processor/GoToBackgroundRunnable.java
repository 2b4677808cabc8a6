/*
 * Handles a move to the background: it marks the current point as having entered the background
 * and stamps a background-time stub on the newest point of each distinct session. It then triggers
 * log output for the chain, prints the chain through the debug worker and recycles garbage, in
 * that order. With no current point, only a debug message is logged.
 */
package com.alipay.android.phone.fulllinktracker.internal.chain.processor;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPoint;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPointWorker;
import com.alipay.android.phone.fulllinktracker.internal.debug.DebugWorker;
import com.alipay.android.phone.fulllinktracker.internal.log.LogManager;
import com.alipay.android.phone.fulllinktracker.internal.util.FLInternalUtil;

import java.util.HashSet;
import java.util.Set;

public class GoToBackgroundRunnable implements Runnable {
    private static final String TAG = "FLink.GoToBackground";
    private final ChainPointWorker mCPWorker;
    private final LogManager mLogMgr;
    private final IFLLog mLog;
    private final DebugWorker mDebugWorker;

    public GoToBackgroundRunnable(ChainPointWorker cpWorker,
                                  LogManager logMgr,
                                  IFLLog log,
                                  DebugWorker debugWorker) {
        this.mCPWorker = cpWorker;
        this.mLogMgr = logMgr;
        this.mLog = log;
        this.mDebugWorker = debugWorker;
    }

    @Override
    public void run() {
        try {
            ChainPoint cp = this.mCPWorker.getCurrentPoint();
            if (cp == null) {
                this.mLog.d(TAG, "Force flush all chain points, but curCP is null");
            } else {
                cp.setEnterBackground(true);
                // Only the first point met for each session id, which is the newest point in that
                // session, gets the stub. Points with an empty session id are skipped. Example:
                // walking back from current C(s1) through B(s2) to A(s1), C and B are stamped and
                // A is not.
                Set<String> sessions = new HashSet<String>();
                ChainPoint point = cp;
                while (point != null) { // 所有session下的节点打上back时间
                    String sessionId = point.getSessionId();
                    if (!TextUtils.isEmpty(sessionId) && !sessions.contains(sessionId)) {
                        // Each stamped point reads elapsedRealtime separately, so stamps within
                        // one run can differ slightly; the clock counts from boot, including deep
                        // sleep.
                        point.putStub(FLInternalUtil.getSelfBizKey("flt_enterBackgroundTime"),
                                SystemClock.elapsedRealtime(), false);
                        sessions.add(sessionId);
                    }
                    point = point.getPrevPoint();
                }
                // 直接触发所有页面日志
                this.mLogMgr.triggerLogNode(cp, true, true, true);
                this.mDebugWorker.printChain(cp);
                this.mLogMgr.recycleGarbage();
                this.mLog.d(TAG, "Force flush all chain points!");
            }
        } catch (Throwable err) {
            this.mLog.e(TAG, "Unhandled error.", err);
        } // catch
    }
}
