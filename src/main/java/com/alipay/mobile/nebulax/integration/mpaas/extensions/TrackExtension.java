/*
 * Turns app and page lifecycle callbacks into full-link tracking records and tracker stubs.
 * onAppStart reports degrade reasons and stubs launch timestamps taken from the start and scene
 * params. onPageEnter opens a full-link page record and stores its link id and page id in the
 * page's TrackStore. The pause, exit, leave-hint and startApp hooks stub events and close the
 * current node as background or sub-page exit. The TrackStore owner flag links the hooks:
 * onAppStart sets it on the app and onPageEnter clears it, so onAppExit writes its own placeholder
 * record only when no page was entered.
 */
package com.alipay.mobile.nebulax.integration.mpaas.extensions;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.EmbedType;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.app.api.monitor.RVPerformanceTracker;
import com.alibaba.ariver.app.api.point.app.AppExitPoint;
import com.alibaba.ariver.app.api.point.app.AppLeaveHintPoint;
import com.alibaba.ariver.app.api.point.app.AppPausePoint;
import com.alibaba.ariver.app.api.point.app.AppStartPoint;
import com.alibaba.ariver.app.api.point.app.BackKeyDownPoint;
import com.alibaba.ariver.app.api.point.page.PageEnterPoint;
import com.alibaba.ariver.app.api.point.page.PageExitPoint;
import com.alibaba.ariver.app.api.point.page.PagePausePoint;
import com.alibaba.ariver.kernel.api.extension.ExtensionPoint;
import com.alibaba.ariver.kernel.api.extension.SimpleSortable;
import com.alibaba.ariver.kernel.api.node.NodeAware;
import com.alibaba.ariver.kernel.api.track.EventTracker;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.utils.BundleUtils;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.kernel.common.utils.TypeUtils;
import com.alipay.android.phone.fulllinktracker.api.FullLinkSdk;
import com.alipay.android.phone.fulllinktracker.api.data.FLPage;
import com.alipay.android.phone.fulllinktracker.api.util.FLConstants;
import com.alipay.mobile.common.transport.monitor.networkqos.AlipayQosService;
import com.alipay.mobile.h5container.api.H5Flag;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.monitor.spider.apm.SpiderFullLinkBridge;
import com.alipay.mobile.nebula.util.H5UrlHelper;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.util.InsideUtils;
import com.alipay.mobile.nebulacore.util.NebulaUtil;
import com.alipay.mobile.nebulax.engine.common.highavailability.DSLCheckCallback;
import com.alipay.mobile.nebulax.engine.common.highavailability.WhiteScreenCheckPoint;
import com.alipay.mobile.nebulax.engine.common.viewwarp.BaseNebulaRender;
import com.alipay.mobile.nebulax.integration.base.points.StartAppPoint;
import com.alipay.mobile.nebulax.integration.mpaas.track.FLTrackType;
import com.alipay.mobile.nebulax.integration.mpaas.track.H5FullLinkUtil;
import com.alipay.mobile.nebulax.integration.mpaas.track.NXEventTracker;
import com.alipay.mobile.nebulax.integration.mpaas.track.TrackStore;
import com.alipay.mobile.nebulax.resource.api.appinfo.AppType;
import com.alipay.mobile.nebulax.resource.api.cube.CubeUtils;
import com.alipay.mobile.nebulax.resource.api.util.NXResourceUtils;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

/**
 * Each instance is bound to one Page through setNode, and startApp and intercept act on that page
 * rather than on the page the framework passes in.
 */
