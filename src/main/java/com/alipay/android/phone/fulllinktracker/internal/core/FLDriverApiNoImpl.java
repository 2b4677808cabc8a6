/*
 * Supplies an IFLDriverApi in which every call is inert: void methods return at once, and methods
 * that return an object return null. Inputs are neither stored nor checked. Two fields hold
 * anonymous IStartAppDispatcher and ISync objects, built once per instance; their getters hand
 * back those same objects, whose own methods are just as inert. No state changes between calls, so
 * methods may be called in any order, from any thread, with any arguments including null.
 */
package com.alipay.android.phone.fulllinktracker.internal.core;

import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.os.Parcelable;

import com.alipay.android.phone.fulllinktracker.api.component.IApmMonitorCallbacks;
import com.alipay.android.phone.fulllinktracker.api.component.IFLStartAppMonitor;
import com.alipay.android.phone.fulllinktracker.api.data.FLConfig;
import com.alipay.android.phone.fulllinktracker.api.data.FLFlushCallback;
import com.alipay.android.phone.fulllinktracker.api.data.FLPage;
import com.alipay.android.phone.fulllinktracker.api.driver.IFLDriverApi;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPoint;

import java.util.Map;

public final class FLDriverApiNoImpl implements IFLDriverApi {
    /**
     * Answers every shadow-page request with null and ignores both bundles, so a caller that needs
     * the new page id must handle its absence.
     */
    private final IStartAppDispatcher mStartAppDiapatcher = new IStartAppDispatcher() {
        @Override
        public String startNewShadowPageWithAppId(String pAppId, Bundle pRequestBundle, Bundle pStartAppMonitorResultBundle) {
            return null;
        }
    };

    /**
     * Page start, end, create and rollback notices sent here are dropped.
     */
    private final ISync mSync = new ISync() {
        @Override
        public void pageStart(String pPageId, String pTiming) {

        }

        @Override
        public void pageEnd(String pPageId, String pTiming) {

        }

        @Override
        public void pageCreate(String pPageId, String pTiming) {

        }

        @Override
        public void rollback(String newPageId, String timing) {

        }

        // A caller reading local config through this sync gets null, not an FLConfig.
        @Override
        public FLConfig fetchLocalFLConfig() {
            return null;
        }
    };

    /**
     * Returns the field built with this instance, so repeated calls give the same dispatcher
     * object.
     */
    @Override
    public final IStartAppDispatcher getStartAppDispatcher() {
        return mStartAppDiapatcher;
    }

    /**
     * Same object on every call, for the same reason as the dispatcher getter.
     */
    @Override
    public final ISync getSync() {
        return mSync;
    }

    /**
     * None of the three logClick overloads records the URL, refer or page id, and nothing is
     * queued for later.
     */
    @Override
    public final void logClick(String pClickURL) {

    }

    @Override
    public final void logClick(String pRefer, String pClickURL) {

    }

    @Override
    public final void logClick(String pageId, String refer, String clickURL) {

    }

    /**
     * No timer is started or cancelled for the session, so this pair can be called in any order or
     * repeated.
     */
    @Override
    public final void triggerSessionIdTimeout(String bizType, String sessionId) {
    }

    @Override
    public final void cancelSessionIdTimeout(String bizType, String sessionId) {
    }

    /**
     * The pageReady family, with or without timestamp or priority, marks nothing, and the priority
     * value is not range-checked.
     */
    @Override
    public final void pageReady(String pPageId) {

    }

    @Override
    public final void pageReady(String pPageId, long timestamp) {

    }

    @Override
    public final void pageReadyWithPriority(String pPageId, int priority) {

    }

    @Override
    public final void pageReadyWithPriority(String pPageId, long timestamp, int priority) {

    }

    /**
     * Returns null instead of a fresh page id; the other id-returning start methods below do the
     * same.
     */
    @Override
    public final String startNewPage() {
        return null;
    }

