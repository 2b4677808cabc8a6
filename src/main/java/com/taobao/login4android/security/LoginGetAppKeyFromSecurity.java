/*
 * Resolves the app key for a given index from the security store. When the store yields none, it
 * returns a built-in key, so callers never receive null.
 */
package com.taobao.login4android.security;

import android.content.ContextWrapper;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.login4android.log.LoginTLogAdapter;
import com.taobao.securityjni.StaticDataStore;
import com.taobao.securityjni.tools.DataContext;

public final class LoginGetAppKeyFromSecurity {
    /**
     * Last-resort key, used when the store returns null for the requested index and, for index 2,
     * also for index 1.
     */
    public static final String APPKEY_ONLINE = "<APP_KEY>";
    private static final String TAG = "GetAppKeyFromSecurity";

    public static String getAppKey(int keyIndex) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // The DataContext carries only the index; its second argument is null.
        DataContext dataContext = new DataContext(keyIndex, null);
        String appKey = new StaticDataStore((ContextWrapper) DataProviderFactory.getApplicationContext()).getAppKey(dataContext);
        if (appKey == null) {
            // index 2 falls back to index 1 before using the built-in key
            if (keyIndex == 2) {
                DataContext fallbackContext = new DataContext(1, null);
                appKey = new StaticDataStore((ContextWrapper) DataProviderFactory.getApplicationContext()).getAppKey(fallbackContext);
            }
            if (appKey == null) {
                appKey = APPKEY_ONLINE;
                LoginTLogAdapter.i(TAG, "can't get appkey from blackbox.");
            }
        }
        return appKey;
    }
}
