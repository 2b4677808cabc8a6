/*
 * Forwards monitoring registrations and measured values to an installed statistics sink; until
 * UploaderConfig.init installs one, both record calls do nothing.
 */
package com.brinoro.implement;

import com.brinoro.export.IUploaderStatistics;

import java.util.Map;
import java.util.Set;

/**
 * 统计监控
 *
 */
public class StatisticsTool {

    static final void setStatistics(IUploaderStatistics statistics) {
        StatisticsTool.statistics = statistics;
    }

    /**
     * Volatile and copied into a local by each record method, so a sink replaced concurrently is
     * either used whole or not at all.
     */
    private static volatile IUploaderStatistics statistics = null;

    public static void recordSets(String module, String monitorPoint, Set<String> dimensions, Set<String> measures, boolean isCommitDetail) {
        IUploaderStatistics statistics = StatisticsTool.statistics;
        if (statistics != null) {
            statistics.a(module, monitorPoint, dimensions, measures, isCommitDetail);
        }
    }

    public static void recordValues(String module, String monitorPoint, Map<String, Double> values, Map<String, String> properties) {
        IUploaderStatistics statistics = StatisticsTool.statistics;
        if (statistics != null) {
            statistics.a(module, monitorPoint, values, properties);
        }
    }
}
