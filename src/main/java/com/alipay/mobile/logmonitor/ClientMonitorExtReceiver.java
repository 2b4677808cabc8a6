/*
 * On any broadcast, refreshes the download trace flag from its current enabled state, then asks
 * ClientMonitorService to run a log sync marked as forced.
 */
package com.alipay.mobile.logmonitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

/**
 * 性能监控扩展接收器
 *
 */
public class ClientMonitorExtReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    	
    	// Writes the current enabled state back as 1 when enabled, else 0, before the service is
    	// started.
    	H5DownloadPluginTrace.setEnabledFlag(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    	Intent serviceIntent = new Intent();
    	serviceIntent.setClassName(context, "com.alipay.mobile.logmonitor.ClientMonitorService");
    	// The action is prefixed with this app's package name, so it differs per application id.
    	serviceIntent.setAction(context.getPackageName() + ".monitor.action.sync.mdaplog");
    	serviceIntent.putExtra("isForce", true);
    	serviceIntent.setPackage(context.getPackageName());
    	context.startService(serviceIntent);
    }
}
