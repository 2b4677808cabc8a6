package com.taobao.movie.android.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.ut.device.UTDevice;
import com.youku.middlewareservice.provider.info.DeviceInfoProviderProxy;

/**
 * 获取设备信息统一接口
 */
public class DeviceUtil {
	/**
	 * Volatile so the unlocked fast-path read sees a value written inside the synchronized block.
	 */
	private static volatile String cachedUtdid = "";

	/**
	 * @return Utdid unique specified by the device
	 */
	@NonNull
	public static String getUtdid() {
		if (!TextUtils.isEmpty(cachedUtdid)) {
			return cachedUtdid;
		}
		// Double-checked locking means only one thread queries UTDevice while the id is still
		// empty.
		synchronized (DeviceUtil.class) {
			//recheck
			if (!TextUtils.isEmpty(cachedUtdid)) {
				return cachedUtdid;
			} else {
				try {
					cachedUtdid = UTDevice.getUtdid(Cornerstone.b().getApplication());
					//获取到utdid时回调
					if (utDeviceUtilCallback != null && !TextUtils.isEmpty(cachedUtdid)){
						utDeviceUtilCallback.utMacAddress();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return cachedUtdid;
			}
		}
	}

	@NonNull
	public static String getDeviceId() {
		return DeviceInfoProviderProxy.getAndroidId();
	}

	/**
	 * The OAID that MainActivity looked up and cached under "oaid"; empty until then.
	 */
	public static String getOaid() {
		return MovieCacheSet.getDefault().getString("oaid");
	}

	/**
	 * The UT device id, the same as getUtdid.
	 */
	public static String getUttid() {
		return getUtdid();
	}

	/**
	 * The wifi MAC address as the limited-info SDK gives it (empty: the app does not read it).
	 */
	public static String getMacAddress() {
		return com.taobao.movie.android.limitedinfo.sdk.WifiInfo.getMacAddress();
	}

	public static String getAndroidId() {
		return DeviceInfoProviderProxy.getAndroidId();
	}

	/**
	 * The Android id, under the name the ad requests use ("aid").
	 */
	public static String getAid() {
		return getAndroidId();
	}

	public interface IUtDeviceUtil {
		void utMacAddress();
	}

	private static IUtDeviceUtil utDeviceUtilCallback ;

	public static void setUtDeviceUtil(IUtDeviceUtil iUtDeviceUtil) {
		utDeviceUtilCallback = iUtDeviceUtil;
	}

}
