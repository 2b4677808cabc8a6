/*
 * Does nothing for every IFLApi call: each log method ignores its arguments and openBatch returns
 * null. Callers can use it in place of FLApiImpl without changing their code.
 */
package com.alipay.android.phone.fulllinktracker.internal.core;

import android.support.annotation.Nullable;

import com.alipay.android.phone.fulllinktracker.api.IFLApi;
import com.alipay.android.phone.fulllinktracker.api.data.FLBatch;
import com.alipay.android.phone.fulllinktracker.api.data.FLException;

import java.util.Map;

/**
 * 全链路模块入口空实现
 *
 */
public final class FLApiNoImpl implements IFLApi {

    /**
     * Even arguments that FLApiImpl would accept are dropped here.
     */
    @Override
    public final void logStub(String eventId, String key) {

    }
    
    @Override
    public final void logStub(String eventId, @Nullable String key, @Nullable String value) {

    }

    @Override
    public final void logStub(String eventId, long timestamp, @Nullable String key, @Nullable String value) {

    }

    @Override
    public final void logStub(String eventId, long timestamp, @Nullable String key, @Nullable String value, boolean forceReport) {

    }

    @Override
    public final void logCostStart(String eventId, @Nullable String key, @Nullable String value) {

    }

    @Override
    public final void logCostEnd(String eventId, @Nullable String key, @Nullable String value) {

    }

    @Override
    public final void logCost(String eventId, long costTime, @Nullable String key, @Nullable String value) {

    }

    @Override
    public final void logCost(String eventId, long costTime, @Nullable String key, @Nullable String value,
                              boolean forceReport) {

    }

    @Override
    public final void logException(String eventId, String subEventId, @Nullable String key, @Nullable String value) {

    }

    @Override
    public final void logException(String eventId, String subEventId, @Nullable String key, @Nullable String value, int exType) {

    }

    /**
     * Drops the exception whatever the useNewException option says.
     */
    @Override
    public final void logException(FLException exception) {

    }

    @Override
    public final void logBizInfo(String eventId, String subEventId, @Nullable String key, @Nullable String value) {
       
    }

    @Override
    public final void logBizInfo(String eventId, String subEventId, @Nullable String key, @Nullable String value,
                                 boolean forceReport) {
        
    }

    @Override
    public final void logBizInfo(Map<String, String> bizKVRepeatList, @Nullable String key, @Nullable String value) {
       
    }

    @Override
    public final void logEnvInfo(String eventId, String subEventId, @Nullable String key, @Nullable String value) {
       
    }

    @Override
    public final void logEnvInfo(String eventId, String subEventId, @Nullable String key, @Nullable String value,
                                 boolean forceReport) {

    }

    @Override
    @Nullable
    public final FLBatch openBatch(@Nullable String key, @Nullable String value) {
        // FLApiImpl also returns null when both ids are empty, so callers already need a null
        // check on the returned batch.
        return null;
    }

}
