/*
 * Holds the shared state that the A/B test code depends on: the application context from init, the
 * cache adapter set by the host, the app version name and the remote config version. init and
 * setCacheAdapter must run before any cache or preference access, because those accessors read
 * both fields directly. initOrangeConfig reads the version key of the abtest config namespace
 * once. It then registers a listener that refetches strategy data whenever that version number
 * rises.
 */
package com.taobao.abtest;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.taobao.orange.OrangeConfig;
import com.taobao.orange.OrangeConfigListenerV1;

public class ABTestInitializer {
    private static String appVersion;
    private static Context appContext = null;
    static ABTestCacheAdapter cacheAdapter;
    private static boolean initialized = false;
    /**
     * The last seen value of the version key in the abtest config namespace; it is 0 until read.
     */
    static int configVersion = 0;

    /**
     * 初始化
     *
     * @param context 应用上下文
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * 设置缓存的 Adapter
     *
     * @param adapter 自定义缓存实现
     */
    public static void setCacheAdapter(ABTestCacheAdapter adapter) {
        cacheAdapter = adapter;
    }

    protected static ABTestCacheAdapter getCacheAdapter() {
        return cacheAdapter;
    }

    static Context getAppContext() {
        return appContext;
    }

    protected static boolean isCacheReady() {
        boolean isCacheAdapterReady = cacheAdapter.isAvailable();
        if (!isCacheAdapterReady) {
            // Each call made while the adapter is unavailable starts a new initialization thread,
            // passing the cache directory path as the database name, and still returns false for
            // that call.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    cacheAdapter.initialize(getAppContext().getCacheDir().getAbsolutePath(), getAppContext());
                }
            }).start();
        }
        return isCacheAdapterReady;
    }

    protected static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(getAppContext());
    }

    protected static void initOrangeConfig() {
        if (!initialized) {
            try {
                // A failed parse keeps the previous configVersion.
                configVersion = Integer.parseInt(
                        OrangeConfig.getInstance().getConfig("abtest", "version", "0")
                );
            } catch (Exception e) {
                e.printStackTrace();
            }

            String[] namespaces = {"abtest"};
            OrangeConfig.getInstance().registerListener(namespaces, new OrangeConfigListenerV1() {
                @Override
                public void onConfigUpdate(String sNamespace, boolean b) {
                    int version = 0;
                    try {
                        version = Integer.parseInt(
                                OrangeConfig.getInstance().getConfig(sNamespace, "version", "0")
                        );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // E.g. a stored 3 and an update carrying 4 trigger a refetch, while equal or
                    // lower versions do not; any value then replaces the stored one, including 0
                    // from a failed parse.
                    if (configVersion < version) {
                        ABTestDataHelper.requestData();
                    }
                    configVersion = version;
                }
            });
            // Set after registering, so later calls skip both the read and a second listener.
            initialized = true;
        }
    }

    protected static String getAppVersion() {
        // The version name is looked up once and kept; if the package lookup fails it stays empty
        // and is looked up again on the next call.
        if (TextUtils.isEmpty(appVersion)) {
            PackageManager packageManager = getAppContext().getPackageManager();
            PackageInfo pi = null;
            try {
                pi = packageManager.getPackageInfo(getAppContext().getPackageName(), 0);
                appVersion = pi.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return appVersion;
    }
}
