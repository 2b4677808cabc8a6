/*
 * Implements the TraceLogger levels by sending each message down two independent paths. When
 * debugEnabled, taken from MovieAppInfo.a().c() at construction, is true, an InsideTraceLogEvent
 * is built; only the error overloads write it to Logcat through Log.e. Separately, unless
 * isAppendDisabled returns true, a TraceLogEvent with the same tag, level and text is appended to
 * the LogContext obtained from LoggerFactory. The Throwable overloads first turn the throwable
 * into text and pass it to ThrowableListener. The print overloads do nothing beyond the $ipChange
 * hand-off.
 */
package com.taobao.movie.android.app.home.util;

import android.os.Process;
import android.util.Log;

import com.alipay.mobile.common.logging.api.LogContext;
import com.alipay.mobile.common.logging.api.LogEvent;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.interceptor.TraceLoggerInterceptor;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.common.logging.impl.TraceLogEvent;
import com.alipay.mobile.common.logging.util.ExtSchemeJudge;
import com.alipay.mobile.common.logging.util.LoggingUtil;
import com.alipay.mobile.common.logging.util.crash.ThrowableListener;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.util.HashSet;
import java.util.Set;

public class TinyAppLoggerImpl implements TraceLogger {
    private static transient IpChange $ipChange = null;
    /**
     * Tags whose verbose messages skip building the debug event; no other level consults this set.
     */
    private static final Set<String> whitelistedTags = new HashSet<>();
    /**
     * Read once per logger instance, so a later change in MovieAppInfo does not reach an existing
     * logger.
     */
    private boolean debugEnabled = MovieAppInfo.a().c();

    public TinyAppLoggerImpl() {
    }

    static {
        whitelistedTags.add("AntUI");
        whitelistedTags.add("Captain");
    }

