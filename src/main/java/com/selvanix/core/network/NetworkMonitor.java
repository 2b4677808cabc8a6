/*
 * Classifies the active network into a NetworkType and keeps a connectivity broadcast receiver
 * registered on the application context. startMonitor fetches the ConnectivityManager and
 * registers the receiver, and getNetworkType calls it lazily whenever the manager is still null.
 * The receiver shares the connectivityManager and networkType fields with this class and updates
 * networkType after each broadcast.
 */
package com.selvanix.core.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import unnamed.Logger;

public class NetworkMonitor {
	private boolean registered = false;
	/**
	 * Null until startMonitor succeeds; both getNetworkType and the receiver test it to decide
	 * whether monitoring must be started.
	 */
	ConnectivityManager connectivityManager = null;
	/**
	 * Last type the receiver saw; null before the first broadcast, so that first broadcast counts
	 * as a change.
	 */
	NetworkType networkType = null;
	public static enum NetworkType {
		NONE(1),_2G(2),_3G(3),_4G(4),_WAP(5),WIFI(6),UN_KNOW(7);
		private int id = 0;
		private NetworkType(int mid){
			this.id = mid;
		}
		public int getId(){
			return id;
		}
	}
	
	private Context context = null;

	/**
	 * Folds every mobile variant into TYPE_MOBILE so one comparison covers them all:
	 * TYPE_MOBILE_HIPRI becomes TYPE_MOBILE, while TYPE_WIFI is returned unchanged.
	 */
	private static int normalizeType(int type){
		switch(type){
			case ConnectivityManager.TYPE_MOBILE:
			case ConnectivityManager.TYPE_MOBILE_DUN:
			case ConnectivityManager.TYPE_MOBILE_HIPRI:
			case ConnectivityManager.TYPE_MOBILE_MMS:
			case ConnectivityManager.TYPE_MOBILE_SUPL:
				return ConnectivityManager.TYPE_MOBILE;
		}
		return type;
	}
	
	public NetworkType getNetworkType(Context context){
		try{
			if(connectivityManager==null)
				startMonitor(context);
			
			// startMonitor swallows its exceptions, so the manager can still be null here.
			if(connectivityManager==null)
				return NetworkType.UN_KNOW;
			NetworkInfo activeNetInfo = connectivityManager
					.getActiveNetworkInfo();
			if (activeNetInfo == null) {
				return NetworkType.NONE;
			}
			
			// A network that exists but is not connected or not available is reported as NONE.
			if (!activeNetInfo.isConnected() || !activeNetInfo.isAvailable()) {
				return NetworkType.NONE;
			}
			//判断无线网络
			int iNetworkType = normalizeType(activeNetInfo.getType());
			TelephonyManager telMng = (TelephonyManager) context
					.getApplicationContext().getSystemService(
							Context.TELEPHONY_SERVICE);
			// Wi-Fi is reported only when a TelephonyManager exists; otherwise, and for types that
			// are neither mobile nor Wi-Fi, control falls through to UN_KNOW.
			if (telMng != null) {
				int subType = telMng.getNetworkType();
				if (iNetworkType == ConnectivityManager.TYPE_MOBILE ) {
					switch (subType) {
					case TelephonyManager.NETWORK_TYPE_1xRTT:
					case TelephonyManager.NETWORK_TYPE_CDMA:
					case TelephonyManager.NETWORK_TYPE_EDGE:
					case TelephonyManager.NETWORK_TYPE_GPRS:
					case TelephonyManager.NETWORK_TYPE_IDEN:
						return NetworkType._2G;
					case TelephonyManager.NETWORK_TYPE_EVDO_0:
					case TelephonyManager.NETWORK_TYPE_EVDO_A:
					case TelephonyManager.NETWORK_TYPE_HSDPA:
					case TelephonyManager.NETWORK_TYPE_HSPA:
					case TelephonyManager.NETWORK_TYPE_HSUPA:
					case TelephonyManager.NETWORK_TYPE_UMTS:
					case TelephonyManager.NETWORK_TYPE_EHRPD:
					case TelephonyManager.NETWORK_TYPE_EVDO_B:
					case TelephonyManager.NETWORK_TYPE_HSPAP:
						return NetworkType._3G;
					case TelephonyManager.NETWORK_TYPE_LTE:
						return NetworkType._4G;
					// Mobile subtypes not listed above, unknown ones included, are reported as
					// _WAP.
					default:
						return NetworkType._WAP;
					}
				} else if (iNetworkType == ConnectivityManager.TYPE_WIFI) {
					// wifi网络是否连接
					return NetworkType.WIFI;
				}
				
			}
		}catch(Exception e){
			// Any exception is logged, and the method then returns UN_KNOW.
			Logger.error(e.getMessage());
		}
		return NetworkType.UN_KNOW;
	}

	/**
	 * A single receiver instance is created per monitor; it reads and writes this monitor's
	 * fields.
	 */
	private BroadcastReceiver receiver = new ConnectivityReceiver(this);

	public void startMonitor(Context context) {
		try {
			Logger.error("initMonitor");
			IntentFilter filter = new IntentFilter();
			filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			filter.setPriority(1000);
			registered = true;
			// The application context serves both the service lookup and the registration, so the
			// receiver is not tied to a short-lived component.
			connectivityManager = (ConnectivityManager) (context
					.getApplicationContext()
					.getSystemService(Context.CONNECTIVITY_SERVICE));
			context.getApplicationContext().registerReceiver(receiver, filter);
			Logger.error("register filter");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
