/*
 * Records the appId and start Bundle of the latest app launch and hands them to SPM tracking
 * through IAppParamsGetter. It acts as advice on two methods of MicroApplicationContextImpl, which
 * it tells apart by the signature string passed as className. Before startApp, and only when
 * enabled, it writes the next page's newChinfo/scm pair into the start Bundle under
 * spm_trace_params keys. Before doStartApp it stores the appId and Bundle. getAppParams returns
 * that Bundle once, and getTraceParams reads and strips the injected keys. All call hooks and both
 * around/after execution hooks do nothing.
 */
package com.alipay.mobile.tianyanadapter.logging;

import android.os.Bundle;
import android.util.Pair;

import com.alipay.mobile.aspect.Advice;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.monitor.track.spm.IAppParamsGetter;
import com.alipay.mobile.monitor.track.spm.SpmTrackIntegrator;

public class AppParamsGetter implements Advice, IAppParamsGetter {
	/**
	 * Fetched once, when the object is built, so every later lookup uses this same context.
	 */
	private MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
	/**
	 * Set by the doStartApp hook and cleared by getAppParams. getTraceParams may also remove keys
	 * from it in place.
	 */
	private Bundle appParams;
	private String appId;

	@Override
	public Bundle getAppParams() {
		if (appParams != null) {
			try {
				// The caller gets a copy and the stored Bundle is dropped. A second call returns
				// null until the next doStartApp records another Bundle.
				Bundle params = new Bundle(appParams);
				appParams = null;
				return params;
			} catch (Exception e) {
			}
		}
		// Reached when nothing is recorded or the copy threw.
		return null;
	}

	@Override
	public String getAppId() {
		return appId;
	}

	@Override
	public Bundle getTraceParams() {
		try {
			ActivityApplication activityApplication = microApplicationContext.getTopApplication();
			Bundle params;
			// 栈顶运行的应用正是 doStartApp 记录的应用时，优先使用记录下的启动参数
			ActivityApplication topApp = microApplicationContext.findTopRunningApp();
			// The recorded Bundle is used only when the top running app has the recorded appId.
			// Any exception here, for example when there is no top app, ends in the catch and
			// yields null.
			if (topApp.getAppId().equals(appId) && appParams != null ) {
				params = appParams;
			} else {
				params = activityApplication.getParams();
			}
	        // These keys are the ones written by the startApp hook. Only newChinfo decides the
	        // result, so scm may be null in the returned Bundle.
	        String newChinfo = params.getString("spm_trace_params_newChinfo");
	        String scm = params.getString("spm_trace_params_scm");
	        if (newChinfo != null) {
	        	Bundle bundle = new Bundle();
	        	bundle.putString("newChinfo", newChinfo);
	            bundle.putString("scm", scm);
	            // The keys are removed from the shared Bundle itself, so the same trace params are
	            // returned at most once. A repeat call on that Bundle returns null.
	            params.remove("spm_trace_params_newChinfo");
	            params.remove("spm_trace_params_scm");
	            return bundle;
	        }
		} catch (Exception e) {}
		return null;
	}

	private boolean startParamsEnabled;

	/**
	 * Turns the startApp injection in onExecutionBefore on or off. It is false until set.
	 */
	public void setSetStartParams(boolean startParamsEnabled) {
		this.startParamsEnabled = startParamsEnabled;
	}

	@Override
	public void onCallBefore(String className, Object instance, Object[] args) {

	}

	@Override
	public Pair<Boolean, Object> onCallAround(String className, Object instance, Object[] args) {
		return null;
	}

	@Override
	public void onCallAfter(String className, Object instance, Object[] args) {

	}

	@Override
	public void onExecutionBefore(String className, Object instance, Object[] args) {
		// className carries the full method signature here. For startApp(String, String, Bundle),
		// args[2] is the Bundle.
		if ("void com.alipay.mobile.core.impl.MicroApplicationContextImpl.startApp(String, String, Bundle)".equals(className)) {
			if (startParamsEnabled) {
				Pair<String, String> newChinfo = SpmTrackIntegrator.getInstance().getNextPageNewChinfo(false);
				if (newChinfo == null || args == null || args.length < 3) {
		            return;
		        }
		        Bundle params = (Bundle) args[2];
		        // A Bundle that already holds a newChinfo value is left as it is, and a null
		        // Bundle has nowhere to store one.
		        if (params == null || params.containsKey("spm_trace_params_newChinfo")) {
		            return;
		        }
		        params.putString("spm_trace_params_newChinfo", newChinfo.first);
		        params.putString("spm_trace_params_scm", newChinfo.second);
			}
		} else if ("void com.alipay.mobile.core.impl.MicroApplicationContextImpl.doStartApp(String, String, Bundle)".equals(className)) {
			if (args != null && args.length >= 3) {
				try {
					// args[1] is taken as the appId, and args[0] is not used. If the Bundle cast
					// throws, appId is already updated while appParams keeps its earlier value.
					appId = (String) args[1];
					appParams = (Bundle) args[2];
				} catch (Exception e) {
				}
			}
		}
	}

	@Override
	public Pair<Boolean, Object> onExecutionAround(String className, Object instance, Object[] args) {
		return null;
	}

	@Override
	public void onExecutionAfter(String className, Object instance, Object[] args) {

	}
}
