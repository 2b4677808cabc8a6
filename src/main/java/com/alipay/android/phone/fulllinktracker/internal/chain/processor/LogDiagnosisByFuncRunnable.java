/*
 * Attaches one diagnosis entry to the chain point of a link, computing the value from a data
 * object only when needed. The point is found by link id and timestamp. Only when it exists is the
 * function applied to the data, and the resulting string is stored under the link code and key.
 */
package com.alipay.android.phone.fulllinktracker.internal.chain.processor;

import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.api.data.FLFunction;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPoint;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPointWorker;

public class LogDiagnosisByFuncRunnable<T> implements Runnable{
    private final static String TAG = "FLink.LogDiagnosisByFunc";
    private final ChainPointWorker mCPMgr;
    private final IFLLog mLog;

    private final String mLinkId;
    private final String mKey;
    private final T mData;
    /**
     * Converts the captured data into the stored string. It is called inside run on the executing
     * thread, not when the task is built.
     */
    private final FLFunction<T, String> mFunc;
    private final String mLinkCode;
    private final long mTimestamp;

    public LogDiagnosisByFuncRunnable(ChainPointWorker cpMgr, IFLLog log, String linkId, String linkCode, String key, T data, FLFunction<T, String> func, long timestamp) {
        this.mCPMgr = cpMgr;
        this.mLog = log;
        this.mLinkId = linkId;
        this.mKey = key;
        this.mData = data;
        this.mFunc = func;
        this.mLinkCode = linkCode;
        this.mTimestamp = timestamp;
    }

    @Override
    public void run() {
        try {
            // The link id is passed as the cluster id of the lookup, with no page id.
            final ChainPoint target = mCPMgr.obtainTargetPoint(mLinkId, null, mTimestamp);
            if (target == null) {
                mLog.w(TAG, "Can't find target chain point, key: "+mKey+", data: " + mData + ", linkId: "+mLinkId+", timestamp: " + mTimestamp);
                return;
            }
            // Applied only after a target is found, so a missing point costs no conversion. If the
            // function throws, the catch below logs it and nothing is stored.
            String value = mFunc.apply(mData);
            target.putDiagnosis(mLinkCode, mKey, value);

            mLog.d(TAG, "Log diagnosis info, linkId: " + mLinkId + ", linkCode: " + mLinkCode + ", { "+ mKey + ": "+ value + " }.");
        } catch (Throwable throwable) {
            mLog.e(TAG, "Unhandled error.", throwable);
        }
    }
}
