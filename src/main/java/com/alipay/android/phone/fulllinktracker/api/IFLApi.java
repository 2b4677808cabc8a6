/*
 * Declares the older keyed logging calls of the full-link tracker: stubs, costs, exceptions,
 * business and environment info, and batches. Most calls come as overloads that add a timestamp,
 * an exception type or a forceReport flag to the same record, and the key and value arguments are
 * marked nullable.
 */
package com.alipay.android.phone.fulllinktracker.api;

import android.support.annotation.Nullable;
import com.alipay.android.phone.fulllinktracker.api.data.FLBatch;
import com.alipay.android.phone.fulllinktracker.api.data.FLException;
import java.util.Map;

/**
 * Old full-link api: stubs, costs, exceptions, biz/env info and batches of a page or cluster (FLApiImpl; FLApiNoImpl before init).
 */
public interface IFLApi {

    void logStub(String eventId, String key);
    void logStub(String eventId, @Nullable String key, @Nullable String value);
    void logStub(String eventId, long timestamp, @Nullable String key, @Nullable String value);
    void logStub(String eventId, long timestamp, @Nullable String key, @Nullable String value, boolean forceReport);
    /**
     * logCostStart and logCostEnd take no time argument, unlike logCost, which carries an already
     * measured costTime.
     */
    void logCostStart(String eventId, @Nullable String key, @Nullable String value);
    void logCostEnd(String eventId, @Nullable String key, @Nullable String value);
    void logCost(String eventId, long costTime, @Nullable String key, @Nullable String value);
    void logCost(String eventId, long costTime, @Nullable String key, @Nullable String value, boolean forceReport);
    void logException(String eventId, String subEventId, @Nullable String key, @Nullable String value);
    void logException(String eventId, String subEventId, @Nullable String key, @Nullable String value, int exType);
    void logException(FLException exception);
    void logBizInfo(String eventId, String subEventId, @Nullable String key, @Nullable String value);
    void logBizInfo(String eventId, String subEventId, @Nullable String key, @Nullable String value, boolean forceReport);
    /**
     * This overload takes a map of business entries in place of the event and sub-event ids.
     */
    void logBizInfo(Map<String, String> bizKVRepeatList, @Nullable String key, @Nullable String value);
    void logEnvInfo(String eventId, String subEventId, @Nullable String key, @Nullable String value);
    void logEnvInfo(String eventId, String subEventId, @Nullable String key, @Nullable String value, boolean forceReport);
    /**
     * Returns an FLBatch for the given key and value.
     */
    FLBatch openBatch(@Nullable String key, @Nullable String value);
}
