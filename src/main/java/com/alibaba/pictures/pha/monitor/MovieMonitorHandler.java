/*
 * Sends PHA monitoring events to AppMonitor and to the procedure tracker from
 * ProcedureManagerProxy. Construction registers a statistic schema for group PHA, point
 * performance. Counter and alarm calls forward straight to AppMonitor, and JSONObject arguments
 * are serialized to JSON text first. reportStage attaches properties to the fragment's or current
 * activity's procedure and then marks a timed stage. No state is kept between calls.
 */
package com.alibaba.pictures.pha.monitor;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;
import com.taobao.monitor.procedure.IProcedure;
import com.taobao.monitor.procedure.ProcedureManagerProxy;
import com.taobao.pha.core.monitor.IMonitorHandler;

import java.util.Map;

public class MovieMonitorHandler implements IMonitorHandler {

    public MovieMonitorHandler() {
        // A registration failure is caught and printed, so the handler is still created and its
        // report methods stay usable.
        try {
            registerMonitor();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Declares nine string dimensions and a single status measure for AppMonitor.Stat commits
     * under PHA/performance.
     */
    private void registerMonitor(){
        DimensionSet dimensionSet = DimensionSet.create();
        dimensionSet.addDimension("manifestUrl");
        dimensionSet.addDimension("preloadUrl");
        dimensionSet.addDimension("currentPageUrl");
        dimensionSet.addDimension("isPreloadHit");
        dimensionSet.addDimension("errorCode");
        dimensionSet.addDimension("errorMsg");
        dimensionSet.addDimension("isManifest");
        dimensionSet.addDimension("isFragment");
        dimensionSet.addDimension("values");
        MeasureSet measureSet = MeasureSet.create();
        measureSet.addMeasure("status");
        AppMonitor.register("PHA", "performance", measureSet, dimensionSet);
    }

    @Override
    public void reportCount(String group, String point, String measure, double value) {
        AppMonitor.Counter.commit(group, point, measure, value);
    }

    @Override
    @Deprecated
    public void reportAlarmFail(String group, String point, String args, String errorCode, String errorMsg) {
        AppMonitor.Alarm.commitFail(group, point, args, errorCode, errorMsg);
    }

    @Override
    @Deprecated
    public void reportAlarmSuccess(String group, String point, String args) {
        AppMonitor.Alarm.commitSuccess(group, point, args);
    }

    @Override
    public void reportMeasure(String group, String point, Map<String, String> dimensions, Map<String, Double> measures) {
        // A null map on either side skips the commit. Any Throwable from building the value sets
        // or committing is swallowed, so a monitoring failure never reaches the caller.
        if (dimensions != null && measures != null) {
            try {
                AppMonitor.Stat.commit(
                    group,
                    point,
                    DimensionValueSet.fromStringMap(dimensions),
                    MeasureValueSet.create(measures)
                );
            } catch (Throwable e) {

            }
        }
    }

    @Override
    public void reportStage(String stage, Map<String, Object> attachments, long time, Fragment fragment) {
        // A time of zero or null attachments records nothing.
        if (time != 0 && attachments != null) {
            try {
                IProcedure procedure = null;
                // A given fragment selects its own procedure; otherwise the current activity's
                // procedure is used.
                if (fragment != null) {
                    procedure = ProcedureManagerProxy.PROXY.getFragmentProcedure(fragment);
                } else {
                    procedure = ProcedureManagerProxy.PROXY.getCurrentActivityProcedure();
                }
                // A missing or no-longer-alive procedure is skipped, so reports that arrive after
                // it ends are dropped.
                if (procedure != null && procedure.isAlive()) {
                    for (Map.Entry<String, Object> entry : attachments.entrySet()) {
                        String key = entry.getKey();
                        // Entries with an empty or null key, or with a null value, are skipped;
                        // for example {"a":1, "":2, "b":null} adds only a=1.
                        if (TextUtils.isEmpty(key)) {
                            continue;
                        }
                        Object value = entry.getValue();
                        if (value == null) {
                            continue;
                        }
                        procedure.addProperty(key, value);
                    }
                    // The stage is marked only after all properties are added, using the caller's
                    // timestamp.
                    procedure.stage(stage, time);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void reportAlarmFail(String groupName, String monitorPoint, @NonNull JSONObject args, String errorCode, String errorMsg) {
        // The JSON arguments are serialized to a string and sent through the same string-based
        // alarm API as the deprecated overload.
        AppMonitor.Alarm.commitFail(groupName, monitorPoint, args.toJSONString(), errorCode, errorMsg);
    }

    @Override
    public void reportAlarmSuccess(String groupName, String monitorPoint, JSONObject args) {
        AppMonitor.Alarm.commitSuccess(groupName, monitorPoint, args.toJSONString());
    }
}
