// Stand-in for the A/B-test library's experiment group as the data file gives it (com.alibaba.evo;
// no registry serves it): a plain data holder.
package com.alibaba.evo.internal.bucketing.model;

import java.util.Map;
import java.util.Set;

public class ExperimentGroupV5PO {
    public long id;
    public int[][] ratioRange;
    public Map<String, String> variations;
    public String condition;
    public Set<String> ignoreUrls;
}
