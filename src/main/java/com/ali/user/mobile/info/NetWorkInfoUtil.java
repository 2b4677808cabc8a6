/*
 * Reads Wi-Fi details (MAC, SSID, BSSID, whether Wi-Fi has an IP) and the device's first
 * non-loopback IP address, and the Wi-Fi getters return "" rather than null. init gets the
 * WifiManager from the application context held by DataProviderFactory and takes one WifiInfo
 * snapshot, and the getters share those two static fields. getWifiMac, getBssid and getSsid call
 * checkNull first, so init runs lazily while the manager is still missing. getWifiMac also keeps
 * the last good MAC in the private preferences file "aliuserSP" and falls back to it when the live
 * value is unusable.
 */
package com.ali.user.mobile.info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.log.AliUserLog;
import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.regex.Pattern;

/**
 * 获取网络信息 <br>
 * <br>
 * Permissions: android.permission.ACCESS_WIFI_STATE <br>
 */
public class NetWorkInfoUtil {
    private static final String TAG = "NetWorkInfoUtil";
    /**
     * Snapshot taken by init; later getters read this same object rather than asking the
     * WifiManager again, so it is only replaced when init runs again.
     */
    private static WifiInfo mWifiInfo;
    private static WifiManager mWifiManager;

    /**
     * 初始化，读取数据需要。
     */
    public static void init(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        // With no application context both fields stay null, and checkNull retries init on the
        // next getter call.
        if (DataProviderFactory.getApplicationContext() == null) {
            return;
        }        
        try {
            mWifiManager = (WifiManager) DataProviderFactory
                    .getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            mWifiInfo = mWifiManager.getConnectionInfo();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Accepts exactly six colon-separated pairs of uppercase hex digits, e.g. "0A:1B:2C:3D:4E:5F";
     * lowercase fails, which is why getWifiMac upper-cases before matching.
     */
    private static final Pattern pattern = Pattern.compile(
            "^([0-9A-F]{2}:){5}([0-9A-F]{2})$");

    /**
     * 获取WiFi MAC值 大写 去空格，获取不到时读取缓存的值
     * @return 无法获取MAC时返回空字符串
     */
    @SuppressLint("DefaultLocale")
    public static String getWifiMac() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        checkNull();
        String mac = null;
        try {
            // Wi-Fi must be switched on; otherwise mac stays null and only the cached value can be
            // returned.
            if (mWifiManager != null && mWifiManager.isWifiEnabled() && mWifiInfo != null) {
                mac = mWifiInfo.getMacAddress().toUpperCase().trim();
                // An all-zero address or any string that fails the pattern becomes "", which the
                // next block treats like null and so falls back to the cache.
                if ("00:00:00:00:00:00".equals(mac) || !pattern.matcher(mac).matches()) {
                    mac = "";
                }
            }
        } catch (Exception e) {
            AliUserLog.e(TAG, "NetWorkInfoUtil.getWifiMac()", e);
            // No MAC could be read, so the cache in "aliuserSP" is read below.
            mac = null;
        }
        
        try{
            // Only a non-empty, pattern-valid MAC is written, so the cache never holds a rejected
            // value; commit writes synchronously.
            if(mac != null && !"".equals(mac)){
                SharedPreferences.Editor editor = DataProviderFactory.getApplicationContext().getSharedPreferences("aliuserSP", Context.MODE_PRIVATE).edit();
                editor.putString("mac_address", mac);
                editor.commit();
            } else {
                // If nothing was ever cached this is null, and the method then returns "".
                mac = DataProviderFactory.getApplicationContext().getSharedPreferences("aliuserSP", Context.MODE_PRIVATE).getString("mac_address", null);
            }
        } catch (Exception e) {
            AliUserLog.e(TAG, "NetWorkInfoUtil.getWifiMac()", e);
        }
        return mac == null ? "" : mac;
    }

    /**
     * 获得当前节点的别名
     * @return WiFi名称，若无法获取，返回"";
     */
    public static String getWifiNodeName() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return getSsid();
    }

    /**
     * 得到BSSID
     */
    public static String getBssid() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        checkNull();
        String bssid = null;
        try {
            if (mWifiInfo == null) {
                return "";
            }
            bssid = mWifiInfo.getBSSID();
        } catch (Exception e) {
            AliUserLog.e(TAG, "NetWorkInfoUtil.getBssid()", e);
        }
        return bssid == null ? "" : bssid.trim();
    }

    /**
     * 得到SSID
     */
    public static String getSsid() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        checkNull();
        String ssid = null;
        try {
            if (mWifiInfo == null) {
                return "";
            }
            ssid = mWifiInfo.getSSID();
        } catch (Exception e) {
            AliUserLog.e(TAG, "NetWorkInfoUtil.getSsid()", e);
        }
        return ssid == null ? "" : ssid.trim();
    }

    /**
     * WiFi是否已开启并分配了IP
     */
    public static String getActive() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        // No checkNull here, so before init has run both fields are null and the result is
        // "false". An IP of 0 counts as no address assigned, and the boolean comes back as the
        // string "true" or "false".
        int ip = mWifiInfo == null ? 0 : mWifiInfo.getIpAddress();
        return (mWifiManager != null
                && mWifiManager.isWifiEnabled() && ip != 0) + "";
    }
    /**
     * Walks the network interfaces and returns the first address that is not loopback, in the
     * order the platform enumerates them, so it may be IPv4 or IPv6 and need not belong to Wi-Fi.
     * Returns null, not "", when no such address exists or the enumeration throws.
     */
    public static String getIPAddress(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
    	try{
	    	Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
	        while(en.hasMoreElements()){
	            NetworkInterface nif = en.nextElement();
	            Enumeration<InetAddress> inet = nif.getInetAddresses();
	            while(inet.hasMoreElements()){
	                InetAddress ip = inet.nextElement();
	                if(!ip.isLoopbackAddress()){
	                    return ip.getHostAddress().toString();
	                }
	            }
	        }
    	} catch(Exception e){
    		AliUserLog.e(TAG, "NetWorkInfoUtil.getIPAddress()", e);
    	}
        return null;
    }
    
    /**
     * Lazy guard shared by getWifiMac, getBssid and getSsid; it runs init only while the manager
     * is null, so a manager obtained once is kept for later calls.
     */
    private static void checkNull(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
    	if(mWifiManager == null){
    		init();
    	}
    }
}
