/*
 * Runs one delayed upload of all installed apps for AntiTrojanClient.init, then marks the first
 * launch as done in the "kgbflag" preferences.
 */
package com.taobao.infsword.client;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.taobao.infsword.log.ExceptionReporter;

class SyncThread extends Thread {
	final AntiTrojanClient owner;
	private final Context appContext;
	private final SharedPreferences sp;

	SyncThread(AntiTrojanClient owner, Context appContext, SharedPreferences sp) {
		this.owner = owner;
		this.appContext = appContext;
		this.sp = sp;
	}

	public void run() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
		try {
			if(ExceptionReporter.debugEnabled){
			    // Any exception, including an interruption of this sleep, skips the flag update
			    // below, so firstLaunch stays true.
			    sleep(1000);
			}else{
			    sleep(180 * 1000);
			}
			// sync data to server
			owner.upload(appContext);

			SharedPreferences.Editor editor = this.sp.edit();
			editor.putBoolean("firstLaunch", false);
			editor.commit();
		} catch (Exception e) {
			ExceptionReporter.reportException(e);
		}
	}

}
