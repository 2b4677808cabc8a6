/*
 * Android bound service that exposes configuration-center operations to other components through
 * an AIDL binder, and every binder method delegates to the ConfigContainer singleton. Calls arrive
 * on binder threads, so any thread safety must come from the container, not this class. The two
 * content getters serialise the looked-up Config to a JSON string with fastjson and return null
 * when the checked input is blank or nothing is found. The lifecycle callbacks add nothing beyond
 * the superclass behaviour.
 */
package com.taobao.wswitch.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.taobao.wswitch.api.service.IConfigCenterService;
import com.taobao.wswitch.business.ConfigContainer;
import com.taobao.wswitch.model.Config;
import com.taobao.wswitch.util.StringUtils;

public class ConfigCenterService extends Service{
	/**
	 * One stub is created with the service and returned from onBind to every client, so all bound
	 * clients share it.
	 */
	private final IConfigCenterService.Stub mccsBinder = new IConfigCenterService.Stub() {
		@Override
		public void init(String appKey, String appSecret,String appToken,boolean forParner, String[] groupNames) throws RemoteException {
			H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
			// Passes the application context rather than the service itself, since the application
			// context outlives this Service instance.
			ConfigContainer.getInstance().init(appKey, appSecret, appToken, getApplicationContext(), forParner, groupNames);
		}
		@Override
		public String getConfigRecommend(String groupName, String key, String md5,String type) throws RemoteException {
			H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
			// This is the four-argument lookup that takes a type; the deprecated getConfig below
			// does the same lookup without one.
			return ConfigContainer.getInstance().getConfig(groupName, key, md5,type);
		}
		@Override
		public void addExtraGroup(String groupName,String toFetch,boolean isBack) throws RemoteException {
			H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
			ConfigContainer.getInstance().addExtraGroup(groupName,toFetch,isBack);
		}
		@Override
		public void addIntentActionGroupNames(String[] groups) throws RemoteException {
			H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
			ConfigContainer.getInstance().addIntentActionNameMapping(groups);
		}
		@Override
		public String getIntentActionNameByGroupName(String groupName) throws RemoteException {
			H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
			return ConfigContainer.getInstance().getIntentActionName(groupName);
		}
		@Override
		public void reportLocalConfig() throws RemoteException {
			H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
			ConfigContainer.getInstance().reportLocalConfig();
		}
		@Override
		@Deprecated
		public String getConfig(String groupName, String key, String md5) throws RemoteException {
			H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
			return ConfigContainer.getInstance().getConfig(groupName, key, md5);
		}
		@Override
		public String getConfigContent(String groupName) throws RemoteException {
			H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
			String result = null;
			// A blank group name returns null without touching the container.
			if (!StringUtils.isBlank(groupName)) {
				Config conf = ConfigContainer.getInstance().getConfigByGroupName(groupName);
				if (conf != null) {
					result = JSON.toJSONString(conf);
				}
			}
			return result;
		}
		@Override
		public String getConfigContentRecommand(String groupName, String key) throws RemoteException {
			H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
			String result = null;
			// Only the key is checked for blank; groupName is passed to the container as given.
			if (!StringUtils.isBlank(key)) {
				Config conf = ConfigContainer.getInstance().getConfigByGroupName(groupName,key);
				if (conf != null) {
					result = JSON.toJSONString(conf);
				}
			}
			return result;
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		return mccsBinder;
	}

	@Override
	public void onDestroy() {
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		super.onDestroy();
	}

	@Override
	public boolean onUnbind(Intent intent) {
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		// Returns the superclass result, which for Service is false, so the system does not call
		// onRebind on later binds.
		return super.onUnbind(intent);
	}

	@Override
	public void onRebind(Intent intent) {
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		super.onRebind(intent);
	}

}
