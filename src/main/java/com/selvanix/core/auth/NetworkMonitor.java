/*
 * Classifies the device's active network into a NetworkType and watches for connectivity changes.
 * initMonitor fetches the ConnectivityManager and registers NetworkChangeReceiver on the
 * application context. getNetworkType calls initMonitor itself if the manager is still missing.
 * The receiver shares connectivityManager and currentType with this class, so currentType holds
 * the last type a broadcast saw.
 */
package com.selvanix.core.auth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.selvanix.core.util.Logger2;

public class NetworkMonitor {
	
	public enum NetworkType{
		
		/**
		 * getId exposes these ids 1 to 7.
		 */
		NONE(1),//无网络
		_2G(2),
		_3G(3),
		_4G(4),
		_WAP(5),
		WIFI(6),
		UN_KNOW(7);//未知网络
		private int id = 0;

		

		private NetworkType(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}
		

	}

	
	private boolean initialized = false;
	
	 /**
	  * Package-visible so NetworkChangeReceiver can test whether initialization succeeded.
	  */
	 ConnectivityManager connectivityManager = null;//用于获得Android系统的网络状态

	 /**
	  * Null until the first connectivity broadcast is handled.
	  */
	 NetworkType  currentType = null;
    
	  private Context context = null;

	  /**
	   * One receiver per monitor, and each initMonitor call passes this same receiver to
	   * registerReceiver.
	   */
	  private BroadcastReceiver changeReceiver = new NetworkChangeReceiver(this);
		 
		 /**
		  * Folds the mobile APN variants, types 0 and 2 to 5, into TYPE_MOBILE, so 5 maps to
		  * TYPE_MOBILE while TYPE_WIFI stays unchanged.
		  */
		 private static int normalizeType(final int type) {
		        switch (type) {
		            case ConnectivityManager.TYPE_MOBILE:
		            case 2: // TYPE_MOBILE_MMS: MMS-specific APN
		            case 3: // TYPE_MOBILE_SUPL: SUPL-specific APN
		            case 4: // TYPE_MOBILE_DUN: DUN-specific APN
		            case 5: // TYPE_MOBILE_HIPRI: HIPRI-specific APN
		                return ConnectivityManager.TYPE_MOBILE;
		            default:
		                return type;
		        }
		    }
	 
		 //根据手机连接的网络类型来判断设备的网络通道到底是wifi，3g,2g.
		public  NetworkType getNetworkType(Context context){
				
			try {
				if (connectivityManager == null) {
					initMonitor(context);
				}
				NetworkType retVal = NetworkType.UN_KNOW;
				if (connectivityManager == null) {// 无法获取 ConnectivityManager
					retVal = NetworkType.UN_KNOW;
				} else {

					boolean connected;

					NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
					// A missing, disconnected or unavailable active network counts as no network,
					// giving NONE.
					if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()|| !activeNetworkInfo.isAvailable()) {
						connected = false;
					} else {
						connected = true;
					}

					if (!connected) {// 未连接网络
						retVal = NetworkType.NONE;

					} else {
						TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
						int actNetType = normalizeType(activeNetworkInfo.getType());
						// Without a TelephonyManager the result is UN_KNOW even on Wi-Fi, because
						// this check comes before the Wi-Fi branch.
						if (telephonyManager == null) {
							retVal = NetworkType.UN_KNOW;
						} else {
							int netType = telephonyManager.getNetworkType();
							if (actNetType == ConnectivityManager.TYPE_MOBILE) {
								switch (netType) {
								case TelephonyManager.NETWORK_TYPE_GPRS:
								case TelephonyManager.NETWORK_TYPE_EDGE:
								case TelephonyManager.NETWORK_TYPE_CDMA:
								case TelephonyManager.NETWORK_TYPE_1xRTT:
								case TelephonyManager.NETWORK_TYPE_IDEN:
									retVal = NetworkType._2G;
									break;
								case TelephonyManager.NETWORK_TYPE_EHRPD:
								case TelephonyManager.NETWORK_TYPE_UMTS:
								case TelephonyManager.NETWORK_TYPE_EVDO_0:
								case TelephonyManager.NETWORK_TYPE_EVDO_A:
								case TelephonyManager.NETWORK_TYPE_HSDPA:
								case TelephonyManager.NETWORK_TYPE_HSUPA:
								case TelephonyManager.NETWORK_TYPE_HSPA:
								case TelephonyManager.NETWORK_TYPE_EVDO_B:
								case TelephonyManager.NETWORK_TYPE_HSPAP:
									retVal = NetworkType._3G;
									break;
								case TelephonyManager.NETWORK_TYPE_LTE:
									retVal = NetworkType._4G;
									break;
								default:
									// Any unlisted mobile subtype, such as NETWORK_TYPE_UNKNOWN,
									// falls through to _WAP.
									retVal = NetworkType._WAP;
								}
							} else if (actNetType == ConnectivityManager.TYPE_WIFI) {
								retVal = NetworkType.WIFI;
							} else {
								// Any other connection type, neither mobile nor Wi-Fi, yields
								// UN_KNOW.
								retVal = NetworkType.UN_KNOW;
							}
						}
					}

				}

				return retVal;
			} catch (Exception e) {
				// Any exception is logged, and the method then returns UN_KNOW.
				Logger2.error(e.getMessage());
			}
			return NetworkType.UN_KNOW;
		}
	
	
		//初始化网络检测者
		public void initMonitor(Context context) {
			try {
				Logger2.error("initMonitor");
				//Hook 检测网络变化
				IntentFilter changeFilter = new IntentFilter();
				changeFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
				changeFilter.setPriority(1000);
				// Set before the system service lookup, so it stays true even if a later step
				// throws.
				initialized = true;
				connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
				context.getApplicationContext().registerReceiver(changeReceiver, changeFilter);
				Logger2.error("register filter");
				
			} catch (Exception e) {
				// A failure is only printed; connectivityManager may then stay null, and
				// getNetworkType keeps returning UN_KNOW.
				e.printStackTrace();
			}
		}

}
