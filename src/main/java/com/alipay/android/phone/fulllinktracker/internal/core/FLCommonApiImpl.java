/*
 * Turns the public logging calls into runnables posted to a lazily obtained worker Handler. The
 * calling thread only checks that the required strings are non-empty, derives the biz key with
 * FLInternalUtil.getBizKey where needed, and stamps the current SystemClock.elapsedRealtime(). The
 * chain-point worker, standalone manager and log manager do the remaining work later on the
 * handler thread. Stub and cost calls also notify the diagnosis manager directly on the caller's
 * thread. When an IFLApiAspect is configured, it receives a copy of stub, cost, single-key
 * biz-info and env-info calls. The class also serves as the IBatchable that the FLBatch objects it
 * creates are bound to.
 */
package com.alipay.android.phone.fulllinktracker.internal.core;

import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alipay.android.phone.fulllinktracker.api.common.IFLCommonApi;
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
import com.alipay.android.phone.fulllinktracker.internal.chain.processor.CommitClusterRunnable;
import com.alipay.android.phone.fulllinktracker.internal.chain.processor.LogABTestInfoRunnable;
import com.alipay.android.phone.fulllinktracker.internal.chain.processor.LogBizInfoRunnable;
import com.alipay.android.phone.fulllinktracker.internal.chain.processor.LogCostRunnable;
import com.alipay.android.phone.fulllinktracker.internal.chain.processor.LogEnvInfoRunnable;
import com.alipay.android.phone.fulllinktracker.internal.chain.processor.LogExceptionRunnable;
import com.alipay.android.phone.fulllinktracker.internal.chain.processor.LogRepeatableBizInfoRunnable;
import com.alipay.android.phone.fulllinktracker.internal.chain.processor.LogSessionIdResultRunnable;
import com.alipay.android.phone.fulllinktracker.internal.chain.processor.LogSessionIdRunnable;
import com.alipay.android.phone.fulllinktracker.internal.chain.processor.LogStubRunnable;
import com.alipay.android.phone.fulllinktracker.internal.chain.processor.OldLogExceptionRunnable;
import com.alipay.android.phone.fulllinktracker.internal.diagnosis.IDiagnosisManager;
import com.alipay.android.phone.fulllinktracker.internal.log.LogManager;
import com.alipay.android.phone.fulllinktracker.internal.standalone.StandaloneManager;
import com.alipay.android.phone.fulllinktracker.internal.util.FLInternalUtil;

import java.util.List;
import java.util.Map;

public final class FLCommonApiImpl implements IFLCommonApi, IBatchable {

	/**
	 * get() is called on every post, so the handler is first obtained by whichever logging call
	 * runs first.
	 */
	private final Lazy<Handler> mWorkHandler;
	private final ChainPointWorker mCPWorker;
	private final StandaloneManager mStandaloneMgr;
	private final IDiagnosisManager mDiagnosisMgr;
	private final IFLConfigProvider mConfigProvider;
	private final LogManager mLogMgr;
	private final IFLLog mLog;
	/**
	 * When false, logException(FLException) drops its argument without posting anything.
	 */
	private final boolean isUseNewException;
	/**
	 * May be null; every use is guarded by a null check.
	 */
	private final IFLApiAspect mApiAspect;

	public FLCommonApiImpl(Lazy<Handler> workHandler, ChainPointWorker cpWorker,
	    LogManager logMgr, StandaloneManager standaloneMgr, IFLConfigProvider configProvider,
	    IDiagnosisManager diagnosisMgr, IFLLog log, FLAdvancedOptions advancedOption) {
		mWorkHandler = workHandler;
		mCPWorker = cpWorker;
		mLogMgr = logMgr;
		mStandaloneMgr = standaloneMgr;
		mConfigProvider = configProvider;
		mDiagnosisMgr = diagnosisMgr;
		mLog = log;

		// advancedOption must be non-null. Its two fields are read once here and kept in final
		// fields for the life of this instance.
		mApiAspect = advancedOption.apiAspect;
		isUseNewException = advancedOption.useNewException;

	}

	@Override
	public final void logStub(@NonNull String bizKey, @NonNull String pageId,
	    @NonNull String dataKey) {
		// Uses the current time as the event time and finish as false.
		logStub(bizKey, SystemClock.elapsedRealtime(), pageId, dataKey, false);
	}

	@Override
	public final void logStub(@NonNull String bizKey, long events, @NonNull String pageId,
	    @NonNull String dataKey) {
		logStub(bizKey, events, pageId, dataKey, false);
	}

