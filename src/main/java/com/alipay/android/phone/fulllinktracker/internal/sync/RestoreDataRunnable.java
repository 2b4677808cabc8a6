/*
 * Reads a transfer file written by another process and merges its contents into this process's
 * tracking state, running on the work handler. A SyncData gives the file path and the writer's
 * pid; the file is skipped if missing, and deleted unread when the writer's pid is this process.
 * The parcel is read in a fixed sequence (chain point, log manager, config, startup params,
 * funnel) that must match the write order in SnapshotToFileRunnable. A failed read is retried once
 * after five seconds by reposting the same instance, and the file is deleted only after a full
 * restore or the same-process skip.
 */
package com.alipay.android.phone.fulllinktracker.internal.sync;

import android.os.Handler;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.api.util.Lazy;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPoint;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPointWorker;
import com.alipay.android.phone.fulllinktracker.internal.funnel.FLFunnel;
import com.alipay.android.phone.fulllinktracker.internal.log.LogManager;
import com.alipay.android.phone.fulllinktracker.internal.util.FLConfigHolder;
import com.alipay.android.phone.fulllinktracker.internal.util.FLInternalUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RestoreDataRunnable implements Runnable {

    private static final String TAG = "FLink.RestoreData";

    private Lazy<Handler> mWorkHandler;
    private final ChainPointWorker mCPMgr;
    private final LogManager mLogMgr;
    private final IFLLog mLog;
    private final SyncData mSyncData;

    /**
     * Set on the first retry and never cleared, so this instance reposts itself at most once; a
     * second read failure in the same instance only logs an error.
     */
    private boolean isRetry = false;

    RestoreDataRunnable(Lazy<Handler> workHandler,
                        ChainPointWorker cpMgr,
                        LogManager logMgr,
                        IFLLog log,
                        SyncData syncData) {
        mWorkHandler = workHandler;
        mCPMgr = cpMgr;
        mLogMgr = logMgr;
        mLog = log;
        mSyncData = syncData;
    }

    @Override
    public void run() {
        // Every Throwable is caught so a bad or truncated file cannot crash the work thread; a
        // failure after the read leaves the file on disk because deletion is the last step.
        try {
            restoreTransferFileIfNeed();
        } catch (Throwable throwable) {
            mLog.e(TAG, "Unhandled error.", throwable);
        }
    }

    private void restoreTransferFileIfNeed() throws IOException {
        String filePath = mSyncData.getTransferFilePath();
        if (TextUtils.isEmpty(filePath)) {
            mLog.w(TAG, "restoreTransferFileIfNeed, can't find transfer file.");
            return;
        }
        // Blocks the work thread for 500 ms before looking at the file, since SyncManager.snapshot
        // hands out the path before its write task has run, so the file may not exist yet.
        SystemClock.sleep(500);
        File transferFile = new File(filePath);
        // A missing file ends the restore with no retry; only a failed read below schedules one.
        if (!transferFile.isFile()) {
            mLog.d(TAG, "restoreTransferFileIfNeed, skip restore data from transfer file, path: " + filePath);
            return;
        }
        Parcel parcel = Parcel.obtain();
        try {
            // The writer is this very process, so its state is already in memory and the file is
            // dropped instead of being merged back into itself.
            if (android.os.Process.myPid() == mSyncData.getPid()) {
                FLInternalUtil.delete(transferFile);
                mLog.d(TAG, "restoreTransferFileIfNeed, skip restore data in the same process.");
                return;
            }
            if (!FLInternalUtil.readParcelFromFile(parcel, transferFile)) {
                mLog.w(TAG, "restoreTransferFileIfNeed, can't read transfer file, path: " + filePath);
                retry();
                return;
            }
            // Decodes the parcel's first section into a fresh chain point; the remaining sections
            // are read after the merge below.
            ChainPoint restoredCP = ChainPoint.obtain(-1);
            restoredCP.restoreBigDataToParcel(parcel);
            // An empty link id means there is no chain data to merge, but the later sections are
            // still read so the other components get restored.
            if (!TextUtils.isEmpty(restoredCP.getLinkId())) {
                // With no chain in this process, the restored point is appended whole instead of
                // being merged.
                if (mCPMgr.getCurrentPoint() == null) {
                    mCPMgr.appendChainPoint(restoredCP);
                    mLog.d(TAG, "restoreTransferFileIfNeed, chain point has been restored and it is top, data: " + restoredCP);
                } else {
                    ChainPoint currentCP = mCPMgr.getCurrentPoint();
                    // Looks for an existing point with the same link id; when found, each restored
                    // collection is copied into it rather than replacing it.
                    ChainPoint targetCP = mCPMgr.obtainTargetPoint(restoredCP.getLinkId(), Long.MAX_VALUE);
                    if (targetCP != null) {
                        targetCP.setShadowStartTimestamp(restoredCP.getShadowStartTimestamp());

                        Map<String, Long> stubData = restoredCP.getStubData();
                        if (stubData != null) {
                            for (Map.Entry<String, Long> entry : stubData.entrySet()) {
                                targetCP.putStub(entry.getKey(), entry.getValue(), false);
                            }
                        }

                        Map<String, Long[]> costData = restoredCP.getCostData();
                        if (costData != null) {
                            for (Map.Entry<String, Long[]> entry : costData.entrySet()) {
                                // Each cost value is a two-element array, passed as its first and
                                // second entries.
                                targetCP.putCost(entry.getKey(), entry.getValue()[0], entry.getValue()[1], false);
                            }
                        }

                        List<String[]> exceptionData = restoredCP.getExceptionData();
                        if (exceptionData != null) {
                            for (String[] exceptionInfo : exceptionData) {
                                // Each exception entry holds two strings, passed in order.
                                targetCP.putException(exceptionInfo[0], exceptionInfo[1]);
                            }
                        }

                        ArrayMap<String, String> bizData = restoredCP.getBizData();
                        if (bizData != null) {
                            for (Map.Entry<String, String> entry : bizData.entrySet()) {
                                targetCP.putBizInfo(entry.getKey(), entry.getValue(), false);
                            }
                        }

                        ArrayList<List<String>> reBizData = restoredCP.getRepeatableBizData();
                        if (reBizData != null) {
                            for (List<String> entry : reBizData) {
                                targetCP.putRepeatableBizInfo(entry);
                            }
                        }

                        ArrayList<List<String>> abTestInfo = restoredCP.getABTestInfo();
                        if (abTestInfo != null) {
                            for (List<String> entry : abTestInfo) {
                                targetCP.putABTestInfo(entry);
                            }
                        }

                        ArrayMap<String, String> envData = restoredCP.getEnvData();
                        if (envData != null) {
                            for (Map.Entry<String, String> entry : envData.entrySet()) {
                                targetCP.putEnvInfo(entry.getKey(), entry.getValue(), false);
                            }
                        }

                        // Splices the restored predecessor P in front of the target T, so a chain
                        // A <-> T becomes A <-> P <-> T; if T had no predecessor, P keeps its own
                        // prev link and simply goes before T.
                        if (restoredCP.getPrevPoint() != null) {
                            ChainPoint originChainPoint = targetCP.getPrevPoint();
                            if (originChainPoint != null) {
                                originChainPoint.setNextPoint(restoredCP.getPrevPoint());
                                restoredCP.getPrevPoint().setPrevPoint(originChainPoint);
                            }
                            restoredCP.getPrevPoint().setNextPoint(targetCP);
                            targetCP.setPrevPoint(restoredCP.getPrevPoint());
                        }

                        mLog.d(TAG, "restoreTransferFileIfNeed, chain point has been restored, data: " + targetCP);
                    } else {
                        // With no matching point, the restored point is appended only when its
                        // predecessor has the current point's link id, so it continues the chain
                        // this process is on; otherwise it is dropped.
                        if (restoredCP.getPrevPoint() != null
                                && currentCP.getLinkId().equals(restoredCP.getPrevPoint().getLinkId())) {
                            mCPMgr.appendChainPoint(restoredCP);
                            mLog.d(TAG, "restoreTransferFileIfNeed, chain point has been restored directly! restoredData: " + restoredCP);
                        } else {
                            mLog.d(TAG, "restoreTransferFileIfNeed, chain point has no data to be restored! restoredData: " + restoredCP);
                        }
                    }
                }
            } else {
                mLog.d(TAG, "restoreTransferFileIfNeed, chain point has no data to be restored!");
            }
            // These reads must follow the chain-point section in exactly the order
            // SnapshotToFileRunnable wrote them, because a Parcel is read sequentially from its
            // current position.
            mLogMgr.restoreFromParcel(parcel);
            FLConfigHolder.getInstance().restoreFLConfig(parcel);
            StartupParamAlipay.restoreFromParcel(parcel);
            FLFunnel.getInstance().restoreFromParcel(parcel);
            mLog.d(TAG, "restoreTransferFileIfNeed, restore data from transfer file successful, path: " + filePath);
            // Because deletion comes last, any exception above leaves the file on disk; run() only
            // logs it, and no retry is scheduled for that case.
            FLInternalUtil.delete(transferFile);
        } finally {
            // Returns the parcel to the pool on every path, including the early returns.
            parcel.recycle();
        }
    }

    /**
     * Reposts this same runnable, so the whole restore, including the 500 ms wait and the pid
     * check, runs again after 5000 ms.
     */
    private void retry() {
        if (isRetry) {
            mLog.e(TAG, "Can't restore transfer file and it has been retried! path: " + mSyncData.getTransferFilePath());
        } else {
            isRetry = true;
            mWorkHandler.get().postDelayed(this, 5000);
            mLog.d(TAG, "Try to restore transfer file after 5s. path: " + mSyncData.getTransferFilePath());
        }
    }
}
