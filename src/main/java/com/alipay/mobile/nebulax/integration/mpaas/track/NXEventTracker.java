/*
 * Receives tracking events from the mini-program engine, stores them on the node they belong to,
 * and forwards behavior, error, fatal and white-screen events to the client's behavior, exception
 * and monitor loggers. When trackNode runs for a page or app, the events gathered on that node are
 * sorted by time and reported once: through page-abnormal and white-screen checks, as a full-link
 * batch, and optionally as a launch performance record. Full-link batches pass through an
 * asynchronous chain that may add web view startup statistics and last-visit data before
 * commitBatch sends them. Common parameters are gathered on the calling thread, and when
 * partCommonParamsWithSubThread is on, an extra set is gathered on a background thread just before
 * each report.
 */
package com.alipay.mobile.nebulax.integration.mpaas.track;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.alibaba.ariver.app.PageNode;
import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.EmbedType;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.engine.api.model.AppxVersionStore;
import com.alibaba.ariver.engine.api.model.WorkerStore;
import com.alibaba.ariver.engine.api.proxy.RVJsStatTrackService;
import com.alibaba.ariver.kernel.api.node.DataNode;
import com.alibaba.ariver.kernel.api.node.Node;
import com.alibaba.ariver.kernel.api.track.Event;
import com.alibaba.ariver.kernel.api.track.EventTrackStore;
import com.alibaba.ariver.kernel.api.track.EventTracker;
import com.alibaba.ariver.kernel.api.track.EventTrackerUtils;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.log.AppLogContext;
import com.alibaba.ariver.kernel.common.log.AppLogUtils;
import com.alibaba.ariver.kernel.common.log.AppLogger;
import com.alibaba.ariver.kernel.common.log.EventLog;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.ProcessUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.kernel.common.utils.StringUtils;
import com.alipay.android.phone.fulllinktracker.api.FullLinkSdk;
import com.alipay.android.phone.fulllinktracker.api.data.FLBatch;
import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.utils.ClientEnvUtils;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5PageData;
import com.alipay.mobile.h5container.api.NXH5WebViewAdapter;
import com.alipay.mobile.liteprocess.Util;
import com.alipay.mobile.nebula.log.H5LogData;
import com.alipay.mobile.nebula.log.H5LogUtil;
import com.alipay.mobile.nebula.performance.PerfTestUtil;
import com.alipay.mobile.nebula.provider.H5ABTestProvider;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebula.webview.APWebViewPerformance;
import com.alipay.mobile.nebulaappproxy.api.config.H5ConfigServiceWrap;
import com.alipay.mobile.nebulax.engine.common.viewwarp.BaseNebulaRender;
import com.alipay.mobile.nebulax.integration.internal.Constant;
import com.alipay.mobile.nebulax.integration.internal.Utils;
import com.alipay.mobile.nebulax.integration.mpaas.highavailability.WhiteScreenCheckInfo;
import com.alipay.mobile.nebulax.integration.mpaas.page.NebulaPage;
import com.alipay.mobile.nebulax.resource.api.appinfo.AppType;
import com.alipay.mobile.nebulax.resource.api.util.NXResourceUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Per-node state lives in the node's data stores (TrackStore, EventTrackStore, TrackState,
 * AppxVersionStore, WorkerStore); the only instance field is the sub-thread switch, so one tracker
 * can serve many nodes.
 */
public class NXEventTracker implements EventTracker {

    private static final String TAG = "NebulaX.AriverInt:EventTracker";

    /**
     * When true, each report adds TrackUtils.collectCommonParamsInSubThread on a background thread
     * on top of the parameters gathered on the calling thread; it is read inside posted runnables,
     * so a config change also affects reports whose runnables have not yet run.
     */
    boolean partCommonParamsWithSubThread = false;

    /**
     * Reads config "h5_part_commonparams_with_subthread" with default "yes" and registers a
     * listener, so the switch follows later config changes without a new tracker being made.
     */
    public NXEventTracker() {
        applyPartCommonParamsConfig(RVProxy.get(RVConfigService.class)
                .getConfig("h5_part_commonparams_with_subthread", "yes", new RVConfigService.OnConfigChangeListener() {
                    @Override
                    public void onChange(String newValue) {
                        applyPartCommonParamsConfig(newValue);
                    }
                }));
    }

    /**
     * Any value other than "yes" in any letter case turns the switch off, including null, because
     * equalsIgnoreCase returns false for null.
     */
    private void applyPartCommonParamsConfig(String newValue) {
        partCommonParamsWithSubThread = "yes".equalsIgnoreCase(newValue);
        RVLogger.d(TAG, " mIsPartCommonParamsWithSubThread: " + partCommonParamsWithSubThread);
    }

    @Override
    public Event stub(Node node, String key) {
        // Uses SystemClock.elapsedRealtime, the same clock used for the white-screen "ts" values,
        // so stubs and those values are on one time base.
        return stub(node, key, SystemClock.elapsedRealtime());
    }

    @Override
    public Event stub(Node node, String key, long timestamp) {
        // The page-ready stub is also pushed straight to the full-link SDK under the node's link
        // id; the node must be a non-null DataNode here because it is cast and read without a
        // check.
        if ("flt_pageEnd_h5Ready".equals(key)) {
            DataNode dataNode = (DataNode) node;
            TrackStore trackStore = dataNode.getData(TrackStore.class, true);
            String linkId = trackStore.getLinkId();
            FullLinkSdk.getDriverApi().pageReadyByH5Framework(linkId, timestamp);
        }

        // The stub goes through event, which stores it on the node or logs it as nodeless, before
        // it is returned to the caller.
        Event event = new Event.Stub(timestamp).setTrackId(key);
        event(node, event);
        return event;
    }

    @Override
    public Event cost(Node node, String key, long cost) {
        // Cost events carry a duration and, like stubs, are stored on the node through event.
        Event event = new Event.Cost(cost).setTrackId(key);
        event(node, event);
        return event;
    }

    @Override
    public Event error(Node node, String key, String msg) {
        // Error events are also dispatched by event to reportErrorEvent, which logs them unless
        // switched off by config.
        Event event = new Event.Error(msg).setTrackId(key);
        event(node, event);
        return event;
    }

    @Override
    public Event whiteScreen(Node node, String key, String code, String source, Map<String, Object> extra) {
        // Unlike stub, cost and error, the white-screen overloads do not pass the returned event
        // to event, so it is not stored in TrackStore; only a PageNode triggers the report, with
        // key as the event name and source naming the check that fired.
        Event event = new Event.Error(code).setTrackId(key);
        if (node instanceof PageNode) {
            reportWhiteScreenFromSource((PageNode)node,key, code, source, extra);
        }
        return event;
    }

    @Override
    public Event whiteScreen(Node node, String source, String code, Map<String, Object> extra) {
        // Here the source string serves both as the track id and as the event name, and no check
        // source is recorded, so reportSumWhiteScreen will not pick this entry as a DSL or UC
        // check.
        Event event = new Event.Error(code).setTrackId(source);
        if (node instanceof PageNode) {
            reportWhiteScreenFromSource((PageNode)node,source, code, null, extra);
        }
        return event;
    }

    @Override
    public Event whiteScreen(String source, String code, Map<String, Object> extra) {
        Event event = new Event.Error(code).setTrackId(source);
        // The caller's map is modified in place: "code" and an elapsedRealtime "ts" are added, so
        // the caller sees both keys afterwards.
        if (extra == null) {
            extra = new HashMap<>();
        }
        extra.put("code", code);
        extra.put("ts", SystemClock.elapsedRealtime());
        RVLogger.d(TAG, "whiteScreen: " + source + " " + code + " " + extra.toString());
        // The seed id follows the sum-white-screen switch, matching the choice in
        // reportWhiteScreenFromSource; without a node there is no page data, so only the code and
        // the extra map are logged.
        H5LogData data = H5LogData.seedId(TrackUtils.sumWhiteScreenSwitch() ? "RV_WHITE_SCREEN_DETAIL" : "RV_WHITE_SCREEN")
            .param1().add("code", code)
            .param4().addMapParam(extra);
        H5LogUtil.logH5Exception(data);
        return event;
    }