    @Override
    public final String startNewPage(Bundle pRequestBundle) {
        return null;
    }

    @Override
    public final void startNewPage(String pPageId) {

    }

    @Override
    public final void startNewPage(String pPageId, Bundle pRequestBundle) {

    }

    @Override
    public final void startNewPage(String pRefer, boolean pIsShadowPage) {

    }

    @Override
    public final void startNewPage(String pRefer, boolean pIsShadowPage, Bundle pRequestBundle) {

    }

    @Override
    public final String startNewShadowPage() {
        return null;
    }

    @Override
    public final String startNewParasiticPage(String pRefer) {
        return null;
    }

    @Override
    public final String startNewParasiticPage(String pRefer, Bundle pRequestBundle) {
        return null;
    }

    @Override
    public final void startNewParasiticPage(String pSourceId, String pRefer) {

    }

    @Override
    public final void startNewParasiticPage(String pSourceId, String pRefer, Bundle pRequestBundle) {

    }

    @Override
    public final void startNewTransparentParasiticPage(String pSourceId, String pRefer) {

    }

    @Override
    public final void startPageBack(String pRefer) {

    }

    @Override
    public final void startPageBack(String pPageId, String pPreviousPageId) {

    }

    @Override
    public final void startPageBackTo(String pPageId) {

    }

    @Override
    public final void setPageInfo(String key, FLPage flPage) {

    }

    /**
     * snapshotFLData gives null and restoreFLData ignores its argument, so a snapshot and restore
     * round trip carries no data.
     */
    @Override
    public final Parcelable snapshotFLData() {
        return null;
    }

    @Override
    public final void restoreFLData(Parcelable pFLData) {

    }

    @Override
    public final void updateConfig(FLConfig pFlConfig) {

    }

    /**
     * Lookups by object return null for any object, null included.
     */
    @Override
    public final String getLinkIdByObject(Object object) {
        return null;
    }

    @Override
    public final String getClusterIdByObject(Object object) {
        return null;
    }

    @Override
    public final void goToForeground() {

    }

    @Override
    public final void goToBackground() {

    }

    @Override
    public final void setReportWait(String abTimeId, boolean isWait) {

    }

    @Override
    public final void tryToFetchConfig(int action) {

    }

    /**
     * The callback is never called, so code waiting for flush completion gets no signal.
     */
    @Override
    public final void forceFlush(FLFlushCallback pCallback) {

    }

    @Override
    public final String transformMapToString(Map<String, String> params) {
        return null;
    }

    /**
     * Always null, since no current page is tracked.
     */
    @Override
    public final String getCurrentPageId() {
        return null;
    }

    @Override
    public final void setExtraArgs(String pRefer, String... pArgs) {

    }

    @Override
    public final void pageReadyByFramework(String pPageId, long timestamp) {

    }

    @Override
    public final void pageReadyByH5Framework(String pPageId, long timestamp) {

    }

    @Override
    public final void pageReadyByBiz(String pPageId, long timestamp) {

    }

    @Override
    public final void appFrameworkFinish(String pPageId, long timestamp) {

    }

    /**
     * The callback passed here is never invoked.
     */
    @Override
    public final void peekChainPoint(String pPageId, AsyncCallback<ChainPoint> pCallback) {

    }

    @Override
    public final void setApmMonitorCallback(IApmMonitorCallbacks APMCallbacks) {

    }

    /**
     * Gives null rather than a ComponentCallbacks2, so a caller must null-check the result before
     * using it.
     */
    @Override
    public final ComponentCallbacks2 getLowMemCallback() {
        return null;
    }

    /**
     * No monitor list is kept, so unregister after register has nothing to remove.
     */
    @Override
    public final void registerFLStartAppMonitor(IFLStartAppMonitor flStartAppMonitor) {

    }

    @Override
    public final void unregisterFLStartAppMonitor(IFLStartAppMonitor flStartAppMonitor) {

    }
}
