/*
 * One-time setup of the monitoring stack for an application. init records whether an external
 * files directory exists, which must happen before installHook first reads
 * HookMethod.libraryLoaded, since that read runs HookMethod's static initializer, which depends on
 * hasExternalFiles. It then initializes OnLineMonitorApp and registers a single statistics object
 * as the statistics, memory leak and ANR listener before starting OnLineMonitor. Finally it looks
 * up network request timing methods by reflection and keeps them in static fields.
 */
package com.taobao.apm.monitor;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Log;

import com.taobao.onlinemonitor.OnLineMonitor;
import com.taobao.onlinemonitor.OnLineMonitorApp;
import com.taobao.onlinemonitor.OnlineStatistics;
import com.taobao.onlinemonitor.TraceDetail;

import java.io.File;
import java.lang.reflect.Method;

public final class TaobaoApm {
	
	static Context context = null;
	
	private static boolean initialized = false;
	
	/**
	 * Instance and methods resolved reflectively in init; null when that lookup failed or init has
	 * not run.
	 */
	public static Object statisticInstance = null;
	
	public static Method startMethod = null;
	
	public static Method endMethod = null;
	
	public static boolean enabled = true;
	
	public static boolean hasExternalFiles = false;
	
	public static void reportTrace(final String[] trace, final long time) {
		OnLineMonitorApp.reportTrace(trace, time);
	}
	
	/**
	 * Installs the hook adapter only when the native library loaded; otherwise
	 * TraceDetail.onlineHookMethod is left as it was.
	 */
	static void installHook() {
        if (HookMethod.libraryLoaded) {
        	TaobaoApm$1 hook = new TaobaoApm$1();
            TraceDetail.onlineHookMethod = new TaobaoApm$2(hook);
        }
    }
	
	public static synchronized void init(Application application, Context c) {
		// Runs at most once per process; a null application is ignored without marking
		// initialization done.
		if (!initialized && application != null) {
			int version = Build.VERSION.SDK_INT;
			// Returns without setting initialized, so every later call on such devices also
			// returns here.
			if (version < Build.VERSION_CODES.ICE_CREAM_SANDWICH) return;
			
			TaobaoApm.context = c;
			if (!OnLineMonitorApp.hookDisabled) {
				try {
					File externalDir = c.getExternalFilesDir("");
					if (externalDir != null) {
						externalDir.getAbsolutePath();
						hasExternalFiles = true;
					}
				} catch (Throwable t) {
					
				}

				installHook();
			}
			OnLineMonitorApp.init(application, c, null, null, null);
            TaobaoOnlineStatistics statistics = new TaobaoOnlineStatistics();
            // The main looper printer is attached only for debuggable builds.
            if ((application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                statistics.setMainLooperPrinter(new MainLooperPrinter());
            }
			OnLineMonitor.registerOnlineStatistics((OnlineStatistics)statistics);
			OnLineMonitor.registerMemoryLeakListener((OnLineMonitor.OnMemoryLeakListener) statistics);
            OnLineMonitor.registerAnrListener((OnLineMonitor.OnAnrListener) statistics);
            OnLineMonitor.start();
            
            try {
            	Class<?> clazz = Class.forName("anetwork.channel.statist.StatisticReqTimes");
            	Method get = clazz.getMethod("getIntance");
				statisticInstance = get.invoke(null);
				Method start = clazz.getMethod("start");
				startMethod = start;
				Method end = clazz.getMethod("end");
				endMethod = end;
            } catch (Exception e) {
            	Log.e("OnLineMonitor", "StatisticReqTimes get failure");
            }
            
			initialized = true;
		}
	}
}
