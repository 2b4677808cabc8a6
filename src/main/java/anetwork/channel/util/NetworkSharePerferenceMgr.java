/*
 * Stores and reads long values in the private "network" SharedPreferences file through a static
 * Context; put and get do nothing useful until init has set it.
 */
package anetwork.channel.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public class NetworkSharePerferenceMgr {
	/**
	 * Held statically for the whole process and null until init is called.
	 */
	private static Context mContext = null;

	public static void init(Context context) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		mContext = context;
	}

	public static boolean put(String key, long value) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		boolean ret = false;
		if (mContext != null) {
			SharedPreferences preferences = mContext.getSharedPreferences(
					"network", Context.MODE_PRIVATE);
			if (preferences != null) {
				SharedPreferences.Editor edit = preferences.edit();
				edit.putLong(key, value);
				// apply, which exists from Gingerbread on, writes to disk asynchronously; older
				// versions use the synchronous commit instead.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
					edit.apply();
				else
					edit.commit();	
				ret = true;
			}
		}
		return ret;
	}

	public static long get(String key) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		// Without a context get returns 0, while a missing key returns -1, so callers can tell the
		// two cases apart.
		if (mContext == null)
			return 0;

		SharedPreferences preferences = mContext.getSharedPreferences(
				"network", Context.MODE_PRIVATE);
		return preferences.getLong(key, -1);
	}
}
