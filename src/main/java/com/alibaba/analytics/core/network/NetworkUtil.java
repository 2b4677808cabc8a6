/*
 * Keeps a static, lazily filled cache of the connection type and subtype. The first query fills
 * it, and connectivity broadcasts refresh it through a background Runnable, which also refreshes
 * the operator and device info. registerNetworkReceiver must be called for the cache to follow
 * later changes. getCurrentNetworkType and isNetworkConnected query the system on each call, and
 * the 5GHz check is memoized after its first run.
 */
package com.alibaba.analytics.core.network;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.alibaba.analytics.core.Variables;
import com.alibaba.analytics.utils.Logger;
import com.alibaba.analytics.utils.TaskExecutor;
import com.alibaba.analytics.utils.UTMCDevice;

public class NetworkUtil {

	/**
	 * 0 index: network type
	 * 1 index: network sub type
	 */
	private static String[] networkState = new String[] { "Unknown", "Unknown"};
	/**
	 * Only set at the end of updateNetworkState. The early returns for a missing permission or a
	 * missing ConnectivityManager skip it, so the next query retries.
	 */
	private static boolean stateInitialized;
	private static boolean is5GChecked = false;
	private static boolean is5GSupported = false;
	
	private static NetworkStatusReceiver statusReceiver = new NetworkStatusReceiver();
	/**
	 * A single shared instance. setContext overwrites its context, so a queued run uses whichever
	 * context was set last.
	 */
	private static NetWorkStatusChecker statusChecker = new NetWorkStatusChecker();

	public static String getNetworkType(Context context) {
		try {
			getCachedNetworkState(context);
			return networkState[0];
		} catch (Exception e) {
		}
		return "Unknown";
	}

	/**
	 * Slot 1 is returned only for mobile connections. For example, the state {"2G/3G", "HSPA"}
	 * gives "HSPA".
	 */
	public static String getNetworkSubtype(Context context) {
		try {
			getCachedNetworkState(context);
			if (networkState[0].equals("2G/3G")) {
				return networkState[1];
			} else if (networkState[1].equals("5G")) {
				return "5G";
			}
		} catch (Exception e) {
		}
		return "Unknown";
	}

	/**
	 * Returns the shared array itself, so callers see later updates made by the receiver.
	 */
	public static String[] getCachedNetworkState(Context context) {
		
		if (!stateInitialized) {
			updateNetworkState(context);
		}
		return networkState;
	}

