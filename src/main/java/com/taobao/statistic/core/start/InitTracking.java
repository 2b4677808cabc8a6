/*
 * Starts tracking for a TrackerCore once the app key and secret are present. It registers a
 * connectivity receiver, starts the page tracker, attaches both senders to the shared network
 * handler and starts them, and then starts the scheduled tasks. While the config is not marked
 * initialized, it also commits event 1009 on "Page_UsertrackInit".
 */
package com.taobao.statistic.core.start;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.taobao.statistic.core.Logger;
import com.taobao.statistic.core.TrackerCore;
import com.taobao.statistic.librarys.connection.ConnectionChangeReceiver;
import com.taobao.statistic.util.StringUtils2;

/**
 * 初始化Tracking使用
 * 
 */
public class InitTracking {
	private TrackerCore core = null;

	public InitTracking(TrackerCore logger) {
		core = logger;
	}

	public boolean execute() {
		String appkey = core.getAppInfo().getAppkey();
		String appSecret = core.getAppInfo().getAppSecret();
		// A key or secret that is null, empty or exactly "-" is rejected, and the method returns
		// false before any component is started.
		if (StringUtils2.isEmpty(appkey) || appkey.equals("-") || StringUtils2.isEmpty(appSecret) || appSecret.equals("-")) {
			Logger.e(1, "CheckCondition","Appkey or AppSecret can not be empty.");
			return false;
		}
		registerConnectionReceiver(core.getContext());
		core.getPageTracker().start();
		// Each sender is given the network handler before its start() is called.
		core.getPrimarySender().setHandler(core.getNetworkHandler());
		core.getSecondarySender().setHandler(core.getNetworkHandler());
		core.getPrimarySender().start();
		core.getSecondarySender().start();
		core.getScheduler().startTasks();

		if(!core.getConfig().isInitialized()){
			core.getExecProxy().commitEvent("Page_UsertrackInit", 1009);
		}
	
		return true;
	}

	/**
	 * 注册网络连接类型监听器
	 * 
	 * @param activity
	 * @return
	 */
	private ConnectionChangeReceiver registerConnectionReceiver(Context activity) {
		ConnectionChangeReceiver connectionReceiver = null;
		// On a repeat call the existing registration is kept and null is returned; execute ignores
		// the return value.
		if (!core.getConfig().isReceiverRegistered()) {
			/** 记录uid */
			int uid = activity.getApplicationInfo().uid;
			core.getConfig().setUid(uid);
			core.getNetworkState().setUid(uid);
			/** 监听网络状态接收器 */
			IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
			connectionReceiver = new ConnectionChangeReceiver();
			connectionReceiver.setNetworkHandler(core.getNetworkHandler());
			connectionReceiver.setNetworkState(core.getNetworkState());
			// The receiver is given its handler, state and context before registerReceiver makes
			// it live.
			connectionReceiver.init(activity);
			activity.registerReceiver(connectionReceiver, filter);
			/** 标记已经注册了网络状态监听器 */
			core.getConfig().setConnectionReceiver(connectionReceiver);
			core.getConfig().setReceiverRegistered(true);
		}
		return connectionReceiver;
	}
}
