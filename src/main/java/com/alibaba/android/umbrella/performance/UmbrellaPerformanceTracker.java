/*
 * Static entry point for reporting performance metrics. The module and monitor point methods
 * start, end, add, register, addArgs and commit have empty bodies and do nothing. Only
 * commitPerformancePoint does work: the single-value overloads wrap one name and value in a map
 * and pass it to the map overload. That overload checks its inputs and PerformanceSwitch, samples
 * by rate, and builds a PerformanceEntity that it hands to PerformanceEngine.
 */
package com.alibaba.android.umbrella.performance;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.PerformanceSwitch;

/**
 * Performance性能点数据统计
 */
@Keep
public class UmbrellaPerformanceTracker {

    /**
     * 开始
     */
    public static void start(final String module, final String monitorPoint, final String measurePoint) {
    }

    public static void start(final String module, final String monitorPoint, final String measurePoint, final long timeStamp) {
    }

    public static void start(final String module, final String monitorPoint, final String measurePoint, final long timeStamp
            , final Map<String, String> args) {

    }

    /**
     * 结束
     */
    public static void end(final String module, final String monitorPoint, final String measurePoint) {

    }

    public static void end(final String module, final String monitorPoint, final String measurePoint, final long timeStamp) {

    }

    public static void end(final String module, final String monitorPoint, final String measurePoint, final long timeStamp, final Map<String, String> args) {

    }

    /**
     * 计算
     */
    public static void add(final String module, final String monitorPoint, final String measurePoint, final long value, final Map<String, String> args) {
    }

    public static void commitPerformancePoint(final String instanceId, final String bizType, final Map<String, Long> measureValue, final Map<String, String> dimensionValue) {

        // Returns without reporting when the instance id or biz type is empty, or when there are
        // no measure values.
        if (TextUtils.isEmpty(instanceId) || TextUtils.isEmpty(bizType) || null == measureValue
                || measureValue.size() < 1) {
            return;
        }
        if (PerformanceSwitch.isDisabled()) {
            return;
        }
        boolean logSwitch = PerformanceSwitch.isVerbose();
        if (logSwitch) {
            int flag = PerformanceSwitch.flag;
        }
        boolean accept = false;
        if (!(TextUtils.isEmpty(instanceId) || TextUtils.isEmpty(bizType))) {
            // The sample rate is looked up under the key Performance_<instanceId>_<bizType>.
            // Math.random returns a value in [0, 1), so a rate of 0.1 accepts about one call in
            // ten, a rate of 1 or more accepts every call, and a rate of 0 or less accepts none.
            accept = (PerformanceSwitch.getSampleRate("Performance_" + instanceId + "_" + bizType) > Math.random());
        }
        if (accept) {
            PerformanceEntity entity = null;
            if (!TextUtils.isEmpty(instanceId) && !TextUtils.isEmpty(bizType)) {
                entity = new PerformanceEntity(instanceId, bizType, null);
                // Each entry of the measure map becomes one record point in the entity, under the
                // same name.
                for (Map.Entry<String, Long> entry : measureValue.entrySet()) {
                    entity.addRecordPoint(entry.getKey(), entry.getValue());
                }
                // dimensionValue is passed on as given, including null from the single-value
                // overload.
                entity.addArgs(dimensionValue);
            }
            PerformanceEngine.commitPerformancePoint(entity);
        }
    }

    /**
     * 注入性能点，模块 + 点
     */
    @Deprecated
    public static void register(final String module, final String monitorPoint, final List<String> measureName) {

    }

    /**
     * 模块增加一些参数
     */
    public static void addArgs(final String module, final String monitorPoint, final Map<String, String> args) {

    }


    /**
     * 提交
     */
    public static void commit(final String module, final String monitorPoint) {

    }

    public static void commitPerformancePoint(final String instanceId, final String bizType, final String measureName, final long measureValue) {
        // Reports a single measure with no dimensions.
        commitPerformancePoint(instanceId, bizType, measureName, measureValue, null);
    }

    public static void commitPerformancePoint(final String instanceId, final String bizType, final String measureName,
                                              final long measureValue, final Map<String, String> dimensionValue) {
        // A fresh map holds the single measure, so the map overload applies the same checks and
        // sampling to it.
        Map<String, Long> measureValueMap = new HashMap<>();
        measureValueMap.put(measureName, measureValue);
        commitPerformancePoint(instanceId, bizType, measureValueMap, dimensionValue);
    }
}
