/*
 * Forwards trace strings to a static dataReceive(String) method that is found by reflection on a
 * class that may not be present. The constructor does the lookup and, only if it succeeds, starts
 * a looper thread that assigns handler. sendTrace posts each trace as a message, and that thread
 * later makes the reflective call through writeToSecurityMatrix, so callers never make it
 * themselves.
 */
package com.taobao.statistic;

import android.os.Handler;
import android.os.Message;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.taobao.statistic.core.Logger;
import com.taobao.statistic.util.RecordDateFormat;

import java.lang.reflect.Method;

public class SecurityMatrixReporter {
    static final int MESSAGE_WHAT = "securityMatrixFlag".hashCode();
	/**
	 * Built during class initialization, so the lookup and the thread start happen once, when the
	 * class is first used.
	 */
	public static SecurityMatrixReporter INSTANCE = new SecurityMatrixReporter();
	/**
	 * Null when the class or method is missing; every path checks it and then does nothing.
	 */
	private Method dataReceiveMethod = null;
	Handler handler;

	private SecurityMatrixReporter() {
		initSecurityMatrix();
	}

	public static SecurityMatrixReporter getInstance() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		return INSTANCE;
	}

    private void initSecurityMatrix() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
        final String className = "com.ut.secbody.SecurityMatrix";
        try {
            Class mClass = Class.forName(className);
            dataReceiveMethod = mClass.getMethod("dataReceive", String.class);
        } catch (Throwable t) {
            Logger.v(1, "initSecurityMatrix", t.getMessage());
        }
        // With no method there is nothing to deliver to, so no thread is started and handler stays
        // null.
        if (dataReceiveMethod != null) {
            new Thread(new MatrixLooperTask(this)).start();
        }
    }
    
	final void writeToSecurityMatrix(Object obj) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		try {
            if (dataReceiveMethod != null) {
                // The null target means dataReceive is called as a static method.
                dataReceiveMethod.invoke(null, obj);
            }
		} catch (Throwable t) {
			Logger.v(1, "writeTraceToSecurityMatrix", t.getMessage());
		}
	}

	/**
	 * Sends a trace line whose leading device fields are "-" placeholders,
	 * followed by the record date, timestamp and the given event values.
	 */
	public void traceEvent(String eventName, int eventType, String s0, String s1, String s2, final String... logs) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
		// Any exception while building the line is swallowed without logging, unlike in sendTrace.
		try {
            String recordDate = new RecordDateFormat().getRecordDate();
			String trace = String.format("-||-||-||-||-||-||-||-||-||-||-||-||-||-||-||-||-||-||-||-||-||-||-||-||-||-||-||-||-||%s||%s||%s||%s||%s||%s||%s||%s",
					recordDate, System.currentTimeMillis(), eventName, eventType, s0,
                    s1, s2, logs);
            sendTrace(trace);
		} catch (Exception t) {
		}
	}
    
    public void sendTrace(String trace) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled()?1:0);
        try {
            if (trace != null && dataReceiveMethod != null) {
                Message msg = new Message();
                msg.what = MESSAGE_WHAT;
                msg.obj = trace;
                // Until the looper thread assigns handler it is null; the resulting exception is
                // caught below and logged, and the trace is dropped.
                handler.sendMessage(msg);
            }
        } catch (Exception t) {
            Logger.v(1, "sendTraceToSecurityMatrix", t.getMessage());
        }
    }
}
