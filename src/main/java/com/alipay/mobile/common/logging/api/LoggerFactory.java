/*
 * Hands out fixed logger implementations: the trace logger forwards each level to
 * android.util.Log, the monitor and behaviour loggers discard what they get, and the process info
 * answers from the launcher agent's Application and the OS process name. The trace logger, process
 * info and monitor logger are single static instances; getBehavorLogger and getLogContext build a
 * new object on each call.
 */
package com.alipay.mobile.common.logging.api;

import android.app.Application;
import android.os.Build;
import android.util.Log;

import com.alipay.mobile.common.logging.api.behavor.BehavorLogger;
import com.alipay.mobile.common.logging.api.monitor.MonitorLogger;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * Entry to the framework's logs. The trace log writes to android.util.Log; there are no lite
 * processes in this app.
 */
public class LoggerFactory {

    /**
     * String.valueOf makes a null message appear as the text null.
     */
    private static final TraceLogger TRACE_LOGGER = new TraceLogger() {
        @Override
        public void verbose(String tag, String msg) {
            Log.v(tag, String.valueOf(msg));
        }

        @Override
        public void debug(String tag, String msg) {
            Log.d(tag, String.valueOf(msg));
        }

        @Override
        public void info(String tag, String msg) {
            Log.i(tag, String.valueOf(msg));
        }

        @Override
        public void warn(String tag, String msg) {
            Log.w(tag, String.valueOf(msg));
        }

        @Override
        public void warn(String tag, Throwable tr) {
            Log.w(tag, tr);
        }

        @Override
        public void warn(String tag, String msg, Throwable tr) {
            Log.w(tag, String.valueOf(msg), tr);
        }

        @Override
        public void error(String tag, String msg) {
            Log.e(tag, String.valueOf(msg));
        }

        @Override
        public void error(String tag, Throwable tr) {
            // Passes an empty message so the throwable's stack trace carries all the detail.
            Log.e(tag, "", tr);
        }

        @Override
        public void error(String tag, String msg, Throwable tr) {
            Log.e(tag, String.valueOf(msg), tr);
        }

        // print has no level of its own and is logged at info.
        @Override
        public void print(String tag, String msg) {
            Log.i(tag, String.valueOf(msg));
        }

        @Override
        public void print(String tag, Throwable tr) {
            Log.i(tag, "", tr);
        }
    };

    private static final ProcessInfo PROCESS_INFO = new ProcessInfo() {
        @Override
        public boolean isMainProcess() {
            // Before any Application is set, the process counts as the main one.
            LauncherApplicationAgent agent = LauncherApplicationAgent.getInstance();
            Application app = agent != null ? agent.getApplicationContext() : null;
            if (app == null) {
                return true;
            }
            // Application.getProcessName exists from API 28; on older releases the name stays null
            // and the process is taken as main. Example: a process named with the package name
            // plus a colon suffix is not main.
            String name = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Application.getProcessName() : null;
            return name == null || name.equals(app.getPackageName());
        }

        @Override
        public boolean isLiteProcess() {
            return false;
        }

        /** The app's processes start for its launcher activity. */
        @Override
        public boolean isStartupByAnyActivity() {
            return true;
        }
    };

    /** Business reports are dropped; nothing is sent. */
    private static final MonitorLogger MONITOR_LOGGER = new MonitorLogger() {
        @Override
        public void mtBizReport(String bizType, String subType, String code, java.util.Map<String, String> params) {
        }
    };

    public static TraceLogger getTraceLogger() {
        return TRACE_LOGGER;
    }

    public static ProcessInfo getProcessInfo() {
        return PROCESS_INFO;
    }

    public static MonitorLogger getMonitorLogger() {
        return MONITOR_LOGGER;
    }

    /** Behaviour events are dropped; nothing is sent. */
    public static BehavorLogger getBehavorLogger() {
        // Each call returns a new lambda that discards the event.
        return (type, behavor) -> { };
    }

    /** The log context: the application's context. */
    public static LogContext getLogContext() {
        return new LogContext() {
            @Override
            public android.content.Context getApplicationContext() {
                // Returns null until the app has set its Application.
                return LauncherApplicationAgent.getInstance().getApplicationContext();
            }
        };
    }
}
