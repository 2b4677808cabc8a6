/*
 * Sets up the TLog logging library with the app's identity and lets callers flush its log cache.
 * init configures the controller, registers an environment whose callbacks return the device
 * utdid, app key, ttid and product version from MovieAppInfo, then registers the controller and a
 * response handler before the final initializer call and the config switch receiver.
 */
package com.taobao.movie.android.sdk.infrastructure.tlog;

import android.content.Context;

import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.tao.log.IEnvironment;
import com.taobao.tao.log.ITLogResponse;
import com.taobao.tao.log.TLogController;
import com.taobao.tao.log.TLogInitializer;
import com.taobao.tao.log.file.LogCache;
import com.taobao.tlog.adapter.TLogConfigSwitchReceiver;
import com.ut.device.UTDevice;

public class TLogInitHelper {
	private static final String LOG_TAG = "MovieTLog."+TLogInitHelper.class.getSimpleName();
	
	public static void init(){
		TLogController.b().a(true);
		TLogController.b().c("ERROR");
		TLogController.b().c(false);
		TLogController.b().a(MovieAppInfo.getInstance().getApplication());
        // Each callback reads MovieAppInfo when TLog calls it, so the values returned are the ones
        // current at that moment.
        TLogInitializer.a(new IEnvironment(){

			@Override
			public String a(Context context) {
				//设置utdid
	            return UTDevice.getUtdid(context);
			}
			@Override
			public String b(Context context) {
				return MovieAppInfo.getInstance().getAppKey();
			}
			@Override
			public String c(Context context) {
				return MovieAppInfo.getInstance().getTtid();
			}

			@Override
			public String d(Context context) {
				return MovieAppInfo.getInstance().getProductVersion();
			}
        });
        TLogInitializer.a(TLogController.b());
        // This empty body compiles only because every ITLogResponse method has a default
        // implementation, so those defaults handle downlink responses.
        TLogInitializer.a(new ITLogResponse(){});//TLog 服务下行响应
        TLogInitializer.a(MovieAppInfo.getInstance().getApplication(), null, null);
        TLogConfigSwitchReceiver.a(MovieAppInfo.getInstance().getApplication());
	}
	
	public static void flush(){
		LogCache.a().e();
	}
}
