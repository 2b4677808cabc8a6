/*
 * Singleton that drives SyncServiceManager's link without any configuration step of its own.
 * startSync and stopSync lock on the instance, call startLink or stopLink, and catch any exception
 * so it is logged instead of reaching the caller. The static fields are filled from MovieAppInfo
 * when the class loads.
 */
package com.taobao.movie.android.common.sync.sync;

import android.content.Context;

import com.alipay.mobile.rome.syncservice.amanager.SyncServiceManager;
import com.taobao.movie.android.common.sync.util.LogUtilDemo;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.util.DeviceUtil;
import com.taobao.movie.appinfo.util.LogUtil;

/**
 * sync demo，使用默认配置
 */
public class SyncHelperDefault {

    private final static String TAG = "sync_demo_" + SyncHelperDefault.class.getSimpleName();

    /**
     * Static initializers run on class load, so MovieAppInfo must already be set up with its
     * application before this class is first touched.
     */
    private final static String appKey = MovieAppInfo.getInstance().getAppKey();

    public final static String deviceId = DeviceUtil.getDeviceId2(MovieAppInfo.getInstance().getApplication());

    /**
     * 是否启用debug模式
     */
    private final static boolean debugMode = MovieAppInfo.getInstance().isDebug();

    /**
     * appName holds the product version string reported by MovieAppInfo.
     */
    private final static String appName = MovieAppInfo.getInstance().getProductVersion();

    private final static String extraKey = null;

    private final static String extraValue = null;

    private static volatile SyncHelperDefault instance;

    private volatile Context context;

    /**
     * 标识是否已初始化
     */
    private volatile boolean inited = false;

    /**
     * 获取实例
     */
    public static synchronized SyncHelperDefault getInstance(Context context){
        if(instance == null){
            // As in the configurable helper, only the first caller's context is used, and its
            // application context is stored.
            instance = new SyncHelperDefault(context.getApplicationContext());
        }
        return instance;
    }

    private SyncHelperDefault(Context context) {
        this.context = context;
    }

    /**
     * 启动sync
     */
    public void startSync() {
        synchronized (this) {
            LogUtilDemo.logMessage(TAG, "startSync: ");

            if (!inited) {
                LogUtilDemo.logDetail(TAG, "sync not inited: ");
            }

            // Catching here keeps a failed start from propagating into callers such as the screen
            // broadcast receiver.
            try {
                SyncServiceManager.getInstance(context).startLink();
            }catch (Exception ex){
                // Falls back to "empty message" when the exception carries no message text.
                LogUtil.logDebug("startSync: ", ex != null && ex.getMessage() != null ? ex.getMessage() : "empty message");
            }
        }
    }

    /**
     * 停止sync
     */
    public void stopSync() {
        synchronized (this) {
            LogUtilDemo.logMessage(TAG, "stopSync: ");

            try {
                SyncServiceManager.getInstance(context).stopLink();
            }catch(Exception ex){
                LogUtil.logDebug("stopSync: ", ex != null && ex.getMessage() != null ? ex.getMessage() : "empty message");
            }
        }
    }

}
