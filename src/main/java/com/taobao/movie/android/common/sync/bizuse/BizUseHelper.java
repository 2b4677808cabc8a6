/*
 * Process-wide entry point for registering business ids, and their callbacks, with the long-link
 * sync service. One lazily created instance holds the application context. A single static
 * BizSyncCallbackImpl is shared by every business id that gets a callback. Each public method
 * locks the instance, fetches LongLinkSyncService afresh, and silently does nothing if the service
 * is null. Registering a callback also logs the channel state for that biz.
 */
package com.taobao.movie.android.common.sync.bizuse;

import android.content.Context;

import com.alipay.mobile.rome.syncservice.amanager.SyncServiceManager;
import com.alipay.mobile.rome.syncservice.api.LongLinkSyncService;
import com.alipay.mobile.rome.syncservice.api.SyncState;
import com.pnf.dex2jar0;
import com.taobao.movie.android.common.sync.util.LogUtilDemo;

public class BizUseHelper {
    private static final String logTag;  //日志标签

    static{
        logTag = "sync_demo_" + BizUseHelper.class.getSimpleName();
    }

    /**
     * Created on the first getInstance call; the context passed then is the one kept for the life
     * of the process.
     */
    private static volatile BizUseHelper instance = null;

    /**
     * One callback object serves all registered businesses, so it must not hold per-biz state.
     */
    private static volatile BizSyncCallbackImpl callback = null;
    private volatile Context context;

    private BizUseHelper(Context context) {
        this.context = context;
    }

    public synchronized static BizUseHelper getInstance(Context context) {
        // Synchronized on the class, so concurrent first calls create only one instance and one
        // callback; later calls ignore their context argument.
        if (instance == null) {
            callback = new BizSyncCallbackImpl();
            // The application context is stored rather than the caller's, so an Activity passed in
            // is not retained.
            instance = new BizUseHelper(context.getApplicationContext());
        }
        return instance;
    }

    /*
     * 注册biz
     */
    public void registerBiz(String biz) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        synchronized(this){
            LogUtilDemo.logMessage(logTag, "registerBiz:[ biz=" + biz + " ]");
            LongLinkSyncService service = SyncServiceManager.getInstance(context).getLongLinkSyncService();
            if(service != null){
                service.registerBiz(biz);
            }
        }
    }

    /**
     * 反注册biz
     *
     * @param biz
     */
    public void unregisterBiz(String biz) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        synchronized (this){
            LogUtilDemo.logMessage(logTag, "unRegisterBiz:[ biz=" + biz + " ]");

            LongLinkSyncService service = SyncServiceManager.getInstance(context).getLongLinkSyncService();
            if(service != null){
                service.unregisterBiz(biz);
            }
        }
    }

    /**
     * 为业务注册回调
     *
     * @param biz
     */
    public void registerBizCallback(String biz) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        synchronized(this){
            LogUtilDemo.logMessage(logTag, "registerBizCallback:[ biz=" + biz + " ]");
            LongLinkSyncService service = SyncServiceManager.getInstance(context).getLongLinkSyncService();
            if(service != null){
                service.registerBizCallback(biz, callback);
            }

            // Runs while this method still holds the lock; Java monitors are reentrant, so the
            // nested synchronized block in logSyncNetState does not deadlock.
            logSyncNetState(biz);
        }
    }

    /**
     * 反注册业务回调
     *
     * @param biz
     */
    public void unregisterBizCallback(String biz) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        synchronized(this){
            LogUtilDemo.logMessage(logTag, "unRegisterBizCallback:[ biz=" + biz + " ]");
            LongLinkSyncService service = SyncServiceManager.getInstance(context).getLongLinkSyncService();
            if(service != null){
                service.unregisterBizCallback(biz);
            }
        }
    }

    /**
     * 打印业务同步通道状态
     */
    private void logSyncNetState(String biz) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        synchronized (this) {
            LongLinkSyncService service = SyncServiceManager.getInstance(context).getLongLinkSyncService();

            if (service != null) {
                // The state is only logged; it is neither returned nor acted on.
                SyncState state = service.querSyncNetState(biz);
                LogUtilDemo.logMessage(logTag, "querySyncNetState:[ syncState=" + state + " ][ biz=" + biz + " ]");
            }
        }
    }
}
