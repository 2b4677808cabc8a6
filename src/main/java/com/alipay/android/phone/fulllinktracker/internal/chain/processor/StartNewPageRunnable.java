/*
 * Starts tracking a new page on the chain for a link id, after optionally refreshing config in the
 * log manager, the diagnosis manager and the shared config holder. If the current point already
 * belongs to the link id, it is reused: a type 1 or 5 point is promoted to a type 0 page with its
 * report flags and ready data reset, and any other type only has its params refreshed. A parasitic
 * type 3 point whose host is this link id is reused the same way. Otherwise a fresh type 0 point
 * is appended, the worker is told of the new page, and the previous point is handed to the log
 * manager.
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

import java.lang.reflect.Method;

public class StartNewPageRunnable implements Runnable {

    private static final String TAG = "FLink.StartNewPage";

    private final ChainPointWorker mCPWorker;
    private final LogManager mLogMgr;
    private final IDiagnosisManager mDiagnosisMgr;
    private final IFLConfigProvider mCfgProvider;
    private final IFLLog mLog;
    private final boolean isAllowFetchCfg;
    private final String mLinkId;
    private final Bundle mParams;
    private final long mTimestamp;

    public StartNewPageRunnable(ChainPointWorker CPWorker,
                                LogManager logMgr,
                                IDiagnosisManager diagnosisrMgr,
                                IFLConfigProvider cfgProvider,
                                IFLLog log,
                                boolean allowFetchCfg,
                                String linkId,
                                Bundle params,
                                long timestamp) {
        mCPWorker = CPWorker;
        mLogMgr = logMgr;
        mDiagnosisMgr = diagnosisrMgr;
        mCfgProvider = cfgProvider;
        mLog = log;
        isAllowFetchCfg = allowFetchCfg;
        mLinkId = linkId;
        mParams = params;
        mTimestamp = timestamp;
    }

    @Override
    public void run() {
        try {
            // Config updates happen before any chain work, so the recycling and logging calls
            // below already see the new config.
            if (isAllowFetchCfg && mCfgProvider.shouldFetchFLConfigByDefault()) {
                FLConfig cfg = mCfgProvider.fetchFLConfigByDefault();
                if (null != cfg) {
                    mLogMgr.updateConfig(cfg);
                    mDiagnosisMgr.updateConfig(cfg);
                    FLConfigHolder cfgHolder = FLConfigHolder.getInstance();
                    cfgHolder.updateConfig(cfg);
                }
            }

            ChainPoint prev = null;
            ChainPoint current = null;
            // A merged link id was absorbed into another point and must not start a page of its
            // own.
            if (mCPWorker.isMergedPoint(mLinkId)) {
                return;
            } else if (null != (current = getCurrentChainPointWithFixUp())) {
                if (mLinkId.equals(current.getLinkId())) {
                    if (current.getType() == 1
                            || current.getType() == 5) {
                        current.setType(0);

                        // Report flags are cleared, the ready timestamp and priority are zeroed
                        // and the start time becomes this call's timestamp, so values from the
                        // point's earlier phase do not carry into this page.
                        current.setNodeReported(false);
                        current.setSkipLinkReported(false);

                        mLogMgr.recycleGarbage();
                        prev = current.getPrevPoint();
                        // The point before the promoted one is handed to the log manager, just as
                        // a predecessor is when a fresh point is appended below.
                        mLogMgr.triggerLogNode(prev, false);
                        current.setPageStartTimestamp(mTimestamp);
                        current.setPageReadyTimestamp(0);
                        current.setPageReadyPriority(0);
                        mLog.d(TAG, "Start new chain point from existed point, data: " + current);
                    }
                    // A point with the same link id but another type keeps everything except appId
                    // and env info.
                    processParams(current);
                    return;
                } else if (3 == current.getType()) {
                    // 当前为寄生节点且宿主linkId相同时，只处理参数，不新建节点
                    if (mLinkId.equals(current.getTypeSpecParam())) {
                        processParams(current);
                        return;
                    }
                }
            }

            ChainPoint newPoint = ChainPoint.obtain(0);
            newPoint.setLinkId(mLinkId);
            newPoint.setPageStartTimestamp(mTimestamp);
            // Params are applied before appending, so the point is complete when onNewPage sees
            // it.
            processParams(newPoint);
            mLogMgr.recycleGarbage();
            mCPWorker.appendChainPoint(newPoint);
            mCPWorker.onNewPage(newPoint);
            // The predecessor is read after appendChainPoint, which places the point on the chain.
            prev = newPoint.getPrevPoint();
            mLogMgr.triggerLogNode(prev, false);
            mLog.d(TAG, "Start new chain point, data: " + newPoint);
        } catch (Throwable t) {
            mLog.e(TAG, "Unhandled error.", t);
        }
    }

    private boolean isAriverInside() {
        boolean result = false;
        try {
            Class<?> clazz = Class.forName("com.alipay.mobile.nebula.util.InsideUtils");
            Method isInsideMethod = clazz.getDeclaredMethod("isInside");
            result = (boolean) isInsideMethod.invoke(null);
        } catch (Throwable e) {
            mLog.e(TAG, "isAriverInside : ", e);
        }
        return result;
    }

    /**
     * 获取链条上最新的节点；若当前节点的上一个节点是同linkId的1或5类型节点，
     * 则删除当前节点并重置上报指针，返回删除后的最新节点。<br/>
     * 返回null代表当前没有链条，需要new一个新的Point。
     */
    private ChainPoint getCurrentChainPointWithFixUp() {
        ChainPoint current = mCPWorker.getCurrentPoint();
        if (null != current) {
            if (mLinkId.equals(current.getLinkId())) {
                // 使用同id的节点
            } else if (null != current.getPrevPoint()
                    && (1 == current.getPrevPoint().getType() || 5 == current.getPrevPoint().getType())
                    && mLinkId.equals(current.getPrevPoint().getLinkId())) {
                // 上一个节点与本页linkId相同：删除当前节点，恢复使用上一个节点
                mLogMgr.setLastReportedPtr(current, current.getPrevPoint());
                // If the restored point's logFinish is anything but "0", the report pointer moves
                // back one more step. Example: chain A, B (type 1, link L), C; starting L moves
                // the pointer from C to B, then from B to A if B's logFinish is not "0", removes C
                // and returns B, which run() then promotes to type 0.
                if (!"0".equals(current.getPrevPoint().getLogFinish())) {
                    mLogMgr.setLastReportedPtr(current.getPrevPoint(), current.getPrevPoint().getPrevPoint());
                }
                mCPWorker.removeChainPoint(current);
                current = mCPWorker.getCurrentPoint();
                mLog.d(TAG, "getCurrentChainPointWithFixUp, delete dirty chain point and reset chain status, data: " + current);
            }
        }
        return current;
    }

    /**
     * Only a non-empty appId is set; the start and scene bundles go to fillEnvInfo and are null
     * when mParams is null or lacks them.
     */
    private void processParams(ChainPoint target) {
        Bundle startParams = null;
        Bundle sceneParams = null;
        String appId = null;
        if (null != mParams) {
            appId = mParams.getString("appId");
            startParams = mParams.getBundle("startParams");
            sceneParams = mParams.getBundle("sceneParams");
        }
        if (!TextUtils.isEmpty(appId)) {
            target.setAppId(appId);
        }

        FLInternalUtil.fillEnvInfo(target, startParams, sceneParams);
    }
}
