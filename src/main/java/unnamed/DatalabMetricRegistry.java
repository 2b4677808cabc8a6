/*
 * A process-wide registry that collects DatalabMetricListener objects in a list. getInstance
 * returns the one shared registry, and getListeners returns the list itself, so callers see every
 * later registration.
 */
package unnamed;

import android.util.Log;

import com.alibaba.emas.datalab.metrics.listener.DatalabMetricListener;

import java.util.ArrayList;
import java.util.List;

public class DatalabMetricRegistry {
    private List<DatalabMetricListener> listeners = new ArrayList();

    static class InstanceHolder {
        static DatalabMetricRegistry instance = new DatalabMetricRegistry();
    }

    DatalabMetricRegistry() {
    }

    public static DatalabMetricRegistry getInstance() {
        return InstanceHolder.instance;
    }

    public List<DatalabMetricListener> getListeners() {
        return this.listeners;
    }

    /**
     * Duplicates and nulls are appended as given. An exception from add is logged, and
     * Boolean.TRUE is returned on both paths.
     */
    public Boolean registerListener(DatalabMetricListener datalabMetricListener) {
        try {
            this.listeners.add(datalabMetricListener);
            return Boolean.TRUE;
        } catch (Exception e) {
            Log.e("DatalabMetricService", "regist failure ", e);
            return Boolean.TRUE;
        }
    }
}
