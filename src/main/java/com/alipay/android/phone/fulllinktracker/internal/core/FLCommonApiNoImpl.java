/*
 * Implements every IFLCommonApi call as a no-op. Logging, commit and session methods have empty
 * bodies, so nothing is posted and no argument is checked. newBatch returns null, so a caller
 * holding this implementation must handle a null batch.
 */
package com.alipay.android.phone.fulllinktracker.internal.core;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alipay.android.phone.fulllinktracker.api.common.IFLCommonApi;
import com.alipay.android.phone.fulllinktracker.api.data.FLBatch;
import com.alipay.android.phone.fulllinktracker.api.data.FLException;

import java.util.List;
import java.util.Map;

public final class FLCommonApiNoImpl implements IFLCommonApi {

	/**
	 * Empty bodies mean arguments, including nulls and empty strings, are accepted and ignored
	 * rather than validated.
	 */
	@Override
	public final void logStub(@NonNull String bizKey, @NonNull String pageId,
			@NonNull String dataKey) {
	}

	@Override
	public final void logStub(@NonNull String bizKey, long events,
			@NonNull String pageId, @NonNull String dataKey) {
	}

	@Override
	public final void logStub(@NonNull String bizKey, long events,
			@NonNull String pageId, @NonNull String dataKey,
			boolean useSDKTime) {
	}

	@Override
	public final void logCostStart(@NonNull String bizKey, long millis,
			@NonNull String pageId, @NonNull String dataKey) {
	}

	@Override
	public final void logCostEnd(@NonNull String bizKey, long millis,
			@NonNull String pageId, @NonNull String dataKey) {
	}

	@Override
	public final void logCost(@NonNull String bizKey, long millis,
			@NonNull String pageId, @NonNull String dataKey) {
	}

	@Override
	public final void logCost(@NonNull String bizKey, long millis,
			@NonNull String pageId, @NonNull String dataKey,
			boolean useSDKTime) {
	}

	@Override
	public final void logException(@NonNull String bizKey,
			@NonNull String clusterId, @NonNull String pageId,
			@NonNull String dataKey) {
	}

	@Override
	public final void logException(@NonNull String bizKey,
			@NonNull String clusterId, @NonNull String pageId,
			@NonNull String dataKey, int isParseException) {
	}

	/**
	 * The exception is discarded regardless of any useNewException option.
	 */
	@Override
	public final void logException(@NonNull FLException exception) {
	}

	/**
	 * Parameter names here differ from those in FLCommonApiImpl, but they are unused, so only
	 * argument position matters to callers.
	 */
	@Override
	public final void logBizInfo(@NonNull String infoKey,
			@NonNull String pageId, @NonNull String infoVal) {
	}

	@Override
	public final void logBizInfo(@NonNull String infoKey,
			@NonNull String pageId, @NonNull String infoVal,
			boolean isSafe) {
	}

	@Override
	public final void logBizInfo(@NonNull Map<String, String> bizInfoMap,
			@NonNull String pageId) {
	}

	@Override
	public final void logEnvInfo(@NonNull String infoKey,
			@NonNull String pageId, @NonNull String infoVal,
			@NonNull String bizVal) {
	}

	@Override
	public final void logEnvInfo(@NonNull String infoKey,
			@NonNull String pageId, @NonNull String infoVal,
			@NonNull String bizVal, boolean isImmediate) {
	}

	@Override
	public final void logABTestInfo(@NonNull List<String> expIds,
			@NonNull String expVersion) {
	}

	@Override
	public final @Nullable
	FLBatch newBatch(@NonNull String clusterId, @NonNull String dataKey) {
		// Unlike FLCommonApiImpl, which always builds a batch, this returns null for any input.
		return null;
	}

	/**
	 * The commit calls do nothing, so no cluster is committed and no origin page is notified.
	 */
	@Override
	public final void commitCluster(@NonNull String clusterId,
			@NonNull String dataKey) {
	}

	@Override
	public final void commitClusterAndFullLink(@NonNull String clusterId,
			@NonNull String dataKey) {
	}

	@Override
	public final void commitCluster(@NonNull String clusterId,
			@NonNull String dataKey, boolean notifyOriginPage) {
	}

	@Override
	public final void commitClusterAndFullLink(@NonNull String clusterId,
			@NonNull String dataKey, boolean notifyOriginPage) {
	}

	@Override
	public final void logSessionId(@NonNull String sessionId,
			@NonNull String dataKey, boolean isSessionLost) {
	}

	/**
	 * Ignores its arguments like every other method here; nothing is recorded for session results.
	 */
	@Override
	public final void logSessionIdResult(@NonNull String extToken,
			@NonNull String dataKey, boolean isSessionLost) {
	}

}
