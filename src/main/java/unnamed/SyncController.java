/*
 * Singleton that copies the preferred SyncConfig into SyncServiceManager through init2 and then
 * starts the long link, stops it, or reports that the app left. init2 is meant to run first, but
 * the other methods only log a warning when it has not and still call the service. All instance
 * methods are synchronized.
 */
package unnamed;

import android.content.Context;

import com.alipay.mobile.rome.syncservice.amanager.SyncServiceManager;

/**
 * sync配置的管理、长链的启动关闭 appleave等
 */
public class SyncController {
    private static final String logTag = "sync_demo_" + SyncController.class.getSimpleName();

    private volatile Context context;
    /**
     * Set to true only by init2, and only when a preferred config exists; it is never reset.
     */
    private volatile boolean initialized = false;
    private volatile static SyncController instance = null;

    private SyncController(Context ctx) {
        context = ctx;
    }

    /**
     * Only the first call's context is kept, as its application context.
     */
    public synchronized static  SyncController getInstance(Context ctx) {
        if (instance == null) {
            instance = new SyncController(ctx.getApplicationContext());
        }
        return instance;
    }
    /**
     * 初始化信息
     *
     */
    public synchronized void init2() {
        SyncLog.debug(logTag, "initSync: ");

        SyncConfig syncConfig = SyncConfigManager.getInstance().getPreferredConfig();
        // Without a preferred config nothing is configured and initialized stays false.
        if (syncConfig == null) {
            SyncLog.error(logTag, "initSync: [ syncConfig=null ]" );
            return;
        }
        // Set before the configuration calls, so it is already true if one of them throws.
        initialized = true;

        // Every setting is applied before setConnActionActive and init, which are the last two
        // calls.
        SyncServiceManager.getInstance(context).setDebugMode(syncConfig.isDebug());
        //设置业务类型
        SyncServiceManager.getInstance(context).setDeviceAndUserbasedbiz(syncConfig.getDevicedBasedBizMap(), syncConfig.getUserBasedBizMap());
        //设置默认注册的业务
        SyncServiceManager.getInstance(context).setDefaultRegisterDeviceAndUserbasedbiz(syncConfig.getDefaultDevicedBizs(), syncConfig.getDefaultUserBasedBizs());
        SyncServiceManager.getInstance(context).setAppName(syncConfig.getAppName());
        //设置link登录所需要的参数
        SyncServiceManager.getInstance(context).setDeviceId(syncConfig.getDeviceId());
        SyncServiceManager.getInstance(context).setHostAddr(syncConfig.getHost(), syncConfig.getPort(), syncConfig.isSsl());
        SyncServiceManager.getInstance(context).setProductId(syncConfig.getProductId());
        SyncServiceManager.getInstance(context).setProductVersion(syncConfig.getProductVersion());
        SyncServiceManager.getInstance(context).setTid(syncConfig.getTid());
        // User info is passed as empty strings; the config's userId and sessionId are not used
        // here.
        SyncServiceManager.getInstance(context).setUserInfo("", "");
        // 连接信道
        SyncServiceManager.getInstance(context).setConnActionActive();

        SyncServiceManager.getInstance(context).init();
    }
    /**
     * 启动Sync长连接服务，开始连接Link服务器
     */
    public synchronized void startSync() {
        SyncLog.debug(logTag, "startSync: ");
        // Not initialized only produces a warning; startLink is still called. stopSync and
        // onAppLeave follow the same pattern.
        if (!initialized) {
            SyncLog.warn(logTag, "sync not inited: " );
        }
        SyncServiceManager.getInstance(context).startLink();
    }

    /**
     * 关闭Sync长连接服务，关闭Sync连接
     */
    public  synchronized   void stopSync() {
        SyncLog.debug(logTag, "stopSync: ");
        if (!initialized) {
            SyncLog.warn(logTag, "sync not inited: ");
        }
        SyncServiceManager.getInstance(context).stopLink();
    }

    /**
     * 通知Sync服务App离开
     */
    public  synchronized   void onAppLeave() {
        SyncLog.debug(logTag, "appLeave: ");
        if (!initialized) {
            SyncLog.warn(logTag, "sync not inited: ");
        }
        SyncServiceManager.getInstance(context).appLeave();
    }



}