    @Override
    public Event interceptLoad(Node node, String adapter, Map<String, Object> extra) {
        // The returned event is built before any checks, so callers still get it when the node is
        // null, not a DataNode, or extra is null, in which case nothing is logged.
        Event event = new Event.Error("interceptLoadUrl").setTrackId(adapter);

        if (node == null || !(node instanceof DataNode) || extra == null) {
            return event;
        }
        // Removing "url" keeps the intercepted address out of the attribute string stored in
        // fullLinkAttrMap and out of param1's map; it comes back only as BanResURL and as the
        // event log data. The caller's map loses the key as well.
        Object interceptUrl = extra.remove("url");
        Object code = extra.get("code");

        DataNode dataNode = (DataNode) node;
        EventTrackStore eventTrackStore = dataNode.getData(EventTrackStore.class, true);
        // The entry is keyed by adapter, so a later interception through the same adapter on the
        // same node replaces the earlier one in the attributes reportFullLink copies into the
        // batch.
        eventTrackStore.fullLinkAttrMap.put(adapter, EventTrackerUtils.getExtraAttrByJoinList(extra));

        H5LogData logData = H5LogData.seedId("H5_AL_PAGE_UNAUTHORIZED").param1().addMapParam(extra)
                .add("BanResURL", interceptUrl);

        // When the page carries the embedded web view tag, the log gains that tagged page's
        // package_nick and page data rather than the outer page's.
        if (dataNode instanceof H5Page) {
            Object tinyPageTag = ((H5Page) dataNode).getExtra("MINI-PROGRAM-WEB-VIEW-PAGE-TAG");
            if (tinyPageTag instanceof H5Page) {
                H5PageData pageData = ((H5Page) tinyPageTag).getPageData();
                if (pageData != null) {
                    logData.add("package_nick", H5Utils.getString(((H5Page) tinyPageTag).getParams(), "package_nick"));
                    logData.param4().addUniteParam(pageData);
                }
            }
        }
        H5LogUtil.logH5Exception(logData);

        // The event name is set only when extra had a code, and the data only when a URL was
        // removed above.
        EventLog.Builder eventLogBuilder = new EventLog.Builder().setParentId(node.getNodeId() + "");
        if(code != null) {
            eventLogBuilder.setEventName("H5_AL_PAGE_UNAUTHORIZED:" + code.toString());
        }
        if(interceptUrl != null) {
            eventLogBuilder.setData(interceptUrl.toString());
        }

        AppLogger.log(eventLogBuilder.build());
        return event;
    }

    @Override
    public synchronized void event(Node node, Event event) {
        RVLogger.d(TAG, "event: " + event);

        if (event instanceof Event.Behavior) {
            reportBehaviorEvent(node, (Event.Behavior) event);
        }
        else if (event instanceof Event.Fatal) {
            reportFatalEvent(node, (Event.Fatal) event);
        }
        else if (event instanceof Event.Error) {
            reportErrorEvent(node, (Event.Error) event);
        }
        if (node != null) {
            // A non-null node must be a DataNode, since it is cast without a check.
            DataNode dataNode = (DataNode) node;
            TrackStore trackStore = dataNode.getData(TrackStore.class, true);
            trackStore.getEventList().add(event);
            RVLogger.d(TAG, "event: " + event + " trackStore: " + trackStore);
        } else {
            Behavor btr = new Behavor();
            btr.setSeedID("nebulax_nodeless_event");
            btr.setParam1(event.getKey());
            btr.setParam2(event.getValue());
            if (event.getAttrData() != null) btr.getExtParams().putAll(event.getAttrData());
            LoggerFactory.getBehavorLogger().event("event", btr);
        }
    }

    @Override
    public void addAttr(Node node, String key, String value) {
        // Attributes are kept only for DataNodes, and pairs with an empty key or empty value are
        // dropped, so passing an empty value leaves any earlier value for that key in place.
        if (node == null || !(node instanceof DataNode)) {
            return;
        }

        DataNode dataNode = (DataNode) node;
        TrackStore trackStore = dataNode.getData(TrackStore.class, true);
        Map<String, String> attrsMap = trackStore.getAttrsMap();
        if (attrsMap != null && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            attrsMap.put(key, value);
        }
    }

    private void reportBehaviorEvent(final Node node, Event.Behavior event) {
        // The track id becomes the seed id and type and param fill param1 and param2; common
        // parameters are added after the event's attributes, so a common key overwrites an
        // attribute of the same name.
        final Behavor behavor = new Behavor();
        behavor.setSeedID(event.getTrackId());
        behavor.setParam1(event.getType());
        behavor.setParam2(event.getParam());
        if (event.getAttrData() != null) behavor.getExtParams().putAll(event.getAttrData());

        behavor.getExtParams().putAll(TrackUtils.collectCommonParams(node));
        // Logging is posted off the main thread; the Behavor is finished inside the runnable, so
        // sub-thread parameters, when enabled, overwrite earlier keys of the same name.
        ExecutorUtils.runNotOnMain(ExecutorType.IO, new Runnable() {
            @Override
            public void run() {
                if (partCommonParamsWithSubThread) {
                    // 再收集 NebulaX 的埋点
                    behavor.getExtParams().putAll(TrackUtils.collectCommonParamsInSubThread(node));
                }
                LoggerFactory.getBehavorLogger().event("event", behavor);
            }
        });

    }

    /**
     * Skipped when config "nebulax_disableError" is "YES" in any case. The try covers only the
     * config read, the common-parameter collection and the posting; an exception inside the
     * runnable is not caught here.
     */
    private void reportErrorEvent(final Node node, final Event.Error event) {
        try {
            if ("YES".equalsIgnoreCase(Utils.getConfig("nebulax_disableError"))) {
                return;
            }
            //錯誤上报
            final Map<String, String> extralParam = TrackUtils.collectCommonParams(node);

            ExecutorUtils.runNotOnMain(ExecutorType.IO, new Runnable() {
                @Override
                public void run() {
                    if (partCommonParamsWithSubThread) {
                        extralParam.putAll(TrackUtils.collectCommonParamsInSubThread(node));
                    }

                    // Logged under seed "h5_nebulax_error" with the track id as "type" and the
                    // reason as "msg", followed by the common parameters in param4.
                    H5LogUtil.logH5Exception(H5LogData.seedId("h5_nebulax_error").param4().add("type", event.getTrackId()).add("msg", event.getReason()).addMapParam(extralParam));
                }
            });
        } catch (Exception e) {
            RVLogger.e(TAG, e);
        }
    }

    /**
     * Fatal events go to the monitor logger as a "BIZ_FRAME" business report keyed by track id and
     * fail code; as with errors, the calling thread gathers the common map and the IO thread
     * finishes it.
     */
    private void reportFatalEvent(final Node node, final Event.Fatal event) {
        //错误上报
        final Map<String, String> collectedCommonParams = TrackUtils.collectCommonParams(node);

        //再收集 NebulaX 的埋点
        ExecutorUtils.runNotOnMain(ExecutorType.IO, new Runnable() {
            @Override
            public void run() {
                if (partCommonParamsWithSubThread) {
                    collectedCommonParams.putAll(TrackUtils.collectCommonParamsInSubThread(node));
                }

                // The event's attributes are added last, so they override any common or sub-thread
                // parameter with the same key.
                if (event.getAttrData() != null) collectedCommonParams.putAll(event.getAttrData());
                LoggerFactory.getMonitorLogger().mtBizReport("BIZ_FRAME", event.getTrackId(), event.getFailCode(), collectedCommonParams);
            }
        });
    }

