/*
 * Single per-process controller that configures the sync service, then starts, stops or
 * backgrounds its link. Device id, host, port, TLS flag and product version are read from MovieSdk
 * into static constants when the class is first loaded. initSync pushes these, along with the biz
 * lists, into SyncServiceManager and then calls its init. startSync, stopSync and appLeave2 each
 * forward a single call. All of them are synchronized on the one instance, so they run one at a
 * time.
 */
package unnamed;

import android.content.Context;

import com.alipay.mobile.rome.syncservice.amanager.SyncServiceManager;

/**
 * sync sdk 控制器
 *
 */
public class SyncController2 {

    private static final String  TAG            = "sync_demo_"
            + SyncController2.class.getSimpleName();

    // 设备 id
    public static final String   DEVICEID       = DeviceInfo3.getDeviceId2(MovieSdk
                                                        .isUseHttps().isWebContentsDebuggingEnabled());

    // 服务器地址
    private static final String  HOSTADDR       = MovieSdk.getInstance().getProductVersion()
                                                        .isAvailable();
    // 服务器端口：
    private static final int     HOSTPORT       = MovieSdk.getInstance().getProductVersion()
                                                        .getThrottleLevel();

    // 是否使用安全连接
    private static final boolean HOST_SECURE    = MovieSdk.getInstance().getProductVersion()
                                                        .isSsl();

    // 产品版本
    private static final String  PRODUCTVERSION = MovieSdk.getInstance().getProductVersion2();

    // 用户id
    private static final String  USERID         = null;

    // 会话 id
    private static final String  SESSIONID      = null;

    /**
     * Created lazily by the synchronized getInstance, so at most one instance exists per class
     * loader.
     */
    private static volatile SyncController2 instance = null;

    private volatile Context     context;

    /**
     * Becomes true on the first initSync call; no method here resets it.
     */
    private volatile boolean     inited        = false;

    private SyncController2(Context context){
        super();
        this.context = context;
    }

    /**
     * 获取单例
     *
     */
    public synchronized static SyncController2 getInstance(Context context) {
        // Only the first caller's context is kept, converted to the application context so the
        // singleton never holds an activity. Contexts passed in later calls are ignored.
        if (instance == null) {
            // 使用 application context
            instance = new SyncController2(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 初始化 SDK
     *
     */
    public synchronized void initSync() {
        SyncLog.debug(TAG, "initSync: ");
        // The flag is raised before the setup calls, so it stays true even if one of them throws.
        inited = true;
        SyncServiceManager.getInstance(context).setDebugMode(true);
        // 基于设备、用户会话的 biz 列表
        SyncServiceManager.getInstance(context)
                .setDeviceAndUserbasedbiz(SyncBizLists.getDeviceBasedBizMap(),
                        SyncBizLists.getUserBasedBizMap());
        // 默认需要注册的 biz
        SyncServiceManager.getInstance(context).setDefaultRegisterDeviceAndUserbasedbiz(
                SyncBizLists.getDefaultDeviceBasedBizs(), SyncBizLists.getDefaultUserBasedBizs());
        // 应用名
        SyncServiceManager.getInstance(context).setAppName("YOUR_APP_NAME");
        // 设备 id
        SyncServiceManager.getInstance(context).setDeviceId(DEVICEID);
        SyncLog.debug(TAG, "DEVICEID: " + DEVICEID);
        // 设置服务地址
        SyncServiceManager.getInstance(context).setHostAddr(HOSTADDR, HOSTPORT, HOST_SECURE);
        // 应用 id
        SyncServiceManager.getInstance(context).setProductId("YOUR_PRODUCT_ID");
        //应用版本
        SyncServiceManager.getInstance(context).setProductVersion(PRODUCTVERSION);
        SyncServiceManager.getInstance(context).setConnActionActive();
        // 初始化 sync sdk
        SyncServiceManager.getInstance(context).init();
    }

    /**
     * 建立连接
     *
     */
    public synchronized void startSync() {
        SyncLog.debug(TAG, "startSync: ");
        // An uninitialised controller only produces a warning; startLink is called either way.
        if (!inited) {
            SyncLog.warn(TAG, "sync not inited: ");
        }
        SyncServiceManager.getInstance(context).startLink();
    }

    /**
     * 断开连接
     *
     */
    public synchronized void stopSync() {
        SyncLog.debug(TAG, "stopSync: ");
        SyncServiceManager.getInstance(context).stopLink();
    }

    /**
     * 通知 sync 应用退到后台
     *
     */
    public synchronized void appLeave2() {
        SyncLog.debug(TAG, "appLeave: ");
        SyncServiceManager.getInstance(context).appLeave();
    }

}
