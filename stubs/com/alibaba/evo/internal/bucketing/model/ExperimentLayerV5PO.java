// Stand-in for the A/B-test library's experiment layer as the data file gives it (com.alibaba.evo;
// no registry serves it): a plain data holder.
package com.alibaba.evo.internal.bucketing.model;

import java.util.List;

public class ExperimentLayerV5PO {
    public long id;
    public String routingFactor;
    public int routingType;
    public String routingAlg;
    public int bucketNum;
    public List<ExperimentDomainV5PO> domains;
    public List<ExperimentV5PO> experiments;
}
