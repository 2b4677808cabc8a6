/*
 * Static helpers that query the active network through the stored application's
 * ConnectivityManager. Each call fetches fresh NetworkInfo rather than caching it, and treats a
 * null result, meaning no active network, as offline. getWifiOr2gOr3G turns the active network
 * into a short label for its kind.
 */
package com.taobao.movie.android.videocache.network;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import com.taobao.movie.android.videocache.utils.VideoCacheApplicationUtils;

import java.util.Locale;

public class VideoNetworkUtil {

    private static final String TAG = "VideoNetworkUtil";


    /**
     * Needs VideoCacheApplicationUtils.sApplication set before first use; the returned info may be
     * null when no network is active.
     */
    static public NetworkInfo getNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) VideoCacheApplicationUtils.sApplication
            .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    static public boolean isConnected() {
        NetworkInfo info = getNetworkInfo();
        // True only when an active network exists and reports itself connected.
        return !(info == null || !info.isConnected());
    }

    static public boolean isConnectedWifi() {
        NetworkInfo info = getNetworkInfo();
        return !(info == null || !info.isConnected()) && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    static public boolean isConnectedMobile() {
        NetworkInfo info = getNetworkInfo();
        return !(info == null || !info.isConnected()) && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    @NonNull
    static public String getWifiOr2gOr3G() {
        String onLineType = "";
        try {
            NetworkInfo info = getNetworkInfo();
            // 是否有网络
            if (info != null && info.isConnectedOrConnecting()) {
                // Lowercasing with Locale.US keeps the comparison with "wifi" independent of the
                // device locale.
                onLineType = info.getTypeName().toLowerCase(Locale.US);
                // wifi
                if ("wifi".equals(onLineType))
                    return "wifi";
                    // mobile
                else
                    onLineType = "2g";// 没有手机信号也算2g
                // 2G\3G\4G
                switch (info.getSubtype()) {
                    // 3G
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:// 14
                    case TelephonyManager.NETWORK_TYPE_EHRPD:// 12
                    case TelephonyManager.NETWORK_TYPE_UMTS:// 3
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:// 5
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:// 6
                    case TelephonyManager.NETWORK_TYPE_HSDPA:// 8
                    case TelephonyManager.NETWORK_TYPE_HSPA:// 10
                    case TelephonyManager.NETWORK_TYPE_HSUPA:// 9
                    case TelephonyManager.NETWORK_TYPE_HSPAP:// 15
                    case TelephonyManager.NETWORK_TYPE_1xRTT:// 7
                        onLineType = "3g";
                        break;
                    // 4G
                    case TelephonyManager.NETWORK_TYPE_LTE:// 13
                        onLineType = "4g";
                        break;
                    // 2G
                    case TelephonyManager.NETWORK_TYPE_CDMA:// 4
                    case TelephonyManager.NETWORK_TYPE_EDGE:// 2
                    case TelephonyManager.NETWORK_TYPE_GPRS:// 1
                    case TelephonyManager.NETWORK_TYPE_UNKNOWN:// 0
                        onLineType = "2g";
                        break;
                }
            } else{
                onLineType = "";// 无信号
            }
        } catch (Exception e) {
        }
        // Any exception is swallowed, and whatever label had been assigned so far is returned.
        return onLineType;
    }


}