	@Override
	public final void logStub(@NonNull String bizKey, long events, @NonNull String pageId,
	    @NonNull String dataKey, boolean finish) {
		// && binds tighter than ||, so the call returns when bizKey is empty, or when both pageId
		// and dataKey are empty. For example, bizKey "a", pageId "" and dataKey "d" passes the
		// check.
		if (TextUtils.isEmpty(bizKey) || TextUtils.isEmpty(pageId) && TextUtils.isEmpty(dataKey)) {
			return;
		}

		// From here on the derived key replaces the caller's key, so the runnable, the diagnosis
		// manager and the aspect all see the same derived value.
		bizKey = FLInternalUtil.getBizKey(bizKey, dataKey);

		// Sampled once so that the runnable (which gets the negated flag) and the direct
		// performance dispatch below both act on one reading.
		boolean perfEnabled = mDiagnosisMgr.isPerformanceDiagnosisLoaded();
		// The runnable carries two times: the caller's events value and a fresh elapsedRealtime
		// taken at post time. With the three-argument overload, both are taken at nearly the same
		// instant.
		mWorkHandler.get().post(
		    new LogStubRunnable(mCPWorker, mStandaloneMgr, mDiagnosisMgr, mLog, bizKey, events,
		        null, pageId, SystemClock.elapsedRealtime(), finish, !perfEnabled));

		// Runs on every accepted stub, whether or not performance diagnosis is loaded. Only
		// logStub makes this call.
		mDiagnosisMgr.dispatchKey(bizKey, null, pageId);
		if (perfEnabled) {
			// Event code 6 marks a stub. The cost methods use 8 for start, 9 for end and 7 for a
			// single cost.
			mDiagnosisMgr.dispatchPerformanceEvent(6, pageId, bizKey, events);
		}

		if (mApiAspect != null) {
			mApiAspect.logStub(bizKey, events, null, pageId);
		}
	}

	@Override
	public final void logCostStart(@NonNull String bizKey, long millis, @NonNull String pageId,
	    @NonNull String dataKey) {
		if (TextUtils.isEmpty(bizKey) || TextUtils.isEmpty(pageId) && TextUtils.isEmpty(dataKey)) {
			return;
		}

		bizKey = FLInternalUtil.getBizKey(bizKey, dataKey);

		boolean perfEnabled = mDiagnosisMgr.isPerformanceDiagnosisLoaded();
		// cost type 2: start of a cost span
		mWorkHandler.get().post(
		    new LogCostRunnable(mCPWorker, mStandaloneMgr, mDiagnosisMgr, mLog, bizKey, millis,
		        2, null, pageId, SystemClock.elapsedRealtime(), false,
		        !perfEnabled));
		// Dispatched on the caller's thread, and only while performance diagnosis is loaded.
		if (perfEnabled) {
			mDiagnosisMgr.dispatchPerformanceEvent(8, pageId, bizKey, millis);
		}

		if (mApiAspect != null) {
			// The aspect's logCost is used for start, end and single cost alike, so the aspect
			// cannot tell the three apart by method.
			mApiAspect.logCost(bizKey, millis, null, pageId);
		}
	}

	@Override
	public final void logCostEnd(@NonNull String bizKey, long millis, @NonNull String pageId,
	    @NonNull String dataKey) {
		if (TextUtils.isEmpty(bizKey) || TextUtils.isEmpty(pageId) && TextUtils.isEmpty(dataKey)) {
			return;
		}

		bizKey = FLInternalUtil.getBizKey(bizKey, dataKey);

		boolean perfEnabled = mDiagnosisMgr.isPerformanceDiagnosisLoaded();
		// cost type 3: end of a cost span
		mWorkHandler.get().post(
		    new LogCostRunnable(mCPWorker, mStandaloneMgr, mDiagnosisMgr, mLog, bizKey, millis,
		        3, null, pageId, SystemClock.elapsedRealtime(), false,
		        !perfEnabled));
		if (perfEnabled) {
			mDiagnosisMgr.dispatchPerformanceEvent(9, pageId, bizKey, millis);
		}

		if (mApiAspect != null) {
			mApiAspect.logCost(bizKey, millis, null, pageId);
		}
	}

	@Override
	public final void logCost(@NonNull String bizKey, long millis, @NonNull String pageId,
	    @NonNull String dataKey) {
		// Defaults useSDKTime to false.
		logCost(bizKey, millis, pageId, dataKey, false);
	}

