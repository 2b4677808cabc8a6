/*
 * Declares the common full-link logging calls, where each record is addressed by a biz or info
 * key, a page id and a data key instead of the event ids of IFLApi. They cover stubs, costs,
 * exceptions, business, environment and A/B test info, batches, committing a cluster alone or
 * together with the full link, and session ids. Every argument is annotated non-null; only
 * newBatch may return null.
 */
package com.alipay.android.phone.fulllinktracker.api.common;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.alipay.android.phone.fulllinktracker.api.data.FLBatch;
import com.alipay.android.phone.fulllinktracker.api.data.FLException;
import java.util.List;
import java.util.Map;

/**
 * Common full-link api, keyed by cluster id and data key (FLCommonApiImpl; FLCommonApiNoImpl before init).
 */
public interface IFLCommonApi {

    void logStub(@NonNull String bizKey, @NonNull String pageId, @NonNull String dataKey);
    void logStub(@NonNull String bizKey, long events, @NonNull String pageId, @NonNull String dataKey);
    /**
     * An overload ending in a boolean (useSDKTime, isSafe, isImmediate, notifyOriginPage) is the
     * shorter call of the same name with one extra flag.
     */
    void logStub(@NonNull String bizKey, long events, @NonNull String pageId, @NonNull String dataKey, boolean useSDKTime);
    void logCostStart(@NonNull String bizKey, long millis, @NonNull String pageId, @NonNull String dataKey);
    void logCostEnd(@NonNull String bizKey, long millis, @NonNull String pageId, @NonNull String dataKey);
    void logCost(@NonNull String bizKey, long millis, @NonNull String pageId, @NonNull String dataKey);
    void logCost(@NonNull String bizKey, long millis, @NonNull String pageId, @NonNull String dataKey, boolean useSDKTime);
    void logException(@NonNull String bizKey, @NonNull String clusterId, @NonNull String pageId, @NonNull String dataKey);
    /**
     * Here the exception kind is an int named isParseException, like exType in IFLApi.
     */
    void logException(@NonNull String bizKey, @NonNull String clusterId, @NonNull String pageId, @NonNull String dataKey, int isParseException);
    void logException(@NonNull FLException exception);
    void logBizInfo(@NonNull String infoKey, @NonNull String pageId, @NonNull String infoVal);
    void logBizInfo(@NonNull String infoKey, @NonNull String pageId, @NonNull String infoVal, boolean isSafe);
    void logBizInfo(@NonNull Map<String, String> bizInfoMap, @NonNull String pageId);
    void logEnvInfo(@NonNull String infoKey, @NonNull String pageId, @NonNull String infoVal, @NonNull String bizVal);
    void logEnvInfo(@NonNull String infoKey, @NonNull String pageId, @NonNull String infoVal, @NonNull String bizVal, boolean isImmediate);
    void logABTestInfo(@NonNull List<String> expIds, @NonNull String expVersion);
    /**
     * The only nullable result here, so callers must check it before use.
     */
    @Nullable FLBatch newBatch(@NonNull String clusterId, @NonNull String dataKey);
    void commitCluster(@NonNull String clusterId, @NonNull String dataKey);
    void commitClusterAndFullLink(@NonNull String clusterId, @NonNull String dataKey);
    void commitCluster(@NonNull String clusterId, @NonNull String dataKey, boolean notifyOriginPage);
    void commitClusterAndFullLink(@NonNull String clusterId, @NonNull String dataKey, boolean notifyOriginPage);
    void logSessionId(@NonNull String sessionId, @NonNull String dataKey, boolean isSessionLost);
    void logSessionIdResult(@NonNull String extToken, @NonNull String dataKey, boolean isSessionLost);
}
