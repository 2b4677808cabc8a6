/*
 * Persists one token string in the private SharedPreferences file "configcontainer_token" under
 * the key "token", and reads it back.
 */
package com.taobao.wswitch.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public class ConfigCache {
	/**
	 * 配置核心库接受的动态令牌
	 * @param context
	 * @param token
	 */
	public static void saveConfigToken(Context context, String token) {
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		// A null context or an empty token leaves the stored value unchanged.
		if (context != null && !StringUtils.isEmpty(token)) {
			SharedPreferences sp = context.getSharedPreferences("configcontainer_token", Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = sp.edit();
			edit.putString("token", token);
			// commit writes synchronously, so the token is on disk when this returns.
			edit.commit();
		}
	}

	public static String getConfigToken(Context context) {
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		if (context != null) {
			SharedPreferences sp = context.getSharedPreferences("configcontainer_token", Context.MODE_PRIVATE);
			// Returns null when no token has been saved.
			return sp.getString("token", null);
		}
		return null;
	}
}
