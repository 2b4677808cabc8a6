/*
 * A lazily created singleton that keeps the Metric objects fetched from TempEventMgr, so that
 * repeated lookups by module and monitor point reuse the same object.
 */
package unnamed;

import com.alibaba.appmonitor.model.Metric;
import com.alibaba.appmonitor.offline.TempEventMgr;

import java.util.ArrayList;
import java.util.List;

public class MetricCache {
    public List<Metric> metrics;
    private static MetricCache instance;

    private MetricCache(int cacheSize) {
        metrics = new ArrayList<Metric>(cacheSize);
    }

    /**
     * The instance is created on the first call. The 3 is only the list's initial capacity, and
     * the list grows when more metrics are added.
     */
    public static MetricCache getInstance() {
        if (instance == null) {
            instance = new MetricCache(3);
        }
        return instance;
    }

    /**
     * Null arguments return null. The method scans the list for a metric matching both module and
     * monitor point; on a miss it asks TempEventMgr and caches only a non-null result, so a null
     * answer is requested again on the next call.
     */
    public Metric getOrCreateMetric(String module, String monitorPoint) {
        if(module == null || monitorPoint == null || metrics == null){
            return null;
        }
        Metric ret;
        int count = metrics.size();
        for (int i = 0; i < count; i++) {
            ret = metrics.get(i);
            if (ret != null && ret.getModule().equals(module) && ret.getMonitorPoint().equals(monitorPoint)) {
                return ret;
            }
        }
        ret = TempEventMgr.j().k(module, monitorPoint);
        if (ret != null) {
            metrics.add(ret);
        }
        return ret;
    }
}
