/*
 * Declares the client entry points and the keys shared by detect results and server responses;
 * Stub holds one lazily created AntiTrojanClient and forwards every call to it.
 */
package com.taobao.infsword.client;

import android.content.Context;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public interface IAntiTrojan {

	// param key
	String KEY_CODE = "code";
	/**
	 * Also the key under which detect returns its list of matched apps, next to KEY_CODE, which
	 * TrojanReporter also reads from the server body.
	 */
	String KEY_DATA = "data";

	// remote app name
	String APP_SCANNER = "app_scanner";

	void init(Context ctx, String sellerId, String appKey);

	String detect(Context context);

	Object getService(String appName, Context context);

	class Stub implements IAntiTrojan {

		private static IAntiTrojan instance;

		private Stub() {

		}

		public static IAntiTrojan createInstance() {
			H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
			// Not synchronized; the forwarding methods below use this static instance, so
			// createInstance must run before any of them.
			if (instance == null) {
				instance = new AntiTrojanClient();
			}
			return instance;
		}

		@Override
		public String detect(Context context) {
			H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
			return instance.detect(context);
		}

		@Override
		public Object getService(String appName, Context context) {
			H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
			Object service = instance.getService(appName, context);
			return service;
		}

		@Override
		public void init(Context ctx, String sellerId, String appKey) {
			H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
			instance.init(ctx, sellerId, appKey);
		}

	}
}
