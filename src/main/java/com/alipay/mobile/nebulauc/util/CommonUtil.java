/*
 * Static helpers that turn a throwable into its printed stack trace, parse a JSON string into a
 * fastjson object without letting parse errors escape, and map the device's active connection to a
 * short label. The methods do not call each other, and they share no state beyond the tag and the
 * label constants.
 */
package com.alipay.mobile.nebulauc.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebula.util.H5Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CommonUtil {
	public final static String TAG = "CommonUtil";

	public final static String NETWORK_TYPE_WIFI = "WIFI";
	public final static String NETWORK_TYPE_4G = "4G";
	public final static String NETWORK_TYPE_3G = "3G";
	public final static String NETWORK_TYPE_2G = "2G";
	public final static String NETWORK_TYPE_UNKNOWN = "NotReachable";
	
	/**
     * 获取错误栈信息，无错误时返回空.
     */
    public static String stringify(final Throwable throwable) {
        // Stays null when no throwable is given, so callers get null rather than an empty string.
        String stack = null;
        if (throwable != null) {
            final StringWriter sw = new StringWriter();
            final PrintWriter writer = new PrintWriter(sw);
            // The stack trace is printed into the in-memory StringWriter, which collects the full
            // text, including causes, for the return value.
            throwable.printStackTrace(writer);
            stack = sw.toString();
        }
        return stack;
    }
    
    /**
     * Returns null when the body is null or empty, and also when parsing throws, so callers must
     * null-check the result.
     */
    public static JSONObject parseObject(String body) {
        JSONObject jsonObject = null;
        if (!TextUtils.isEmpty(body)) {
            try {
                jsonObject = JSON.parseObject(body);
            } catch (Exception e) {
                // The parse failure is only logged and never rethrown.
                Log.e(TAG, "" + e);
            }
        }
        return jsonObject;
    }
    
    /**
     * Gives "WIFI" for Wi-Fi and type 9, "2G", "3G" or "4G" for the listed mobile subtypes,
     * "NotReachable" for any other mobile subtype, and the literal "Unknown" when there is no
     * active network.
     */
    public static String getNetworkType(Context context) {
        String netWorkType = NETWORK_TYPE_WIFI;

        // 获取NetworkInfo对象
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        try {
            // Any throwable here is logged and leaves networkInfo null, so the method falls
            // through to "Unknown".
            networkInfo = manager.getActiveNetworkInfo();
        } catch (Throwable t) {
            H5Log.e(TAG, "get network info exception.", t);
        }

        if (networkInfo != null) {
            // 判断NetworkInfo对象是否为空
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI || nType == 9) {
                netWorkType = NETWORK_TYPE_WIFI;
            } else {
                // 获取移动网络类型
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // Each case returns at once. For example, NETWORK_TYPE_LTE returns "4G", and a
                // subtype absent from every list reaches the default branch.
                switch (tm.getNetworkType()) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return NETWORK_TYPE_2G;
                    // 3G网络
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        return NETWORK_TYPE_3G;
                    // 4G网络
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return NETWORK_TYPE_4G;
                    default:
                        return NETWORK_TYPE_UNKNOWN;
                }
            }
        } else {
            netWorkType = "Unknown";
        }
        return netWorkType;
    }
}
