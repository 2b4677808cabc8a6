/*
 * Stores one ready-made diagnosis key and value on the chain point of a link. The point is
 * resolved by link id and timestamp through the chain point worker. If none is found, the entry is
 * dropped with a warning, since this path has no standalone fallback.
 */
package com.alipay.android.phone.fulllinktracker.internal.chain.processor;

import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPoint;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPointWorker;

public class LogDiagnosisRunnable implements Runnable {
    private final static String TAG = "FLink.LogDiagnosis";
    private final ChainPointWorker mCPMgr;
    private final IFLLog mLog;

    private final String mLinkId;
    private final String mKey;
    private final String mValue;
    private final String mLinkCode;
    private final long mTimestamp;

    public LogDiagnosisRunnable(ChainPointWorker cpMgr, IFLLog log, String linkId, String linkCode, String key, String value, long timestamp) {
        this.mCPMgr = cpMgr;
        this.mLog = log;
        this.mLinkId = linkId;
        this.mKey = key;
        this.mValue = value;
        this.mLinkCode = linkCode;
        this.mTimestamp = timestamp;
    }

    @Override
    public void run() {
        try {
            // The link id is passed as the cluster id and the page id as null.
            final ChainPoint target = mCPMgr.obtainTargetPoint(mLinkId, null, mTimestamp);
            if (target == null) {
                mLog.w(TAG, "Can't find target chain point, key: "+mKey+", value: " + mValue + ", linkId: "+mLinkId+", timestamp: " + mTimestamp);
                return;
            }
            // The value is stored under the link code and key exactly as received, with no
            // conversion.
            target.putDiagnosis(mLinkCode, mKey, mValue);

            mLog.d(TAG, "Log diagnosis info, linkId: " + mLinkId + ", linkCode: " + mLinkCode + ", { "+ mKey + ": "+ mValue + " }.");
        } catch (Throwable throwable) {
            mLog.e(TAG, "Unhandled error.", throwable);
        }
    }
}
