/*
 * Keeps a process-wide singleton list of DatalabMetricListener objects. After each AppMonitor
 * commit, ResourceMetric.commitValues reads this list and calls every listener in it.
 */
package com.alibaba.emas.datalab.metrics;

import com.alibaba.emas.datalab.metrics.listener.DatalabMetricListener;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

public class DatalabMetricService {
    private DatalabMetricService() {

    }

    static class DatalabMetricServiceHolder {
        static DatalabMetricService instance = new DatalabMetricService();
    }

    public static DatalabMetricService getInstance() {
        return DatalabMetricServiceHolder.instance;
    }


    /**
     * A copy-on-write list lets commitValues iterate while other threads add listeners, without a
     * ConcurrentModificationException.
     */
    private List<DatalabMetricListener> listeners = new CopyOnWriteArrayList<DatalabMetricListener>();

    public List<DatalabMetricListener> getListeners() {
        return listeners;
    }

    /**
     * Always returns true, even if the add threw.
     */
    public Boolean addListener(DatalabMetricListener listener) {
        try {
            listeners.add(listener);
        } catch (Exception e) {
        }
        return true;
    }
}
