/*
 * Extends the V8 worker with three optional features chosen by remote config: a dedicated
 * post-message thread, a concurrent message dispatcher, and a direct MessageChannel to each page's
 * web view. The constructor builds the dispatchers first and passes them, possibly null, into the
 * JsApiHandler. The JS API cache works in two phases. initJsApiCache reads the whitelist and
 * starts async loads that fill systemInfoData and tinyStorageData. packageJsApiCacheStartParams
 * later copies whatever those loads have stored by then. isJsApiCacheEnabled parses the whitelist
 * and fills apiWhiteList and initParams as a side effect.
 */
package com.alipay.mobile.nebulax.engine.webview.v8;

import android.os.Bundle;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.app.api.service.TinyAppInnerProxy;
import com.alibaba.ariver.engine.api.Render;
import com.alibaba.ariver.kernel.api.track.EventTracker;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.utils.BundleUtils;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.JSONUtils;
import com.alibaba.ariver.kernel.common.utils.ProcessUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.api.models.PluginModel;
import com.alibaba.ariver.v8worker.JSConsoleCallback;
import com.alibaba.ariver.v8worker.JsApiHandler;
import com.alibaba.ariver.v8worker.V8Worker;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.pipeline.TaskControlManager;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.provider.H5AompFileManagerProvider;
import com.alipay.mobile.nebula.provider.H5ProfileProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulacore.web.H5WebView;
import com.alipay.mobile.nebulax.engine.common.utils.NXUtils;
import com.alipay.mobile.nebulax.engine.common.viewwarp.BaseNebulaRender;
import com.alipay.mobile.nebulax.engine.webview.dispatch.ConcurrentDispatcher;
import com.alipay.mobile.nebulax.engine.webview.dispatch.MessageQueue2;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class JsiV8Worker extends V8Worker {
    private static final String logTag = NXUtils.LOG_TAG + ":JsiV8Worker";

    /**
     * Built once in the constructor and returned unchanged by getJsApiHandler.
     */
    private JsApiHandler jsApiHandler;
    /**
     * Null when "ta_v8worker_postMessage_thread" is false; otherwise a started thread that destroy
     * quits.
     */
    private JsiPostMessageDispatcher postMessageDispatcher;
    /**
     * Created only together with concurrentDispatcher, when the configured worker thread count is
     * above zero.
     */
    private MessageQueue2 messageDispatcher;
    private ConcurrentDispatcher concurrentDispatcher;
    /**
     * Raw config of the form "apiEntries|appIds", where apiEntries is comma-separated "name:value"
     * pairs and appIds is comma-separated; null or empty disables every cache.
     */
    private String jsApiCacheWhitelist;
    /**
     * Only the exact value "yes" lets apiWhiteList be built for apps missing from the appId list.
     */
    private String jsApiCacheAllOpen;
    /**
     * API name to the text after its colon, built on the first enabled check; it is non-null
     * whenever isJsApiCacheEnabled has returned true.
     */
    private HashMap<String, String> initParams;

    /**
     * Comma-joined API names with a trailing comma, for example
     * "jsApi_userInfo,jsApi_systemInfo,"; null until parsed.
     */
    private String apiWhiteList;

    /**
     * The dispatchers must exist before the JsApiHandler is built, because the handler receives
     * them directly.
     */
    public JsiV8Worker(App app, String appId, @Nullable List<PluginModel> workerPlugins,
                       @Nullable HandlerThread bindWorkerThread, CountDownLatch latch) {
        super(app, appId, workerPlugins, bindWorkerThread, latch);
        RVConfigService rvConfigService = RVProxy.get(RVConfigService.class);
        // Defaults to true, so the post-message thread is started unless config turns it off.
        if (rvConfigService.getConfigBoolean("ta_v8worker_postMessage_thread", true)) {
            RVProxy.get(EventTracker.class).addAttr(app, "postMessageInThread", "yes");
            postMessageDispatcher = new JsiPostMessageDispatcher(this, app);
            postMessageDispatcher.start();
        }

        JSONObject dispatchMessageCfg = rvConfigService.getConfigJSONObject("ta_concurrent_dispatch_message");
        // An entry keyed by this app id wins over the "all" entry; for example
        // {"all":{"worker":2}} gives two dispatch threads for every app without its own entry.
        JSONObject dmConfig = JSONUtils.getJSONObject(dispatchMessageCfg, app.getAppId(), null);
        if (null == dmConfig) {
            dmConfig = JSONUtils.getJSONObject(dispatchMessageCfg, "all", null);
        }
        // With the default 0, no concurrent dispatcher or queue is created and both fields stay
        // null.
        int concurrentDmThread = JSONUtils.getInt(dmConfig, "worker", 0);
        if (concurrentDmThread > 0) {
            RVLogger.d(logTag, "V8Worker dispatch msg in " + concurrentDmThread + " Concurrent Thread");
            RVProxy.get(EventTracker.class).addAttr(app, "v8WorkerConcurrentDispatcher", "yes");
            messageDispatcher = new MessageQueue2();
            concurrentDispatcher = new ConcurrentDispatcher(app, messageDispatcher, concurrentDmThread, "worker");
        }

        jsApiHandler = new JsiJsApiHandler(this, app, postMessageDispatcher, messageDispatcher);

    }

    /**
     * Each resource is released and its field nulled, so a second destroy call skips it; the base
     * class is torn down last.
     */
    @Override
    public void destroy() {
        if (null != concurrentDispatcher) {
            concurrentDispatcher.shutdown();
            concurrentDispatcher = null;
        }

        if (null != messageDispatcher) {
            messageDispatcher.clear();
            messageDispatcher = null;
        }

        if (null != postMessageDispatcher) {
            postMessageDispatcher.quit();
            postMessageDispatcher = null;
        }

        super.destroy();
    }

    @Override
    public JsApiHandler getJsApiHandler() {
        return jsApiHandler;
    }

    /**
     * Renders are looked up by the page id as a string; returns null when the app, engine proxy or
     * render is missing, and otherwise casts the render's page to H5Page.
     */
    public H5Page getTargetH5Page(int pageId) {
        Render render = null;
        if (getApp() != null && getApp().getEngineProxy() != null) {
            render = getApp().getEngineProxy().getEngineRouter().getRenderById(String.valueOf(pageId));
        }

        return (render != null ? (H5Page) render.getPage() : null);
    }

    /**
     * Only BaseNebulaRender pages that already have both a web view and a page get a channel.
     * Creation is posted to the main thread because creating web message ports must run there. Any
     * failure is logged and leaves the page without a channel.
     */
    @Override
    public void prepareMessageChannel(Page page) {
        if (!isMessageChannelEnabled()) {
            return;
        }
        Render render = page.getRender();
        if (!(render instanceof BaseNebulaRender)) {
            return;
        }
        final H5Page h5Page = (H5Page) render.getPage();
        final H5WebView h5WebView = ((BaseNebulaRender) render).getH5WebView();
        if (h5WebView == null || h5Page == null) {
            // 没有创建H5WebView，本次不建立通道
            return;
        }

        ExecutorUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                try {
                    MessageChannel.prepare(getLogTag(), JsiV8Worker.this, getWorkerHandler(), h5Page, h5WebView);
                } catch (Throwable t) {
                    RVLogger.e(getLogTag(), "prepareMessageChannel Failed to create message ports", t);
                }
            }
        });
    }

    /**
     * The channel is attempted only once the page's JS bridge is ready. prepareMessageChannel
     * rechecks the flag and the render type at that point.
     */
    @Override
    public void onPageCreate(final Page page) {

        if (isMessageChannelEnabled() && isRenderReady()) {
            page.addJsBridgeReadyListener(new Page.JsBridgeReadyListener() {
                @Override
                public void onJsBridgeReady() {
                    prepareMessageChannel(page);
                }
            });
        }
        super.onPageCreate(page);
    }

    /**
     * Console output from the worker is logged against whichever page is active at that moment,
     * and is dropped when there is no app or active page.
     */
    @Override
    protected JSConsoleCallback getJSConsoleCallback() {
        return new JSConsoleCallback(){
            @Override
            public void onConsoleMessage(String message) {
                if (getApp() != null) {
                    Page activePage = getApp().getActivePage();
                    if (activePage != null) {
                        NXUtils.generateH5APLog(activePage, message, true);
                    }
                }
            }
        };
    }

    /**
     * False tells the caller the message was not sent this way, which happens whenever the feature
     * is off, the render is not ready or MessageChannel declines.
     */
    @Override
    public boolean tryPostMessageByMessageChannel(int renderPageId, String message) {
        if (isMessageChannelEnabled() && isRenderReady()) {
            return MessageChannel.tryPostMessage(this, renderPageId, message);
        }
        return false;
    }

    /**
     * Both configs must be read before the isJsApiCacheEnabled checks below, since an empty
     * whitelist makes every check return false.
     */
    @Override
    protected void initJsApiCache() {
        RVConfigService service = RVProxy.get(RVConfigService.class);
        jsApiCacheWhitelist = service.getConfig("h5_jsApiCacheWhitelist", null);
        jsApiCacheAllOpen = service.getConfig("h5_jsApiCacheAllOpen", null);
        //开始加载logstorage数据
        if (isJsApiCacheEnabled("jsApi_tinyLocalStorage", getApp())) {
            loadTinyLocalStorage(mAppId);
        }

        //开始加载systemInfo
        if (isJsApiCacheEnabled("jsApi_systemInfo", getApp())) {
            preLoadSystemInfo(getApp().getStartParams());
        }
    }

    /**
     * Adds the value that followed "jsApi_remoteLog:" in the whitelist. For "jsApi_remoteLog:1"
     * that is "1", and without a colon it is "".
     */
    @Override
    protected void handleJsApiCacheInitialParams(JSONObject jsApiCacheInitialParams) {
        if (null != jsApiCacheInitialParams) {
            if (isJsApiCacheEnabled("jsApi_remoteLog", getApp())) {
                // initParams cannot be null here, because an enabled result from
                // isJsApiCacheEnabled guarantees it was built.
                jsApiCacheInitialParams.put("jsApi_remoteLog", initParams.get("jsApi_remoteLog"));
            }
        }
    }

    /**
     * Written from async load callbacks and read in packageJsApiCacheStartParams; each stays null
     * until its load delivers.
     */
    JSONObject systemInfoData;
    JSONObject tinyStorageData;

    /**
     * Injects cached user info, local storage and system info into the start params. The builder
     * records which parts went in, for example "userInfo|systemInfo|", and reports that to the
     * event tracker.
     */
    @Override
    protected void packageJsApiCacheStartParams(JSONObject startParams) {
        if (!TextUtils.isEmpty(apiWhiteList)) {
            H5Log.w(getLogTag(), "inject apiWhiteList = " + apiWhiteList);
            startParams.put("jsApiCacheWhitelist", apiWhiteList);
        }
        long start = SystemClock.elapsedRealtime();
        StringBuilder builder = new StringBuilder();
        //userInfo
        if (isJsApiCacheEnabled("jsApi_userInfo", getApp())) {

            boolean isInnerApp = false;

            // User info is read only in the main process or for apps the inner-app proxy accepts.
            if (ProcessUtils.isMainProcess()) {
                isInnerApp = true;
            } else if (isInnerApp(getApp())) {
                isInnerApp = true;
            }
            H5Log.w(getLogTag(), "packageJsApiCacheStartParams isInnerApp =" + isInnerApp);

            if (isInnerApp) {
                H5ProfileProvider profileProvider = (H5ProfileProvider) H5Utils.getProvider(H5ProfileProvider.class.getName());
                if (profileProvider != null) {
                    JSONObject userinfo = profileProvider.getUserInfo();
                    if (null != userinfo) {
                        startParams.put("jsApi_userInfo", userinfo);
                        if (null != builder) {
                            builder.append("userInfo").append("|");
                        }
                    }
                }
            }
        } else {
            H5Log.w(getLogTag(), mAppId + " jsApi_userInfo not isJsApiCacheInWhiteList");
        }

        //storage
        if (isJsApiCacheEnabled("jsApi_tinyLocalStorage", getApp())) {
            if (null != tinyStorageData) {
                startParams.put("jsApi_tinyLocalStorage", tinyStorageData);
                H5Log.w(getLogTag(), "mTinyStorageData put success");
                if (null != builder) {
                    builder.append("tinyStorageData").append("|");
                }
            } else {
                H5Log.w(getLogTag(), "mTinyStorageData put fail");
            }
        } else {
            H5Log.w(getLogTag(), mAppId + " jsApi_tinyLocalStorage not isJsApiCacheInWhiteList");
        }

        //systemInfo
        if (isJsApiCacheEnabled("jsApi_systemInfo", getApp())) {
            if (null != systemInfoData) {
                startParams.put("jsApi_systemInfo", systemInfoData);
                H5Log.w(getLogTag(), "mSystemInfoData put success");
                if (null != builder) {
                    builder.append("systemInfo").append("|");
                }
            } else {
                H5Log.w(getLogTag(), "mSystemInfoData put fail");
            }
        } else {
            H5Log.w(getLogTag(), mAppId + " not isSystemInfoAppIdWhiteList");
        }

        H5Log.w(getLogTag(), "packageJsApiCacheStartParams cost = " + (SystemClock.elapsedRealtime() - start));

        if (null != builder) {
            RVProxy.get(EventTracker.class).addAttr(getApp(), "jsApiCache", builder.toString());
        }
    }

    /**
     * Returns false for an empty whitelist, API name or app id. A start param equal to "YES" opts
     * the app in for one API and bypasses both lists. The whitelist must still split into at least
     * two parts on "|". Example: whitelist "jsApi_systemInfo:1|app1,app2", app "app1" and name
     * "jsApi_systemInfo" give initParams {jsApi_systemInfo="1"}, apiWhiteList "jsApi_systemInfo,"
     * and true. Any exception yields false.
     */
    private boolean isJsApiCacheEnabled(String jsApiName, App app) {
        boolean enabled = false;
        String appId = app.getAppId();
        Bundle startParams = app.getStartParams();
        if (TextUtils.isEmpty(jsApiCacheWhitelist) || TextUtils.isEmpty(jsApiName) || TextUtils.isEmpty(appId)) {
            return enabled;
        }

        boolean isClientOpen = false;
        if (null != startParams) {
            //开启原子app的api缓存
            switch (jsApiName) {
                case "jsApi_tinyLocalStorage": {
                    isClientOpen = "YES".equalsIgnoreCase(BundleUtils.getString(startParams, "enableClientLocalStorageCache"));
                    break;
                }
                case "jsApi_userInfo": {
                    isClientOpen = "YES".equalsIgnoreCase(BundleUtils.getString(startParams, "enableClientUserInfoCache"));
                    break;
                }
                case "jsApi_remoteLog": {
                    isClientOpen = "YES".equalsIgnoreCase(BundleUtils.getString(startParams, "enableClientRemoteLogCache"));
                    break;
                }
                case "jsApi_systemInfo": {
                    isClientOpen = "YES".equalsIgnoreCase(BundleUtils.getString(startParams, "enableClientSystemInfoCache"));
                    break;
                }
                default: {
                    //noting to do
                    break;
                }
            }
        }

        try {
            String[] jsApiCacheStrs = jsApiCacheWhitelist.split("\\|");
            if (null != jsApiCacheStrs && jsApiCacheStrs.length >= 2) {
                if (isApiInList(jsApiName, jsApiCacheStrs[0]) || isClientOpen) {
                    // With all-open set, the API names are parsed for injection even when this app
                    // is not in the appId list, but initParams is left untouched.
                    if ("yes".equals(jsApiCacheAllOpen) && null == apiWhiteList) {
                        parseApiWhiteList(jsApiCacheStrs[0], false);
                    }
                    if (containsApi(appId, jsApiCacheStrs[1]) || isClientOpen) {
                        // initParams is built only once; later calls reuse it.
                        if (initParams == null) {
                            parseApiWhiteList(jsApiCacheStrs[0], true);
                        }
                        enabled = true;
                    }
                }
            }
        } catch (Throwable e) {
            //noting to do
        }
        return enabled;
    }

    /**
     * Builds apiWhiteList afresh on every call. When onlyUpdate is true it also replaces
     * initParams with the name-to-value pairs, for example "a:1,b" giving {a="1", b=""} and
     * "a,b,". Parse errors are logged, and the fields keep whatever was set before the error.
     */
    private void parseApiWhiteList(String info, boolean onlyUpdate) {
        if (onlyUpdate) {
            initParams = new HashMap<>();
        }

        if (!TextUtils.isEmpty(info)) {
            try {
                String[] temp = info.split(",");
                if (null != temp && temp.length > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (String s : temp) {
                        String[] api = s.split(":");
                        String key = api[0];
                        String value = "";
                        if (api.length > 1) {
                            value = api[1];
                        }
                        builder.append(key).append(",");
                        if (onlyUpdate) {
                            initParams.put(key, value);
                        }
                    }
                    apiWhiteList = builder.toString();
                }
            } catch (Throwable e) {
                H5Log.e(getLogTag(), e);
            }
        }
    }

    /**
     * False when the proxy is absent or throws.
     */
    private boolean isInnerApp(App app) {
        try {
            TinyAppInnerProxy tinyAppInnerProxy = RVProxy.get(TinyAppInnerProxy.class);
            return tinyAppInnerProxy != null && tinyAppInnerProxy.isInner(app);
        } catch (Throwable e) {
            H5Log.e(getLogTag(), e);
        }
        return false;
    }

    /**
     * Matches only the part before each colon after trimming, so "x:1, y" contains both "x" and
     * "y".
     */
    private boolean isApiInList(String apiName, String list) {
        if (!TextUtils.isEmpty(list) && !TextUtils.isEmpty(apiName)) {
            try {
                String[] split = list.split(",");
                if (split != null) {
                    for (String s : split) {
                        String[] split1 = s.split(":");
                        if (split1 != null && split1.length > 0) {
                            if (apiName.equals(split1[0].trim())) {
                                return true;
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                H5Log.e(getLogTag(), e);
            }
        }
        return false;
    }

    /**
     * Exact match of the app id against each trimmed comma-separated entry.
     */
    private boolean containsApi(String appId, String api) {
        if (!TextUtils.isEmpty(api) && !TextUtils.isEmpty(appId)) {
            try {
                String[] split = api.split(",");
                if (split != null) {
                    for (String key : split) {
                        if (appId.equals(key.trim())) {
                            return true;
                        }
                    }
                }
            } catch (Throwable e) {
                H5Log.e(getLogTag(), e);
            }
        }
        return false;
    }

    /**
     * The callback stores the result in tinyStorageData. If the result's JSON text is longer than
     * 204800 characters, only its "data" object is kept, annotated with storageInfo. That data may
     * be null.
     */
    private void loadTinyLocalStorage(String appId) {
        H5AompFileManagerProvider aompFileManagerProvider = (H5AompFileManagerProvider)
                H5Utils.getProvider(H5AompFileManagerProvider.class.getName());
        if (null != aompFileManagerProvider) {
            aompFileManagerProvider.getTinyLocalStorage(appId, new H5AompFileManagerProvider.H5AompFileCallback() {
                @Override
                public void onCallBack(JSONObject result) {
                    //仅支持总大小200k
                    try {
                        if (null != result) {
                            int size = result.toJSONString().length();
                            // Example: a 250000-character result produces {"data": {...,
                            // "storageInfo": {"storageSize": 250000, "maxStorageSize": 204800}}}.
                            if (size > 100 * 2 * 1024) {
                                // An object left by an earlier callback is reused rather than
                                // replaced.
                                if (null == tinyStorageData) {
                                    tinyStorageData = new JSONObject();
                                }
                                JSONObject dataJson = result.getJSONObject("data");
                                if (null != dataJson) {
                                    H5Log.w(getLogTag(), "data size：" + dataJson.toJSONString().length());
                                    JSONObject object = new JSONObject();
                                    object.put("storageSize", size);
                                    object.put("maxStorageSize", 200 * 1024);
                                    dataJson.put("storageInfo", object);
                                    H5Log.w(getLogTag(), "storage info size：" + dataJson.toJSONString().length());
                                }
                                tinyStorageData.put("data", dataJson);
                                H5Log.w(getLogTag(), "storageInfo：" + tinyStorageData.toJSONString());
                                return;
                            }
                            tinyStorageData = result;
                        }
                    } catch (Throwable e) {
                        H5Log.w(getLogTag(), e);
                    }
                }

                @Override
                protected String getLogTag() {
                    return JsiV8Worker.this.getLogTag();
                }
            });
        }
    }

    /**
     * Runs only in the main process. The getSystemInfo call runs on the IO executor, and its
     * callback stores the result in systemInfoData, which stays null until then. The
     * TaskControlManager start and end calls bracket only the submission of the task.
     */
    private void preLoadSystemInfo(final Bundle startParams) {
        if (!ProcessUtils.isMainProcess()) {
            H5Log.w(getLogTag(), "preLoadSystemInfo not main return");
            return;
        }
        TaskControlManager.getInstance().start();
        H5Utils.getExecutor("IO").execute(new Runnable() {
            @Override
            public void run() {
                JSONObject object = new JSONObject();
                Bridge bridge = new WorkerBridge(null, JsiV8Worker.this);

                // 提前加载callback
                H5CallBack h5CallBack = new H5CallBack() {
                    @Override
                    public void onCallBack(JSONObject result) {
                        systemInfoData = result;
                        H5Log.w(getLogTag(), "preLoadSystemInfo success");
                    }

                    @Override
                    protected String getLogTag() {
                        return JsiV8Worker.this.getLogTag();
                    }

                };
                bridge.setH5CallBack(h5CallBack);

                H5BridgeContext h5BridgeContext = new H5BridgeContext(bridge);
                JSONObject jsonObject = new JSONObject();
                // The app start params travel as the shared context of the request.
                jsonObject.put("sharedContext", startParams);
                jsonObject.put("no_page_context", "YES"); //这个表示无page，防止getSystemInfo接口提前init
                new H5SystemInfoPlugin().getSystemInfo("", jsonObject, h5BridgeContext);
            }
        });
        TaskControlManager.getInstance().end();
    }

}