    @Override
    public void verbose(String str, String str2) {
        // When AndroidInstantRuntime.support reports a handler under this method's key, the whole
        // call is forwarded to $ipChange and the body below is skipped. Every method in this file
        // opens the same way.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "3831")) {
            ipChange.ipc$dispatch("3831", new Object[]{this, str, str2});
            return;
        }
        // The whitelist check applies only at verbose level. A tag such as "AntUI" still reaches
        // the LogContext append below; it only skips the debug event.
        if (this.debugEnabled && !isWhitelisted(str, str2)) {
            // Below error level the formatted event is built but not printed; only the error
            // overloads pass it to Log.e.
            new InsideTraceLogEvent(str, LogEvent.Level.VERBOSE, str2, (String) null).toString();
        }
        if (!isAppendDisabled()) {
            getLogContext().appendLogEvent(new TraceLogEvent(str, LogEvent.Level.VERBOSE, str2, (String) null));
        }
    }

    @Override
    public void debug(String str, String str2) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "3727")) {
            ipChange.ipc$dispatch("3727", new Object[]{this, str, str2});
            return;
        }
        if (this.debugEnabled) {
            new InsideTraceLogEvent(str, LogEvent.Level.DEBUG, str2, (String) null).toString();
        }
        if (!isAppendDisabled()) {
            getLogContext().appendLogEvent(new TraceLogEvent(str, LogEvent.Level.DEBUG, str2, (String) null));
        }
    }

    @Override
    public void info(String str, String str2) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "3826")) {
            ipChange.ipc$dispatch("3826", new Object[]{this, str, str2});
            return;
        }
        if (this.debugEnabled) {
            new InsideTraceLogEvent(str, LogEvent.Level.INFO, str2, (String) null).toString();
        }
        if (!isAppendDisabled()) {
            getLogContext().appendLogEvent(new TraceLogEvent(str, LogEvent.Level.INFO, str2, (String) null));
        }
    }

    @Override
    public void warn(String str, String str2) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "3832")) {
            ipChange.ipc$dispatch("3832", new Object[]{this, str, str2});
            return;
        }
        if (this.debugEnabled) {
            new InsideTraceLogEvent(str, LogEvent.Level.WARN, str2, (String) null).toString();
        }
        if (!isAppendDisabled()) {
            getLogContext().appendLogEvent(new TraceLogEvent(str, LogEvent.Level.WARN, str2, (String) null));
        }
    }

    @Override
    public void warn(String str, Throwable th) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "3833")) {
            ipChange.ipc$dispatch("3833", new Object[]{this, str, th});
            return;
        }
        // The throwable is turned into text once, and that same string feeds ThrowableListener,
        // the debug event and the appended event. ThrowableListener runs even when debug is off
        // and appending is disabled.
        String throwableToString = LoggingUtil.throwableToString(th);
        ThrowableListener.processThrowable(throwableToString);
        if (this.debugEnabled) {
            new InsideTraceLogEvent(str, LogEvent.Level.WARN, throwableToString, (String) null).toString();
        }
        if (!isAppendDisabled()) {
            getLogContext().appendLogEvent(new TraceLogEvent(str, LogEvent.Level.WARN, throwableToString, (String) null));
        }
    }

    @Override
    public void warn(String str, String str2, Throwable th) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "3834")) {
            ipChange.ipc$dispatch("3834", new Object[]{this, str, str2, th});
            return;
        }
        // When a message is present, it stays the event text and the throwable text goes into the
        // separate trace slot. In the two-argument overload, by contrast, the throwable text
        // becomes the message.
        String throwableToString = LoggingUtil.throwableToString(th);
        ThrowableListener.processThrowable(throwableToString);
        if (this.debugEnabled) {
            new InsideTraceLogEvent(str, LogEvent.Level.WARN, str2, throwableToString).toString();
        }
        if (!isAppendDisabled()) {
            getLogContext().appendLogEvent(new TraceLogEvent(str, LogEvent.Level.WARN, str2, throwableToString));
        }
    }

    @Override
    public void error(String str, String str2) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "3815")) {
            ipChange.ipc$dispatch("3815", new Object[]{this, str, str2});
            return;
        }
        if (this.debugEnabled) {
            // Error level is the only one echoed to Logcat, tagged with the caller's tag and
            // carrying the event's toString.
            Log.e(str, new InsideTraceLogEvent(str, LogEvent.Level.ERROR, str2, (String) null).toString());
        }
        if (!isAppendDisabled()) {
            getLogContext().appendLogEvent(new TraceLogEvent(str, LogEvent.Level.ERROR, str2, (String) null));
        }
    }

    @Override
    public void error(String str, Throwable th) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "3816")) {
            ipChange.ipc$dispatch("3816", new Object[]{this, str, th});
            return;
        }
        String throwableToString = LoggingUtil.throwableToString(th);
        ThrowableListener.processThrowable(throwableToString);
        if (this.debugEnabled) {
            Log.e(str, new InsideTraceLogEvent(str, LogEvent.Level.ERROR, throwableToString, (String) null).toString());
        }
        if (!isAppendDisabled()) {
            getLogContext().appendLogEvent(new TraceLogEvent(str, LogEvent.Level.ERROR, throwableToString, (String) null));
        }
    }

    @Override
    public void error(String str, String str2, Throwable th) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "3817")) {
            ipChange.ipc$dispatch("3817", new Object[]{this, str, str2, th});
            return;
        }
        String throwableToString = LoggingUtil.throwableToString(th);
        ThrowableListener.processThrowable(throwableToString);
        if (this.debugEnabled) {
            Log.e(str, new InsideTraceLogEvent(str, LogEvent.Level.ERROR, str2, throwableToString).toString());
        }
        if (!isAppendDisabled()) {
            getLogContext().appendLogEvent(new TraceLogEvent(str, LogEvent.Level.ERROR, str2, throwableToString));
        }
    }

    /**
     * Fetched fresh from the LogContext on each call, so isAppendDisabled may call this twice.
     */
    private TraceLoggerInterceptor getInterceptor() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "3819")) {
            return (TraceLoggerInterceptor) ipChange.ipc$dispatch("3819", new Object[]{this});
        }
        return getLogContext().getTraceLoggerInterceptor();
    }

    private LogContext getLogContext() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "3820")) {
            return (LogContext) ipChange.ipc$dispatch("3820", new Object[]{this});
        }
        // Looked up on every use, so each append goes to whatever context LoggerFactory returns at
        // that moment.
        return LoggerFactory.getLogContext();
    }

    /**
     * Returns true only when the debug-applog scheme is off and an interceptor exists with append
     * type 4. For example, no interceptor gives false, so events are appended.
     */
    private boolean isAppendDisabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "3827")) {
            return ((Boolean) ipChange.ipc$dispatch("3827", new Object[]{this})).booleanValue();
        } else if (ExtSchemeJudge.isIsDebugApplog()) {
            return false;
        } else {
            if (getInterceptor() == null || getInterceptor().getAppendType() != 4) {
                return false;
            }
            return true;
        }
    }

    private boolean isWhitelisted(String str, String str2) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "3818")) {
            return ((Boolean) ipChange.ipc$dispatch("3818", new Object[]{this, str, str2})).booleanValue();
        }
        // Matches on the tag alone; the message argument is ignored.
        return whitelistedTags.contains(str);
    }

    /**
     * Neither print overload has a body of its own, so output reaches neither Logcat nor the
     * LogContext unless $ipChange takes the call.
     */
    @Override
    public void print(String str, String str2) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "3828")) {
            ipChange.ipc$dispatch("3828", new Object[]{this, str, str2});
        }
    }

    @Override
    public void print(String str, Throwable th) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "3829")) {
            ipChange.ipc$dispatch("3829", new Object[]{this, str, th});
        }
    }

    /**
     * Log event for the debug path, filled in one of two layouts chosen by the process-wide mode
     * flag.
     */
    public static class InsideTraceLogEvent extends LogEvent {
        private static transient IpChange $ipChange = null;
        private static final String INSIDE_TAG = "InsidePlus";
        private static final long serialVersionUID = 1;
        /**
         * One reusable builder per thread, so concurrent loggers never share a buffer and a thread
         * allocates a builder only for its first event.
         */
        private static ThreadLocal<StringBuilder> threadBuilder = new ThreadLocal<>();
        /**
         * Null until the first event is built, then cached for the life of the process, so a later
         * change in the LogContext mode is not seen.
         */
        private static Boolean mIsPerMode = null;

        /**
         * initPerMode must run first because the branch below unboxes mIsPerMode, which is null
         * before that call.
         */
        public InsideTraceLogEvent(String str, LogEvent.Level level, String str2, String str3) {
            initPerMode();
            if (mIsPerMode.booleanValue()) {
                initByPer(str, level, str2, str3);
            } else {
                initByOri(str, level, str2, str3);
            }
        }

        /**
         * Stores the raw parts in separate fields and sets isPerMode, leaving the formatting to
         * whatever reads the event. The timestamp, tid and thread name are captured at
         * construction.
         */
        private void initByPer(String str, LogEvent.Level level, String str2, String str3) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "3836")) {
                ipChange.ipc$dispatch("3836", new Object[]{this, str, level, str2, str3});
                return;
            }
            long currentTimeMillis = System.currentTimeMillis();
            int myTid = Process.myTid();
            String name = Thread.currentThread().getName();
            this.msg = str2;
            this.tr = str3;
            this.threadId = myTid;
            this.threadName = name;
            this.isPerMode = true;
            this.category = "applog";
            this.tag = str;
            this.level = level;
            this.timeStamp = currentTimeMillis;
        }

        private void initByOri(String str, LogEvent.Level level, String str2, String str3) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "3835")) {
                ipChange.ipc$dispatch("3835", new Object[]{this, str, level, str2, str3});
                return;
            }
            // Created the first time a thread builds an event, then kept in the ThreadLocal for
            // that thread's later events.
            StringBuilder sb = threadBuilder.get();
            if (sb == null) {
                sb = new StringBuilder();
                threadBuilder.set(sb);
            }
            long currentTimeMillis = System.currentTimeMillis();
            int myTid = Process.myTid();
            String name = Thread.currentThread().getName();
            // Builds one line. For example, tag "Net" and message "ok" with no trace, logged from
            // tid 42 on thread "main" at time 1000, gives "InsidePlus: 1000 <level>/Net:[42:main]
            // ok", where <level> is the level's string form.
            sb.append(INSIDE_TAG).append(": ");
            sb.append(currentTimeMillis);
            sb.append(' ');
            sb.append(level);
            sb.append('/');
            sb.append(str);
            sb.append(':');
            sb.append('[');
            sb.append(myTid);
            sb.append(':');
            sb.append(name);
            sb.append("] ");
            sb.append(str2);
            // A trace is added after one space; without one, the line ends at the message.
            if (str3 != null) {
                sb.append(" ");
                sb.append(str3);
            }
            String sb2 = sb.toString();
            // Clearing the shared builder after copying its text keeps the next event on this
            // thread from starting with this event's line.
            sb.setLength(0);
            this.category = "applog";
            this.tag = str;
            this.level = level;
            this.timeStamp = currentTimeMillis;
            this.message = sb2;
        }

        private void initPerMode() {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "3837")) {
                ipChange.ipc$dispatch("3837", new Object[]{this});
                return;
            }
            // Decided once from the current LogContext. Both branches store a non-null Boolean, so
            // after this the constructor's unboxing cannot hit null.
            if (mIsPerMode == null) {
                if (LoggerFactory.getLogContext().isApplogPerMode()) {
                    mIsPerMode = true;
                } else {
                    mIsPerMode = false;
                }
            }
        }
    }
}