    /**
     * Posts two independent tasks: tracking on the main thread and page-tag generation on a NORMAL
     * background executor; nothing orders one after the other.
     */
    public void trackNode(final Node node, final FLTrackType type) {

        ExecutorUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                trackNodeOnMain(node, type);
            }
        });

        ExecutorUtils.runNotOnMain(ExecutorType.NORMAL, new Runnable() {
            @Override
            public void run() {
                generatePageTag(node);
            }
        });
    }

    public void trackNodeOnMain(final Node node, FLTrackType type) {
        // Only DataNodes carry the stores read below; any other node returns at once.
        if (!(node instanceof DataNode)) {
            return;
        }
        // External-link reporting runs before the tracked check below, so it is attempted on every
        // call for a page, not only the first.
        if (node instanceof Page) {
            TrackUtils.tryReportExternalLink((Page) node);
        }

        RVLogger.d(TAG, "begin trackNode: " + node);
        DataNode dataNode = (DataNode) node;
        TrackState trackState = dataNode.getData(TrackState.class, true);
        // TrackState marks the node as reported, so a second call for the same node returns here
        // and its events are reported at most once.
        if (trackState.tracked) {
            RVLogger.d(TAG, "trackNode skip tracking node: " + dataNode);
            return;
        }
        //每次需要将缓存的trackerId和index清空，确保每次event的trackerId唯一
        EventTrackerUtils.clearTrackIdIndexDict();
        // The flag is set before collecting, so even a node with nothing to report is not tracked
        // again.
        trackState.tracked = true;
        // 二级埋点
        List<Event> secondaryEvents = new ArrayList<>();
        // Secondary events are collected into the list passed in, while primary events come back
        // keyed in a map; that map is also handed to the UC chain and the perf test report, which
        // look events up by key such as "FWAppCreate".
        Map<String, Event> primaryEvents_map = TrackUtils.collectEvent(dataNode, secondaryEvents, true);
        List<Event> primaryEvents = new ArrayList<>(primaryEvents_map.values());

        if (primaryEvents.isEmpty() && secondaryEvents.isEmpty()) {
            //没有数据，不需要上报
            RVLogger.d(TAG, "track events empty");
            return;
        } else {
            // Sorted ascending by timestamp with explicit comparisons rather than a long
            // difference cast to int, which could overflow; timestamps 300, 100 and 200 end up as
            // 100, 200, 300, and equal timestamps compare as 0.
            Collections.sort(primaryEvents, new Comparator<Event>() {
                @Override
                public int compare(Event event, Event event2) {
                    return event.getTimestamp() > event2.getTimestamp() ? 1 : event.getTimestamp() < event2.getTimestamp() ? -1 : 0;
                }
            });

            if (PerfTestUtil.isPerfTestMode() || H5Utils.isDebug()) {
                Util.log(TAG, "nebulaReportEvents(nebulax):" + StringUtils.collection2String(primaryEvents) + ", secondaryEvents=" + secondaryEvents.size());
            }

            // Gathered once here on the main thread and shared by the white-screen summary,
            // full-link and perf reports below; reportFullLink may add JS API statistics to this
            // same map.
            final Map<String, String> collectedCommonParams = TrackUtils.collectCommonParams(dataNode);

            // A page reports under its owning app and an app as itself; any other node type leaves
            // app null and skips the full-link and perf reports.
            App app = null;
            if (node instanceof Page) {
                app = ((Page) node).getApp();
            } else if (node instanceof App) {
                app = (App) node;
            }

            if (node instanceof Page) {
                // Page-abnormal checks run first, so entries they add to whiteScreenAttrMap are
                // already present when reportSumWhiteScreen copies that map into its log.
                logPageAbnormal(node);

                if (TrackUtils.sumWhiteScreenSwitch()) { // 独立的 rvWhiteScreen 开关
                    reportSumWhiteScreen((Page) node, collectedCommonParams, primaryEvents, secondaryEvents);
                }
            }

            if (app != null) {
                if (!ClientEnvUtils.isAppInside()) {
                    // AI recommendation data is recorded only outside the app-inside environment.
                    NebulaTrackUtils.recordAIRecommend(collectedCommonParams, app.getAppId());
                }
                // The app's TrackStore is flagged once any child node has reported; this code only
                // sets the flag, never clears it.
                TrackStore parentTrackStore = app.getData(TrackStore.class, true);
                if (!parentTrackStore.isHasChildReported()) {
                    parentTrackStore.setHasChildReported(true);
                }
                // Full-link reporting is on unless "nebulax_disableFullLink" is "YES"; perf
                // reporting is off unless "nebulax_enablePerf" is "YES".
                if (!"YES".equalsIgnoreCase(Utils.getConfig("nebulax_disableFullLink"))) {
                    reportFullLink(dataNode, primaryEvents, secondaryEvents, collectedCommonParams, primaryEvents_map, type);
                }
                if ("YES".equalsIgnoreCase(Utils.getConfig("nebulax_enablePerf"))) {
                    reportAppLaunchPerf(primaryEvents, secondaryEvents, collectedCommonParams);
                }
            }
        }
    }

    @Override
    public void logPageAbnormal(Node node) {
        if (node == null || !(node instanceof Page)) {
            return;
        }
        final Page page = (Page) node;
        if(page == null){
            return;
        }
        if(page.getData(EventTrackStore.class, true).hasLogPageAbnormal){
            RVLogger.d(TAG, "has logPageAbnormal, return");
            return;
        }

        try {
            page.getData(EventTrackStore.class, true).hasLogPageAbnormal = true;
            RVLogger.d(TAG, "logPageAbnormal");
            // Only pages rendered by BaseNebulaRender with a web view adapter are checked; the
            // adapter's web view client is needed at the end for the N21605 test.
            if (!(page.getRender() instanceof BaseNebulaRender)) {
                return;
            }
            BaseNebulaRender baseNebulaRender = (BaseNebulaRender) page.getRender();
            if (baseNebulaRender == null) {
                return;
            }
            NXH5WebViewAdapter webViewAdapter = baseNebulaRender.getWebViewAdapter();
            if (webViewAdapter == null) {
                return;
            }
            // Unfinished network requests are recorded for the page itself and, when its embedded
            // page has embed type FULL, for that embedded page as well.
            TrackUtils.addNetworkUnfinish(page, page);

            if (page instanceof PageNode) {
                PageNode embedPage = ((PageNode) page).getEmbedPage();
                if (embedPage != null) {
                    if (embedPage.getEmbedType() == EmbedType.FULL) {
                        TrackUtils.addNetworkUnfinish(embedPage, page);
                    }
                }
            }

            // When config "nebulax_enableWhiteScreenUpload" is "no" the white-screen checks below
            // are skipped; reportWhiteScreenFromSource tests the same config.
            boolean enableWhiteScreenUpload = "no".equalsIgnoreCase(Utils.getConfig("nebulax_enableWhiteScreenUpload"));
            if (enableWhiteScreenUpload) {
                return;
            }

            if (page instanceof H5Page) {
                // 进入小程序 6s 内不检测白屏
                long stayTime = System.currentTimeMillis() - page.getData(TrackStore.class, true).getTrackStart();
                if (stayTime < 6000) {
                    RVLogger.d(TAG, "stay short, not check white screen");
                    return;
                }

                // Embedded web view checks run unless "h5_logEmbedViewAbnormal" is "no". N21617 is
                // reported when the embedded page's main document has not finished loading, N21618
                // when the embedded web view was obtained but no component render message arrived;
                // both carry the embedded page's cleaned URL as subUrl.
                boolean logEmbedViewAbnormal = "no".equalsIgnoreCase(NXResourceUtils.getConfig("h5_logEmbedViewAbnormal"));
                if (!logEmbedViewAbnormal) {
                    if (page != null && page instanceof PageNode) {
                        PageNode renderPage = (PageNode) page;
                        RVLogger.d(TAG, "logPageAbnormal check url " + renderPage.getPageURI());
                        if (renderPage != null) {
                            PageNode embedPage = renderPage.getEmbedPage();
                            if (embedPage != null) {
                                boolean mainDocLoadFinish = embedPage.getData(EventTrackStore.class, true).mainDocLoadFinish;
                                RVLogger.d(TAG, "logPageAbnormal embedview mainDocLoadFinish " + mainDocLoadFinish + " url: " + embedPage.getPageURI());
                                if (!mainDocLoadFinish) {
                                    Map<String, Object> params = new HashMap<>();
                                    String url = H5Utils.getCleanUrl(embedPage.getPageURI());
                                    params.put("subUrl", url);
                                    reportWhiteScreen(page, "whiteScreen", "N21617", params);
                                }

                                boolean hasGotEmbedView = renderPage.getData(EventTrackStore.class, true).hasGotEmbedWebView;
                                boolean hasReceviedRenderMsg = renderPage.getData(EventTrackStore.class, true).hasReceviedNBComponentRenderMsg;
                                RVLogger.d(TAG, "logPageAbnormal embedview hasGotEmbedView " + hasGotEmbedView + " hasReceivedRenderMsg: " + hasReceviedRenderMsg);
                                if (hasGotEmbedView && !hasReceviedRenderMsg) {
                                    Map<String, Object> params = new HashMap<>();
                                    String url = H5Utils.getCleanUrl(embedPage.getPageURI());
                                    params.put("subUrl", url);
                                    reportWhiteScreen(page, "whiteScreen", "N21618", params);
                                }
                            }
                        }
                    }
                }
                // For tiny apps that are not tiny games, a missing default worker (looked up with
                // a null id) is reported as N21613, or as N21626 when the app's WorkerStore shows
                // a worker registration was received.
                if (page != null && ((H5Page) page).isTinyApp() && page.getApp() != null && !AppType.parse(page.getApp().getAppType()).isTinyGame()) {
                    if (page.getApp().getEngineProxy() != null && page.getApp().getEngineProxy().getEngineRouter() != null && page.getApp().getEngineProxy().getEngineRouter().getWorkerById(null) == null) {
                        // assume null as the id of default worker thread
                        String errorCodeForNoWorker = "N21613";
                        WorkerStore workerStore = page.getApp().getData(WorkerStore.class, true);
                        if (workerStore.hasReceivedRegisterWorker) {
                            errorCodeForNoWorker = "N21626";
                        }
                        reportWhiteScreen(page, "whiteScreen", errorCodeForNoWorker, null);
                    }
                }
                if(page.getApp() != null) {
                    // String.valueOf turns a null version into "null", which is why that text is
                    // tested. With a worker version present, a missing render version gives N21611
                    // and differing versions give N21609, e.g. render "1.2" against worker "1.3";
                    // no worker version means no check.
                    AppxVersionStore appxVersionStore = page.getApp().getData(AppxVersionStore.class, true);
                    String renderVersion = String.valueOf(appxVersionStore.renderVersion);
                    String workerVersion = String.valueOf(appxVersionStore.workerVersion);
                    if(!TextUtils.isEmpty(workerVersion) && !"null".equals(workerVersion)) {
                        if (!TextUtils.isEmpty(renderVersion) && !"null".equals(renderVersion)) {
                            if (!renderVersion.equals(workerVersion)) {
                                //appx的render和worker包不一致
                                Map<String, Object> params = new HashMap<>();
                                params.put("renderVer", renderVersion);
                                params.put("workerVer", workerVersion);
                                reportWhiteScreen(page, "whiteScreen", "N21609", params);
                            }
                        } else {
                            reportWhiteScreen(page, "whiteScreen", "N21611", null);
                        }
                    }
                }

                // The last check asks the web view client whether a page start was seen without
                // any intercepted request, and reports N21605 if so.
                if (webViewAdapter.getWebViewClient().hasPageStartButNoInterceptRequest()) {
                    reportWhiteScreen(page, "whiteScreen", "N21605", null);
                }
            }
        } catch (Exception e) {
            // Any exception from the checks is logged and swallowed, while hasLogPageAbnormal
            // stays set.
            RVLogger.e(TAG, "logPageAbnormal error ", e);
        }

    }


    /**
     * Passes a null source, so entries made through this helper are never selected by
     * reportSumWhiteScreen, which looks for DSLCheck or UCCheck.
     */
    private void reportWhiteScreen(Page page, String eventName, String code, Map<String, Object> params) {
        reportWhiteScreenFromSource(page, eventName, code, null, params);
    }

    /**
     * Does nothing when "nebulax_enableWhiteScreenUpload" is "no". Otherwise it marks the app, and
     * for H5 pages records a WhiteScreenCheckInfo on the page's EventTrackStore under an indexed
     * key and posts the log to the main thread; other page types only get the app mark.
     */
    private void reportWhiteScreenFromSource(final Page page, String eventName, final String code, String source, Map<String, Object> params) {
        boolean disable = "no".equalsIgnoreCase(Utils.getConfig("nebulax_enableWhiteScreenUpload"));
        if (disable) {
            return;
        }
        markWhiteScreenHappened(page, code);
        String keyWithIndex = EventTrackerUtils.getTrackerIdWithIndex(eventName);
        if (params == null) {
            params = new HashMap<>();
        }
        long now = SystemClock.elapsedRealtime();
        // The caller's map, or a new one, gets "code" and an elapsedRealtime "ts"; the same map
        // object is held by checkInfo and later logged, so a later addition such as "embedWebView"
        // shows up in both.
        params.put("code", code);
        params.put("ts", now);
        RVLogger.d(TAG, "whiteScreen: " + eventName + " " + code + " " + params.toString());

        WhiteScreenCheckInfo checkInfo = new WhiteScreenCheckInfo();
        checkInfo.ts = now;
        checkInfo.src = source;
        checkInfo.code = code;
        checkInfo.params = params;

        if (page instanceof H5Page) {
            EventTrackStore trackStore = page.getData(EventTrackStore.class, true);
            trackStore.whiteScreenAttrMap.put(keyWithIndex, checkInfo);

            // When the page carries the embedded web view tag, the same check info is stored on
            // that embedded page too, and params gains embedWebView "1".
            Object embedWebViewPage = ((H5Page) page).getExtra("MINI-PROGRAM-WEB-VIEW-PAGE-TAG");
            if (embedWebViewPage instanceof H5Page) {
                params.put("embedWebView", "1");
                EventTrackStore eventTrackStore = ((H5Page) embedWebViewPage).getData(EventTrackStore.class, true);
                eventTrackStore.whiteScreenAttrMap.put(keyWithIndex, checkInfo);
            }

            final H5Page h5Page = (H5Page) page;
            final Map<String, Object> whiteScreenParams = params;
            // The JS API map and start parameters are obtained on the calling thread before
            // posting, while whiteScreenAttrMap and fullLinkAttrMap are read inside the runnable
            // when it runs.
            final Map<String, String> jsApiMap = page.getData(EventTrackStore.class, true).jsapiCallDict.toMap();
            final Bundle pageStartParamsBundle = page.getStartParams();
            ExecutorUtils.runOnMain(new Runnable() {
                @Override
                public void run() {

                    EventTrackStore appDataTrackStore = null;
                    AppxVersionStore appxVersionStore = null;
                    App app = page.getApp();
                    if (app != null) {
                        appDataTrackStore = app.getData(EventTrackStore.class, true);
                        appxVersionStore = app.getData(AppxVersionStore.class, true);
                        if (appDataTrackStore != null && appxVersionStore != null) {
                            // The appx render and worker versions are written into the app's
                            // fullLinkAttrMap, so they reach param3 of this log and any later
                            // full-link batch built for the app node.
                            appDataTrackStore.fullLinkAttrMap.put("appxRenderVersion", String.valueOf(appxVersionStore.renderVersion));
                            appDataTrackStore.fullLinkAttrMap.put("appxWorkerVersion", String.valueOf(appxVersionStore.workerVersion));
                        }
                    }
                    boolean isWebViewNull = h5Page.getWebView() == null;
                    H5PageData pageData = h5Page.getPageData();
                    // Without a web view the URL falls back to the page data's string form;
                    // otherwise it is the web view's current URL passed through getCleanUrl.
                    String url = isWebViewNull ? pageData.toString() : H5Utils.getCleanUrl(h5Page.getWebView().getUrl());
                    H5LogData whiteScreenLog = H5LogData.seedId(TrackUtils.sumWhiteScreenSwitch() ? "RV_WHITE_SCREEN_DETAIL" : "RV_WHITE_SCREEN")
                        .param1()
                        .add("code", code)
                        .add("pageUrl", pageData.getPageUrl())
                        .add("appId",pageData.getAppId())
                        .add("version",pageData.getAppVersion())
                        .add("appxVersion",appxVersionStore == null ? "" : appxVersionStore.renderVersion)
                        .add("multiProcessMode",pageData.getMultiProcessMode())
                        .add("webviewVersion", isWebViewNull? "" : h5Page.getWebView().getVersion())
                        .add("webviewType",pageData.getWebViewType())
                        .add("url", url)
                        .addMapParam(h5Page.getData(EventTrackStore.class, true).whiteScreenAttrMap)
                        .param3()
                        .addMapParam(appDataTrackStore == null ? new HashMap<String, Object>() : appDataTrackStore.fullLinkAttrMap)
                        .param4()
                        .addMapParam(whiteScreenParams)
                        .addMapParam(h5Page.getData(EventTrackStore.class, true).fullLinkAttrMap)
                        .add("embedWebviewType", TrackUtils.getEmbedWebViewType(pageStartParamsBundle))
                        .addMapParam(jsApiMap);
                    H5LogUtil.logH5Exception(whiteScreenLog);

                    // Besides the exception log, an AppLogger event named "RV_WHITE_SCREEN:" plus
                    // the code is written under the page's node id, with the URL and params as its
                    // data.
                    EventLog.Builder eventLogBuilder = new EventLog.Builder().setParentId(h5Page.getNodeId() + "");
                    eventLogBuilder.setEventName("RV_WHITE_SCREEN" + ":" + code);
                    eventLogBuilder.setData(url + " " + whiteScreenParams.toString());
                    AppLogger.log(eventLogBuilder.build());
                }
            });
        }
    }


    /**
     * report independent log for white screen.
     *
     * @param page - current Page
     * @param collectedCommonParams - collected Common Params.
     * @param primaryEvents - primary Events
     * @param secondaryEvents - secondary Events
     */
    private void reportSumWhiteScreen(Page page, Map<String, String> collectedCommonParams, Collection<Event> primaryEvents, List<Event> secondaryEvents){
        // Summary report sent from trackNodeOnMain when the sum switch is on. It needs an H5Page
        // and skips pages opened as embedded web views, since only "none" from getEmbedWebViewType
        // lets it continue.
        RVLogger.d(TAG, "report sum RVWhiteScreen!");
        if (!(page instanceof H5Page)) {
            RVLogger.e(TAG, "reportRVWhiteScreen page is not h5Page, cannot collect data!");
            return;
        }
        H5Page h5Page = (H5Page) page;

        // before reporting, check whether page is embed view
        String embedWebViewType = TrackUtils.getEmbedWebViewType(page.getStartParams());
        if(!"none".equals(embedWebViewType)){
            RVLogger.d(TAG, "reportRVWhiteScreen embed WebView not report white screen.");
            return;
        }

        // As in reportWhiteScreenFromSource, the app's appx versions are copied into its
        // fullLinkAttrMap before the log is built.
        App app = page.getApp();
        AppxVersionStore appxVersionStore = null;
        EventTrackStore eventTrackStore = page.getData(EventTrackStore.class, true);
        EventTrackStore appDataTrackStore = null;
        if (app != null) {
            appDataTrackStore = app.getData(EventTrackStore.class, true);
            appxVersionStore = app.getData(AppxVersionStore.class, true);
            if (appDataTrackStore != null && appxVersionStore != null) {
                appDataTrackStore.fullLinkAttrMap.put("appxRenderVersion", String.valueOf(appxVersionStore.renderVersion));
                appDataTrackStore.fullLinkAttrMap.put("appxWorkerVersion", String.valueOf(appxVersionStore.workerVersion));
            }
        }

        Map<String, String> primaryEventMap = TrackUtils.primaryEventsToMap(primaryEvents);
        final Map<String, String> jsApiMap = eventTrackStore.jsapiCallDict.toMap();
        boolean isWebViewNull = h5Page.getWebView() == null;
        H5PageData pageData = h5Page.getPageData();
        String url = isWebViewNull ? pageData.toString() : H5Utils.getCleanUrl(h5Page.getWebView().getUrl());
        WhiteScreenCheckInfo whiteScreenCheckInfo = null;
        // get DSL param.
        Map<String, Object> stringObjectMap = eventTrackStore.whiteScreenAttrMap;
        // A DSLCheck entry wins and ends the search; otherwise the last UCCheck met in the map's
        // iteration order is used. Entries UCCheck then DSLCheck pick the DSL one, and entries
        // with a null source, as made by reportWhiteScreen, are ignored.
        Set<String> pageIdKeySet = stringObjectMap.keySet();
        for (String pageId : pageIdKeySet) {
            Object extra = stringObjectMap.get(pageId);
            if ((extra instanceof WhiteScreenCheckInfo)) {
                WhiteScreenCheckInfo checkInfo = (WhiteScreenCheckInfo) extra;
                if ("DSLCheck".equals(checkInfo.src)){
                    whiteScreenCheckInfo = checkInfo;
                    break;
                } else if ("UCCheck".equals(checkInfo.src)){
                    whiteScreenCheckInfo = checkInfo;
                }
            }
        }
        // With no DSL or UC check there is no summary log and the AppLogContext white-screen flag
        // is left unchanged.
        if(whiteScreenCheckInfo == null) {
            RVLogger.w(TAG, "reportRVWhiteScreen no check white screen.");
            return;
        }
        // The page's log context is flagged only after a check was found, just before the summary
        // is built.
        h5Page.getData(AppLogContext.class, true).setHasWhiteScreen(true);

        H5LogData whiteScreenLog = H5LogData.seedId("RV_WHITE_SCREEN")
            .param1()
            .add("code", whiteScreenCheckInfo.code)
            .add("pageUrl", pageData.getPageUrl())
            .add("appId",pageData.getAppId())
            .add("version",pageData.getAppVersion())
            .add("appxVersion",appxVersionStore == null ? "" : appxVersionStore.renderVersion)
            .add("multiProcessMode",pageData.getMultiProcessMode())
            .add("webviewVersion", isWebViewNull? "" : h5Page.getWebView().getVersion())
            .add("webviewType",pageData.getWebViewType())
            .add("url", url)
            .addMapParam(h5Page.getData(EventTrackStore.class, true).whiteScreenAttrMap)
            .addMapParam(primaryEventMap);

        // Each secondary event is flattened with toMap and added right after the primary-event
        // map, before param3 starts.
        for (Event event : secondaryEvents) {
            whiteScreenLog.addMapParam(event.toMap());
        }
        whiteScreenLog.param3()
            .addMapParam(appDataTrackStore == null ? new HashMap<String, Object>() : appDataTrackStore.fullLinkAttrMap)
            .param4()
            .addMapParam(h5Page.getData(EventTrackStore.class, true).fullLinkAttrMap)
            .add("embedWebviewType", embedWebViewType)
            .add("sumWhiteScreen","1")
            .add("whiteScreenSrc", whiteScreenCheckInfo.src)
            .add("h5Token", pageData.getH5Token())
            .addMapParam(whiteScreenCheckInfo.params)
            .addMapParam(collectedCommonParams)
            .addMapParam(jsApiMap);
        // Logged on the current thread when the sub-thread switch is off; otherwise
        // logH5ExceptionAsync adds the sub-thread parameters first.
        if(!partCommonParamsWithSubThread){
            H5LogUtil.logH5Exception(whiteScreenLog);
        } else {
            logH5ExceptionAsync(whiteScreenLog, page);
        }
    }

    /**
     * do H5LogUtil log async when common params need subthread collection.
     *
     * @param whiteScreenLog - H5 log data
     * @param asyncPage - page used for common param collection
     */
    private void logH5ExceptionAsync(final H5LogData whiteScreenLog, final Node asyncPage){
        // Posted to the URGENT executor; a null node logs the data without sub-thread parameters.
        ExecutorUtils.runNotOnMain(ExecutorType.URGENT, new Runnable() {
            @Override
            public void run() {
                Map<String, String> collectedCommonParams = null;
                if (asyncPage != null) {
                    // usually running in subthread
                    collectedCommonParams = TrackUtils.collectCommonParamsInSubThread(asyncPage);
                    whiteScreenLog.addMapParam(collectedCommonParams);
                }
                H5LogUtil.logH5Exception(whiteScreenLog);
            }
        });
    }



    /**
     * 对于RVWhiteScreen code: N21609 不认为是白屏事件
     */
    private static void markWhiteScreenHappened(Page page, String code) {
        // Besides N21609, setting "h5_whiteScreenDisableKeepAlive" to "no" keeps the flag from
        // being set; this method only sets whiteScreenHappened to true, never resets it.
        if ("N21609".equals(code)) {
            return;
        }
        boolean keepAliveDisabled = "no".equalsIgnoreCase(Utils.getConfig("h5_whiteScreenDisableKeepAlive"));
        if (keepAliveDisabled) {
            return;
        }
        if (page != null && page.getApp() != null) {
            page.getApp().putBooleanValue("whiteScreenHappened", true);
        }
    }

    /**
     * First step of the UC chain for NebulaPage nodes. If the page carries an embedded H5 web view
     * that supports performance statistics, its startup statistics are fetched first and stored as
     * embed_uc_data; otherwise it moves straight to retrieveUcDataForMain, which commits the
     * batch.
     */
    private void retrieveUcDataForEmbed(final NebulaPage page, final FLBatch flBatch, final Map<String, Event> fullLinkEventActivityListMap, final Map<String, String> commonParams, final FLTrackType trackType) {
        try {
            LoggerFactory.getTraceLogger().debug(TAG, "start retrieveUcData  for embed ");
            // A null batch or page ends the chain here without committing anything.
            if (flBatch == null) {
                LoggerFactory.getTraceLogger().info(TAG, "flBatch is null");
                return;
            }
            if (page == null) {
                LoggerFactory.getTraceLogger().info(TAG, "page is null");
                return;
            }

            //embed webview的uc参数
            Object embedPageObj = page.getExtra("MINI-PROGRAM-WEB-VIEW-PAGE-TAG");
            if(embedPageObj == null || !(embedPageObj instanceof H5Page)){
                retrieveUcDataForMain(page, flBatch, fullLinkEventActivityListMap, commonParams, trackType);
                return;
            }
            final APWebView embedWebView = ((H5Page)embedPageObj).getWebView();
            if(embedWebView == null || !(embedWebView instanceof APWebViewPerformance)){
                retrieveUcDataForMain(page, flBatch, fullLinkEventActivityListMap, commonParams, trackType);
                return;
            }

            // The main-page step runs only from inside this callback, so the embedded statistics
            // are in the batch before the main ones; a null value is skipped for the batch but
            // still put into commonParams in perf test mode.
            final String embedWebviewStr = String.valueOf(embedWebView);
            ((APWebViewPerformance)embedWebView).getStartupPerformanceStatistics(new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String stringValue) {
                    PerfTestUtil.logDebugOnMode(TAG, "FLink.asyncUC retrieveUcData embedWebView (" + embedWebviewStr + ")" + " data =" + stringValue);
                    if(stringValue != null){
                        flBatch.addBizInfo("embed_uc_data", stringValue);
                    }
                    if (PerfTestUtil.isPerfTestMode()) {
                        commonParams.put("embed_uc_data", stringValue);
                    }
                    retrieveUcDataForMain(page, flBatch, fullLinkEventActivityListMap, commonParams, trackType);
                }
            });

        } catch (Throwable t) {
            // An exception while starting this step still commits the batch, so the data gathered
            // so far is sent.
            commitBatch(page, flBatch, trackType);
            LoggerFactory.getTraceLogger().warn(TAG, "retrieveUcData error!", t);
        }
    }

    /**
     * Second step: without a performance-capable web view the batch is committed at once, after a
     * perf test report in that mode; otherwise the startup statistics are requested and the commit
     * happens in the callback.
     */
    final void retrieveUcDataForMain(final NebulaPage page, final FLBatch flBatch, final Map<String, Event> fullLinkEventActivityListMap, final Map<String, String> commonParams, final FLTrackType trackType) {
        try {
            LoggerFactory.getTraceLogger().debug(TAG, "start retrieveUcData for main");
            if (flBatch == null) {
                RVLogger.d(TAG, "flBatch is null for main");
                return;
            }
            if (page == null) {
                RVLogger.d(TAG, "page is null for main");
                return;
            }

            APWebView webView = page.getWebView();
            if(!(webView instanceof APWebViewPerformance)){
                if (PerfTestUtil.isPerfTestMode()) {
                    //端内调试模式需要上报性能数据，不等待UC数据
                    PerfTestUtil.reportPerfData("nebulax", fullLinkEventActivityListMap, page, commonParams);
                }
                commitBatch(page,flBatch, trackType);
                return;
            }
            boolean isFirstCreateWebview = ((APWebViewPerformance) webView).isFirstCreateWebview();
            // Whether this was the first web view created is recorded as "1" or "0" before the
            // asynchronous request.
            flBatch.addBizInfo("is_first_create_webview", isFirstCreateWebview ? "1" : "0");
            final APWebViewPerformance perfWebView = (APWebViewPerformance) webView;
            final String mainwebviewStr = String.valueOf(perfWebView);
            ((APWebViewPerformance) webView).getStartupPerformanceStatistics(new ValueCallback<String>() {
                @Override public void onReceiveValue(String stringValue) {
                    try {
                        PerfTestUtil.logDebugOnMode(TAG, "FLink.asyncUC retrieveUcData mainwebview (" + mainwebviewStr + ")" + " data =" + stringValue);
                        if (stringValue != null) {
                            flBatch.addBizInfo("uc_data", stringValue);
                        }
                        if (PerfTestUtil.isPerfTestMode()) {
                            // In perf test mode the common map gains the UC data and the current
                            // value of each A/B test config key before the perf report is sent.
                            commonParams.put("uc_data", stringValue);
                            /** 添加 appKeys 配置到 commonParams. */
                            H5ABTestProvider abTestProvider = (H5ABTestProvider) H5Utils.getProvider(H5ABTestProvider.class.getName());
                            for (String key : abTestProvider.getAbTestConfigKeys()) {
                                String value = H5ConfigServiceWrap.getConfig(key);
                                commonParams.put(key, value);
                            }
                            PerfTestUtil.reportPerfData("nebulax", fullLinkEventActivityListMap, page, commonParams);
                        }
                        // The primary event keyed "FWAppCreate" supplies the value passed with the
                        // UC data to tryReportT2Finish; both must be present.
                        Event fmpEvent = fullLinkEventActivityListMap.get("FWAppCreate");
                        if (fmpEvent != null && !TextUtils.isEmpty(stringValue)) {
                            TrackUtils.tryReportT2Finish(page, fmpEvent.getValue(), stringValue);
                        }
                        // Last-visit data is added before committing, and any exception in this
                        // callback still ends in commitBatch.
                        recordLastVisitInfo(flBatch, commonParams);
                        commitBatch(page, flBatch, trackType);
                    } catch (Throwable e) {
                        LoggerFactory.getTraceLogger().error(TAG, "on ReceiveValue ", e);
                        commitBatch(page, flBatch, trackType);
                    }
                }
            });
        } catch (Throwable t) {
            commitBatch(page, flBatch, trackType);
            LoggerFactory.getTraceLogger().warn(TAG, "retrieveUcData error!", t);
        }
    }

    /**
     * Last step of the full-link chain. With the sub-thread switch on, sub-thread common
     * parameters are added as env info on an IO thread before committing; otherwise the commit
     * runs on the current thread.
     */
    private void commitBatch(@Nullable final NebulaPage page, final FLBatch flBatch, final FLTrackType trackType) {
        if (partCommonParamsWithSubThread) {
            ExecutorUtils.runNotOnMain(ExecutorType.IO, new Runnable() {
                @Override
                public void run() {
                    Map<String, String> subThreadCommonParams = TrackUtils.collectCommonParamsInSubThread(page);
                    if (subThreadCommonParams != null) {
                        for (String key : subThreadCommonParams.keySet()) {
                            flBatch.addEnvInfo(key, subThreadCommonParams.get(key));
                        }
                    }
                    commitFLBatch(page, flBatch, trackType);
                }
            });
        } else {
            commitFLBatch(page, flBatch, trackType);
        }
    }

    /**
     * Clears the report-wait flag for the batch's cluster id and commits it, then acts on the
     * track type. A null page forces GO_TO_BACKGROUND, so the SUB_PAGE_EXIT branch always has a
     * page to read its link id from.
     */
    static void commitFLBatch(@Nullable NebulaPage page, final FLBatch flBatch, FLTrackType trackType) {
        RVLogger.d(TAG, "commitFLBatch.");
        if (flBatch != null) {
            FullLinkSdk.getDriverApi().setReportWait(flBatch.getClusterId(), false);
            flBatch.commit();
        }
        if (page == null) {
            trackType = FLTrackType.GO_TO_BACKGROUND;
        }
        switch (trackType) {
            case GO_TO_BACKGROUND:
                // With "nebulax_full_link_force_flush" set to "yes" the SDK is told the app went
                // to background in any process; otherwise only when running in a tiny process.
                String forceFlush = NXResourceUtils.getConfigWithProcessCache("nebulax_full_link_force_flush");
                if (TextUtils.equals("yes", forceFlush)) {
                    RVLogger.d(TAG, "FLink.commitFLBatch with GO_TO_BACKGROUND!");
                    FullLinkSdk.getDriverApi().goToBackground();
                } else {
                    boolean isLiteProcess = ProcessUtils.isTinyProcess();
                    RVLogger.d(TAG, "FLink.commitFLBatch with GO_TO_BACKGROUND!" + " isInLiteProcess=" + isLiteProcess);
                    if (isLiteProcess) {
                        FullLinkSdk.getDriverApi().goToBackground();
                    }
                }
                break;
            case SUB_PAGE_EXIT:
                RVLogger.d(TAG, "FLink.commitFLBatch with SUB_PAGE_EXIT!");
                TrackStore trackStore = page.getData(TrackStore.class, true);
                // Sub-page exit starts the SDK's page-back tracking for the page's link id.
                FullLinkSdk.getDriverApi().startPageBack(trackStore.getLinkId());
                break;
            default:
                break;
        }
    }

    /**
     * Reads the app's previous version and visit time from the "nebula_app_last_visit_info"
     * preferences, adds them to the batch, then stores the current version and time. On a first
     * visit the batch gets "no" and "0"; on the next it gets the version stored before and its
     * millisecond timestamp.
     */
    private static void recordLastVisitInfo(FLBatch flBatch, Map<String, String> commonParamsMap) {
        try {
            String appId = commonParamsMap.get("_appId");
            String nebulaVersion = commonParamsMap.get("_appVersion");

            // Needs both "_appId" and "_appVersion" in the common map; if either is empty nothing
            // is read or stored.
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(nebulaVersion)) {
                RVLogger.d(TAG, "appId is null  or appVersion is null ");
                return;
            }
            APSharedPreferences sp = SharedPreferencesManager.getInstance(H5Utils.getContext(), "nebula_app_last_visit_info");
            String lastAppVersion = sp.getString("version_" + appId, null);
            if(flBatch != null){
                if (!TextUtils.isEmpty(lastAppVersion)) {
                    flBatch.addBizInfo("_lastVisitAppVersion", lastAppVersion);
                    flBatch.addBizInfo("_lastVisitAppTime", "" + sp.getLong("visitTime_" + appId, 0));
                } else {
                    flBatch.addBizInfo("_lastVisitAppVersion", "no");
                    flBatch.addBizInfo("_lastVisitAppTime", "0");
                }
            }
            //端内调试模式需要上报性能数据
            if(PerfTestUtil.isPerfTestMode()){
                // In perf test mode the previous version goes into the common map even when it is
                // null.
                commonParamsMap.put("_lastVisitAppVersion", lastAppVersion);
                commonParamsMap.put("_lastVisitAppTime", ""+sp.getLong("visitTime_" + appId, 0));
            }

            // New values are written after the old ones were read, so each visit reports the one
            // before it.
            sp.putString("version_" + appId, nebulaVersion);
            sp.putLong("visitTime_" + appId, System.currentTimeMillis());
            sp.apply();
        } catch (Throwable e) {
            RVLogger.e(TAG, "record error ", e);
        }
    }

    /**
     * Builds one full-link batch for the node and hands it to the UC chain or commits it. The link
     * id is put on report wait first; commitFLBatch clears the wait flag when the batch is sent.
     */
    private void reportFullLink(final DataNode dataNode, final Collection<Event> primaryEvents, final Collection<Event> secondaryEvents, final Map<String, String> collectedCommonParams, final Map<String, Event> primaryEvents_map, final FLTrackType type) {
        TrackStore trackStore = dataNode.getData(TrackStore.class, true);
        String linkId = trackStore.getLinkId();
        // An empty link id skips the wait flag, but a batch is still requested under that id.
        if (!TextUtils.isEmpty(linkId)) {
            FullLinkSdk.getDriverApi().setReportWait(linkId, true);
        }

        if (!ClientEnvUtils.isAppInside()) {
            H5ABTestProvider abTestProvider = (H5ABTestProvider) H5Utils.getProvider(H5ABTestProvider.class.getName());
            if (abTestProvider != null) {
                FullLinkSdk.getCommonApi().logABTestInfo(abTestProvider.getAbTestConfigKeys(), linkId);
            }
        }

        // The batch business type depends only on whether the client runs in the app-inside
        // environment.
        String bizType;
        if (ClientEnvUtils.isAppInside()) {
            bizType = "46000221";
        } else {
            bizType = "FullLinkAutoBizType_6246fe561f4852b76def1821f548ac98";
        }
        // A null batch means nothing below runs and nothing is committed.
        FLBatch flBatch = FullLinkSdk.getCommonApi().newBatch(linkId, bizType);
        if (flBatch != null) {
            for (Event primaryEvent : primaryEvents) {
                String pKey = primaryEvent.getTrackId();

                // Stubs are added with their timestamp, cost events with their duration and error
                // events with their reason.
                if (primaryEvent instanceof Event.Stub) {
                    if (Constant.DEBUG) {
                        RVLogger.d(TAG, "reportFulllink :  trackStore: " + trackStore + " event: " + pKey + " ts: " + primaryEvent.getTimestamp());
                    }
                    flBatch.addStub(pKey, primaryEvent.getTimestamp());
                    if ("flt_pageEnd_h5Ready".equals(pKey)) {
                        flBatch.addStub("flt_pageEnd_h5Ready", primaryEvent.getTimestamp());
                    }
                } else if (primaryEvent instanceof Event.Cost) {
                    Event.Cost costEvent = (Event.Cost) primaryEvent;
                    flBatch.addCost(pKey, costEvent.getCost());
                } else if (primaryEvent instanceof Event.Error) {
                    Event.Error errorEvent = (Event.Error) primaryEvent;
                    flBatch.addException(pKey, errorEvent.getReason());
                }
                // Attributes of every primary event go into the batch's business info; with
                // repeated keys, the event later in timestamp order is written last.
                if (primaryEvent.getAttrData() != null) {
                    for (String attrKey : primaryEvent.getAttrData().keySet()) {
                        if (Constant.DEBUG) {
                            RVLogger.d(TAG, "addCommonInfo: " + attrKey + ", " + primaryEvent.getAttrData().get(attrKey));
                        }
                        flBatch.addBizInfo(attrKey, primaryEvent.getAttrData().get(attrKey));

                    }
                }
            }

            DataNode node = dataNode;
            EventTrackStore eventTrackStore = (EventTrackStore) node.getData(EventTrackStore.class, true);
            Map<String, Object> attrMap = eventTrackStore.fullLinkAttrMap;
            for(Map.Entry<String, Object> attr : attrMap.entrySet()){
                if (Constant.DEBUG) {
                    RVLogger.d(TAG, "addCommonInfo: " + attr.getKey() + ", " + attr.getValue());
                }
                flBatch.addBizInfo(attr.getKey(), String.valueOf(attr.getValue()));
            }

            // White-screen entries, including WhiteScreenCheckInfo objects, are turned into
            // strings with String.valueOf before being added.
            Map<String, Object> whiteScreenAttrMap = eventTrackStore.whiteScreenAttrMap;
            for (Map.Entry<String, Object> entry : whiteScreenAttrMap.entrySet()) {
                if (Constant.DEBUG) {
                    RVLogger.d(TAG, "addCommonInfo: " + entry.getKey() + ", " + entry.getValue());
                }
                flBatch.addBizInfo(entry.getKey(), String.valueOf(entry.getValue()));
            }

            // JS API entries with null values are skipped.
            Map<String, String> jsApiCallDict = eventTrackStore.jsapiCallDict.toMap();
            for (Map.Entry<String, String> entry : jsApiCallDict.entrySet()) {
                if (entry.getValue() != null) {
                    if (Constant.DEBUG) {
                        RVLogger.d(TAG, "addCommonInfo: " + entry.getKey() + ", " + entry.getValue());
                    }
                    flBatch.addBizInfo(entry.getKey(), entry.getValue());

                }
            }

            if (collectedCommonParams != null) {
                // For NebulaPage nodes, JS API statistics are written into the shared common map
                // first, so they are sent as env info here and are also present when the UC chain
                // and perf reports use that map.
                if (dataNode instanceof NebulaPage) {
                    RVJsStatTrackService jsStatTrackService = RVProxy.get(RVJsStatTrackService.class);
                    if (jsStatTrackService != null) {
                        jsStatTrackService.writeJsApiStatToMap(dataNode, collectedCommonParams);
                    }
                }
                for (String bizKey : collectedCommonParams.keySet()) {
                    if (Constant.DEBUG) {
                        RVLogger.d(TAG, "addCommonInfo: " + bizKey + ", " + collectedCommonParams.get(bizKey));
                    }
                    flBatch.addEnvInfo(bizKey, collectedCommonParams.get(bizKey));

                }
            }

            // 二级埋点
            for (Event event : secondaryEvents) {
                // Each secondary event goes in as a whole map through the map form of addBizInfo.
                flBatch.addBizInfo(event.toMap());
            }
            // embed webview的uc参数
            if (dataNode instanceof NebulaPage) {
                // NebulaPage nodes continue through the UC chain, which commits later; other nodes
                // commit at once with a null page, which commitFLBatch treats as GO_TO_BACKGROUND.
                retrieveUcDataForEmbed((NebulaPage) dataNode, flBatch, primaryEvents_map, collectedCommonParams, type);
            } else {
                if (PerfTestUtil.isPerfTestMode()) {
                    //端内调试模式需要上报性能数据
                    PerfTestUtil.reportPerfData("nebulax", primaryEvents_map, dataNode, collectedCommonParams);
                }

                NebulaPage page = null;
                commitBatch(page, flBatch, type);
            }
        }
    }

    /**
     * Sent to the monitor logger under group "webapp-tiny" with sub type "nebulax_app_launch".
     * Each primary event adds its key, value and attributes as ext params, secondary events are
     * packed into param3, and common parameters are added last so they overwrite matching keys.
     */
    private static void reportAppLaunchPerf(Collection<Event> primaryEvents, Collection<Event> secondaryEvents, Map<String, String> collectedCommonParams) {
        if (primaryEvents.isEmpty() && secondaryEvents.isEmpty()) {
            return;
        }
        Performance performance = new Performance();
        performance.setSubType("nebulax_app_launch");
        // 一级指标
        for (Event primaryEvent : primaryEvents) {
            performance.addExtParam(primaryEvent.getKey(), primaryEvent.getValue());
            Map<String, String> primaryEventValue = primaryEvent.getAttrData();
            if (null != primaryEventValue) {
                for (String key : primaryEventValue.keySet()) {
                    performance.addExtParam(key, primaryEventValue.get(key));
                }
            }
        }
        // 二级指标 secondaryEvents log to param3
        if (!secondaryEvents.isEmpty()) {
            // Secondary events are joined with a backquote, each written by appendMapToBuilder;
            // maps {a=1} and {b=2} give param3 "a=1`b=2".
            StringBuilder sbd = new StringBuilder();
            boolean first = true;
            for (Event secondaryEvent : secondaryEvents) {
                if (first) {
                    first = false;
                } else {
                    sbd.append('`');
                }
                appendMapToBuilder(sbd, secondaryEvent.toMap());
            }
            performance.setParam3(sbd.toString());
        }

        if (collectedCommonParams != null) performance.getExtPramas().putAll(collectedCommonParams);
        // 打点到埋点组件中, 代表是小程序的启动过程. group id=webapp-tiny
        LoggerFactory.getMonitorLogger().performance("webapp-tiny", performance);
    }

    /**
     * Appends entries as key=value joined by '^', writing only the key when the value is null and
     * skipping null keys without leaving an extra '^'; {a=1, b=null} in that iteration order gives
     * "a=1^b". A null or empty map appends nothing.
     */
    private static StringBuilder appendMapToBuilder(StringBuilder builder, final Map<String, String> map) {
        if (map == null || map.size() == 0) {
            return builder;
        }
        boolean first = true;
        for (String key : map.keySet()) {
            String value = map.get(key);
            if (key == null) continue;
            if (first) {
                first = false;
            } else {
                builder.append('^');
            }
            if (value == null) {
                builder.append(key);
            } else {
                builder.append(key).append('=').append(value);
            }
        }
        return builder;
    }

    private static void generatePageTag(Node node) {
        // Searches upward from the node for its Page; with none found, no tag is made.
        Page page = (Page) node.bubbleFindNode(Page.class);
        if (page != null) {
            String title = "";
            // Only H5 pages supply a title; other pages, and lookups that throw, pass an empty
            // one.
            try {
                if (page instanceof H5Page) {
                    title = ((H5Page) page).getH5TitleBar().getTitle();
                }
            }catch (Exception e){
                //没关系，生成pageTag不需要title
            }
            AppLogUtils.generatePageTag(page, title);
        }
    }

    /**
     * Per-node marker kept in node data by trackNodeOnMain; tracked turns true on the first report
     * and this class never resets it.
     */
    public static class TrackState {
        boolean tracked = false;
    }
}
