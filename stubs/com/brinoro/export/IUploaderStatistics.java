// Stand-in for the file-upload SDK's statistics hook (com.brinoro; no registry serves it).
package com.brinoro.export;

import java.util.Map;
import java.util.Set;

public interface IUploaderStatistics {
    void a(String module, String monitorPoint, Set<String> dimensions, Set<String> measures, boolean isCommitDetail);

    void a(String module, String monitorPoint, Map<String, Double> values, Map<String, String> properties);
}
