// Stand-in for the performance-monitoring (APM) SDK (no package registry serves it): no heap dump, leak analysis, memory-map upload or runnable analysis runs here; reports are dropped.
package com.alipay.android.phone.mobilesdk.apm.resource.diagnos;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Sums mapping sizes by mapped file: name to {size in KB, count}. */
public class MapsGrouper {

    public Map<String, long[]> group(List<MapsParser.MapEntry> entries) {
        Map<String, long[]> groups = new HashMap<>();
        for (MapsParser.MapEntry entry : entries) {
            long[] sum = groups.get(entry.name);
            if (sum == null) {
                sum = new long[2];
                groups.put(entry.name, sum);
            }
            sum[0] += entry.sizeKB;
            sum[1]++;
        }
        return groups;
    }
}
