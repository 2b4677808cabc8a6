/*
 * Builds and sends stability alarm records. A caller gets a new AlarmBuilder from
 * INSTANCE.alarm(), chains setters for the fields it knows, then calls commit. Commit copies those
 * fields into a PageMonitorPoint and releases it. Reports are held back only in debuggable builds
 * whose popcorn preferences do not have alarm_status set to true. Each alarm gets its own builder,
 * so nothing carries over between alarms.
 */
package com.velnotor.onearch.adapter.monitor;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.AppEntry;
import unnamed.UtTracker3;

/**
 * 稳定性监控报警
 */
public final class MonitorAlarm {
    private static transient ISurgeon $surgeonFlag;

    private MonitorAlarm() {
    }

    /**
     * Single shared instance, kept the only one by the private constructor; commit reads it to
     * call isNotReport.
     */
    @NotNull
    public static final MonitorAlarm INSTANCE = new MonitorAlarm();

    @NotNull
    public final AlarmBuilder alarm() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (AlarmBuilder) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return new AlarmBuilder();
    }

    /**
     * Returns true when reporting should be skipped. In a debuggable build it returns true unless
     * the popcorn preferences hold alarm_status true, and a null preferences object also gives
     * true. In any other build it returns false, so reports go out.
     */
    public final boolean isNotReport() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        if (AppEntry.getDispatcher().debugable()) {
            final SharedPreferences popcorn = AppEntry.getDispatcher().getApplication().getSharedPreferences("popcorn", Context.MODE_PRIVATE);
            if (popcorn != null) {
                return popcorn.getBoolean("alarm_status", false) == false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Each setter stores its value and returns this so calls can be chained; fields never set stay
     * null, and isSuccess stays false.
     */
    public static final class AlarmBuilder {
        private static transient ISurgeon $surgeonFlag;
        @Nullable
        private String spmb;
        @Nullable
        private String apiName;
        @Nullable
        private String patternName;
        @Nullable
        private String patternVersion;
        @Nullable
        private String pageNameDesc;
        @Nullable
        private Map<String, String> extra;
        @Nullable
        private String errorCode;
        @Nullable
        private String errorMsg;
        private boolean isSuccess;

        @NotNull
        public final AlarmBuilder spmb(@Nullable String spmb) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                return (AlarmBuilder) surgeon.surgeon$dispatch("2", new Object[]{this, spmb});
            }
            this.spmb = spmb;
            return this;
        }

        @NotNull
        public final AlarmBuilder apiName(@Nullable String apiName) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (AlarmBuilder) surgeon.surgeon$dispatch("1", new Object[]{this, apiName});
            }
            this.apiName = apiName;
            return this;
        }

        @NotNull
        public final AlarmBuilder errorCode(@Nullable String errorCode) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                return (AlarmBuilder) surgeon.surgeon$dispatch("3", new Object[]{this, errorCode});
            }
            this.errorCode = errorCode;
            return this;
        }

        @NotNull
        public final AlarmBuilder errorMsg(@Nullable String errorMsg) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                return (AlarmBuilder) surgeon.surgeon$dispatch("4", new Object[]{this, errorMsg});
            }
            this.errorMsg = errorMsg;
            return this;
        }

        @NotNull
        public final AlarmBuilder extra(@Nullable Map<String, String> extra) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                return (AlarmBuilder) surgeon.surgeon$dispatch("5", new Object[]{this, extra});
            }
            this.extra = extra;
            return this;
        }

        @NotNull
        public final AlarmBuilder patternName(@Nullable String patternName) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "6")) {
                return (AlarmBuilder) surgeon.surgeon$dispatch("6", new Object[]{this, patternName});
            }
            this.patternName = patternName;
            return this;
        }

        @NotNull
        public final AlarmBuilder pageNameDesc(@Nullable String pageNameDesc) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "7")) {
                return (AlarmBuilder) surgeon.surgeon$dispatch("7", new Object[]{this, pageNameDesc});
            }
            this.pageNameDesc = pageNameDesc;
            return this;
        }

        @NotNull
        public final AlarmBuilder patternVersion(@Nullable String patternVersion) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "8")) {
                return (AlarmBuilder) surgeon.surgeon$dispatch("8", new Object[]{this, patternVersion});
            }
            this.patternVersion = patternVersion;
            return this;
        }

        @NotNull
        public final AlarmBuilder isSuccess(boolean isSuccess) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "9")) {
                return (AlarmBuilder) surgeon.surgeon$dispatch("9", new Object[]{this, isSuccess});
            }
            this.isSuccess = isSuccess;
            return this;
        }

        public final void commit() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "10")) {
                surgeon.surgeon$dispatch("10", new Object[]{this});
                return;
            }

            // Checked before anything is built, so a held-back alarm creates no PageMonitorPoint.
            if (INSTANCE.isNotReport()) {
                return;
            }

            try {
                // Any exception while filling or releasing the point is caught and printed, so
                // this block does not throw to the caller.
                final PageMonitorPoint pageMonitorPoint = new PageMonitorPoint();
                // extra is copied only when it is non-null, so a null map leaves the point's own
                // default in place.
                if (this.extra != null) {
                    pageMonitorPoint.setExtral(this.extra);
                }

                pageMonitorPoint.setBizCode(this.errorCode);
                pageMonitorPoint.setBizMsg(this.errorMsg);

                // With an apiName, the scene joins three parts with underscores: apiName
                // "getPage", patternName null and patternVersion "2" give "getPage_null_2".
                // Without an apiName, the scene is set to null.
                if (this.apiName != null) {
                    pageMonitorPoint.setBizScene(this.apiName + "_" + this.patternName + "_" + this.patternVersion);
                } else {
                    pageMonitorPoint.setBizScene(this.apiName);
                }
                // The page spm is the tracker's spm-a value, a dot, then spmb, so "x" and "y" give
                // "x.y"; it is left unset when spmb is null.
                if (spmb != null) {
                    pageMonitorPoint.setPageSpm(UtTracker3.instance.getSpmA() + "." + spmb);
                }

                // The page name and the result flag are set even when they are null or were never
                // set; release runs last, after every field is filled.
                pageMonitorPoint.setPageName(pageNameDesc);
                pageMonitorPoint.setResultExpected(isSuccess);
                pageMonitorPoint.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Public code constant held as a String, so callers comparing against it must match the text
     * rather than a number.
     */
    @NotNull
    public static final String MTOP_XFLUSH_SUCCESS_CODE = "2000";

}
