/*
 * Writes the current chain point and related tracker state into a transfer file so another process
 * can restore it. It runs on the work handler, posted by SyncManager.snapshot. It does nothing
 * when there is no current chain point, and it prunes old transfer files in the target directory
 * before writing. Sections go into one Parcel in the order chain point, log manager, config,
 * startup params, funnel, which RestoreDataRunnable reads back in the same order. Any failure
 * deletes the partly written file, and run() logs the error.
 */
package com.alipay.android.phone.fulllinktracker.internal.sync;

import android.os.Parcel;

import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPoint;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPointWorker;
import com.alipay.android.phone.fulllinktracker.internal.funnel.FLFunnel;
import com.alipay.android.phone.fulllinktracker.internal.log.LogManager;
import com.alipay.android.phone.fulllinktracker.internal.util.FLConfigHolder;
import com.alipay.android.phone.fulllinktracker.internal.util.FLInternalUtil;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;

public class SnapshotToFileRunnable implements Runnable {

    private static final String TAG = "FLink.SnapToFile";

    private final String mDstFile;
    private final ChainPointWorker mCPWorker;
    private final LogManager mLogMgr;
    private final IFLLog mLog;

    SnapshotToFileRunnable(String dstFile, ChainPointWorker cpWorker, LogManager logMgr, IFLLog log) {

        mDstFile = dstFile;
        mCPWorker = cpWorker;
        mLogMgr = logMgr;
        mLog = log;
    }

    @Override
    public void run() {
        try {
            boolean fileWritten = writeTransferFile();
            if (!fileWritten) {
                mLog.d(TAG, "Skip write transfer file, path: " + mDstFile);
            } else {
                mLog.d(TAG, "Write transfer file successful, path: " + mDstFile);
            }
        } catch (Throwable throwable) {
            mLog.e(TAG, "Unhandled error.", throwable);
        }
    }

    private boolean writeTransferFile() throws IOException {
        ChainPoint currentCP = mCPWorker.getCurrentPoint();
        if (currentCP == null) {
            mLog.w(TAG, "writeTransferFile, can't find target chain point!");
            return false;
        }
        File dstFile = new File(mDstFile);
        File dstDir = dstFile.getParentFile();
        FLInternalUtil.mkdirs(dstDir, true);
        // Remove stale transfer files older than five hours
        final long cutoffLastModified = System.currentTimeMillis();
        // Only names with the transfer-file prefix match, so other files in the directory are left
        // alone; a file modified 4 h ago is 14,400,000 ms old and survives.
        FLInternalUtil.deleteFiles(dstDir.listFiles(), new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.getName().startsWith(FLInternalUtil.getTransferFilePrefix())
                        && cutoffLastModified - file.lastModified() > 18000000;  //1000 * 60 * 60 * 5
            }
        });
        Parcel parcel = Parcel.obtain();
        try {
            mLog.d(TAG, "writeTransferFile, snapshot chain point, data: " + currentCP);
            currentCP.snapshotBigDataToParcel(parcel, true);
            mLogMgr.snapshotToParcel(currentCP, parcel);
            FLConfigHolder.getInstance().snapshotFLConfig(parcel);
            // A type-1 point is removed from the worker only after its data is in the parcel; the
            // removal writes nothing, so the section order is unchanged.
            if (currentCP.getType() == 1) {
                mCPWorker.removeChainPoint(currentCP);
            }
            StartupParamAlipay.snapshotStartupParam(parcel);
            FLFunnel.getInstance().snapshotToParcel(parcel);
            // The file is created only here, after every section is already in the parcel.
            FLInternalUtil.writeParcelToFile(parcel, dstFile);
            return true;
        } catch (Throwable throwable) {
            // Removes a partly written file so a later restore does not read half a snapshot, then
            // rethrows to run(), which logs it.
            FLInternalUtil.delete(dstFile);
            throw throwable;
        } finally {
            parcel.recycle();
        }
    }
}
