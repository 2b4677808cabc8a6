/*
 * Applies a new FLConfig on the worker thread. It goes to the log manager, the diagnosis manager,
 * and the shared FLConfigHolder, in that order. A throwable from one step skips the later ones and
 * is only logged, so the three holders can end up with different configs.
 */
package com.alipay.android.phone.fulllinktracker.internal.chain.processor;

import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.api.data.FLConfig;
import com.alipay.android.phone.fulllinktracker.internal.diagnosis.IDiagnosisManager;
import com.alipay.android.phone.fulllinktracker.internal.log.LogManager;
import com.alipay.android.phone.fulllinktracker.internal.util.FLConfigHolder;

/**
 * 更新配置
 *
 */
public class UpdateConfigRunnable implements Runnable {

    private static final String TAG = "FLink.UpdateCfg";

    private final LogManager            mLogMgr;
    private final IDiagnosisManager     mDiagnosisMgr;
    private final FLConfig              mCfg;
    private final IFLLog                mLog;

    // region constructors

    public UpdateConfigRunnable(LogManager logMgr, IDiagnosisManager diagnosisMgr, FLConfig cfg, IFLLog log) {
        mLogMgr = logMgr;
        mDiagnosisMgr = diagnosisMgr;
        mCfg  = cfg;
        mLog = log;
    }

    // endregion

    @Override
    public void run() {
        try {
            mLogMgr.updateConfig(mCfg);
            mDiagnosisMgr.updateConfig(mCfg);
            FLConfigHolder.getInstance().updateConfig(mCfg);
        } catch (Throwable thr) {
            mLog.e(TAG, "Unhandled error.", thr);
        }

    }
}
