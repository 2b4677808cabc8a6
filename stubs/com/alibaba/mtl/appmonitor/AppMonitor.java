/*
 * Stand-in for the app-monitoring SDK (com.alibaba.mtl.appmonitor), which no registry serves: the
 * points that the app registers and the values it commits are kept in memory; nothing is sent.
 */
package com.alibaba.mtl.appmonitor;

import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppMonitor {
    private static final int KEPT = 200;
    private static final Map<String, Object[]> POINTS = new HashMap<>();
    private static final List<String> RECORDS = Collections.synchronizedList(new ArrayList<>());

    static void record(String kind, Object... values) {
        if (RECORDS.size() >= KEPT) {
            RECORDS.remove(0);
        }
        RECORDS.add(kind + Arrays.toString(values));
    }

    public static void register(String module, String point, MeasureSet measures, DimensionSet dimensions) {
        POINTS.put(module + "/" + point, new Object[]{measures, dimensions});
    }

    /**
     * The commitDetail flag is ignored in this stub, while the real SDK uses it to choose whether
     * committed values are reported one by one rather than only aggregated.
     */
    public static void register(String module, String point, MeasureSet measures, DimensionSet dimensions,
                                boolean commitDetail) {
        register(module, point, measures, dimensions);
    }

    public static void register(String module, String point, MeasureSet measures, boolean commitDetail) {
        register(module, point, measures, null);
    }

    public static void a(String module, String point, MeasureSet measures, DimensionSet dimensions) {
        register(module, point, measures, dimensions);
    }

    public static void a(String module, String point, MeasureSet measures, DimensionSet dimensions,
                         boolean commitDetail) {
        register(module, point, measures, dimensions);
    }

    /** Success and failure counts of a point. */
    public static class Alarm {
        public static void commitSuccess(String module, String point) {
            record("success", module, point);
        }

        public static void commitSuccess(String module, String point, String arg) {
            record("success", module, point, arg);
        }

        public static void commitFail(String module, String point, String errorCode, String errorMsg) {
            record("fail", module, point, errorCode, errorMsg);
        }

        public static void commitFail(String module, String point, String arg, String errorCode, String errorMsg) {
            record("fail", module, point, arg, errorCode, errorMsg);
        }

        public static void a(String module, String point) {
            commitSuccess(module, point);
        }

        public static void a(String module, String point, String arg) {
            commitSuccess(module, point, arg);
        }

        public static void a(String module, String point, String errorCode, String errorMsg) {
            commitFail(module, point, errorCode, errorMsg);
        }

        public static void a(String module, String point, String arg, String errorCode, String errorMsg) {
            commitFail(module, point, arg, errorCode, errorMsg);
        }
    }

    /** A count added to a point. */
    public static class Counter {
        public static void commit(String module, String point, double value) {
            record("count", module, point, value);
        }

        public static void commit(String module, String point, String arg, double value) {
            record("count", module, point, arg, value);
        }

        public static void a(String module, String point, String arg, double value) {
            commit(module, point, arg, value);
        }
    }

    /** Measured values of a point, under their dimensions. */
    public static class Stat {
        public static void commit(String module, String point, double value) {
            record("stat", module, point, value);
        }

        public static void commit(String module, String point, DimensionValueSet dimensions, MeasureValueSet measures) {
            record("stat", module, point, dimensions, measures);
        }

        public static void a(String module, String point, DimensionValueSet dimensions, MeasureValueSet measures) {
            commit(module, point, dimensions, measures);
        }
    }
}
