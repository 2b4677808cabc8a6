package com.alipay.android.phone.fulllinktracker.internal.core;

import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alipay.android.phone.fulllinktracker.api.IFLApi;
import com.alipay.android.phone.fulllinktracker.api.component.IFLApiAspect;
import com.alipay.android.phone.fulllinktracker.api.component.IFLConfigProvider;
import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.api.component.internal.IBatchable;
import com.alipay.android.phone.fulllinktracker.api.data.FLAdvancedOptions;
import com.alipay.android.phone.fulllinktracker.api.data.FLBatch;
import com.alipay.android.phone.fulllinktracker.api.data.FLException;
import com.alipay.android.phone.fulllinktracker.api.util.Lazy;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPointWorker;
import com.alipay.android.phone.fulllinktracker.internal.chain.processor.BatchRunnable;
import com.alipay.android.phone.fulllinktracker.internal.chain.processor.LogBizInfoRunnable;
import com.alipay.android.phone.fulllinktracker.internal.chain.processor.LogCostRunnable;
import com.alipay.android.phone.fulllinktracker.internal.chain.processor.LogEnvInfoRunnable;
import com.alipay.android.phone.fulllinktracker.internal.chain.processor.LogExceptionRunnable;
import com.alipay.android.phone.fulllinktracker.internal.chain.processor.LogRepeatableBizInfoRunnable;
import com.alipay.android.phone.fulllinktracker.internal.chain.processor.LogStubRunnable;
import com.alipay.android.phone.fulllinktracker.internal.chain.processor.OldLogExceptionRunnable;
import com.alipay.android.phone.fulllinktracker.internal.diagnosis.IDiagnosisManager;
import com.alipay.android.phone.fulllinktracker.internal.log.LogManager;
import com.alipay.android.phone.fulllinktracker.internal.standalone.StandaloneManager;

import java.util.Map;

/**
 * 全链路模块入口实现
 *
 */
public final class FLApiImpl implements IFLApi, IBatchable {

    /**
     * Lazy, so the handler is first created on the first log call; every processor Runnable runs
     * on its thread.
     */
    private final Lazy<Handler>         mWorkHandler;
    private final ChainPointWorker      mCPWorker;
    private final StandaloneManager     mStandaloneMgr;
    private final IFLConfigProvider     mConfigProvider;
    private final LogManager            mLogMgr;
    private final IDiagnosisManager     mDiagnosisMgr;

    private final IFLApiAspect          mApiAspect;

    /**
     * Taken from the advanced options; when false, logException(FLException) drops every
     * exception.
     */
    private final boolean               useNewException;

    private IFLLog                      mLog;

    public FLApiImpl(Lazy<Handler> workHandler,
              ChainPointWorker cpWorker,
              StandaloneManager standaloneMgr,
              IFLConfigProvider configProvider,
              LogManager logMgr,
              IDiagnosisManager diagnosisMgr,
              IFLLog log,
              FLAdvancedOptions advancedOptions) {

        mWorkHandler = workHandler;
        mCPWorker = cpWorker;
        mStandaloneMgr = standaloneMgr;
        mConfigProvider = configProvider;
        mLogMgr = logMgr;
        mDiagnosisMgr = diagnosisMgr;
        mLog = log;
        // advancedOptions must be non-null. apiAspect may be null and is checked before each use.
        mApiAspect = advancedOptions.apiAspect;
        this.useNewException = advancedOptions.useNewException;
    }

    @Override
    public final void logStub(final String key, String clusterId) {
        logStub(key, SystemClock.elapsedRealtime(), clusterId, null, false);
    }
    
    @Override
    public final void logStub(final String key, @Nullable final String clusterId, @Nullable final String pageId) {
        logStub(key, SystemClock.elapsedRealtime(), clusterId, pageId, false);
    }

    @Override
    public final void logStub(String key, long timestamp,
                              @Nullable String clusterId, @Nullable String pageId) {
        logStub(key, timestamp, clusterId, pageId, false);
    }

