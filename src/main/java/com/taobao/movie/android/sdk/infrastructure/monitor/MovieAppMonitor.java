/*
 * Static helpers that commit success or failure alarms to AppMonitor under the group tppAndroid.
 * They use the monitor point failureMonitor, except login failures, which use LoginMonitor.
 * Failure reports add the app version name from Cornerstone, and some add a JSON form of an extra
 * object. Each AppMonitor call sits in a catch of Throwable that discards the error, so a failed
 * report stays silent.
 */
package com.taobao.movie.android.sdk.infrastructure.monitor;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.FastJsonTools;

public class MovieAppMonitor {

    private static transient ISurgeon $surgeonFlag;

    private static final String MONITOR_GROUP = "tppAndroid";

    public static void reportSuccess(final String point) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{point});
            return;
        }
        try {
            // point is the only argument after the group and monitor point.
            AppMonitor.Alarm.commitSuccess(MONITOR_GROUP, "failureMonitor", point);
        } catch (Throwable e) {
        }
    }

    public static void reportFailure(final String point) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{point});
            return;
        }
        try {
            // The third argument is point and the fourth is the version name. The data variants
            // below shift both one place right.
            AppMonitor.Alarm.commitFail(MONITOR_GROUP, "failureMonitor", point, Cornerstone.getAppInfoProxy().getVersionName());
        } catch (Throwable e) {
        }
    }

    public static void reportFailureWithData(final String point, Object data) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{point, data});
            return;
        }
        try {
            // The JSON from toJsonSafe takes the slot before point.
            AppMonitor.Alarm.commitFail(MONITOR_GROUP, "failureMonitor", FastJsonTools.toJsonSafe(data), point, Cornerstone.getAppInfoProxy().getVersionName());
        } catch (Throwable e) {
        }
    }

    public static void reportFailureWithSource(final String bzType, final String point) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{bzType, point});
            return;
        }
        try {
            // bzType sits between point and the version name, whereas in the data variants the
            // extra value comes before point.
            AppMonitor.Alarm.commitFail(MONITOR_GROUP, "failureMonitor", point, bzType, Cornerstone.getAppInfoProxy().getVersionName());
        } catch (Throwable e) {
        }
    }

    public static void reportFailureWithJson(final String module, Object data) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{module, data});
            return;
        }
        try {
            // Same layout as reportFailureWithData, with module in the place of point.
            AppMonitor.Alarm.commitFail(MONITOR_GROUP, "failureMonitor", FastJsonTools.toJsonSafe(data), module, Cornerstone.getAppInfoProxy().getVersionName());
        } catch (Throwable e) {
        }
    }

    public static void reportLoginFailure(String point) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{point});
            return;
        }
        try {
            // The third argument is the fixed "-1", and point comes after the version name, the
            // reverse of the failureMonitor failure calls.
            AppMonitor.Alarm.commitFail(MONITOR_GROUP, "LoginMonitor", "-1", Cornerstone.getAppInfoProxy().getVersionName(), point);
        } catch (Throwable e) {
        }
    }

    /**
     * Reports a caught exception under point, in the shape of reportFailureWithData with the
     * exception's text as the data.
     */
    public static void reportException(final String point, Throwable e) {
        try {
            // This method has no dispatch check, so it always runs this body. String.valueOf turns
            // a null e into "null".
            AppMonitor.Alarm.commitFail(MONITOR_GROUP, "failureMonitor", String.valueOf(e), point, Cornerstone.getAppInfoProxy().getVersionName());
        } catch (Throwable t) {
        }
    }

}
