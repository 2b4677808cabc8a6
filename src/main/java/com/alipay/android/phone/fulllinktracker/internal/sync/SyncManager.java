/*
 * Entry point for moving tracker state between processes. snapshot() picks a new transfer file
 * path, posts a SnapshotToFileRunnable to write it on the work handler, and returns a SyncData
 * with that path and this pid, possibly before the file exists. restore() posts a
 * RestoreDataRunnable for a SyncData received from the other side, and both tasks share the same
 * lazily obtained handler.
 */
package com.alipay.android.phone.fulllinktracker.internal.sync;

import android.content.Context;
import android.os.Handler;
import android.os.Parcelable;

import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.api.util.Lazy;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPointWorker;
import com.alipay.android.phone.fulllinktracker.internal.log.LogManager;
import com.alipay.android.phone.fulllinktracker.internal.util.FLInternalUtil;

public final class SyncManager {

    private static final String TAG = "FLink.SyncMgr";

    private final ChainPointWorker mCpWorker;
    private final LogManager mLogMgr;
    private final Lazy<Handler> mWorkHandler;
    private final Context mCtx;
    private final IFLLog mLog;

    public SyncManager(Context context,
                       ChainPointWorker cpWorker, LogManager logManager,
                       Lazy<Handler> workHandler, IFLLog log) {

        mCtx = context;
        mCpWorker = cpWorker;
        mLogMgr = logManager;
        mWorkHandler = workHandler;
        mLog = log;
    }

    public final void restore(Parcelable data) {
        // Anything other than a SyncData, including null, is ignored.
        if (data instanceof SyncData) {
            SyncData syncData = (SyncData) data;
            mWorkHandler.get().post(new RestoreDataRunnable(mWorkHandler, mCpWorker, mLogMgr, mLog, syncData));
        }
    }

    public final Parcelable snapshot() {
        try {
            String filePath = FLInternalUtil.generateTransferFile(mCtx);
            mWorkHandler.get().post(new SnapshotToFileRunnable(filePath, mCpWorker, mLogMgr, mLog));
            return new SyncData(filePath, android.os.Process.myPid());
        } catch (Throwable throwable) {
            mLog.e(TAG, "Unhandled exception", throwable);
            return null;
        }
    }
}
