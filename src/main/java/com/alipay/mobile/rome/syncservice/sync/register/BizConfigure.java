/*
 * Classifies each biz name as device-based or user-based by looking it up in two maps supplied
 * through the setters. It also holds the default biz arrays that SyncRegisterManager reads when
 * its class loads. All state is static and shared by the whole process.
 */
package com.alipay.mobile.rome.syncservice.sync.register;

import com.alipay.mobile.rome.syncservice.util.LogUtilSync;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @ClassName: BizConfigure
 * @Description: 消息BIZ的当前属性定义
 *
 */
public class BizConfigure
{
	public static final String BIZ_TYPE_USER_BASED = "userBased";
	public static final String BIZ_TYPE_DEVICE_BASED = "deviceBased";
	public static final String BIZ_TYPE_NULL = "null";

	private static final String LOGTAG = LogUtilSync.PRETAG + BizConfigure.class.getSimpleName();
	private static Map<String, String> mDeviceBasedBiz = null;
	private static Map<String, String> mUserBasedBiz = null;
	private static String[] mDefaultDeviceBasedBiz = new String[0];
	private static String[] mDefaultUserBasedBiz = new String[0];

	public static void setDevicebasedbiz(Map<String, String> deviceBizes) 
	{
		// A null argument installs an empty map. getBizType then finds no device-based bizes, just
		// as it does before any setter has run.
		if (deviceBizes == null) 
		{
			mDeviceBasedBiz = new ConcurrentHashMap<String, String>();
		}else{
			mDeviceBasedBiz = deviceBizes;
		}
	}

	public static void setUserBasedBiz(Map<String, String> userBizes) 
	{
		if (userBizes == null) 
		{
			mUserBasedBiz = new ConcurrentHashMap<String, String>();
		}else{
			mUserBasedBiz = userBizes;
		}
	}
	
	public static void setDefaultDevicebasedbiz(String[] mDefaultDeviceBasedBiz) {
		// The array reference is stored as given. Null is accepted, and the SyncRegisterManager
		// loaders skip it.
		BizConfigure.mDefaultDeviceBasedBiz = mDefaultDeviceBasedBiz;
	}

	public static void setDefaultUserbasedbiz(String[] mDefaultUserBasedBiz) {
		BizConfigure.mDefaultUserBasedBiz = mDefaultUserBasedBiz;
	}

	
	public static String[] getDefaultDevicebasedbiz() {
		return mDefaultDeviceBasedBiz;
	}

	public static String[] getDefaultUserbasedbiz() {
		return mDefaultUserBasedBiz;
	}
	
	public static String getBizType(String biz)
	{
		// Device-based is checked first, so a biz present in both maps is reported as deviceBased.
		if (mDeviceBasedBiz != null && mDeviceBasedBiz.containsKey(biz)) {
			return BIZ_TYPE_DEVICE_BASED;
		}

		if (mUserBasedBiz != null && mUserBasedBiz.containsKey(biz)) {
			return BIZ_TYPE_USER_BASED;
		}

		LogUtilSync.e(LOGTAG, "getBizType: [unknown biz type][ biz=" + biz + " ]");

		return BIZ_TYPE_NULL;
	}
}