	@Override
	public final void logCost(@NonNull String bizKey, long millis, @NonNull String pageId,
	    @NonNull String dataKey, boolean useSDKTime) {
		if (TextUtils.isEmpty(bizKey) || TextUtils.isEmpty(pageId) && TextUtils.isEmpty(dataKey)) {
			return;
		}

		bizKey = FLInternalUtil.getBizKey(bizKey, dataKey);

		// Only this path forwards the caller's useSDKTime; logCostStart and logCostEnd always pass
		// false.
		boolean perfEnabled = mDiagnosisMgr.isPerformanceDiagnosisLoaded();
		// cost type 4: single cost entry
		mWorkHandler.get().post(
		    new LogCostRunnable(mCPWorker, mStandaloneMgr, mDiagnosisMgr, mLog, bizKey, millis,
		        4, null, pageId, SystemClock.elapsedRealtime(), useSDKTime,
		        !perfEnabled));
		if (perfEnabled) {
			mDiagnosisMgr.dispatchPerformanceEvent(7, pageId, bizKey, millis);
		}

		if (mApiAspect != null) {
			mApiAspect.logCost(bizKey, millis, null, pageId);
		}
	}

	@Override
	public final void logException(@NonNull String bizKey, @NonNull String clusterId,
	    @NonNull String pageId, @NonNull String dataKey) {
		// Same rule as the stub guard, but clusterId must also be non-empty.
		if (TextUtils.isEmpty(bizKey) || TextUtils.isEmpty(clusterId)
		    || TextUtils.isEmpty(pageId) && TextUtils.isEmpty(dataKey)) {
			return;
		}

		bizKey = FLInternalUtil.getBizKey(bizKey, dataKey);

		// The old-style exception path passes 0 as isParseException. Unlike stub and cost calls,
		// it notifies neither the diagnosis manager nor the aspect.
		mWorkHandler.get().post(
		    new OldLogExceptionRunnable(mCPWorker, mStandaloneMgr, mLogMgr, mLog, bizKey,
		        clusterId, 0, null, pageId, SystemClock.elapsedRealtime()));
	}

	@Override
	public final void logException(@NonNull String bizKey, @NonNull String clusterId,
	    @NonNull String pageId, @NonNull String dataKey, int isParseException) {
		if (TextUtils.isEmpty(bizKey) || TextUtils.isEmpty(clusterId)
		    || TextUtils.isEmpty(pageId) && TextUtils.isEmpty(dataKey)) {
			return;
		}

		bizKey = FLInternalUtil.getBizKey(bizKey, dataKey);

		mWorkHandler.get().post(
		    new OldLogExceptionRunnable(mCPWorker, mStandaloneMgr, mLogMgr, mLog, bizKey,
		        clusterId, isParseException, null, pageId, SystemClock.elapsedRealtime()));
	}

	@Override
	public final void logException(@NonNull FLException exception) {
		// Gated by the useNewException option captured in the constructor; when it is off, the
		// exception is silently dropped.
		if (isUseNewException) {
			// postAtFrontOfQueue makes this runnable run before log tasks that are already waiting
			// on the handler.
			mWorkHandler.get().postAtFrontOfQueue(
			    new LogExceptionRunnable(mLogMgr, mLog, exception));
		}
	}

	@Override
	public final void logBizInfo(@NonNull String bizKey, @NonNull String infoKey,
	    @NonNull String infoVal) {
		logBizInfo(bizKey, infoKey, infoVal, false);
	}

	@Override
	public final void logBizInfo(@NonNull String bizKey, @NonNull String infoKey,
	    @NonNull String infoVal, boolean filterSingleTempKey) {
		// All three strings must be non-empty. Unlike the stub and cost calls, bizKey is used as
		// given, with no getBizKey derivation.
		if (TextUtils.isEmpty(bizKey) || TextUtils.isEmpty(infoKey) || TextUtils.isEmpty(infoVal)) {
			return;
		}

		// Here the aspect is notified before the post, whereas the stub and cost calls notify it
		// after.
		if (mApiAspect != null) {
			mApiAspect.logBizInfo(bizKey, infoKey, null, infoVal);
		}

		mWorkHandler.get().post(
		    new LogBizInfoRunnable(mCPWorker, mStandaloneMgr, mLog, bizKey, infoKey, null, infoVal,
		        SystemClock.elapsedRealtime(), filterSingleTempKey));
	}

	@Override
	public final void logBizInfo(@NonNull Map<String, String> bizInfoMap,
	    @NonNull String dataKey) {
		// bizInfoMap must not be null, because isEmpty() is called on it directly. Empty maps and
		// empty data keys are dropped.
		if (bizInfoMap.isEmpty() || TextUtils.isEmpty(dataKey)) {
			return;
		}

		mWorkHandler.get().post(
		    new LogRepeatableBizInfoRunnable(mCPWorker, mStandaloneMgr, mLog, bizInfoMap, null,
		        dataKey, SystemClock.elapsedRealtime()));
	}

	@Override
	public final void logEnvInfo(@NonNull String bizKey, @NonNull String bizVal,
	    @NonNull String envKey, @NonNull String envVal) {
		logEnvInfo(bizKey, bizVal, envKey, envVal, false);
	}

