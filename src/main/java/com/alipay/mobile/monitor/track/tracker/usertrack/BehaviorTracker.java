/*
 * Keeps a per-process record of the pages a user opens, keyed by page token, and links each newly
 * started page to the page shown before it so that source and referrer SPM values can be looked up
 * later. Page start, end and destroy calls run either inline or on the shared log executor,
 * depending on boolean switches, and then update the shared userPages map and the currentUserPage
 * field. A start whose token is not yet in the map is treated as forward and advances the trace
 * from the current page. A start with a known token restores context from the cached entry
 * instead. Destroyed pages leave the map one second later on a dedicated handler thread, while
 * clicks, startup events and common params read or annotate the same state.
 */
package com.alipay.mobile.monitor.track.tracker.usertrack;

import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.monitor.track.spm.SpmTrackIntegrator;
import com.alipay.mobile.monitor.track.spm.SpmUtils;
import com.alipay.mobile.monitor.track.tracker.ClickInfo;
import com.alipay.mobile.monitor.track.tracker.PageInfo;
import com.alipay.mobile.monitor.track.tracker.UserPage;
import com.alipay.mobile.monitor.track.tracker.config.NullTrackConfig;
import com.alipay.mobile.monitor.track.tracker.config.TrackConfig;
import com.alipay.mobile.monitor.track.tracker.exception.BehaviorException;
import com.alipay.mobile.monitor.track.tracker.exception.ExceptionHandler;
import com.alipay.mobile.monitor.track.tracker.trace.BehaviorTrace;
import com.alipay.mobile.monitor.track.tracker.trace.StartupEvent;
import com.alipay.mobile.monitor.track.tracker.trace.StartupManager;
import com.alipay.mobile.monitor.track.tracker.utils.ThreadUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 跟踪用户的行为路径，收集并组织整理，建立页面跳转关系
 */
public class BehaviorTracker {

    /**
     * Lazily created singleton; getInstance is synchronized, so concurrent first calls create only
     * one tracker and one handler thread.
     */
    private static BehaviorTracker instance;

    /**
     * Maps page token to its UserPage; it is written by startPageTrace, read by clicks and SPM
     * lookups, and pruned from the handler thread, so it is touched from several threads.
     */
    Map<String, UserPage> userPages = new ConcurrentHashMap<>();

    /**
     * The page now shown; a start with the same token is handled as a return to it, and its
     * cloneUserPage result becomes the next page's src and refer page.
     */
    private UserPage currentUserPage;
    /**
     * Only one set of common params is held at a time; a later call for another view replaces both
     * this key and the map.
     */
    private String commonParamsViewKey;
    private Map<String, String> pageCommonParams;
    private TrackConfig trackConfig;

    private HandlerThread handlerThread;
    private Handler handler;