    @Override
    public final void logStub(final String key, final long timestamp, @Nullable String clusterId,
                              @Nullable String pageId, boolean forceReport) {
        // Every event needs a non-empty key and at least one of clusterId and pageId; otherwise it
        // is dropped before any dispatch.
        if (TextUtils.isEmpty(key) || (TextUtils.isEmpty(clusterId) && TextUtils.isEmpty(pageId))) {
            return;
        }
        // Diagnosis dispatch runs synchronously here, before the post. The flag is passed on so
        // the Runnable can tell whether diagnosis has already seen the event.
        final boolean isDiagnosisReported = mDiagnosisMgr.isPerformanceDiagnosisLoaded();
        if (isDiagnosisReported) {
            // dispatchKey
            mDiagnosisMgr.dispatchKey(key, clusterId, pageId);
            // The event code for a stub is 6; logCost uses 7, logCostStart 8 and logCostEnd 9.
            mDiagnosisMgr.dispatchPerformanceEvent(6, pageId, key, timestamp);
        }
        // notify aspect
        if (null != mApiAspect) {
            // Only logStub, logCost and the single-value logBizInfo and logEnvInfo notify the
            // aspect, and they do so synchronously.
            mApiAspect.logStub(key, timestamp, clusterId, pageId);
        }

        // The last argument is true only when diagnosis has not already received the event.
        // The event time and the enqueue time are passed separately.
        mWorkHandler.get().post(new LogStubRunnable(mCPWorker, mStandaloneMgr, mDiagnosisMgr,
                mLog, key, timestamp, clusterId, pageId, SystemClock.elapsedRealtime(), forceReport,
                !isDiagnosisReported));
    }

    @Override
    public final void logCostStart(final String key, @Nullable final String clusterId, @Nullable final String pageId) {
        if (TextUtils.isEmpty(key) || (TextUtils.isEmpty(clusterId) && TextUtils.isEmpty(pageId))) {
            return;
        }
        // The clock is read once and used both as the event time and the enqueue time.
        // logCostStart passes 2 as the kind, and logCostEnd below passes 3.
        final long timestamp = SystemClock.elapsedRealtime();
        final boolean isDiagnosisReported = mDiagnosisMgr.isPerformanceDiagnosisLoaded();
        if (isDiagnosisReported) {
            mDiagnosisMgr.dispatchPerformanceEvent(8, pageId, key, timestamp);
        }
        mWorkHandler.get().post(new LogCostRunnable(mCPWorker, mStandaloneMgr,
                mDiagnosisMgr, mLog, key, timestamp, 2,
                clusterId, pageId, timestamp, false, !isDiagnosisReported));
    }

    @Override
    public final void logCostEnd(final String key, @Nullable final String clusterId, @Nullable final String pageId) {
        if (TextUtils.isEmpty(key) || (TextUtils.isEmpty(clusterId) && TextUtils.isEmpty(pageId))) {
            return;
        }
        final long timestamp = SystemClock.elapsedRealtime();
        final boolean isDiagnosisReported = mDiagnosisMgr.isPerformanceDiagnosisLoaded();
        if (isDiagnosisReported) {
            mDiagnosisMgr.dispatchPerformanceEvent(9, pageId, key, timestamp);
        }
        mWorkHandler.get().post(new LogCostRunnable(mCPWorker, mStandaloneMgr,
                mDiagnosisMgr, mLog, key, timestamp, 3,
                clusterId, pageId, timestamp, false, !isDiagnosisReported));

    }

    @Override
    public final void logCost(final String key, final long costTime, @Nullable final String clusterId, @Nullable final String pageId) {
        logCost(key, costTime, clusterId, pageId, false);
    }

    @Override
    public final void logCost(final String key, final long costTime, @Nullable final String clusterId, @Nullable final String pageId,
                              boolean forceReport){
        if (TextUtils.isEmpty(key) || (TextUtils.isEmpty(clusterId) && TextUtils.isEmpty(pageId))) {
            return;
        }
        // costTime is sent to diagnosis in the slot where the other calls pass a timestamp.
        final boolean isDiagnosisReported = mDiagnosisMgr.isPerformanceDiagnosisLoaded();
        if (isDiagnosisReported) {
            mDiagnosisMgr.dispatchPerformanceEvent(7, pageId, key, costTime);
        }
        if (null != mApiAspect) {
            mApiAspect.logCost(key, costTime, clusterId, pageId);
        }

        // costTime fills the argument that logCostStart fills with a clock reading, with kind 4,
        // and a separate clock reading is the enqueue time.
        mWorkHandler.get().post(new LogCostRunnable(mCPWorker, mStandaloneMgr,
                mDiagnosisMgr, mLog, key, costTime, 4, clusterId,
                pageId, SystemClock.elapsedRealtime(), forceReport, !isDiagnosisReported));
    }