public class TrackExtension implements AppExitPoint, AppLeaveHintPoint, AppPausePoint, AppStartPoint,
        BackKeyDownPoint, PageEnterPoint, PageExitPoint, PagePausePoint, SimpleSortable, NodeAware<Page>, StartAppPoint{
    private static final String TAG = "TrackExtension";

    /**
     * Held weakly so the bound page can still be collected; both readers check get() for null
     * before use.
     */
    private WeakReference<Page> pageRef;
    /**
     * Start-param keys whose string values onAppStart parses as longs and stubs under the same key
     * name; only keys present in the start params are stubbed.
     */
    private Set<String> routeStubKeys = new HashSet<>();

    public TrackExtension() {
        routeStubKeys.add("20002048_route_start");
        routeStubKeys.add("20002048_route_end");
    }

    @Override
    public void onInitialized() {

    }

    @Override
    public void onFinalized() {

    }

    @Override
    public void onAppStart(App app) {
        // The app-level store starts as the track owner; onPageEnter resets this to false, so it
        // stays true only if the app exits before any page enters.
        TrackStore ownHolder = app.getData(TrackStore.class, true);
        ownHolder.setTrackOwner(true);
        // A missing or empty reason skips the report, and the same rule applies to the appx-ng
        // reason below.
        String cubeDegradeReason = BundleUtils.getString(app.getStartParams(), "nx_cubeDegradeReason");
        if (!TextUtils.isEmpty(cubeDegradeReason)) {
            RVLogger.d(TAG, "setupAppInfo got cubeDegradeReason " + cubeDegradeReason);
            CubeUtils.reportCubeDegrade(app, cubeDegradeReason);
        }
        //report appxng降级
        String appxNgDegradeReason = BundleUtils.getString(app.getStartParams(), "nx_appxNgDegradeReason");
        if (!TextUtils.isEmpty(appxNgDegradeReason)) {
            RVLogger.d(TAG, "setupAppInfo got appxNgDegradeReason " + appxNgDegradeReason);
            RVProxy.get(EventTracker.class).error(app, "AppxNgDegrade", appxNgDegradeReason);
        }
        // Bundle.getLong returns 0 for a missing key, so each "> 0" test below skips timestamps
        // that were never put into the scene params.
        if (app.getSceneParams() != null) {
            // Restores full-link data handed over in the scene params, then times out the carried
            // session id if one is present.
            if (app.getSceneParams().getParcelable("flRestoreData") != null) {
                RVLogger.d(TAG, "restoreFLData");
                FullLinkSdk.getDriverApi().restoreFLData(app.getSceneParams().getParcelable("flRestoreData"));
                String fullLinkSessionId = app.getSceneParams().getString("fullinkSessionId");
                if (!TextUtils.isEmpty(fullLinkSessionId)) {
                    FullLinkSdk.getDriverApi().triggerSessionIdTimeout(fullLinkSessionId, null);
                }
            }
            if (app.getSceneParams().getLong("nxAppOnCreateTime") > 0) {
                RVProxy.get(EventTracker.class).stub(app, "FWAppCreate", app.getSceneParams().getLong("nxAppOnCreateTime"));
            }
            if (app.getSceneParams().getLong("nxAppStartTime") > 0) {
                RVProxy.get(EventTracker.class).stub(app, "FWAppStart", app.getSceneParams().getLong("nxAppStartTime"));
            }
            if (app.getSceneParams().getLong("nebulaHostSetup") > 0) {
                RVProxy.get(EventTracker.class).stub(app, "nbx_nebulaHostSetup", app.getSceneParams().getLong("nebulaHostSetup"));
            }
            if (app.getSceneParams().getLong("nxStartActivityTime") > 0) {
                // The activity-start time goes both to the event tracker and to the performance
                // tracker, keyed by the start URL.
                RVProxy.get(EventTracker.class).stub(app, "nbx_startNebulaActivity", app.getSceneParams().getLong("nxStartActivityTime"));
                RVProxy.get(RVPerformanceTracker.class).track(app, app.getStartUrl(), "startActivity", app.getSceneParams().getLong("nxStartActivityTime"));
            }
        }

        if (app.getStartParams() != null) {
            if (app.getStartParams().getLong("perf_open_app_time") > 0) {
                RVProxy.get(EventTracker.class).stub(app, "OpenApp", app.getStartParams().getLong("perf_open_app_time"));
            }
            // For example, a start param "20002048_route_start" holding the string of a time in
            // milliseconds is stubbed under that same key with the parsed long.
            for (String routeKey : routeStubKeys) {
                if (app.getStartParams().containsKey(routeKey)) {
                    RVProxy.get(EventTracker.class).stub(app, routeKey, TypeUtils.parseLong(app.getStartParams().getString(routeKey)));
                }
            }
        }

    }

    /**
     * Copies the WebView init timings collected in the static H5Flag map onto the page as stubs,
     * then empties the map so later pages do not record them again.
     */
    private static void stubH5InitTimes(Page page) {
        EventTracker eventTracker = RVProxy.get(EventTracker.class);
        if (H5Flag.eventTrackerStubMap == null || H5Flag.eventTrackerStubMap.isEmpty()) {
            return;
        }
        if (eventTracker != null) {
            if (((H5Flag.eventTrackerStubMap.get("NBInitUc")) != null)) {
                eventTracker.stub(page, "NBInitUc", H5Flag.eventTrackerStubMap.get("NBInitUc"));
            }
            if (((H5Flag.eventTrackerStubMap.get("NBSetupTaskUC")) != null)) {
                eventTracker.stub(page, "NBSetupTaskUC", H5Flag.eventTrackerStubMap.get("NBSetupTaskUC"));
            }
            if (((H5Flag.eventTrackerStubMap.get("NBUc7zFinish")) != null)) {
                eventTracker.stub(page, "NBUc7zFinish", H5Flag.eventTrackerStubMap.get("NBUc7zFinish"));
            }
            if (((H5Flag.eventTrackerStubMap.get("NBInitUcCoreFinish")) != null)) {
                eventTracker.stub(page, "NBInitUcCoreFinish", H5Flag.eventTrackerStubMap.get("NBInitUcCoreFinish"));
            }
            if (((H5Flag.eventTrackerStubMap.get("NBInitUcSuccess")) != null)) {
                eventTracker.stub(page, "NBInitUcSuccess", H5Flag.eventTrackerStubMap.get("NBInitUcSuccess"));
            }
        }
        // The map is cleared even when no tracker is available, so those timings are dropped
        // rather than kept for a later page.
        H5Flag.eventTrackerStubMap.clear();
    }

    @Override
    public void onPageEnter(final Page page) {
        // Runs before the page gets its own TrackStore, so the init stubs go to the first page
        // entered after they were collected.
        stubH5InitTimes(page);
        App app = page.getApp();
        // A page has now entered, so onAppExit will not write its placeholder record for this app.
        app.getData(TrackStore.class, true).setTrackOwner(false);
        String linkId = null;
        // The first page continues the link id passed in through the scene params, so its record
        // joins the link opened before the app started. Later pages, or a first page without one,
        // get a fresh id from the SDK.
        if (app.getChildCount() == 1) {
            linkId = app.getSceneParams().getString(FLConstants.getSceneParamsKeyOfLinkId());
        }
        // The overload that takes a link id reuses it, and the one without returns a new id, which
        // replaces the null or empty value.
        if (!TextUtils.isEmpty(linkId)) {
            FullLinkSdk.getDriverApi().startNewPage(linkId, H5FullLinkUtil.buildStartPageParams(app.getStartParams(), app.getSceneParams(), app.getAppId()));
        } else {
            linkId = FullLinkSdk.getDriverApi().startNewPage(H5FullLinkUtil.buildStartPageParams(app.getStartParams(), app.getSceneParams(), app.getAppId()));
        }
        String bizName = "nebulax";
        String appId = app.getAppId();
        // The record keeps the page URI with its hash part, passed through purifyUrlWithHash, and
        // leaves the file field empty.
        String url = H5UrlHelper.purifyUrlWithHash(page.getPageURI());
        String file = "";
        FLPage flPage = new FLPage(url, bizName, appId, getAppTypeName(app), file);
        FullLinkSdk.getDriverApi().setPageInfo(linkId, flPage);
        RVLogger.d(TAG, linkId + " pageInfo:" + flPage);

        // From here the page's own store owns the tracking and holds the link id and page URI that
        // later records for this page use.
        TrackStore trackStore = page.getData(TrackStore.class, true);
        page.setData(FLPage.class, flPage);
        trackStore.setTrackOwner(true);
        trackStore.setLinkId(linkId);
        trackStore.setPageId(page.getPageURI());

        // The startup link is joined to the Spider monitor only when not running as Inside.
        if (!InsideUtils.isInside()) {
            SpiderFullLinkBridge.join("BIZ_NEBULAX_STARTUP", linkId, null, null, null);
        }
        if (H5Utils.enableGetQosLevel()) {
            // The QoS level is read on the IO executor, so it is stored on the page as a string
            // only after onPageEnter has returned.
            ExecutorUtils.execute(ExecutorType.IO, new Runnable() {
                @Override
                public void run() {
                    int qosLevel = AlipayQosService.getInstance().getQosLevel();
                    page.putStringValue("qosLevel", String.valueOf(qosLevel));
                }
            });
        }
    }

    @Override
    public void onPagePause(final Page page) {
        if (page != null) {
            RVProxy.get(EventTracker.class).stub(page, "PageHide");

            // The DSL white-screen check runs only when it is switched on for pause, and only for
            // a non-embedded H5Page rendered by a BaseNebulaRender.
            boolean shouldCheckDsl = NebulaUtil.isPauseCheckDsl()
                    && page.getRender() instanceof BaseNebulaRender
                    && page instanceof H5Page
                    && page.getEmbedType() == EmbedType.NO;

            if (shouldCheckDsl) {
                BaseNebulaRender baseNebulaRender = (BaseNebulaRender) page.getRender();
                WhiteScreenCheckPoint checkPoint = (WhiteScreenCheckPoint) ExtensionPoint
                        .as(WhiteScreenCheckPoint.class)
                        .node(page)
                        .create();
                // The background node is tracked inside the callback, so it is recorded only after
                // the check, which is passed true and 300, reports its result.
                checkPoint.checkDSLError((H5Page) page, baseNebulaRender.getH5WebView(),
                        true, 300, new DSLCheckCallback() {
                            @Override
                            public void onDSLCheckFinish(boolean result) {
                                ((NXEventTracker) RVProxy.get(EventTracker.class)).trackNode(page, FLTrackType.GO_TO_BACKGROUND);
                            }
                        });
            } else {
                ((NXEventTracker) RVProxy.get(EventTracker.class)).trackNode(page, FLTrackType.GO_TO_BACKGROUND);
            }
        }
    }

    @Override
    public void onPageExit(Page page) {
        RVProxy.get(EventTracker.class).stub(page, "PageDestroy");
        App app = page.getApp();
        // Index 0 is the first page and -1 is a page not found, so both, like a missing app, count
        // as the app going to background; a page at index 2 becomes SUB_PAGE_EXIT.
        FLTrackType trackType = app == null || app.getIndexOfChild(page) <= 0? FLTrackType.GO_TO_BACKGROUND : FLTrackType.SUB_PAGE_EXIT;
        ((NXEventTracker) RVProxy.get(EventTracker.class)).trackNode(page, trackType);
    }

    @Override
    public void onAppPause(App app) {
    }

    @Override
    public void onAppLeaveHint(App app) {
        // The top child is the page in front; with no pages open peekChild gives null and nothing
        // is recorded.
        Page curPage = (Page) app.peekChild();
        if (curPage != null) {
            RVProxy.get(EventTracker.class).stub(curPage, "ClientLeavehint");
            ((NXEventTracker) RVProxy.get(EventTracker.class)).trackNode(curPage, FLTrackType.GO_TO_BACKGROUND);
        }
    }

    @Override
    public void onAppExit(App app) {
        TrackStore trackStore = app.getData(TrackStore.class, true);
        // Only true when no page entered since onAppStart, so an app that closes before its first
        // page still leaves a full-link record.
        if (trackStore.isTrackOwner()) {
            String linkId = app.getSceneParams().getString(FLConstants.getSceneParamsKeyOfLinkId());
            // Without a link id handed in through the scene params there is no link to continue,
            // and nothing is recorded.
            if (linkId != null) {
                RVLogger.d(TAG, "track when onAppExit");
                FullLinkSdk.getDriverApi().startNewPage(linkId, H5FullLinkUtil.buildStartPageParams(app.getStartParams(), app.getSceneParams(), app.getAppId()));
                String bizName = "nebulax";
                String appId = app.getAppId();
                // The "empty" URL and page id mark this record as having no real page.
                String url = "empty";
                String pageId = "empty";
                String file = "";
                FLPage page = new FLPage(url, bizName, appId, getAppTypeName(app), file);
                FullLinkSdk.getDriverApi().setPageInfo(linkId, page);
                RVLogger.d(TAG, linkId + " pageInfo onAppExit:" + page);
                trackStore.setLinkId(linkId);
                trackStore.setPageId(pageId);
                RVProxy.get(EventTracker.class).stub(app, "AppDestroy");
                ((NXEventTracker) RVProxy.get(EventTracker.class)).trackNode(app, FLTrackType.GO_TO_BACKGROUND);
            }
        }
    }

    private static String getAppTypeName(App app) {
        // Four app types have their own names, and every other type is reported as "tiny".
        AppType at = AppType.valueOf(app.getAppType());
        String appType = at == AppType.NATIVE_CUBE ? "cube"
                : at == AppType.WEB_H5 ? "h5"
                        : at == AppType.WEB_MIX ? "webMix" : "tiny";
        return appType;
    }

    @Override
    public int priority() {
        // Sets this extension's order among the other extensions on the same points.
        return 1;
    }

    @Override
    public void startApp(final String appId, String startUrl, Bundle startParams, Bundle sceneParams, FragmentActivity host) {
        // When another app is started, the page bound to this instance, if it is still alive, is
        // recorded as hidden and sent to background.
        if (pageRef != null) {
            Page page = pageRef.get();
            if (page != null) {
                RVProxy.get(EventTracker.class).stub(page, "PageHide");
                ((NXEventTracker) RVProxy.get(EventTracker.class)).trackNode(page, FLTrackType.GO_TO_BACKGROUND);
            }
        }
    }

    @Override
    public void setNode(WeakReference<Page> node) {
        // The framework binds the page here; startApp and intercept read it back through get().
        this.pageRef = node;
    }

    @Override
    public Class<Page> getNodeType() {
        return Page.class;
    }

    @Override
    public Boolean intercept(App app) {
        //h5_logPageAbnormalBeforeAppExit控制是否打点
        if (!"no".equalsIgnoreCase(NXResourceUtils.getConfig("h5_logPageAbnormalBeforeAppExit"))) {
            // Returns null when no page was ever bound, and false on every other path, including a
            // page that has been collected.
            if (pageRef == null) {
                return null;
            }
            Page page = pageRef.get();
            if (page != null) {
                RVProxy.get(EventTracker.class).logPageAbnormal(page);
            }
        }

        return false;
    }
}
