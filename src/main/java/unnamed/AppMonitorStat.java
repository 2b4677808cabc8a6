/*
 * Base class for AppMonitor statistics under the "YKDownloader" group, with each subclass naming
 * its module. Measures and dimensions are collected into two maps; register declares the schema
 * from the dimension keys present at that moment, and commit sends the current values. Dimensions
 * should therefore be put before register runs.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

import java.util.HashMap;

public abstract class AppMonitorStat {
    private HashMap<String, Double> doubleValues = new HashMap();
    private HashMap<String, String> stringValues = new HashMap();

    AppMonitorStat() {
    }

    public abstract String getModule();

    public void putMeasure(@NonNull String key, double value) {
        doubleValues.put(key, value);
    }

    public void putDimension(@NonNull String key,@NonNull String value) {
        stringValues.put(key, value);
    }

    public void register() {
        MeasureSet measureSet = MeasureSet.create();
        measureSet.addMeasure("bizId");
        DimensionSet dimensionSet = DimensionSet.create();
        for (String key : stringValues.keySet()) {
            dimensionSet.addDimension(key, stringValues.get(key));
        }
        AppMonitor.register("YKDownloader", getModule(), measureSet, dimensionSet);
    }

    public void commit() {
        // Only the "bizId" measure is sent, and it must have been put beforehand, since unboxing a
        // missing entry throws NullPointerException.
        MeasureValueSet valueSet = MeasureValueSet.create().setValue("bizId", doubleValues.get("bizId").doubleValue());
        DimensionValueSet dimensionValue = DimensionValueSet.create();
        dimensionValue.setMap(stringValues);
        AppMonitor.Stat.commit("YKDownloader", getModule(), dimensionValue, valueSet);
    }

}
