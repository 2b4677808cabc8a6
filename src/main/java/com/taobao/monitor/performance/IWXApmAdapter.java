package com.taobao.monitor.performance;

import java.util.Map;

/**
 * What a page container (weex, web) reports to the performance monitor about one page: start and
 * end, stages with their times, events, properties, statistics and business data.
 */
public interface IWXApmAdapter {

    void onStart();

    void onStart(String instanceId);

    void onEnd();

    void onStop();

    void onStage(String name, long time);

    void onEvent(String name, Object value);

    void addProperty(String key, Object value);

    void addStatistic(String key, double value);

    void addBiz(String bizId, Map<String, Object> properties);

    void addBizAbTest(String bizId, Map<String, Object> properties);

    void addBizStage(String bizId, Map<String, Object> properties);

    String toProcedureString();
}
