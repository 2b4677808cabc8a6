/*
 * On any broadcast, refreshes the download trace flag, then sends ClientMonitorService three start
 * requests in a fixed order: traffic and power monitoring, log sync, then power degrade.
 */
package com.alipay.mobile.logmonitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

/**
 * 性能监控唤醒器
 *
 */
public class ClientMonitorWakeupReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		// Writes the current enabled state back as 1 when enabled, else 0, before any request is
		// sent.
		H5DownloadPluginTrace.setEnabledFlag(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		// delegate handle real monitor job.
		Intent serviceIntent = new Intent().setClassName(context, "com.alipay.mobile.logmonitor.ClientMonitorService");
		serviceIntent.setAction(context.getPackageName() + ".monitor.action.MONITOR_TRAFICPOWER");
		context.startService(serviceIntent);
		
		// A new Intent per request keeps each action separate; unlike the extension receiver, no
		// isForce extra or package is set.
		serviceIntent = new Intent().setClassName(context, "com.alipay.mobile.logmonitor.ClientMonitorService");
		serviceIntent.setAction(context.getPackageName() + ".monitor.action.sync.mdaplog");
		context.startService(serviceIntent);

		serviceIntent = new Intent().setClassName(context, "com.alipay.mobile.logmonitor.ClientMonitorService");
		serviceIntent.setAction(context.getPackageName() + ".monitor.action.power.degrade");
		context.startService(serviceIntent);
	}
}
