/*
 * Records which click led to a chain point and, for configured clicks, opens a session that a
 * funnel timeout will watch. A click is identified by an spm id or, when that is empty, by an
 * xPath. Both branches run the same steps and store the identifier in the point's refer-click
 * field. The target point is looked up by cluster id and timestamp, or by timestamp alone when no
 * cluster id is given. Only the first click on a non-back point is kept. A session starts only if
 * the point has none and the identifier is listed under the click key of the full-link-fail
 * config.
 */
package com.alipay.android.phone.fulllinktracker.internal.chain.processor;

import android.text.TextUtils;

import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.api.data.FLConfig;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPoint;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPointWorker;
import com.alipay.android.phone.fulllinktracker.internal.funnel.FLFunnel;
import com.alipay.android.phone.fulllinktracker.internal.util.FLConfigHolder;
import com.alipay.android.phone.fulllinktracker.internal.util.FLInternalUtil;

import java.util.List;

public class LogClickRunnable implements Runnable {
    private final static String TAG = "FLink.LogClick";
    private final ChainPointWorker mCPWorker;
    private final IFLLog mLog;

    private final String mSpmId;
    private final String mXPath;
    private final String mClusterId;
    private final long mTimestamp;

    public LogClickRunnable(ChainPointWorker mCPWorker, IFLLog mLog, String mSpmId, String mXPath, String mClusterId, long mTimestamp) {
        this.mCPWorker = mCPWorker;
        this.mLog = mLog;
        this.mSpmId = mSpmId;
        this.mXPath = mXPath;
        this.mClusterId = mClusterId;
        this.mTimestamp = mTimestamp;
    }

    @Override
    public void run() {
        try {
            // The spm id takes precedence. The xPath branch runs only when the spm id is null or
            // empty, and if both are empty the task does nothing.
            if(!TextUtils.isEmpty(mSpmId)){
                ChainPoint target;
                // An empty cluster id falls back to the worker's timestamp-only lookup.
                if (TextUtils.isEmpty(mClusterId)) {
                    target = mCPWorker.obtainTargetPoint(mTimestamp);
                } else {
                    target = mCPWorker.obtainTargetPoint(mClusterId, mTimestamp);
                }

                // Without a target the click cannot be attached anywhere, so it is dropped with a
                // warning.
                if (target == null) {
                    mLog.w(TAG, "Can't find target chain point, spmId: "+mSpmId+", timestamp: " + mTimestamp);
                    return;
                }

                // type 2: back point
                if(target.getType() == 2){
                    mLog.d(TAG, "Skip record click data because it is back point, clickSpmId: " + ": "+ mSpmId+", data: " + target);
                    return;
                }

                // A repeat of the click already recorded returns quietly, without the skip log
                // below.
                if(mSpmId.equals(target.getReferClickSpmId())){
                    return;
                }

                // The first click wins: a point that already holds a different click id keeps it.
                // Example: a point with refer click A that receives click B logs a skip and stays
                // at A.
                if(!TextUtils.isEmpty(target.getReferClickSpmId())) {
                    mLog.d(TAG, "Skip record click data because it is existed, skippedSpmId: "+ mSpmId);
                    return;
                }

                // The click is stored before the session checks, so it is recorded even when no
                // session is created.
                target.setReferClickSpmId(mSpmId);
                mLog.d(TAG, "Record click spmId, { spmId: " + mSpmId + " }, data: " + target);


                // An existing session id is left untouched, so at most one session is generated
                // per point.
                if (!TextUtils.isEmpty(target.getSessionId())) {
                    mLog.d(TAG, "Skip click session because there is a sessionId, skippedSpmId: "+ mSpmId);
                    return;
                }

                // Each link of the chain is null-checked because the config, its full-link-fail
                // section or its map may be absent or empty.
                FLConfig configData = FLConfigHolder.getInstance().getFLConfig();
                if (configData != null && configData.logFullLinkFail != null && configData.logFullLinkFail.configMap != null && configData.logFullLinkFail.configMap.size() > 0) {
                    // Only identifiers listed under the click key trigger a session. The same list
                    // is matched against both spm ids and xPaths.
                    List<String> spmList = configData.logFullLinkFail.configMap.get("click");
                    if (spmList != null && spmList.contains(mSpmId)) {
                        // The new id is set on the point and passed to the funnel's timeout
                        // trigger, then the point is flagged as waiting for that session.
                        String sessionId = FLInternalUtil.generateFltId(mSpmId);
                        target.setSessionId(sessionId);
                        FLFunnel.getInstance().triggerTimeout(sessionId);
                        target.setWaitSession(true);
                    }
                }
            }
            else if(!TextUtils.isEmpty(mXPath)){
                ChainPoint target;
                if (TextUtils.isEmpty(mClusterId)) {
                    target = mCPWorker.obtainTargetPoint(mTimestamp);
                } else {
                    target = mCPWorker.obtainTargetPoint(mClusterId, mTimestamp);
                }

                if (target == null) {
                    mLog.w(TAG, "Can't find target chain point, xPath: "+mXPath+", timestamp: " + mTimestamp);
                    return;
                }

                // type 2: back point
                if(target.getType() == 2){
                    mLog.d(TAG, "Skip record click data because it is back point, xPath: " + ": "+ mXPath+", data: " + target);
                    return;
                }

                if(mXPath.equals(target.getReferClickSpmId())){
                    return;
                }

                if(!TextUtils.isEmpty(target.getReferClickSpmId())) {
                    mLog.d(TAG, "Skip record click data because it is existed, skippedXPath: "+ mXPath);
                    return;
                }

                // Stored in the same field as spm ids, so the duplicate and first-click checks
                // above compare xPaths and spm ids against each other.
                target.setReferClickSpmId(mXPath);
                mLog.d(TAG, "Record click xPath, { xPath: " + mXPath + " }, data: " + target);

                if (!TextUtils.isEmpty(target.getSessionId())) {
                    mLog.d(TAG, "Skip click session because there is a sessionId, skippedXPath: "+ mXPath);
                    return;
                }

                FLConfig configData = FLConfigHolder.getInstance().getFLConfig();
                if (configData != null && configData.logFullLinkFail != null && configData.logFullLinkFail.configMap != null && configData.logFullLinkFail.configMap.size() > 0) {
                    List<String> spmList = configData.logFullLinkFail.configMap.get("click");
                    if (spmList != null && spmList.contains(mXPath)) {
                        String sessionId = FLInternalUtil.generateFltId(mXPath);
                        target.setSessionId(sessionId);
                        FLFunnel.getInstance().triggerTimeout(sessionId);
                        target.setWaitSession(true);
                    }
                }
            }

        } catch (Throwable throwable) {
            // Any throwable from the worker, the config holder or the funnel is logged rather than
            // rethrown.
            mLog.e(TAG, "Unhandled error.", throwable);
        }
    }
}
