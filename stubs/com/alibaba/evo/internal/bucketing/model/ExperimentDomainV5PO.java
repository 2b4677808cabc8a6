// Stand-in for the A/B-test library's experiment domain as the data file gives it (com.alibaba.evo;
// no registry serves it): a plain data holder.
package com.alibaba.evo.internal.bucketing.model;

import java.util.List;
import java.util.Map;

public class ExperimentDomainV5PO {
    public long id;
    public String code;
    public int[][] ratioRange;
    public Map<String, String> variations;
    public List<ExperimentLayerV5PO> launchLayers;
    public List<ExperimentLayerV5PO> normalLayers;
}