	/**
	 * Synchronized so that the lazy first fill and broadcast-driven refreshes do not write the two
	 * slots at the same time.
	 */
	private static synchronized  void updateNetworkState(Context context) {
		if (context == null) {
			return;
		}
		do {
			try {
				PackageManager pm = context.getPackageManager();
				if (pm.checkPermission(Manifest.permission.ACCESS_NETWORK_STATE,
						context.getPackageName()) != 0) {
					networkState[0] = "Unknown";
					networkState[1] = "Unknown";
					return;
				}
				ConnectivityManager connectivityManager = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				if (connectivityManager == null) {
					networkState[0] = "Unknown";
					networkState[1] = "Unknown";
					return;
				}
				NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
				// A missing or disconnected network resets both slots, and through the break still
				// marks the cache initialized.
				if (networkInfo == null || !networkInfo.isConnected()) {
					networkState[0] = "Unknown";
					networkState[1] = "Unknown";
					break;
				}
				if (ConnectivityManager.TYPE_WIFI == networkInfo.getType()) {
					networkState[0] = "Wi-Fi";
					networkState[1] = "Unknown";
				} else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
					networkState[0] = "2G/3G";
					networkState[1] = networkInfo.getSubtypeName();
				}
				break;
			} catch (Exception e) {
				Logger.log("NetworkUtil", e);
				break;
			}
		} while (false);
		if (!stateInitialized) {
			stateInitialized = true;
		}
	}
	
	
	/**
	 * Wi-Fi
	 * 2G
	 * 3G
	 * 4G
	 * Unknown
	 */
	public static String getCurrentNetworkType() {
		// Does not use the cache. It maps the mobile subtype to a generation label, and anything
		// unmatched stays "Unknown".
		String netType = "Unknown";
		Context context = Variables.INSTANCE.getContext();
		if (context == null) {
			return netType;
		}
		try {
			do {
				PackageManager pm = context.getPackageManager();
				if (pm.checkPermission(Manifest.permission.ACCESS_NETWORK_STATE,
						context.getPackageName()) != 0) {
					break;
				}
				ConnectivityManager connectivityManager = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);

				// A null ConnectivityManager throws here, and the Throwable catch turns that into
				// "Unknown".
				NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
				if (networkInfo == null) {
					break;
				}
				if (networkInfo.isConnected()) {
					if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
						netType = "Wi-Fi";
					} else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
						int subtype = networkInfo.getSubtype();
						switch (subtype) {
						case TelephonyManager.NETWORK_TYPE_1xRTT:
						case TelephonyManager.NETWORK_TYPE_CDMA:
						case TelephonyManager.NETWORK_TYPE_EDGE:
						case TelephonyManager.NETWORK_TYPE_GPRS:
						case TelephonyManager.NETWORK_TYPE_IDEN:
							netType = "2G";
							break;
						case TelephonyManager.NETWORK_TYPE_EVDO_0:
						case TelephonyManager.NETWORK_TYPE_EVDO_A:
						case TelephonyManager.NETWORK_TYPE_EVDO_B:
						case TelephonyManager.NETWORK_TYPE_EHRPD:
						case TelephonyManager.NETWORK_TYPE_HSDPA:
						case TelephonyManager.NETWORK_TYPE_HSPA:
						case TelephonyManager.NETWORK_TYPE_HSPAP:
						case TelephonyManager.NETWORK_TYPE_HSUPA:
						case TelephonyManager.NETWORK_TYPE_UMTS:
							netType = "3G";
							break;
						case TelephonyManager.NETWORK_TYPE_LTE:
						case 20: // NR, reported as 4G
						    netType = "4G";
							break;
						default:
							break;
						}
					}
				}
			} while (false);

		} catch (Throwable e) {
		}
		return netType;
	}
	
	/**
	 * 判断网络是否连接
	 * @param context
	 * @return
	 */
	public static boolean isNetworkConnected(Context context) {
		// Answers true whenever the state cannot be determined: null context, no service, no
		// permission, or an exception. It answers false only when no active network is reported.
		if (context != null) {
			try { // 判断网络是否连接
				ConnectivityManager connectivityManager = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				if (connectivityManager == null) {
					return true;
				}
				PackageManager pm = context.getPackageManager();
				if (pm.checkPermission(Manifest.permission.ACCESS_NETWORK_STATE,
						context.getPackageName()) != 0) {
					return true;
				}
				NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
				if (networkInfo != null) {
					return networkInfo.isConnected();
				}
				return false;
			} catch (Exception e) {
				return true;
			}
		}
		return true;
	}

	
	/**
	 * The finally block marks the check done even after a failure, so a failed first attempt makes
	 * every later call return false.
	 */
	public static boolean is5GHzBandSupported2(Context context) {
    	if (is5GChecked) {
    		return is5GSupported;
    	}
    	boolean isSupported = false;
    	try {
    		WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        	isSupported = wifiManager.is5GHzBandSupported();
        	is5GSupported = isSupported;
    		return is5GSupported;
    	} catch (Throwable e) {
    	} finally {
    		is5GChecked = true;
    	}
    	return is5GSupported;
    }




	/**
	 * 
	 * 网络类型是否是移动网络类型，包括 2G、3G、4G
	 * 
	 * @param context
	 * @return true 网络类型是移动网络类型； false 网络类型不是移动网络类型
	 */
	public static boolean isMobile(Context context) {
		if (context != null) {
			try {
				getCachedNetworkState(context);
				// The cache only ever holds "Wi-Fi", "2G/3G" or "Unknown" in slot 0, so among
				// these names only "2G/3G" can match.
				String netType = networkState[0];
				if (netType.equals("2G") || netType.equals("3G") || netType.equals("4G")
						|| netType.equals("2G/3G")) {
					Logger.log("NetworkUtil", "isMobile");
					return true;
				}
			} catch (Exception e) {
			}
		}
		return false;
	}

	public static boolean isWifi(Context context) {
		if (context != null) {
			try {
				getCachedNetworkState(context);
				String netType = networkState[0];
				if (netType.equals("Wi-Fi")) {
					Logger.log("NetworkUtil", "isWifi");
					return true;
				}
			} catch (Exception e) {
			}
		}
		return false;
	}


	/**
	 * Registers the connectivity receiver, then the operator listener, ignoring its failures. It
	 * then runs the checker once so the cache reflects the current state without waiting for a
	 * broadcast.
	 */
	public static void registerNetworkReceiver(Context context) {
		if (context == null) {
			return;
		}
		IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		context.registerReceiver(statusReceiver, intentFilter);

		try {
			NetworkOperatorUtil.register(context);
		} catch (Exception e) {
		}

		// 主动执行一次
		TaskExecutor.getInstance().execute(statusChecker.setContext(context));
	}

	public static void unregisterNetworkReceiver(Context context) {
		if (context == null) {
			return;
		}
		if (statusReceiver == null) {
			return;
		}
		// Only the connectivity receiver is unregistered here. Android throws
		// IllegalArgumentException if it was never registered.
		context.unregisterReceiver(statusReceiver);
	}

	private static class NetworkStatusReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Hands the work to the executor instead of doing it on the broadcast thread.
			TaskExecutor.getInstance().execute(statusChecker.setContext(context));
		}
		
	}
	
	private static class NetWorkStatusChecker implements Runnable {
		private Context context;
		@Override
		public void run() {
			// Does nothing until setContext has supplied a context.
			if (context == null) {
				return;
			}
			// Updates network state first, then the operator, then the device info.
			updateNetworkState(context);
			NetworkOperatorUtil.updateNetworkOperator(context);
			UTMCDevice.refresh(context);
		}
		
		public NetWorkStatusChecker setContext(Context context) {
			this.context = context;
			return this;
		}
		
	}



}