    private BehaviorTracker() {
        if (trackConfig == null) {
            try {
                // Loaded by name; any Throwable, such as the class being absent or its constructor
                // failing, falls back to NullTrackConfig so trackConfig is never left null here.
                trackConfig = (TrackConfig) Class.forName("com.alipay.mobile.monitor.track.tracker.config.TrackConfigImpl").newInstance();
            } catch (Throwable ignore) {
                trackConfig = new NullTrackConfig();
            }
        }

        // Dedicated looper thread whose handler runs only the delayed removals posted by
        // trackPageDestroy.
        handlerThread = new HandlerThread("BehaviorTracker");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * Only forces creation of the singleton, which also starts the handler thread and loads the
     * config.
     */
    public static void init() {
        getInstance();
    }

    public static synchronized BehaviorTracker getInstance() {
        if (instance == null) {
            instance = new BehaviorTracker();
        }

        return instance;
    }

    public TrackConfig getTrackConfig() {
        return trackConfig;
    }

    public void setTrackConfig(TrackConfig trackConfig) {
        this.trackConfig = trackConfig;
    }

    public UserPage getCurrentUserPage() {
        return currentUserPage;
    }

    /**
     * Holds the tracker lock while choosing the path, so an inline start cannot interleave with
     * another start or with doTrackClick.
     */
    public synchronized void pageStart(final PageInfo pageInfo) {
        // The single-thread switch defaults to true and runs everything inline. Otherwise tiny
        // pages always run inline, and other pages move to the log executor only when the
        // multi-process switch is on and an executor exists. Once moved, trackPageStart takes the
        // same lock itself.
        if (BehaviorTracker.getInstance().getTrackConfig().getSpmTrackerBoolConfig().queryBoolConfig("SpmTrackerEnableSingleThread", true)) {
            trackPageStart(pageInfo);
        } else {
            if (PageInfo.Type.TINY.equals(pageInfo.getType())) {
                trackPageStart(pageInfo);
            } else if (BehaviorTracker.getInstance().getTrackConfig().getSpmTrackerBoolConfig().queryBoolConfig("SpmTrackerEnableMultiProcess", false)) {
                ThreadPoolExecutor logExecutor = ThreadUtils.getLogExecutor();
                if (logExecutor != null) {
                    logExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            trackPageStart(pageInfo);
                        }
                    });
                } else {
                    trackPageStart(pageInfo);
                }
            } else {
                trackPageStart(pageInfo);
            }
        }

    }

    /**
     * A start is dropped silently unless enableVersion87 is on and the page has a token. The end
     * flag is cleared only after startPageTrace, so the forward-state check inside still sees this
     * page's records as they were before this start.
     */
    private synchronized void trackPageStart(PageInfo pageInfo) {
        if (trackConfig.enableVersion87() && pageInfo != null && pageInfo.getPageToken() != null) {
            LoggerFactory.getTraceLogger().info("BehaviorTracker", "pageStart: " + pageInfo.getString());
            startPageTrace(pageInfo);
            pageInfo.setPageEnd(false);
        }
    }

    /**
     * Unlike pageStart, this ignores the single-thread switch and is not synchronized; it goes to
     * the executor only when the multi-process switch is on and an executor exists.
     */
    public void pageEnd(final PageInfo pageInfo) {
        if (BehaviorTracker.getInstance().getTrackConfig().getSpmTrackerBoolConfig().queryBoolConfig("SpmTrackerEnableMultiProcess", false)) {
            ThreadPoolExecutor logExecutor = ThreadUtils.getLogExecutor();
            if (logExecutor != null) {
                logExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        trackPageEnd(pageInfo);
                    }
                });
            } else {
                trackPageEnd(pageInfo);
            }
        } else {
            trackPageEnd(pageInfo);
        }
    }

    /**
     * An unknown token is reported as PAGE_NOT_FOUND and the call does nothing more. Only the
     * record slot matching the page type is marked ended. A missing biz record only logs a
     * warning, while missing tiny or auto records go to ExceptionHandler.
     */
    private void trackPageEnd(PageInfo pageInfo) {
        if (trackConfig.enableVersion87() && pageInfo != null && pageInfo.getPageToken() != null) {
            LoggerFactory.getTraceLogger().info("BehaviorTracker", "pageEnd: " + pageInfo.getString());
            UserPage userPage = userPages.get(pageInfo.getPageToken());
            if (userPage == null) {
                ExceptionHandler.handleException("BehaviorTracker", "pageEnd, could not find userPage, spm: " + pageInfo.getSpm(), BehaviorException.Type.PAGE_NOT_FOUND);
                return;
            }

            if (PageInfo.Type.MANUAL.equals(pageInfo.getType())) {
                if (userPage.getBizPage() != null) {
                    userPage.getBizPage().setPageEnd(true);
                } else {
                    LoggerFactory.getTraceLogger().warn("BehaviorTracker", "pageEnd, could not find bizPage, spm: " + pageInfo.getSpm());
                }
            } else if (PageInfo.Type.TINY.equals(pageInfo.getType())) {
                if (userPage.getTinyPage() != null) {
                    userPage.getTinyPage().setPageEnd(true);
                } else {
                    ExceptionHandler.handleException("BehaviorTracker", "pageEnd, could not find tinyPage, spm: " + pageInfo.getSpm(), BehaviorException.Type.PAGE_NOT_FOUND);
                }
            } else if (PageInfo.Type.AUTO.equals(pageInfo.getType())) {
                if (userPage.getAutoPage() != null) {
                    userPage.getAutoPage().setPageEnd(true);
                } else {
                    ExceptionHandler.handleException("BehaviorTracker", "pageEnd, could not find autoPage, spm: " + pageInfo.getSpm(), BehaviorException.Type.PAGE_NOT_FOUND);
                }
            }
        }
    }

    public void pageDestroy(final PageInfo pageInfo) {
        if (BehaviorTracker.getInstance().getTrackConfig().getSpmTrackerBoolConfig().queryBoolConfig("SpmTrackerEnableMultiProcess", false)) {
            ThreadPoolExecutor logExecutor = ThreadUtils.getLogExecutor();
            if (logExecutor != null) {
                logExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        trackPageDestroy(pageInfo);
                    }
                });
            } else {
                trackPageDestroy(pageInfo);
            }
        } else {
            trackPageDestroy(pageInfo);
        }
    }

    /**
     * Removal waits 1000 ms on the handler thread, so within that second getUserPage and the SPM
     * lookups still find the entry.
     */
    private void trackPageDestroy(final PageInfo pageInfo) {
        if (trackConfig.enableVersion87() && pageInfo != null && pageInfo.getPageToken() != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    userPages.remove(pageInfo.getPageToken());
                }
            }, 1000);
        }
    }

    /**
     * Records the click against the MANUAL (biz) slot; nothing happens when enableVersion87 is
     * off.
     */
    public void bizClick(String pageToken, final ClickInfo clickInfo) {
        if (trackConfig.enableVersion87()) {
            trackClick(pageToken, clickInfo, PageInfo.Type.MANUAL);
        }
    }

    public void autoClick(String pageToken, final ClickInfo clickInfo) {
        if (trackConfig.enableVersion87()) {
            trackClick(pageToken, clickInfo, PageInfo.Type.AUTO);
        }
    }

    /**
     * Same dispatch rule as pageEnd: the executor is used only when the multi-process switch is on
     * and an executor exists.
     */
    private void trackClick(final String pageToken, final ClickInfo clickInfo, final PageInfo.Type pageType) {
        if (BehaviorTracker.getInstance().getTrackConfig().getSpmTrackerBoolConfig().queryBoolConfig("SpmTrackerEnableMultiProcess", false)) {
            ThreadPoolExecutor logExecutor = ThreadUtils.getLogExecutor();
            if (logExecutor != null) {
                logExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        doTrackClick(pageToken, clickInfo, pageType);
                    }
                });
            } else {
                doTrackClick(pageToken, clickInfo, pageType);
            }
        } else {
            doTrackClick(pageToken, clickInfo, pageType);
        }
    }

    /**
     * A null or unknown token falls back to currentUserPage; for example, a click for token "A"
     * that is not in the map is stored on the page now shown. A manual click on an ended biz
     * record is dropped unless enableBizClickDelay is on. An auto click is stored only when the
     * page has an auto record. Afterwards the current page, which may differ from trackPage, is
     * pushed to MultiProcessTraceManager.
     */
    final synchronized void doTrackClick(String pageToken, ClickInfo clickInfo, PageInfo.Type pageType) {
        UserPage trackPage = getUserPage(pageToken);
        if (trackPage == null) {
            trackPage = currentUserPage;
        }

        if (trackPage != null) {
            if (PageInfo.Type.MANUAL.equals(pageType)) {
                if (trackPage.getBizPage() != null && trackPage.getBizPage().isPageEnd() && !trackConfig.enableBizClickDelay()) {
                    return;
                }
                trackPage.setLastBizClickInfo(clickInfo);
            } else if (PageInfo.Type.AUTO.equals(pageType)) {
                if (trackPage.getAutoPage() != null) {
                    trackPage.setLastAutoClickInfo(clickInfo);
                }
            }
            MultiProcessTraceManager.updatePage(currentUserPage);
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void startPageTrace(PageInfo pageInfo) {
        UserPage userPage = resolveUserPage(pageInfo);

        // 判断用户是否停留在当前页面(从其他页面返回或相同页面打开)
        if (userPage.equals(currentUserPage)) {
            BehaviorTrace.cleanNextPageParams(userPage);
            updateForwardState(userPage);
        } else {
            prepareUserPage(userPage);

            reportUnendedPages();

            // 设置referPage
            if (currentUserPage != null) {
                // Taken before currentUserPage is reassigned on the next line, so the refer page
                // is the outgoing page.
                userPage.setReferPage(currentUserPage.cloneUserPage());
            }

            currentUserPage = userPage;
        }

        // -------------------设置page信息-----------------------
        if (PageInfo.Type.MANUAL.equals(pageInfo.getType())) {
            userPage.setBizPage(pageInfo);
        } else if (PageInfo.Type.TINY.equals(pageInfo.getType())) {
            userPage.setTinyPage(pageInfo);
        } else if (PageInfo.Type.AUTO.equals(pageInfo.getType())) {
            userPage.setAutoPage(pageInfo);
        }

        // For a return to a cached token, resolveUserPage built a new object and
        // restoreFromCachedPage copied context into it; this put replaces the old cached entry
        // with it.
        userPage.setToOtherProcess(false);
        userPages.put(pageInfo.getPageToken(), userPage);

        MultiProcessTraceManager.updatePage(currentUserPage);
    }

    /**
     * Forward is cleared only when every present record has ended; a page with no records at all
     * also becomes non-forward. For example, biz ended, tiny null and auto live leaves it forward.
     */
    private static void updateForwardState(UserPage userPage) {
        if ((userPage.getBizPage() == null || userPage.getBizPage().isPageEnd()) && (userPage.getTinyPage() == null || userPage.getTinyPage().isPageEnd()) && (userPage.getAutoPage() == null || userPage.getAutoPage().isPageEnd())) {
            userPage.setForward(false);
        }
    }

    /**
     * Only logs; it is skipped when there is no current page or the current page was adopted
     * through setLastUserPage.
     */
    private void reportUnendedPages() {
        if (currentUserPage == null || currentUserPage.isFromOtherProcess()) {
            return;
        }
        if (currentUserPage.getBizPage() != null && !currentUserPage.getBizPage().isPageEnd()) {
            LoggerFactory.getTraceLogger().error("BehaviorTracker", "new page start, last biz page not end : " + currentUserPage.getBizPage().getSpm());
        }
        if (currentUserPage.getTinyPage() != null && !currentUserPage.getTinyPage().isPageEnd()) {
            LoggerFactory.getTraceLogger().error("BehaviorTracker", "new page start, last tiny page not end : " + currentUserPage.getTinyPage().getSpm() + " | " + currentUserPage.getTinyPage().getPageName());
        }
        if (currentUserPage.getAutoPage() != null && !currentUserPage.getAutoPage().isPageEnd()) {
            LoggerFactory.getTraceLogger().error("BehaviorTracker", "new page start, last auto page not end : " + currentUserPage.getAutoPage().getSpm() + " | " + currentUserPage.getAutoPage().getPageName());
        }
    }

    /**
     * 获取页面对象
     */
    private UserPage resolveUserPage(PageInfo pageInfo) {
        // Both branches choose the page the same way and assume the current page has a non-null
        // token; only a non-main process also registers the page with MultiProcessTraceManager.
        UserPage userPage;
        if (LoggerFactory.getProcessInfo().isMainProcess()) {
            //主进程
            if (currentUserPage != null && currentUserPage.getPageToken().equals(pageInfo.getPageToken())) {
                userPage = currentUserPage;
            } else {
                userPage = new UserPage(pageInfo.getPageToken(), pageInfo.getPageType());
            }
        } else {
            if (currentUserPage != null && currentUserPage.getPageToken().equals(pageInfo.getPageToken())) {
                userPage = currentUserPage;
            } else {
                userPage = new UserPage(pageInfo.getPageToken(), pageInfo.getPageType());
            }
            MultiProcessTraceManager.onPageCreate(userPage);
        }
        return userPage;
    }

    /**
     * 准备好user page，区分是正向打开页面还是回退到之前的页面
     *
     * @param userPage 指代当前页面
     */
    private void prepareUserPage(UserPage userPage) {
        // 判断用户是否正向打开页面
        decideForward(userPage);

        // decideForward must run first, because this branch reads the flag it sets.
        if (userPage.isForward()) {
            traceForwardPage(userPage);
        } else {
            restoreFromCachedPage(userPage);
        }
    }

    /**
     * 记录航道，没有当前页面时作为启动航道起点
     *
     * @param userPage 正向打开的页面
     */
    private void traceForwardPage(UserPage userPage) {
        // With a current page, that page becomes the src page and the trace is advanced from it;
        // without one, the page starts a startup trace.
        LoggerFactory.getTraceLogger().info("BehaviorTracker", "pageForward, currentUserPage: " + currentUserPage);

        // 推进航道
        if (currentUserPage != null) {
            userPage.setSrcPage(currentUserPage.cloneUserPage());
            BehaviorTrace.trace(userPage, currentUserPage);
        } else {
            BehaviorTrace.traceStartup(userPage);
        }
    }

    /**
     * 页面回退，从之前页面获取必要的上下文信息
     */
    private void restoreFromCachedPage(UserPage userPage) {
        // Looks up the earlier entry for the same token; if it is absent, for instance already
        // removed after destroy, nothing is copied. Otherwise src page, trace info and startup id
        // carry over, and the cached entry's next-page params are cleared.
        UserPage cachedUserPage = getUserPage(userPage.getPageToken());
        if (cachedUserPage != null) {
            userPage.setSrcPage(cachedUserPage.getSrcPage());

            BehaviorTrace.cleanNextPageParams(cachedUserPage);

            userPage.setTraceInfo(cachedUserPage.getTraceInfo());
            userPage.setStartupId(cachedUserPage.getStartupId());
        }
    }

    /**
     * A null token returns null here rather than reaching ConcurrentHashMap, which throws
     * NullPointerException on null keys.
     */
    public UserPage getUserPage(String pageToken) {
        if (pageToken == null) {
            return null;
        }
        return userPages.get(pageToken);
    }

    /**
     * 判断页面是否正向打开
     */
    private void decideForward(UserPage userPage) {
        // Forward when there is no current page, or when the current page came from another
        // process and the multi-process switch is off, whatever the token, or when the token is
        // not in the map. For example, after A then B, going back to A finds A's token still
        // mapped, so A is treated as a return and its context is restored.
        if (currentUserPage == null) {
            userPage.setForward(true);
        } else if (currentUserPage.isFromOtherProcess() && !BehaviorTracker.getInstance().getTrackConfig().getSpmTrackerBoolConfig().queryBoolConfig("SpmTrackerEnableMultiProcess", false)) {
            userPage.setForward(true);
        } else if (getUserPage(userPage.getPageToken()) == null) {
            userPage.setForward(true);
        } else {
            userPage.setForward(false);
        }
    }

    /**
     * Adopts a page from another process as current and flags it, so reportUnendedPages skips it
     * and decideForward treats the next start as forward unless the multi-process switch is on;
     * null is ignored.
     */
    public void setLastUserPage(UserPage userPage) {
        if (userPage != null) {
            currentUserPage = userPage;
            currentUserPage.setFromOtherProcess(true);
        }
    }

    /**
     * Only updates the startup event; no broadcast is sent.
     */
    public void startup(String startupId) {
        doStartup(startupId);
    }

    /**
     * 更新启动事件，开关打开时广播启动事件id和url
     */
    public void startup(String startupId, String url) {
        // Runs outside the try, so the startup event is updated even when the broadcast later
        // fails.
        doStartup(startupId);
        try {
            // Any Throwable from the update or broadcast is logged as a warning and not rethrown.
            if (BehaviorTracker.getInstance().getTrackConfig().getSpmTrackerBoolConfig().queryBoolConfig("kStarupTransEnable", false)) {
                StartupManager.updateStartup(startupId, url);
                Intent intent = new Intent("behaviorTrackerStartup");
                intent.putExtra("startup_id", startupId);
                intent.putExtra("startupUrl", url);
                // setPackage limits delivery to receivers in this application's own package.
                intent.setPackage(LoggerFactory.getLogContext().getApplicationContext().getPackageName());
                LoggerFactory.getLogContext().getApplicationContext().sendBroadcast(intent);
            }

        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().warn("BehaviorTracker", "startup error", t);
        }
    }

    public void doStartup(String startupId) {
        BehaviorTrace.updateStartupEvent(new StartupEvent(startupId));
    }

    /**
     * Stored only when both the view key and params are non-null; otherwise the previous key and
     * params are kept.
     */
    public void setPageCommonParams(Object pageObj, Map<String, String> params) {
        String viewKey = SpmUtils.getViewKey(pageObj);
        if (viewKey != null && params != null) {
            commonParamsViewKey = viewKey;
            pageCommonParams = params;
        }
    }

    /**
     * Returns the stored params only for the same view key as the last set call, otherwise null.
     */
    public Map<String, String> getPageCommonParams(Object pageObj) {
        Map<String, String> result = null;
        String viewKey = SpmUtils.getViewKey(pageObj);
        if (viewKey != null && viewKey.equals(commonParamsViewKey)) {
            result = pageCommonParams;
        }
        return result;
    }

    /**
     * An empty token yields "". With enableVersion87, the src page's biz SPM is returned, or ""
     * when the page or its src page is missing. Otherwise the value comes from SpmTrackIntegrator.
     */
    public String getBizSrcSpm(String pageToken) {
        if (TextUtils.isEmpty(pageToken)) {
            return "";
        }

        if (getTrackConfig().enableVersion87()) {
            String astSpm = "";
            UserPage clickPage = BehaviorTracker.getInstance().getUserPage(pageToken);
            if (clickPage != null && clickPage.getSrcPage() != null) {
                astSpm = clickPage.getSrcPage().getBizSpm();
            }
            return astSpm;
        } else {
            return SpmTrackIntegrator.getInstance().getSrcSpm(pageToken);
        }
    }

    /**
     * Same rules as getBizSrcSpm, but reading the refer page set in startPageTrace.
     */
    public String getBizReferSpm(String pageToken) {
        if (TextUtils.isEmpty(pageToken)) {
            return "";
        }

        if (getTrackConfig().enableVersion87()) {
            String astSpm = "";
            UserPage clickPage = BehaviorTracker.getInstance().getUserPage(pageToken);
            if (clickPage != null && clickPage.getReferPage() != null) {
                astSpm = clickPage.getReferPage().getBizSpm();
            }
            return astSpm;
        } else {
            return SpmTrackIntegrator.getInstance().getReferSpm(pageToken);
        }
    }
}
