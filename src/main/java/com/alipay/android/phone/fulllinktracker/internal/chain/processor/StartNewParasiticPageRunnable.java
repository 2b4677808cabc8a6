/*
 * Starts a parasitic page: a type 3 point that stores its host's link id as its type-specific
 * parameter. After an optional config refresh and the merged check, an existing point with the
 * same link id is converted in place, but only when it is type 1 or 5. When the current point is a
 * type 0, 1 or 2 point of the host, it is replaced by a type 3 copy and its link id is recorded as
 * merged into the new one; otherwise a fresh type 3 point is appended. isReportNew decides both
 * report flags of the resulting point.
 */
package com.alipay.android.phone.fulllinktracker.internal.chain.processor;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.fulllinktracker.api.component.IFLConfigProvider;
import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.api.data.FLConfig;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPoint;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPointWorker;
import com.alipay.android.phone.fulllinktracker.internal.diagnosis.IDiagnosisManager;
import com.alipay.android.phone.fulllinktracker.internal.log.LogManager;
import com.alipay.android.phone.fulllinktracker.internal.util.FLConfigHolder;
import com.alipay.android.phone.fulllinktracker.internal.util.FLInternalUtil;

public class StartNewParasiticPageRunnable implements Runnable {

    private static final String TAG = "FLink.StartNewParaPage";

    private final ChainPointWorker mCPWorker;
    private final LogManager mLogMgr;
    private final IDiagnosisManager mDiagnosisMgr;
    private final IFLConfigProvider mCfgProvider;
    private final IFLLog mLog;
    private final boolean isAllowFetchCfg;
    private final String mHostLinkId;
    private final String mLinkId;
    private final Bundle mParams;
    private final long mTimestamp;
    /**
     * When true, the node-reported and skip-link flags are both false; when false, both are true.
     */
    private final boolean isReportNew;

    public StartNewParasiticPageRunnable(ChainPointWorker CPWorker,
                                         LogManager logMgr,
                                         IDiagnosisManager diagnosisrMgr,
                                         IFLConfigProvider cfgProvider,
                                         IFLLog log,
                                         boolean allowFetchCfg,
                                         String hostLinkId,
                                         String linkId,
                                         Bundle params,
                                         long timestamp,
                                         boolean reportNew) {
        mCPWorker = CPWorker;
        mLogMgr = logMgr;
        mDiagnosisMgr = diagnosisrMgr;
        mCfgProvider = cfgProvider;
        mLog = log;
        isAllowFetchCfg = allowFetchCfg;
        mHostLinkId = hostLinkId;
        mLinkId = linkId;
        mParams = params;
        mTimestamp = timestamp;
        isReportNew = reportNew;
    }

    @Override
    public void run() {
        try {
            if (isAllowFetchCfg && mCfgProvider.shouldFetchFLConfigByDefault()) {
                FLConfig cfg = mCfgProvider.fetchFLConfigByDefault();
                if (null != cfg) {
                    mLogMgr.updateConfig(cfg);
                    mDiagnosisMgr.updateConfig(cfg);
                    FLConfigHolder cfgHolder = FLConfigHolder.getInstance();
                    cfgHolder.updateConfig(cfg);
                }
            }

            if (mCPWorker.isMergedPoint(mLinkId)) {
                return;
            }

            doStartNewParasiticPage();
        } catch (Throwable t) {
            mLog.e(TAG, "Unhandled error.", t);
        }
    }

    private void doStartNewParasiticPage() {
        ChainPoint current = mCPWorker.getCurrentPoint();
        // 判断当前节点是否要被合并，合并的条件为：当前节点类型为0、1或2，且其linkId等于宿主linkId
        boolean needMerge = false;
        if (null != current) {
            // A point with this link id of any other type makes the call a no-op.
            if (mLinkId.equals(current.getLinkId())) {
                // 如果已存在linkId相同的Point，仅在其类型为1或5时转换，否则忽略此次调用
                if (1 == current.getType() || 5 == current.getType()) {
                    // 转换类型为寄生类型(3)
                    current.setType(3);

                    current.setNodeReported(!isReportNew);
                    current.setSkipLinkReported(isReportNew ? false : true);

                    mLogMgr.recycleGarbage();
                    mLogMgr.triggerLogNode(current.getPrevPoint(), false);
                    current.setPageStartTimestamp(mTimestamp);
                    current.setPageReadyTimestamp(0);
                    current.setPageReadyPriority(0);
                    mLog.d(TAG, "Start new parasitic chain point from existed point, data: " + current);
                }
                return;
            } else if (0 == current.getType() || 1 == current.getType() || 2 == current.getType()) {
                // A merge needs the current page to belong to the host; e.g. with host H, a
                // current type 0 point with link id H merges, while one with link id X does not.
                needMerge = current.getLinkId().equals(mHostLinkId);
            }
        }

        ChainPoint newPoint;
        if (needMerge) {
            // The copy keeps the host point's data but is detached from the chain and cleared of
            // shadow and ready timing, so only the start time set below applies.
            newPoint = current.copy(3);
            newPoint.setPrevPoint(null);
            newPoint.setNextPoint(null);
            newPoint.setShadowStartTimestamp(0);
            newPoint.setPageReadyTimestamp(0);
            newPoint.setPageReadyPriority(0);
            mLog.d(TAG, "Merge and delete a chain point, " + newPoint.getLinkId() + " -> " + mLinkId + " data: " + current);
            // From here on, calls for the host link id hit isMergedPoint and return early, and the
            // report pointer is moved to the removed point's predecessor before removal.
            mCPWorker.appendMergedPoint(current.getLinkId(), mLinkId);
            mLogMgr.setLastReportedPtr(current, current.getPrevPoint());
            mCPWorker.removeChainPoint(current);
        } else {
            newPoint = ChainPoint.obtain(3);
        }
        newPoint.setPageStartTimestamp(mTimestamp);
        newPoint.setLinkId(mLinkId);
        newPoint.setTypeSpecParam(mHostLinkId);

        newPoint.setNodeReported(!isReportNew);
        newPoint.setSkipLinkReported(isReportNew ? false : true);

        // Same param handling as processParams in StartNewPageRunnable: appId only when non-empty,
        // and the bundles may be null.
        Bundle startParams = null;
        Bundle sceneParams = null;
        String appId = null;
        if (null != mParams) {
            appId = mParams.getString("appId");
            startParams = mParams.getBundle("startParams");
            sceneParams = mParams.getBundle("sceneParams");
        }
        if (!TextUtils.isEmpty(appId)) {
            newPoint.setAppId(appId);
        }

        FLInternalUtil.fillEnvInfo(newPoint, startParams, sceneParams);
        mLogMgr.recycleGarbage();
        // The point is appended before triggerLogNode reads its predecessor, which
        // appendChainPoint places on the chain.
        mCPWorker.appendChainPoint(newPoint);
        mCPWorker.onNewPage(newPoint);
        mLogMgr.triggerLogNode(newPoint.getPrevPoint(), false);
        mLog.d(TAG, "Start new parasitic chain point, data: " + newPoint);
    }
}
