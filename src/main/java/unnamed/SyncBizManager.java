/*
 * Lazily created singleton that forwards business-id registration and callback registration to the
 * LongLinkSyncService obtained from SyncServiceManager. Every operation looks the service up again
 * and silently does nothing when it is null. One ChatSyncCallback, created with the instance,
 * serves every business id. The public methods are synchronized on the instance.
 */
package unnamed;

import android.content.Context;

import com.alipay.mobile.rome.syncservice.amanager.SyncServiceManager;
import com.alipay.mobile.rome.syncservice.api.LongLinkSyncService;
import com.alipay.mobile.rome.syncservice.api.SyncState;

/**
 * 业务注册管理器
 *
 */
public class SyncBizManager {
    private static final String logTag = "sync_demo_" + SyncBizManager.class.getSimpleName();

    /**
     * Holds the application context taken in getInstance, not the context the caller passed in.
     */
    private volatile Context context = null;
    private volatile static SyncBizManager instance = null;
    /**
     * Static, created only by the first getInstance call; registerBizCallback passes this same
     * object for every biz.
     */
    private volatile static ChatSyncCallback bizCallback = null;

    private SyncBizManager(Context ctx) {
        context = ctx;
    }

    /**
     * Only the first call uses ctx. Later calls ignore the argument and return the existing
     * instance.
     */
    public synchronized static  SyncBizManager getInstance(Context ctx) {
        if (instance == null) {
            bizCallback = new ChatSyncCallback();
            instance = new SyncBizManager(ctx.getApplicationContext());
        }
        return instance;
    }

    /**
     * 注册业务的请求
     *
     * @param biz 业务标识
     */
    public synchronized void registerBiz(String biz) {
        SyncLog.debug(logTag, "registerBiz:[ biz=" + biz + " ]");

        // The service is fetched on each call; when it is null the request is dropped without an
        // error.
        LongLinkSyncService syncService = SyncServiceManager.getInstance(context).getLongLinkSyncService();
        if (syncService != null) {
            syncService.registerBiz(biz);
        }
    }

    /**
     * 取消注册业务的请求
     *
     * @param biz 业务标识
     */
    public synchronized void unregisterBiz(String biz) {
        SyncLog.debug(logTag, "unRegisterBiz:[ biz=" + biz + " ]");

        LongLinkSyncService syncService = SyncServiceManager.getInstance(context).getLongLinkSyncService();
        if (syncService != null) {
            syncService.unregisterBiz(biz);
        }
    }

    /**
     * 注册指定业务的推送回调
     *
     * @param biz 业务标识
     */
    public synchronized void registerBizCallback(String biz) {
        SyncLog.debug(logTag, "registerBizCallback:[ biz=" + biz + " ]");
        LongLinkSyncService syncService = SyncServiceManager.getInstance(context).getLongLinkSyncService();
        if (syncService != null) {
            syncService.registerBizCallback(biz, bizCallback);
        }
        // Runs even when registration was skipped; logSyncNetState checks the service again and
        // logs nothing if it is null.
        logSyncNetState(biz);
    }


    public synchronized void unregisterBizCallback(String biz) {
        SyncLog.debug(logTag, "unRegisterBizCallback:[ biz=" + biz + " ]");
        LongLinkSyncService syncService = SyncServiceManager.getInstance(context).getLongLinkSyncService();
        if (syncService != null) {
            syncService.unregisterBizCallback(biz);
        }
    }


    //-----------------------private------------------------------------
    private synchronized void logSyncNetState(String biz) {
        LongLinkSyncService syncService = SyncServiceManager.getInstance(context).getLongLinkSyncService();
        if (syncService != null) {
            // The queried state is only written to the log, never returned.
            SyncState state = syncService.querSyncNetState(biz);
            SyncLog.debug(logTag, "querySyncNetState:[ syncState=" + state + " ][ biz=" + biz + " ]");
        }
    }


}
