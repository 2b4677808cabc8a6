// Stand-in for the A/B-test library's experiment as the data file gives it (com.alibaba.evo; no
// registry serves it): a plain data holder. Beta devices and the track config wait for the app's own
// model classes.
package com.alibaba.evo.internal.bucketing.model;

import java.util.List;
import java.util.Map;

public class ExperimentV5PO {
    public long id;
    public long releaseId;
    public String type;
    public int subtype;
    public String component;
    public String module;
    public long beginTime;
    public long endTime;
    public String condition;
    public int priorityLevel;
    public int expIndexType;
    public int betaRatio;
    public String betaFactor;
    public Map<String, String> variations;
    public List<ExperimentGroupV5PO> groups;
}
