/*
 * Asks the config provider whether the config of mType should be fetched. If so, it fetches one
 * FLConfig and pushes that same object to LogManager, the diagnosis manager and the FLConfigHolder
 * singleton, in that order. If the fetch throws, none of them is updated. If a later update
 * throws, the earlier ones keep the new config while the rest keep the old one.
 */
package com.alipay.android.phone.fulllinktracker.internal.chain.processor;

import com.alipay.android.phone.fulllinktracker.api.component.IFLConfigProvider;
import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.api.data.FLConfig;
import com.alipay.android.phone.fulllinktracker.internal.diagnosis.IDiagnosisManager;
import com.alipay.android.phone.fulllinktracker.internal.log.LogManager;
import com.alipay.android.phone.fulllinktracker.internal.util.FLConfigHolder;

public class FetchConfigRunnable implements Runnable {
    private static final String TAG = "FLink.FetchCfg";
    private final LogManager mLogMgr;
    private final IDiagnosisManager mDiagnosisMgr;
    private final IFLConfigProvider mConfigProvider;
    /**
     * Passed to both shouldFetchFLConfig and fetchFLConfig, so the check and the fetch apply to
     * the same config type.
     */
    private final int mType;
    private final IFLLog mLog;

    public FetchConfigRunnable(LogManager logMgr,
                               IDiagnosisManager diagnosisMgr,
                               IFLConfigProvider configProvider,
                               int type,
                               IFLLog log) {
        this.mLogMgr = logMgr;
        this.mDiagnosisMgr = diagnosisMgr;
        this.mConfigProvider = configProvider;
        this.mType = type;
        this.mLog = log;
    }

    @Override
    public void run() {
        try {
            if (this.mConfigProvider.shouldFetchFLConfig(this.mType)) {
                this.mLog.d(TAG, "try to fetch config.");
                FLConfig config = this.mConfigProvider.fetchFLConfig(this.mType);
                this.mLogMgr.updateConfig(config);
                this.mDiagnosisMgr.updateConfig(config);
                FLConfigHolder.getInstance().updateConfig(config);
            }
        } catch (Throwable err) {
            this.mLog.e(TAG, "Unhandled error.", err);
        } // catch
    }
}
