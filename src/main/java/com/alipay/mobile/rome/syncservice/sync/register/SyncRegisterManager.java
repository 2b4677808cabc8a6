/*
 * Tracks which bizes are registered for sync, in separate device-based and user-based sets, and
 * which callback each biz delivers messages to. The static initializer seeds both sets from
 * BizConfigure's default arrays, so those defaults must be set before this class is first used;
 * later changes to them are not seen. registerBiz picks a set by asking BizConfigure for the biz
 * type. Callbacks are held weakly, so a registration never keeps a callback object alive.
 */
package com.alipay.mobile.rome.syncservice.sync.register;

import com.alipay.mobile.rome.syncservice.api.ISyncCallback;
import com.alipay.mobile.rome.syncservice.sync.dispatch.SyncDispatchManager;
import com.alipay.mobile.rome.syncservice.util.LogUtilSync;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class SyncRegisterManager
{
	
	//registered userbased biz 存储已注册待订阅消息的userbased类型业务
	private final static ConcurrentHashMap<String, String> bizReisterUserBased = new ConcurrentHashMap<String, String>();
	
	//registered devicebased biz 存储已注册待订阅消息的devicebased类型业务
	private final static ConcurrentHashMap<String, String> bizReisterDeviceBased = new ConcurrentHashMap<String, String>();
	
	//callback 存储业务回调处理对象Callback，用以接收订阅的消息
	private final static ConcurrentHashMap<String, WeakReference<ISyncCallback>> bizCallbackReister = new ConcurrentHashMap<String, WeakReference<ISyncCallback>>();
	
	private static final String LOGTAG = LogUtilSync.PRETAG + SyncRegisterManager.class.getSimpleName();

	static
	{
		loadDefaultBiz();
	}

	private static void loadDefaultBiz()
	{
		loadDefaultDeviceBizToCache();
		loadDefaultUserBizToCache();
	}

	private static void loadDefaultUserBizToCache()
	{
		String[] defaultUserbasedbizs = BizConfigure.getDefaultUserbasedbiz();
		if (defaultUserbasedbizs != null) 
		{
			for (String userBiz : defaultUserbasedbizs) 
			{
				bizReisterUserBased.put(userBiz, userBiz);
			}
		}
	}

	private static void loadDefaultDeviceBizToCache()
	{
		String[] defaultDeviceBizes = BizConfigure.getDefaultDevicebasedbiz();
		if (defaultDeviceBizes != null) 
		{
			for (String defaultBiz : defaultDeviceBizes) 
			{
				bizReisterDeviceBased.put(defaultBiz, defaultBiz);
			}
		}
	}

	public static boolean isBizRegistered(String biz)
	{
		return bizReisterDeviceBased.containsKey(biz) || bizReisterUserBased.containsKey(biz);
	}

	public static void registerBiz(String biz)
	{
		LogUtilSync.d(LOGTAG, "register:[ biz=" + biz + " ]");

		// A biz that BizConfigure does not know gets the null type and is only logged, not stored,
		// so isBizRegistered stays false for it.
		String type = BizConfigure.getBizType(biz);
		if (BizConfigure.BIZ_TYPE_USER_BASED.equals(type)) 
		{
			bizReisterUserBased.put(biz, biz);
		}else if (BizConfigure.BIZ_TYPE_DEVICE_BASED.equals(type)) 
		{
			bizReisterDeviceBased.put(biz, biz);
		}else{
			LogUtilSync.e(LOGTAG, "register: [ unknown biz ][ biz=" + biz + " ]");
		}
	}

	public static void unRegister(String biz)
	{
		LogUtilSync.d(LOGTAG, "unRegister:[ biz=" + biz + " ]");

		// Removing from both sets needs no type lookup and is harmless when the biz is absent from
		// either set.
		bizReisterDeviceBased.remove(biz);
		bizReisterUserBased.remove(biz);
	}

	public static ISyncCallback getBizCallback(String biz)
	{
		// Null is returned both when no callback was registered and when the weakly held callback
		// has been garbage collected. A collected entry stays in the map until
		// unregisterBizCallback removes it.
		WeakReference<ISyncCallback> ref = bizCallbackReister.get(biz);
		if (ref == null){
			return null;
		}
		return ref.get();
	}

	public static void registerBizCallback(String biz, ISyncCallback cb)
	{
		// The callback is stored before dispatch of the biz is started. A second call for the same
		// biz replaces the earlier callback.
		bizCallbackReister.put(biz, new WeakReference<ISyncCallback>(cb));

		SyncDispatchManager.dispatchBiz(biz);
	}

	public static void unregisterBizCallback(String biz)
	{
		bizCallbackReister.remove(biz);

		SyncDispatchManager.stopDispatchingBiz(biz);
	}

	public static Set<String> getDeviceRegisteredBiz()
	{
		LogUtilSync.d(LOGTAG, "getDeviceRegisteredBiz:");

		// ConcurrentHashMap's keySet is a live view, so callers see later registrations and
		// removals.
		return bizReisterDeviceBased.keySet();
	}

	public static Set<String> getUserRegisteredBiz()
	{
		LogUtilSync.d(LOGTAG, "getUserRegisteredBiz:");

		return bizReisterUserBased.keySet();
	}

}