	@Override
	public final void logEnvInfo(@NonNull String bizKey, @NonNull String bizVal,
	    @NonNull String envKey, @NonNull String envVal, boolean covered) {
		// The call returns when bizKey or bizVal is empty, or when envKey and envVal are both
		// empty; one of the two being non-empty is enough.
		if (TextUtils.isEmpty(bizKey) || TextUtils.isEmpty(bizVal)
		    || (TextUtils.isEmpty(envKey) && TextUtils.isEmpty(envVal))) {
			return;
		}

		// The derived key is built from envVal, not from a data key.
		bizKey = FLInternalUtil.getBizKey(bizKey, envVal);

		if (mApiAspect != null) {
			// The aspect receives envKey; envVal is not passed to it.
			mApiAspect.logEnvInfo(bizKey, bizVal, null, envKey);
		}

		mWorkHandler.get().post(
		    new LogEnvInfoRunnable(mCPWorker, mStandaloneMgr, mLog, bizKey, bizVal, null, envKey,
		        SystemClock.elapsedRealtime(), covered));
	}

	@Override
	public final void logABTestInfo(@NonNull List<String> expIds, @NonNull String expVersion) {
		// expIds is checked for null explicitly despite the annotation, so a null list is dropped
		// rather than throwing.
		if (expIds == null || expIds.isEmpty() || TextUtils.isEmpty(expVersion)) {
			return;
		}

		mWorkHandler.get().post(
		    new LogABTestInfoRunnable(mCPWorker, mStandaloneMgr, mConfigProvider, mLog, expIds,
		        expVersion, SystemClock.elapsedRealtime()));
	}

	@Override
	public final @Nullable
	FLBatch newBatch(@NonNull String clusterId, @NonNull String dataKey) {
		// Never returns null here despite the annotation. The batch is bound to this instance as
		// its IBatchable.
		return new FLBatch(this, clusterId, dataKey);
	}

	@Override
	public final void commitCluster(@NonNull String clusterId, @NonNull String dataKey) {
		// No argument checks are made on the commit paths. The fifth argument is false here and
		// true in the FullLink variants, and the last argument is null in the overloads that take
		// no notify flag.
		mWorkHandler.get().post(
		    new CommitClusterRunnable(mStandaloneMgr, mLog, clusterId, dataKey, false, null));
	}

	@Override
	public final void commitClusterAndFullLink(@NonNull String clusterId, @NonNull String dataKey) {
		mWorkHandler.get().post(
		    new CommitClusterRunnable(mStandaloneMgr, mLog, clusterId, dataKey, true, null));
	}

	@Override
	public final void commitCluster(@NonNull String clusterId, @NonNull String dataKey,
	    boolean notifyOriginPage) {
		// notifyOriginPage is encoded as the string "1" or "0".
		mWorkHandler.get().post(
		    new CommitClusterRunnable(mStandaloneMgr, mLog, clusterId, dataKey, false,
		        notifyOriginPage ? "1" : "0"));
	}

	@Override
	public final void commitClusterAndFullLink(@NonNull String clusterId, @NonNull String dataKey,
	    boolean notifyOriginPage) {
		mWorkHandler.get().post(
		    new CommitClusterRunnable(mStandaloneMgr, mLog, clusterId, dataKey, true,
		        notifyOriginPage ? "1" : "0"));
	}

	@Override
	public final void batch(FLBatch batch) {
		// Drops a null batch, or one whose cluster id and page id are both empty; one of the two
		// is enough to proceed.
		if (batch == null
		    || TextUtils.isEmpty(batch.getClusterId()) && TextUtils.isEmpty(batch.getPageId())) {
			return;
		}

		mWorkHandler.get().post(
		    new BatchRunnable(mCPWorker, mStandaloneMgr, mConfigProvider, mLog, batch,
		        SystemClock.elapsedRealtime()));
	}

	@Override
	public final void logSessionId(@NonNull String sessionId, @NonNull String dataKey,
	    boolean isSessionLost) {
		// Both the session id and the data key must be non-empty.
		if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(dataKey)) {
			return;
		}
		mWorkHandler.get().post(
		    new LogSessionIdRunnable(mCPWorker, mStandaloneMgr, mLog, sessionId, dataKey,
		        isSessionLost, SystemClock.elapsedRealtime()));
	}

	@Override
	public final void logSessionIdResult(@NonNull String result, @NonNull String dataKey,
	    boolean isSessionLost) {
		// Only result is checked, so an empty dataKey still posts. No timestamp is attached to
		// this runnable.
		if (TextUtils.isEmpty(result)) {
			return;
		}
		mWorkHandler.get().post(
		    new LogSessionIdResultRunnable(mLog, result, dataKey, isSessionLost));
	}
}
