/*
 * Base for monitor points reported to AppMonitor under the module name YKDownloader. Subclasses
 * put default values and call register once to declare the point's measure and dimensions, then
 * later call commit to send the current values. String values become dimensions and the bizId
 * double is the only measure, while getMonitorPoint supplies the point name.
 */
package com.youku.phone.xcdnengine.statistics;

import androidx.annotation.NonNull;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

import java.util.HashMap;

public abstract class Statistic {

    protected static final String ERROR_CODE = "errCode";
    protected static final String VERSION = "version";
    protected static final String DOMAIN = "domain";
    protected static final String COST = "cost";
    protected static final String URL = "url";
    protected static final String RESOURCE_ID = "rid";

    protected static final String DOWNLOAD_SIZE = "size";
    protected static final String DOWNLOAD_SPEED = "speed";

    protected static final String T1 = "t1";
    protected static final String T4 = "t4";
    protected static final String T2 = "t2";
    protected static final String T5 = "t5";
    protected static final String T3 = "t3";
    protected static final String T6 = "t6";
    protected static final String T1_1 = "t1_1";
    protected static final String T3_1 = "t3_1";
    protected static final String T7 = "t7";
    protected static final String T8 = "t8";
    protected static final String T8_1 = "t8_1";
    protected static final String T9 = "t9";
    protected static final String BIZ_ID = "bizId";
    protected static final String D_FILE_NAME = "name";
    /**
     * Only the BIZ_ID entry is read, in commit; other double keys would be stored but not sent.
     */
    private HashMap<String, Double> doubleValues = new HashMap<>();
    private HashMap<String, String> stringValues = new HashMap<>();

    /**
     * The constructor is package-private, so only classes in this package can subclass.
     */
    Statistic() {
    }


    public void putDouble(@NonNull String key, double value) {
        doubleValues.put(key, value);
    }


    public void putString(@NonNull String key, @NonNull String value) {
        stringValues.put(key, value);
    }


    /**
     * Dimensions are declared from the string keys that exist when this runs, so every key must be
     * put before the call.
     */
    public void register() {
        MeasureSet set = MeasureSet.create();
        set.addMeasure(BIZ_ID);
        DimensionSet dimensionSet = DimensionSet.create();
        for (String key : stringValues.keySet()) {
            dimensionSet.addDimension(key, stringValues.get(key));
        }
        AppMonitor.register("YKDownloader", getMonitorPoint(), set, dimensionSet);
    }

    public void commit() {
        // The bizId value put by the constructor, 0 for the subclasses shown, is sent as the
        // measure.
        MeasureValueSet measureValueSet = MeasureValueSet.create().setValue(BIZ_ID, doubleValues.get(BIZ_ID));
        DimensionValueSet dimensionValueSet = DimensionValueSet.create();
        // All current string values are sent, so setter updates made after register show up in the
        // committed dimensions.
        dimensionValueSet.setMap(stringValues);
        AppMonitor.Stat.commit("YKDownloader", getMonitorPoint(), dimensionValueSet, measureValueSet);
    }

    public abstract String getMonitorPoint();
}
