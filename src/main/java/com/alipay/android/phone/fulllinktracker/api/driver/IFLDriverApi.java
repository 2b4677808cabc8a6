/*
 * Declares the calls the host makes into the tracker. The nested dispatcher and sync interfaces
 * are reached through getStartAppDispatcher and getSync rather than built by the caller. Page life
 * is reported through the startNew…Page, pageReady… and startPageBack… families of overloads.
 * Tracker data leaves and returns as a Parcelable through snapshotFLData and restoreFLData.
 * Flushing and chain point reads report back through callbacks, not return values.
 */
package com.alipay.android.phone.fulllinktracker.api.driver;

import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.os.Parcelable;
import com.alipay.android.phone.fulllinktracker.api.component.IApmMonitorCallbacks;
import com.alipay.android.phone.fulllinktracker.api.component.IFLStartAppMonitor;
import com.alipay.android.phone.fulllinktracker.api.data.FLConfig;
import com.alipay.android.phone.fulllinktracker.api.data.FLFlushCallback;
import com.alipay.android.phone.fulllinktracker.api.data.FLPage;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPoint;
import java.util.Map;

/**
 * Driver api: page starts and ends, clicks, sessions, config and flushing (FLDriverApiImpl; FLDriverApiNoImpl before init).
 */
public interface IFLDriverApi {

    IStartAppDispatcher getStartAppDispatcher();
    ISync getSync();
    void logClick(String pClickURL);
    void logClick(String pRefer, String pClickURL);
    void logClick(String pageId, String refer, String clickURL);
    void triggerSessionIdTimeout(String bizType, String sessionId);
    void cancelSessionIdTimeout(String bizType, String sessionId);
    void pageReady(String pPageId);
    void pageReady(String pPageId, long timestamp);
    void pageReadyWithPriority(String pPageId, int priority);
    void pageReadyWithPriority(String pPageId, long timestamp, int priority);
    /**
     * The no-id forms return a String, while the overloads that take pPageId return void, since
     * the caller already supplied the id.
     */
    String startNewPage();
    String startNewPage(Bundle pRequestBundle);
    void startNewPage(String pPageId);
    void startNewPage(String pPageId, Bundle pRequestBundle);
    void startNewPage(String pRefer, boolean pIsShadowPage);
    void startNewPage(String pRefer, boolean pIsShadowPage, Bundle pRequestBundle);
    String startNewShadowPage();
    String startNewParasiticPage(String pRefer);
    String startNewParasiticPage(String pRefer, Bundle pRequestBundle);
    void startNewParasiticPage(String pSourceId, String pRefer);
    void startNewParasiticPage(String pSourceId, String pRefer, Bundle pRequestBundle);
    void startNewTransparentParasiticPage(String pSourceId, String pRefer);
    void startPageBack(String pRefer);
    void startPageBack(String pPageId, String pPreviousPageId);
    void startPageBackTo(String pPageId);
    void setPageInfo(String key, FLPage flPage);
    /**
     * The result is a Parcelable, so it can travel in a Bundle or Intent across processes and be
     * handed back to restoreFLData.
     */
    Parcelable snapshotFLData();
    void restoreFLData(Parcelable pFLData);
    void updateConfig(FLConfig pFlConfig);
    String getLinkIdByObject(Object object);
    String getClusterIdByObject(Object object);
    void goToForeground();
    void goToBackground();
    void setReportWait(String abTimeId, boolean isWait);
    void tryToFetchConfig(int action);
    /**
     * The call itself returns nothing; the outcome arrives later as pCallback.onComplete, or as
     * onError with an int code.
     */
    void forceFlush(FLFlushCallback pCallback);
    String transformMapToString(Map<String, String> params);
    String getCurrentPageId();
    void setExtraArgs(String pRefer, String... pArgs);
    void pageReadyByFramework(String pPageId, long timestamp);
    void pageReadyByH5Framework(String pPageId, long timestamp);
    void pageReadyByBiz(String pPageId, long timestamp);
    void appFrameworkFinish(String pPageId, long timestamp);
    /**
     * The point is delivered through pCallback.onAsync, which may run on another thread, so
     * callers cannot count on having it when this returns.
     */
    void peekChainPoint(String pPageId, AsyncCallback<ChainPoint> pCallback);
    void setApmMonitorCallback(IApmMonitorCallbacks APMCallbacks);
    /**
     * ComponentCallbacks2 is the Android type that receives onTrimMemory and onLowMemory once it
     * is registered with a Context.
     */
    ComponentCallbacks2 getLowMemCallback();
    void registerFLStartAppMonitor(IFLStartAppMonitor flStartAppMonitor);
    void unregisterFLStartAppMonitor(IFLStartAppMonitor flStartAppMonitor);

    /**
     * Starts shadow pages for an app started by id.
     */
    interface IStartAppDispatcher {
        String startNewShadowPageWithAppId(String appId, Bundle requestBundle, Bundle startAppMonitorResultBundle);
    }

    /**
     * Page events and config coming from another process.
     */
    interface ISync {
        void pageStart(String pageId, String timing);

        void pageEnd(String pageId, String timing);

        void pageCreate(String pageId, String timing);

        void rollback(String newPageId, String timing);

        FLConfig fetchLocalFLConfig();
    }

    /**
     * Receives a result that is produced on another thread.
     */
    interface AsyncCallback<T> {
        void onAsync(T result);
    }
}
