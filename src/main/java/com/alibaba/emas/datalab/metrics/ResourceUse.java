/*
 * A concrete metric under the "ResourceUse" module with a monitor point chosen by the caller.
 * register passes copies of the caller's sets, with an extra "action" dimension, to doRegister.
 * commitDefault commits one record whose action is "-", along with any dimensions and measures
 * added to the instance.
 */
package com.alibaba.emas.datalab.metrics;

import com.alibaba.mtl.appmonitor.model.DimensionValueSet;

import java.util.HashSet;
import java.util.Set;

/**
 * 使用指标类
 *
 */
public class ResourceUse extends ResourceMetric<ResourceUse> {
    private ResourceUse(String monitorPoint) {
        super("ResourceUse", monitorPoint);
    }

    public static ResourceUse create(String monitorPoint) {
        return new ResourceUse(monitorPoint);
    }

    /**
     * 注册指标
     *
     * @param dimension 维度集合
     * @param values    数据指标集合
     */
    public void register(Set<String> dimension, Set<String> values) {
        // Copies are needed because doRegister adds name, version and uploadTime to the set it
        // receives; the caller's sets stay unchanged.
        Set<String> dimensionCopy = new HashSet<String>();
        dimensionCopy.addAll(dimension);
        dimensionCopy.add("action");

        Set<String> valuesCopy = new HashSet<String>();
        valuesCopy.addAll(values);

        doRegister(dimensionCopy, valuesCopy);

    }

    /**
     * If no measures were added, this commits "_v" as 0.0.
     */
    public void commitDefault() {
        DimensionValueSet dimensionValues = DimensionValueSet.create();
        dimensionValues.setValue("action", "-");
        commitValues(dimensionValues, null);
    }
}
