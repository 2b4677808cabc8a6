/*
 * Copies up to two extra arguments onto the chain point found for a link id and timestamp. Index 0
 * goes to extra arg 1 and index 1 to extra arg 2; further entries appear only in the log line.
 */
package com.alipay.android.phone.fulllinktracker.internal.chain.processor;

import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPoint;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPointWorker;

import java.util.Arrays;

public class SetExtraArgsRunnable implements Runnable {

    private static final String TAG = "FLink.SetExtraArgs";

    private final ChainPointWorker mCPMgr;
    private final IFLLog mLog;
    private final String[] mExtraArgs;
    private final String mLinkId;
    private final long mTimestamp;

    public SetExtraArgsRunnable(ChainPointWorker mCPMgr, IFLLog mLog, String[] mExtraArgs,
                                String mLinkId, long mTimestamp) {
        this.mCPMgr = mCPMgr;
        this.mLog = mLog;
        this.mExtraArgs = mExtraArgs;
        this.mLinkId = mLinkId;
        this.mTimestamp = mTimestamp;
    }

    @Override
    public void run() {
        try {
            // A null or empty array stops here with a warning, before any lookup.
            if (mExtraArgs == null || mExtraArgs.length == 0) {
                mLog.w(TAG, "Can't set null args.");
                return;
            }
            // No page id is passed, and unlike the other runnables here there is no standalone
            // fallback, so a missing point only logs a warning and returns.
            final ChainPoint target = mCPMgr.obtainTargetPoint(mLinkId, null, mTimestamp);
            if (target == null) {
                mLog.w(TAG, "Can't find target chain point, extraArgs: " + Arrays.toString(mExtraArgs)
                    + ", linkId: " + mLinkId + ", timestamp: " + mTimestamp);
                return;
            }
            // Null entries are skipped so their setter is not called: {null, "b"} sets only extra
            // arg 2, and a one-element array sets only extra arg 1.
            if (mExtraArgs[0] != null) target.setExtraArg1(mExtraArgs[0]);
            if (mExtraArgs.length > 1 && mExtraArgs[1] != null)
                target.setExtraArg2(mExtraArgs[1]);
            mLog.d(TAG, "Set extra args, args: " + Arrays.toString(mExtraArgs)
                + ", linkId: " + mLinkId + ", timestamp: " + mTimestamp);
        } catch (Throwable e) {
            mLog.e(TAG, "Unhandled error.", e);
        }
    }
}
