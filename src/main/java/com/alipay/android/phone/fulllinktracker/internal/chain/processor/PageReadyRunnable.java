/*
 * Records the page-ready moment for a cluster's chain point, guarded so that a lower or equal
 * priority or an older timestamp never replaces an earlier record. After the checks it turns type
 * 1 or 5 points into type 0, stores timestamp and priority, runs an optional caller closure on the
 * point, marks the log finished and, when the point carries a session id, ends the session and
 * cancels its funnel timeout. Merged cluster ids and type 2 points are left untouched.
 */
package com.alipay.android.phone.fulllinktracker.internal.chain.processor;

import android.text.TextUtils;

import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPoint;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPointWorker;
import com.alipay.android.phone.fulllinktracker.internal.funnel.FLFunnel;

public class PageReadyRunnable implements Runnable {

    private static final String TAG = "FLink.PageReady";

    /**
     * Run on the target after the page-ready timestamp and priority are stored but before the
     * finish mark is set, so the closure sees the new values.
     */
    public interface AfterComplete<T> {
        /**
         * handle point after page ready is recorded
         * @param t target point
         * @return extra message in log
         */
        String apply(T t);
    }

    private final ChainPointWorker mCPWorker;
    private final IFLLog mLog;
    private final String mClusterId;
    private final int mPriority;
    private final long mTimestamp;
    private final AfterComplete<ChainPoint> mAfterCompeleteClosure;

    public PageReadyRunnable(ChainPointWorker mCPWorker, IFLLog mLog, String mClusterId,
                             int mPriority, long mTimestamp,
                             AfterComplete<ChainPoint> mAfterCompeleteClosure) {
        this.mCPWorker = mCPWorker;
        this.mLog = mLog;
        this.mClusterId = mClusterId;
        this.mPriority = mPriority;
        this.mTimestamp = mTimestamp;
        this.mAfterCompeleteClosure = mAfterCompeleteClosure;
    }

    @Override
    public void run() {
        try {
            // A merged cluster id returns at once with no log line.
            if (mCPWorker.isMergedPoint(mClusterId)) return;

            final ChainPoint target = mCPWorker.obtainTargetPoint(mClusterId, mTimestamp);
            if (target == null)
                mLog.d(TAG, "PageReadyRunnable, invalid clusterId, clusterId: " + mClusterId + ", priority: " + mPriority + ", timestamp: " + mTimestamp);
            else {
                if (target.getType() == 2) {
                    mLog.d(TAG, "PageReadyRunnable, skip record, back point, clusterId: " + mClusterId + ", priority: " + mPriority + ", timestamp: " + mTimestamp + ", data: " + target);
                    return;
                }

                final int previousPriority = target.getPageReadyPriority();
                // Priority must rise strictly: with a stored priority of 2, a new priority of 2 is
                // skipped and 3 is recorded. This check comes before the timestamp check.
                if (previousPriority >= mPriority) {
                    mLog.w(TAG, "PageReadyRunnable, skip record, priority < " + previousPriority + ", clusterId: " + mClusterId + ", priority: " + mPriority + ", timestamp: " + mTimestamp);
                    return;
                }

                final long previousTimestamp = target.getPageReadyTimestamp();
                // Equal timestamps pass: with 1000 stored, a new 1000 is recorded and 999 is
                // skipped.
                if (previousTimestamp > mTimestamp) {
                    mLog.w(TAG, "PageReadyRunnable, skip record, timestamp < " + previousTimestamp + ", clusterId: " + mClusterId + ", priority: " + mPriority + ", timestamp: " + mTimestamp);
                    return;
                }

                // Set target point to a standard page point state.
                if (target.getType() == 1 || target.getType() == 5) {
                    target.setType(0);
                }

                target.setPageReadyTimestamp(mTimestamp);
                target.setPageReadyPriority(mPriority);

                String extraMsg = null;

                if (mAfterCompeleteClosure != null) {
                    extraMsg = mAfterCompeleteClosure.apply(target);
                }

                target.setLogFinish("1");

                String sessionId = target.getSessionId();
                // A null or empty session id leaves the session end flag unset and no timeout is
                // cancelled.
                if (!TextUtils.isEmpty(sessionId)) {
                    target.setSessionEnd(true);
                    FLFunnel.getInstance().cancelTimeout(sessionId);
                }
                // previewCost is the point's page-ready minus page-start timestamp, for example
                // 1500 - 1000 = 500 in the timestamps' unit.
                mLog.d(TAG, "PageReadyRunnable, pageReady recorded, previewCost: " +
                    (target.getPageReadyTimestamp() - target.getPageStartTimestamp())
                    + ", extraMsg: " + extraMsg + ", data: " + target);
            }
        } catch (Throwable e) {
            mLog.e(TAG, "PageReadyRunnable.run, unhandled error.", e);
        }
    }
}
