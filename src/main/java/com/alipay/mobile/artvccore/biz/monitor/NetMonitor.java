/*
 * Watches connectivity broadcasts and passes a network state value to an APNetChangeListener only
 * when it differs from the last value seen. startMonitor takes a fresh reading and registers the
 * receiver once on the constructor's context. It reports at once unless the reading is 1. After
 * that, the receiver compares each new reading against netWorkState, which onNetWorkChanged
 * updates before notifying.
 */
package com.alipay.mobile.artvccore.biz.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.alipay.mobile.artvccore.api.wrapper.log.Log;
import com.alipay.mobile.artvccore.biz.utils.AppRTVCUtils;
import com.alipay.mobile.artvccore.biz.utils.ContextUtils;

/**
 * 网络监听器
 * 
 *
 */
public class NetMonitor implements Monitor {

	private final static String TAG = "NetMonitor";

	private Context context;

	/** 记录网络状态 */
	int               netWorkState = 1;
	/** 是否注册 */
	private boolean   isReceiverEffective;
	/** 监听器 */
	private APNetChangeListener listener;

	/**
	 * 构造方法
	 */
	public NetMonitor(Context context) {
		this(context, null);
	}

	public NetMonitor(Context context, APNetChangeListener listener) {
		this.context = context;
		this.listener = listener;
	}

	/** 网络监听回调 */
	public BroadcastReceiver connectionChangeReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			
			// The broadcast's extras are ignored and the state is read afresh, so broadcasts that
			// bring no real change produce no callback.
			int state = AppRTVCUtils.getCurrentState(ContextUtils.getApplicationContext());
			if (state != netWorkState) {
				onNetWorkChanged(state);
			}
			Log.D(TAG, "onReceive state=" + state + ";laststate=" + netWorkState);
		}
	};

	/** 网络状态变更，发送相应的通知 */
	final void onNetWorkChanged(int netWorkState) {
		this.netWorkState = netWorkState;

		if (listener != null) {
			listener.onNetWorkChanged(netWorkState);
		}
	}

	public void setNetworkChangeListener(APNetChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void startMonitor() {
		// 初始化
		netWorkState = AppRTVCUtils.getCurrentState(ContextUtils.getApplicationContext());

		// The flag keeps the receiver from being registered twice, or unregistered while not
		// registered, which would throw.
		if (!isReceiverEffective) {
			IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
			context.registerReceiver(connectionChangeReceiver, filter);
			isReceiverEffective = true;
		}

		// 初次判断网络状态
		if (netWorkState != 1) { // 建立网络通知
			// For example, a reading of 2 is sent to the listener right after start, while a
			// reading of 1 sends nothing until a broadcast brings a different value.
			onNetWorkChanged(netWorkState);
		}
		Log.D(TAG, "startMonitor state=" + netWorkState);
	}

	@Override
	public void stopMonitor() {
		if (isReceiverEffective) {
			context.unregisterReceiver(connectionChangeReceiver);
			isReceiverEffective = false;
			// A value of -1 marks the stopped state; startMonitor overwrites it with a fresh
			// reading before comparing.
			netWorkState = -1;
		}
	}

	/**
	 * 网络状态监听器
	 * 
	 *
	 */
	public interface APNetChangeListener {

		/** 网络状态更新 */
		public void onNetWorkChanged(int type);
	}

}
