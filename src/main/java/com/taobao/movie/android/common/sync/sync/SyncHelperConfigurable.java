/*
 * Wraps SyncServiceManager in a process-wide singleton whose settings come from the current
 * SyncConfig held by SyncConfigManager. initSync copies that config's debug flag, business lists,
 * app, device, host and product fields into the manager, leaves the user empty, marks the
 * connection active and then calls init. bindUser and unbindUser later swap the user identity in
 * place, and startSync, stopSync and appLeave2 forward link control to the manager. Every instance
 * method locks on this, so calls through the one instance run one at a time.
 */
package com.taobao.movie.android.common.sync.sync;

import android.content.Context;

import com.alipay.mobile.rome.syncservice.amanager.SyncServiceManager;
import com.taobao.movie.android.common.sync.config.SyncConfig;
import com.taobao.movie.android.common.sync.config.SyncConfigManager;
import com.taobao.movie.android.common.sync.util.LogUtilDemo;

/**
 * 可配置sync demo
 */
public class SyncHelperConfigurable {

    /**
     * Resolves to "sync_demo_SyncHelperConfigurable", so log lines from this helper share a
     * recognisable prefix.
     */
    private final static String TAG = "sync_demo_" + SyncHelperConfigurable.class.getSimpleName();

    /**
     * 单例
     */
    private static volatile SyncHelperConfigurable instance;

    /**
     * 上下文
     */
    private volatile Context context;

    /**
     * 标识是否已初始化
     */
    private volatile boolean inited = false;

    /**
     * 获取实例
     */
    public static synchronized SyncHelperConfigurable getInstance(Context context){
        // The check runs inside a static synchronized method, so concurrent first calls still
        // build one instance; the context passed on any later call is ignored.
        if(instance == null){
            // Keeps the application context rather than the caller's, so the singleton does not
            // hold on to whatever component first asked for it.
            instance = new SyncHelperConfigurable(context.getApplicationContext());
        }
        return instance;
    }

    private SyncHelperConfigurable(Context context) {
        this.context = context;
    }

    /**
     * 初始化sync; false when there is no current config.
     */
    public boolean initSync() {

        synchronized (this) {
            LogUtilDemo.logMessage(TAG, "initSync: ");

            // 获取当前使用的sync config
            SyncConfig syncConfig = SyncConfigManager.getInstance().getCurrentConfig();
            // Returning here leaves inited false and the manager unconfigured; the caller learns
            // of it only through the false result.
            if (syncConfig == null) {
                LogUtilDemo.logError(TAG, "initSync: [ syncConfig=null ]");
                return false;
            }

            // Set once a config exists; startSync, stopSync and appLeave2 read it only to log, not
            // to refuse.
            inited = true;

            // 设置debug模式
            SyncServiceManager.getInstance(context).setDebugMode(syncConfig.isDebug());

            // 添加设备级业务和用户级业务
            SyncServiceManager.getInstance(context).setDeviceAndUserbasedbiz(syncConfig.getDevicedBasedBizs(), syncConfig.getUserBasedBizs());

            // 注册默认的设备级和用户级业务
            SyncServiceManager.getInstance(context).setDefaultRegisterDeviceAndUserbasedbiz(syncConfig.getDefaultDevicedBasedBizs(), syncConfig.getDefaultUserBasedBizs());

            SyncServiceManager.getInstance(context).setAppName(syncConfig.getAppName());

            SyncServiceManager.getInstance(context).setDeviceId(syncConfig.getDeviceId());
            // Host, port and SSL flag go in together and all come from the same config.
            SyncServiceManager.getInstance(context).setHostAddr(syncConfig.getHost(), syncConfig.getPort(), syncConfig.isSsl());
            SyncServiceManager.getInstance(context).setProductId(syncConfig.getProductId());
            SyncServiceManager.getInstance(context).setProductVersion(syncConfig.getProductVersion());
            SyncServiceManager.getInstance(context).setTid(syncConfig.getTId());

            // The link starts without a user; bindUser later supplies the config's user id and
            // session, and unbindUser restores these empty values.
            SyncServiceManager.getInstance(context).setUserInfo("", "");
            SyncServiceManager.getInstance(context).setConnActionActive();

            // Called last, after every setting above has been applied to the manager.
            SyncServiceManager.getInstance(context).init();
            return true;
        }
    }

    /**
     * Ties the link to the current config's user; without a config it only logs.
     */
    public void bindUser() {
        synchronized (this) {
            SyncConfig syncConfig = SyncConfigManager.getInstance().getCurrentConfig();
            LogUtilDemo.logMessage(TAG, "bindUser: [ syncConfig=" + syncConfig + " ]");
            // With no current config the call only logs and the previously set user stays in
            // place.
            if (syncConfig != null) {
                SyncServiceManager.getInstance(context).setUserInfo(syncConfig.getUserId(), syncConfig.getSessionId());
            }
        }
    }

    /**
     * Unties the link from any user, as initSync leaves it.
     */
    public void unbindUser() {
        synchronized (this) {
            LogUtilDemo.logMessage(TAG, "unbindUser: ");
            SyncServiceManager.getInstance(context).setUserInfo("", "");
        }
    }

    /**
     * 启动sync
     */
    public void startSync() {
        synchronized (this) {
            LogUtilDemo.logMessage(TAG, "startSync: ");

            // A missing initSync is only logged; startLink is still called.
            if (!inited) {
                LogUtilDemo.logDetail(TAG, "sync not inited: ");
            }

            SyncServiceManager.getInstance(context).startLink();
        }
    }

    /**
     * 停止sync
     */
    public void stopSync() {
        synchronized (this) {
            LogUtilDemo.logMessage(TAG, "stopSync: ");

            if (!inited) {
                LogUtilDemo.logDetail(TAG, "sync not inited: ");
            }

            SyncServiceManager.getInstance(context).stopLink();
        }
    }

    /**
     * Same pattern as startSync and stopSync, forwarding to the manager's appLeave under the
     * instance lock.
     */
    public void appLeave2() {
        synchronized (this) {
            LogUtilDemo.logMessage(TAG, "appLeave: ");

            if (!inited) {
                LogUtilDemo.logDetail(TAG, "sync not inited: ");
            }

            SyncServiceManager.getInstance(context).appLeave();
        }
    }
}