    @Override
    public final void logException(final String category, final String subCategory, @Nullable final String clusterId, @Nullable final String pageId) {
        // The old-style path needs both category and subCategory. It does not check
        // useNewException or notify diagnosis or the aspect. The overload without a type passes 0.
        if (TextUtils.isEmpty(category) || TextUtils.isEmpty(subCategory) || (TextUtils.isEmpty(clusterId) &&
                TextUtils.isEmpty(pageId))) {
            return;
        }

        mWorkHandler.get().post(new OldLogExceptionRunnable(mCPWorker, mStandaloneMgr,
                mLogMgr, mLog, category, subCategory, 0,
                clusterId, pageId, SystemClock.elapsedRealtime()));
    }

    @Override
    public final void logException(final String category, final String subCategory, @Nullable final String clusterId,
                                   @Nullable final String pageId, final int type) {
        if (TextUtils.isEmpty(category) || TextUtils.isEmpty(subCategory) || (TextUtils.isEmpty(clusterId) &&
                TextUtils.isEmpty(pageId))) {
            return;
        }

        mWorkHandler.get().post(new OldLogExceptionRunnable(mCPWorker, mStandaloneMgr,
                mLogMgr, mLog, category, subCategory, type,
                clusterId, pageId, SystemClock.elapsedRealtime()));
    }

    @Override
    public final void logException(final FLException exception) {
        if (null == exception) {
            return;
        }
        if (!useNewException) {
            return;
        }
        // post to front
        mWorkHandler.get().postAtFrontOfQueue(new LogExceptionRunnable(mLogMgr, mLog, exception));
    }

    @Override
    public final void logBizInfo(final String key, final String value, @Nullable final String clusterId, @Nullable final String pageId) {
        logBizInfo(key, value, clusterId, pageId, false);
    }

    @Override
    public final void logBizInfo(final String key, final String value, @Nullable final String clusterId, @Nullable final String pageId,
                                 boolean forceReport) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value) ||
                (TextUtils.isEmpty(clusterId) && TextUtils.isEmpty(pageId))) {
            return;
        }
        if (null != mApiAspect) {
            mApiAspect.logBizInfo(key, value, clusterId, pageId);
        }

        mWorkHandler.get().post(new LogBizInfoRunnable(mCPWorker, mStandaloneMgr, mLog, key, value,
                clusterId, pageId, SystemClock.elapsedRealtime(), forceReport));
    }

    @Override
    public final void logBizInfo(final Map<String, String> bizKVRepeatList,
                                 @Nullable final String clusterId, @Nullable final String pageId) {
        // The map must be non-empty. This overload neither notifies the aspect nor takes
        // forceReport.
        if (null == bizKVRepeatList || bizKVRepeatList.isEmpty()
                || (TextUtils.isEmpty(clusterId) && TextUtils.isEmpty(pageId))) {
            return;
        }

        mWorkHandler.get().post(new LogRepeatableBizInfoRunnable(mCPWorker, mStandaloneMgr, mLog,
                bizKVRepeatList, clusterId, pageId, SystemClock.elapsedRealtime()));
    }

    @Override
    public final void logEnvInfo(String key, String value, @Nullable String clusterId, @Nullable String pageId) {
        logEnvInfo(key, value, clusterId, pageId, false);
    }

    @Override
    public final void logEnvInfo(final String key, final String value, @Nullable final String clusterId,
                                 @Nullable final String pageId, boolean forceReport) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value) ||
                (TextUtils.isEmpty(clusterId) && TextUtils.isEmpty(pageId))) {
            return;
        }
        if (null != mApiAspect) {
            mApiAspect.logEnvInfo(key, value, clusterId, pageId);
        }

        mWorkHandler.get().post(new LogEnvInfoRunnable(mCPWorker, mStandaloneMgr, mLog, key, value,
                clusterId, pageId, SystemClock.elapsedRealtime(), forceReport));
    }

    @Override
    @Nullable
    public final FLBatch openBatch(@Nullable final String pageId, @Nullable final String clusterId) {
        // Returns null unless at least one id is non-empty. The batch holds this instance and
        // comes back through batch.
        if (TextUtils.isEmpty(pageId) && TextUtils.isEmpty(clusterId)) {
            return null;
        }
        return new FLBatch(this, clusterId, pageId, "");
    }

    @Override
    public final void batch(FLBatch batch) {
        // The same id rule as openBatch is checked again on submit, since any FLBatch can be
        // passed in.
        if (null == batch || (TextUtils.isEmpty(batch.getClusterId()) && TextUtils.isEmpty(batch.getPageId()))) {
            return;
        }
        mWorkHandler.get().post(new BatchRunnable(mCPWorker, mStandaloneMgr,
                mConfigProvider, mLog, batch, SystemClock.elapsedRealtime()));
    }
}
