/*
 * Base for AppMonitor stat metrics. Its self-referencing type parameter lets addDimension and
 * addMeasure2 return the concrete subclass for chaining. Subclasses register dimension and measure
 * names through doRegister, and callers collect dimension and measure values on the instance.
 * commitValues then merges those values, stamps fixed name and version values plus an upload time,
 * commits to AppMonitor and forwards the measure values to each listener held by
 * DatalabMetricService. The module, monitorPoint, dimensions, measures and dateFormat fields are
 * inherited from MetricBase.
 */
package com.alibaba.emas.datalab.metrics;

import com.alibaba.emas.datalab.metrics.listener.DatalabMetricListener;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValue;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 资源指标基类
 */
public abstract class ResourceMetric<T extends ResourceMetric> extends MetricBase<T> {

    protected ResourceMetric(String module, String monitorPoint) {
        super(module, monitorPoint);
    }

    /**
     * 注册指标
     *
     * @param values 数据指标集合
     */
    protected void doRegister(Set<String> dimensions, Set<String> values) {
        // The caller's set is modified in place. name and version are registered so they match the
        // values commitValues always sets.
        dimensions.add("name");
        dimensions.add("version");
        MeasureSet measureSet = null;
        {
            // An empty values set throws IllegalArgumentException, so registration always proceeds
            // with a measure set built from the given names.
            if (values.isEmpty()) {
                throw new IllegalArgumentException("data lab doRegister fail. values is empty");
            }
            if (!values.isEmpty()) {
                measureSet = MeasureSet.create(values);
            } else {
                measureSet = MeasureSet.create();
                measureSet.addMeasure("_v");
            }
        }
        if (!dimensions.isEmpty()) {
            // uploadTime is registered to match the dimension that commitValues stamps on every
            // record.
            dimensions.add("uploadTime");
            DimensionSet dimensionSet = DimensionSet.create(dimensions);
            AppMonitor.register(module, monitorPoint, measureSet, dimensionSet, true);
        } else {
            AppMonitor.register(module, monitorPoint, measureSet, true);
        }
    }

    /**
     * 添加指标数据
     *
     * @param dimensionValues 维度
     * @param measureValues   数据
     */
    protected void commitValues(DimensionValueSet dimensionValues, MeasureValueSet measureValues) {
        {
            // A null dimensionValues is replaced so that name and version can always be set. Any
            // name or version the caller passed is overwritten with "-".
            if (dimensionValues == null) {
                dimensionValues = DimensionValueSet.create();
            }
            dimensionValues.setValue("name", "-");
            dimensionValues.setValue("version", "-");
        }
        // dimension
        if (this.dimensions != null && !this.dimensions.isEmpty()) {
            if (dimensionValues == null) {
                dimensionValues = DimensionValueSet.create();
            }

            // Instance dimensions are applied after the passed-in values, so on a key clash the
            // instance value wins. Measures below follow the same rule.
            for (Map.Entry<String, String> entry : this.dimensions.entrySet()) {
                dimensionValues.setValue(entry.getKey(), entry.getValue());
            }
        }
        // measure
        if (measureValues == null) {
            measureValues = MeasureValueSet.create();
        }
        if (this.measures != null && !this.measures.isEmpty()) {
            for (Map.Entry<String, Double> entry : this.measures.entrySet()) {
                measureValues.setValue(entry.getKey(), entry.getValue());
            }

        }
        // When no measures exist at all, "_v" is committed as 0.0. For example, commitDefault with
        // no addMeasure2 call commits {_v: 0.0}.
        if (measureValues.isEmpty()) {
            measureValues.setValue("_v", 0.0);
        }
        // uploadDate
        if (dimensionValues != null) {
            // If formatting throws, the trace is printed and uploadTime falls back to "-".
            String dateString = null;
            try {
                Date date = new Date();
                dateString = dateFormat.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (dateString != null && dateString.length() > 0) {
                dimensionValues.setValue("uploadTime", dateString);
            } else {
                dimensionValues.setValue("uploadTime", "-");
            }
        }
        // The commit happens before any listener runs, so a failing listener cannot stop the stat
        // from being recorded.
        AppMonitor.Stat.commit(module, monitorPoint, dimensionValues, measureValues);

        try {
            //do listeners
            Map<String, MeasureValue> map = measureValues.getMap();
            if (map != null) {
                // Measure values are copied into a map of plain doubles, skipping null entries.
                // Keys are copied into a separate set before lookup, and every listener receives
                // the same map instance.
                ConcurrentHashMap<String, Double> listeners_value_set = new ConcurrentHashMap<String, Double>();
                HashSet<String> keySet = new HashSet<String>();
                keySet.addAll(map.keySet());
                for (String key : keySet) {
                    MeasureValue value = map.get(key);
                    if (value != null) {
                        listeners_value_set.put(key, value.getValue());
                    }
                }
                List<DatalabMetricListener> listeners = DatalabMetricService.getInstance().getListeners();
                if (listeners != null && listeners.size() > 0) {
                    for (DatalabMetricListener listener : listeners) {
                        // Each listener has its own try, so one that throws does not prevent the
                        // others from being called.
                        try {
                            listener.dataCommit(module, monitorPoint, dimensionValues.getMap(), listeners_value_set);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A null name or value is ignored, and repeating a name replaces its earlier value. Returns
     * this cast to T so calls can chain.
     */
    public T addDimension(String name, String value) {
        if (name != null && value != null) {
            if (this.dimensions == null) {
                this.dimensions = new HashMap<String, String>();
            }
            this.dimensions.put(name, value);
        }
        return (T) this;
    }

    /**
     * Same rules as addDimension. Measures set here override same-named ones in a MeasureValueSet
     * passed to commitValues.
     */
    public T addMeasure2(String name, Double value) {
        if (name != null && value != null) {
            if (this.measures == null) {
                this.measures = new HashMap<String, Double>();
            }
            this.measures.put(name, value);
        }
        return (T) this;
    }

}
