/*
 * Appends a shadow chain point of type 1 for a link id, stamped with a shadow start time rather
 * than a page start time and filled with the app id and environment bundles, then reports it to
 * the worker as a new page. Unlike the other start runnables it does not refresh config, check
 * merged link ids, recycle garbage or trigger logging of the previous point. A later
 * StartNewPageRunnable or StartNewParasiticPageRunnable for the same link id can convert this
 * point to type 0 or 3.
 */
package com.alipay.android.phone.fulllinktracker.internal.chain.processor;

import android.os.Bundle;

import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPoint;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPointWorker;
import com.alipay.android.phone.fulllinktracker.internal.util.FLInternalUtil;

public class StartNewShadowPageRunnable implements Runnable {

    private static final String TAG = "FLink.StartNewShadowPage";

    private final ChainPointWorker mCPWorker;
    private final IFLLog mLog;
    private final String mLinkId;
    private final String mAppId;
    private final Bundle mStartParams;
    private final Bundle mSceneParams;
    private final long mTimestamp;

    public StartNewShadowPageRunnable(ChainPointWorker CPWorker,
                                      IFLLog log,
                                      String linkId,
                                      String appId,
                                      Bundle startParams,
                                      Bundle sceneParams,
                                      long timestamp) {
        mCPWorker = CPWorker;
        mLog = log;
        mLinkId = linkId;
        mAppId = appId;
        mStartParams = startParams;
        mSceneParams = sceneParams;
        mTimestamp = timestamp;
    }

    @Override
    public void run() {
        try {
            ChainPoint newPoint = ChainPoint.obtain(1);
            newPoint.setShadowStartTimestamp(mTimestamp);
            newPoint.setLinkId(mLinkId);
            // appId is set even when null or empty, unlike the page runnables, which skip empty
            // values.
            newPoint.setAppId(mAppId);
            FLInternalUtil.fillEnvInfo(newPoint, mStartParams, mSceneParams);
            mCPWorker.appendChainPoint(newPoint);
            mCPWorker.onNewPage(newPoint);
            mLog.d(TAG, "Start new shadow chain point, data: " + newPoint);
        } catch (Throwable t) {
            mLog.e(TAG, "Unhandled error.", t);
        }
    }

}
