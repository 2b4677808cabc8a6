/*
 * Keeps a record of URLs whose loads failed with a qualifying error code, so that later loads of
 * the same clean URL, or of any URL on the same host, make canDowngradeToUc return true.
 * handleDowngrade stores each entry in an in-memory map and in the "h5_NDTU" shared preferences,
 * with the clean URL as key and the host as value. canDowngradeToUc reads the
 * "h5_canDowngradeToUc" config, merges the persisted entries into the map on its first call, then
 * matches by host or by exact clean URL. Only canDowngradeToUc fills the error-code list, so until
 * it has read the config, handleDowngrade accepts code 15 alone.
 */
package com.alipay.mobile.nebulauc.impl.network;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5UrlHelper;
import com.alipay.mobile.nebula.util.H5Utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class NetworkDowngradeHelper {
    private static String TAG = "NetworkDowngradeHelper";

    /**
     * Maps each clean URL to its host, and mirrors the pairs held in the "h5_NDTU" preferences.
     */
    private static Map<String, String> sNeedDowngradeToUcCleanUrl = new ConcurrentHashMap<>();
    //配置开关，是否根据域名进行降级判断
    private static Boolean sDisableDowngradeByHost = null;
    //配置开关，是否需要进行降级
    private static Boolean sDisableDowngrade = false;
    //配置需要降级的错误码，只有这些错误码才会降级，除了15, 这个错误码需要降级
    private static JSONArray sEnableDownGradeErrorCode = null;
    /**
     * Set once the persisted pairs have been merged into the map, so the preferences are read only
     * on the first canDowngradeToUc call.
     */
    private static AtomicBoolean sSpHasInit = new AtomicBoolean(false);

    static boolean handleDowngrade(String url, int errorCode) {
        // Code 15 is recorded whatever the config says. Any other code must appear, as a string,
        // in the configured errorCode array: with errorCode ["-2"], code -2 is recorded and -6
        // returns false.
        if (errorCode != 15) {
            if (sEnableDownGradeErrorCode == null ||
                    !sEnableDownGradeErrorCode.contains(String.valueOf(errorCode))) {
                return false;
            }
        }
        H5Log.d(TAG, "handleDowngrade, url: " + url);
        String host = H5UrlHelper.getHost(url);
        String urlNeedDowngrade = H5Utils.getCleanUrl(url);
        sNeedDowngradeToUcCleanUrl.put(urlNeedDowngrade, host);
        // Persisting lets entries survive a restart, because canDowngradeToUc reloads them into
        // the map.
        APSharedPreferences sp = SharedPreferencesManager.getInstance(H5Utils.getContext(), "h5_NDTU");
        sp.putString(urlNeedDowngrade, host);
        sp.apply();
        return true;
    }

    static boolean canDowngradeToUc(String url) {
        // Config is read again on each call until a provider is found. While no provider is found,
        // the flags keep their defaults and disableHost stays null.
        if (sDisableDowngradeByHost == null) {
            H5ConfigProvider configProvider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
            if (configProvider != null) {
                JSONObject h5_canDowngradeToUc = configProvider.getConfigJSONObject("h5_canDowngradeToUc");
                sDisableDowngrade = "YES".equalsIgnoreCase(H5Utils.getString(h5_canDowngradeToUc, "disableAll"));
                sDisableDowngradeByHost = "YES".equalsIgnoreCase(H5Utils.getString(h5_canDowngradeToUc, "disableHost"));
                sEnableDownGradeErrorCode = H5Utils.getJSONArray(h5_canDowngradeToUc, "errorCode", null);
            }
        }
        if (sDisableDowngrade) {
            return false;
        }
        if (!sSpHasInit.get()) {
            APSharedPreferences sp = SharedPreferencesManager.getInstance(H5Utils.getContext(), "h5_NDTU");
            sNeedDowngradeToUcCleanUrl.putAll((Map<? extends String, ? extends String>) sp.getAll());
            sSpHasInit.set(true);
        }
        String host = H5UrlHelper.getHost(url);
        String urlNeedDowngrade = H5Utils.getCleanUrl(url);
        // && binds before ||, so an exact clean-URL match always returns true, while a host match
        // counts only when disableHost is not YES. For example, after a.com/x failed, a.com/y
        // matches by host alone.
        return !Boolean.TRUE.equals(sDisableDowngradeByHost) && sNeedDowngradeToUcCleanUrl.containsValue(host) || sNeedDowngradeToUcCleanUrl.containsKey(urlNeedDowngrade);
    }
}
