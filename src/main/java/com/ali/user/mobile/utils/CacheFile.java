/*
 * Singleton that reads, writes and removes string entries in the private SharedPreferences file
 * "aliuserSP", using the Context passed to the latest getInstance call.
 */
package com.ali.user.mobile.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

/**
 * Description: AliuserSDK 缓存类
 */
public class CacheFile{

    private Context mContext;
    private static CacheFile sInstance = null;

    /**
     * Each call replaces the stored Context, and the instance methods read it through sInstance,
     * so this must run before any of them.
     */
    public static synchronized CacheFile getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CacheFile();
        }
        sInstance.mContext = context;
        return sInstance;
    }

    public String getString(String strKey){
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        SharedPreferences shared = sInstance.mContext.getSharedPreferences("aliuserSP",Context.MODE_PRIVATE);
        if(shared == null) {
            return "";
        }
        // A missing key yields an empty string.
        return shared.getString(strKey, "");
    }

    public void putString(String strKey, String strValue) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // commit() writes synchronously before returning, here and in remove.
        sInstance.mContext.getSharedPreferences("aliuserSP",Context.MODE_PRIVATE).edit().putString(strKey, strValue).commit();
    }

    public void remove(String strKey){
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        sInstance.mContext.getSharedPreferences("aliuserSP",Context.MODE_PRIVATE).edit().remove(strKey).commit();
    }

}
