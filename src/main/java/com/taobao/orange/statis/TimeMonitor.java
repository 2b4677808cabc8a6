/*
 * Measures how long, in whole seconds, a config or the index took to take effect, and reports it
 * to AppMonitor. register declares two measure points under "OrangeConfig": "index_effective_time"
 * with no dimension, and "config_effective_time" with a config_name dimension. Each instance
 * reports at most once. commit turns a start time into elapsed seconds and sends it to one of the
 * two points.
 */
package com.taobao.orange.statis;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.Measure;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;
import com.taobao.orange.util.OLog;

public class TimeMonitor {

    public String configName = "";
    /**
     * Holds the seconds computed by the last successful commit, and 0 before that.
     */
    public long effectiveTime = 0;
    private boolean committed = false;

    public static void register() {
        // 配置生效耗时点
        DimensionSet effectiveDimention = DimensionSet.create();
        effectiveDimention.addDimension("config_name");
        MeasureSet effectiveMeasure = MeasureSet.create();
        // Accepted range is 0 to 30 days in seconds, that is 0 to 2592000.
        effectiveMeasure.addMeasure(new Measure("effective_time", 0D, 0D, (double)(30 * 24 * 60 * 60)));
        MeasureSet effectiveIndexMeasure = MeasureSet.create();
        effectiveIndexMeasure.addMeasure(new Measure("effective_time", 0D, 0D, (double)(30 * 24 * 60 * 60)));

        AppMonitor.a("OrangeConfig"
                , "index_effective_time"
                , effectiveIndexMeasure, null, true);
        AppMonitor.a("OrangeConfig"
                , "config_effective_time"
                , effectiveMeasure, effectiveDimention, true);
    }

    public void commit(boolean isIndex, long startTime) {
        if(committed){
            return;
        }
        // A start time of zero or less is rejected without setting committed, so a later call with
        // a valid time can still report.
        if(startTime <= 0){
            OLog.d("TimeMonitor", "commit fail createTime is 0");
            return;
        }
        // This is set before the try, so a failure while reporting still blocks any further commit
        // on this instance.
        committed = true;
        try {
            // Integer division truncates: 4500 ms elapsed gives 4 seconds.
            effectiveTime = (System.currentTimeMillis() - startTime)/1000;

            // distribution 数值分布
            MeasureValueSet measureValue = MeasureValueSet.create();
            measureValue.setValue("effective_time", effectiveTime);

            // Index timings carry no dimension; config timings are tagged with configName, which
            // is "" unless the caller set it.
            if(isIndex) {
                AppMonitor.Stat.a("OrangeConfig"
                        , "index_effective_time"
                        , null, measureValue);
            } else{
                // detail specified dimension value
                DimensionValueSet dimensionValue = DimensionValueSet.create();
                dimensionValue.setValue("config_name", configName);

                AppMonitor.Stat.a("OrangeConfig"
                        , "config_effective_time"
                        , dimensionValue, measureValue);
            }
            OLog.i("TimeMonitor", "commit"
                    , "isIndex", isIndex
                    , "effective_time", effectiveTime
                    , "config_name", configName);
        } catch (Throwable e) {
            // Failures are logged and never rethrown to the caller.
            OLog.e("TimeMonitor", "commit", e);
        }
    }
}
