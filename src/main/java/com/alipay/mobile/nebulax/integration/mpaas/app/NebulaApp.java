/*
 * Binds an Ariver app node to a legacy Nebula H5 session, so code written against the older
 * session and core-node interfaces can drive this app. Each instance builds its own H5SessionImpl
 * in both constructors and forwards page-stack, listener, plugin, event and core-node calls to it,
 * while start parameters and lifecycle come from AppNode. During init the start parameters'
 * session id becomes the id, the session receives the params and is set as the service's session
 * listener. Tiny apps also get resource attachment and map notification. The first pushed page
 * binds the content provider and starts the session, and onExit tears the session down and
 * unregisters it.
 */
package com.alipay.mobile.nebulax.integration.mpaas.app;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.ariver.app.AppMsgReceiver;
import com.alibaba.ariver.app.AppNode;
import com.alibaba.ariver.app.api.AppContext;
import com.alibaba.ariver.app.api.AppManager;
import com.alibaba.ariver.app.api.AppRestartResult;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.engine.api.model.WorkerStore;
import com.alibaba.ariver.kernel.api.node.Node;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.utils.BundleUtils;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.content.GlobalPackagePool;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.wallet.spmtracker.SpmInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.pipeline.TaskControlManager;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Data;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Flag;
import com.alipay.mobile.h5container.api.H5Listener;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5PageData;
import com.alipay.mobile.h5container.api.H5PluginManager;
import com.alipay.mobile.h5container.api.H5Scenario;
import com.alipay.mobile.h5container.api.H5Session;
import com.alipay.mobile.liteprocess.LiteNebulaXCompat;
import com.alipay.mobile.liteprocess.LiteProcessApi;
import com.alipay.mobile.nebula.appcenter.api.H5ContentProvider;
import com.alipay.mobile.nebula.appcenter.util.H5AppUtil;
import com.alipay.mobile.nebula.log.linkmonitor.H5LinkMonitor;
import com.alipay.mobile.nebula.provider.H5MapProvider;
import com.alipay.mobile.nebula.provider.TaConfigProvider;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulaappproxy.utils.TinyAppLoggerUtils;
import com.alipay.mobile.nebulacore.Nebula;
import com.alipay.mobile.nebulacore.api.NebulaService;
import com.alipay.mobile.nebulacore.core.H5SessionImpl;
import com.alipay.mobile.nebulax.integration.base.api.INebulaApp;
import com.alipay.mobile.nebulax.integration.base.legacy.H5ContentProviderLegacy;
import com.alipay.mobile.nebulax.integration.mpaas.ipc.NebulaAppMsgReceiver;
import com.alipay.mobile.nebulax.integration.mpaas.page.NebulaPage;
import com.alipay.mobile.nebulax.resource.api.appinfo.AppType;
import com.alipay.mobile.nebulax.resource.biz.NebulaXResource;
import com.alipay.mobile.tinyappcommon.api.TinyAppStartupInterceptor;

import java.util.Stack;

/**
 * Nebula 的 App 对象
 *
 */
public class NebulaApp extends AppNode implements INebulaApp {
    /**
     * Only set and read through its setter and getter; the parcel constructor never restores it,
     * so an instance rebuilt from a Parcel starts with null.
     */
    private String    appxVersionInRender;

    /**
     * Becomes true when the first NebulaPage is pushed, so "h5SessionStart" is sent at most once
     * per instance while "h5PageStart" goes to every page.
     */
    private boolean sessionStarted;

    /**
     * Target of all session-style calls; both constructors assign it, so it is non-null once
     * construction finishes.
     */
    private H5SessionImpl session;

    /**
     * Static, so it is shared by every instance in the process; it lets only the first
     * lite-process init after UC is ready report scenario 3.
     */
    private static boolean sessionInitialized;

    public NebulaApp(AppManager appManager) {
        super(appManager);

        // Service plugins are initialised before the session is created from the service, then
        // this app is registered; it uses the same monitor as onExit, which removes the session.
        synchronized (this) {
            NebulaService service = Nebula.getService();
            service.initServicePlugin();
            this.session = new H5SessionImpl(service);
            Nebula.getService().addSession(this);
        }
    }

    @Override
    public boolean isTinyApp() {
        // Recomputed from the app type string on every call rather than cached.
        return AppType.parse(this.getAppType()).isTiny();
    }

    @Override
    public void init(String appId, Bundle startParams, Bundle extraInfo) {
        super.init(appId, startParams, extraInfo);

        // Example: the first lite-process app with ucReady true records scenario 3 and sets the
        // flag, so the next app records 4. If the first app saw ucReady false it records 2 but
        // still sets the flag, so a later ready app gets 4, never 3.
        if (LiteProcessApi.isLiteProcess()) {
            long traceId = System.currentTimeMillis();
            if (!H5Flag.ucReady) {
                H5PageData.setInitScenario(traceId, 2);
            } else {
                if (!sessionInitialized) {
                    H5PageData.setInitScenario(traceId, 3);
                } else {
                    H5PageData.setInitScenario(traceId, 4);
                }
            }
            sessionInitialized = true;
        }

        AppType appType = AppType.valueOf(this.getAppType());
        // Tiny-app startup work runs only when the start params hold no non-empty value under the
        // web-view tag key.
        if (appType.isTiny()
                && TextUtils.isEmpty(BundleUtils.getString(getStartParams(), "MINI-PROGRAM-WEB-VIEW-TAG"))) {

            // The map provider is told about the new app on the IO executor so init does not wait
            // on it; nothing happens when no provider is registered.
            ExecutorUtils.execute(ExecutorType.IO, new Runnable() {
                @Override
                public void run() {
                    H5MapProvider h5MapProvider = (H5MapProvider) H5Utils.getProvider(H5MapProvider.class.getName());
                    if (h5MapProvider != null) {
                        h5MapProvider.onH5ApplicationCreated(LauncherApplicationAgent.getInstance().getApplicationContext(), appId);
                    }
                }
            });

            // Non-NATIVE_CUBE tiny apps attach the global resource from their start params;
            // NATIVE_CUBE apps attach the other resource only while that package id is missing
            // from the global pool. Each attachment is bracketed by a start/end pair.
            if (!AppType.NATIVE_CUBE.equals(appType)) {
                TaskControlManager.getInstance().start();
                NebulaXResource.tryAttachAppxGlobalResource(this.getStartParams());
                TaskControlManager.getInstance().end();
            } else if (AppType.NATIVE_CUBE.equals(appType) && !GlobalPackagePool.getInstance().contains("68687209") ) {
                TaskControlManager.getInstance().start();
                NebulaXResource.attachAppxNgResource();
                TaskControlManager.getInstance().end();
            }

        }

        TaskControlManager.getInstance().start();

        // Each package id is added to the global pool on the URGENT executor only if the pool
        // lacks it at check time; the add itself happens later, off this thread.
        if (!GlobalPackagePool.getInstance().contains("20000196")) {
            ExecutorUtils.execute(ExecutorType.URGENT, new Runnable() {
                @Override
                public void run() {
                    GlobalPackagePool.getInstance().add("20000196");
                }
            });
        }

        if (!GlobalPackagePool.getInstance().contains("20000202")) {
            ExecutorUtils.execute(ExecutorType.URGENT, new Runnable() {
                @Override
                public void run() {
                    GlobalPackagePool.getInstance().add("20000202");
                }
            });
        }

        TaskControlManager.getInstance().end();

        // Reads the init argument, not getStartParams(); if the key is absent, Bundle.getString
        // yields null and that null becomes the session id.
        String sessionId = startParams.getString("sessionId");
        setId(sessionId);
        session.setParams(startParams);
        Nebula.getService().setSessionListener(sessionId, session);

        try {
            // With the config "yes" (any case), a non-empty refer string becomes the current
            // SpmInfo and its key is removed so it is not applied again; any other value hands
            // logging setup to TinyAppLoggerUtils. Exceptions are only logged so init still
            // completes.
            String paramConfig = RVProxy.get(RVConfigService.class).getConfigWithProcessCache("h5_pass_logging_with_string", "");
            if ("yes".equalsIgnoreCase(paramConfig)) {
                String refer = startParams.getString("logging_info_of_refer_tiny_app", "");
                if (!TextUtils.isEmpty(refer)) {
                    LoggerFactory.getLogContext().setCurrentLoggingInfo(new SpmInfo(refer));
                    startParams.remove("logging_info_of_refer_tiny_app");
                }
            } else {
                TinyAppLoggerUtils.setCurrentLoggingInfo(startParams, extraInfo);
            }

        } catch (Exception e) {
            RVLogger.w("NebulaX.AriverInt:NebulaApp", " init adding refer logger occurs error " + e);
        }
    }

    @Override
    protected void preProcessStartParams() {
        super.preProcessStartParams();

        boolean requestPreAuth = BundleUtils.getBoolean(getStartParams(), "preAuth", false);
        String requestPreAuthStr = BundleUtils.getString(getStartParams(), "preAuth");
        requestPreAuth = requestPreAuth || "YES".equalsIgnoreCase(requestPreAuthStr) || "TRUE".equalsIgnoreCase(requestPreAuthStr);
        getStartParams().putBoolean("requestPreAuth", requestPreAuth);
    }

    @Override
    protected AppMsgReceiver createAppMsgReceiver() {
        // Messages for this app go to a NebulaAppMsgReceiver bound to this instance.
        return new NebulaAppMsgReceiver(this);
    }

    @Override
    protected void onStart() {
        H5Utils.handleTinyAppKeyEvent(new String[]{"main", "package_prepare"}, "H5Activity.onPageParamReady()");

        // Start params are normalised before super.onStart so "requestPreAuth" exists by the time
        // the base start runs; the app start is recorded with the activity start intent
        // afterwards.
        preProcessStartParams();
        super.onStart();

        LiteNebulaXCompat.recordAppStart(appId, getStartParams(), mAppContext.getActivityStartIntent());
    }

    /**
     * The interceptor gets the active page cast to H5Page, so the active page must implement
     * H5Page when an interceptor is registered. Logging info is restored only in a lite process;
     * the main process just logs. Without "yes", whatever Parcelable sits under
     * "current_logging_info", null included, is set before the key is removed. super.onRestart
     * runs last, after logging info is in place.
     */
    @Override
    protected void onRestart(AppRestartResult result, Bundle appParams, Bundle extraInfo) {
        // 收到小程序重新启动的事件
        TinyAppStartupInterceptor tinyAppStartupInterceptor =
                (TinyAppStartupInterceptor) H5Utils.getProvider(TinyAppStartupInterceptor.class.getName());
        if (tinyAppStartupInterceptor != null) {
            tinyAppStartupInterceptor.handlerAppResume((H5Page) getActivePage(), appParams);
        }

        if (LiteProcessApi.isLiteProcess()) {
            try {
                String paramConfig = RVProxy.get(RVConfigService.class).getConfigWithProcessCache("h5_pass_logging_with_string", "");
                if ("yes".equalsIgnoreCase(paramConfig)) {
                    String refer = appParams.getString("logging_info_of_refer_tiny_app", "");
                    if (!TextUtils.isEmpty(refer)) {
                        LoggerFactory.getLogContext().setCurrentLoggingInfo(new SpmInfo(refer));
                        appParams.remove("logging_info_of_refer_tiny_app");
                    }
                } else {
                    Parcelable spmInfoParcelInfo = appParams.getParcelable("current_logging_info");
                    RVLogger.d("NebulaX.AriverInt:NebulaApp", "onRestart setCurrentLoggingInfo " + spmInfoParcelInfo);
                    LoggerFactory.getLogContext().setCurrentLoggingInfo(spmInfoParcelInfo);
                    appParams.remove("current_logging_info");
                }
            } catch (Exception e) {
                RVLogger.w("NebulaX.AriverInt:NebulaApp", " onRestart adding refer logger occurs error " + e);
            }
        } else {
            RVLogger.d("NebulaX.AriverInt:NebulaApp", "onRestart setCurrentLoggingInfo main process not set. ");
        }
        super.onRestart(result, appParams, extraInfo);
    }

    @Override
    protected void onDestroy() {
        // For tiny apps the map provider is notified on the calling thread, unlike on creation,
        // and dynamic config release is scheduled before base teardown.
        if (this.isTinyApp()) {
            H5MapProvider h5MapProvider = (H5MapProvider) H5Utils.getProvider(H5MapProvider.class.getName());
            if (h5MapProvider != null) {
                h5MapProvider.onH5ApplicationDestroyed(LauncherApplicationAgent.getInstance().getApplicationContext(), appId);
            }
            this.releaseDynamicConfig(this.getAppId());
        }
        super.onDestroy();
    }

    /**
     * Release happens only when tiny-app dynamic config is enabled and a TaConfigProvider exists,
     * and it runs on the IO executor.
     */
    private void releaseDynamicConfig(String appId) {
        if (H5AppUtil.enableTinyAppDynamicConfig()) {
            final TaConfigProvider taConfigProvider = (TaConfigProvider)H5Utils.getProvider(TaConfigProvider.class.getName());
            if (taConfigProvider != null) {
                ExecutorUtils.execute(ExecutorType.IO, new Runnable() {
                    @Override
                    public void run() {
                        taConfigProvider.releaseTinyAppConfig(appId);
                    }
                });
            }
        }
    }

    @Override
    public void resume() {
        // After the base resume, the session's top page, if any, gets "h5SessionResume"; pause
        // below mirrors this with "h5SessionPause".
        super.resume();
        H5Page topPage = this.getTopPage();
        if (topPage != null) {
            topPage.sendEvent("h5SessionResume", null);
        }
    }

    @Override
    public void pause() {
        super.pause();
        H5Page topPage = this.getTopPage();
        if (topPage != null) {
            topPage.sendEvent("h5SessionPause", null);
        }
    }

    /**
     * The id lives in the session rather than in AppNode, so getId and setId both go through it.
     */
    @Override
    public String getId() {
        return session.getId();
    }

    @Override
    public void setId(String id) {
        session.setId(id);
    }

    @Override
    public void pushChild(Node child) {
        // The count is read before super.pushChild adds the child, so only the first child, of any
        // node type, binds the legacy provider.
        if (this.getChildCount() == 0) {
            // 只有第一个page需要绑定ContentProvider
            bindLegacyContentProvider();
        }
        // Start events reach a NebulaPage before it joins the children; other node types are added
        // without events.
        if (child instanceof NebulaPage) {
            NebulaPage h5Page = (NebulaPage) child;
            if (!sessionStarted) {
                h5Page.sendEvent("h5SessionStart", null);
                sessionStarted = true;
            }
            h5Page.sendEvent("h5PageStart", null);
        }
        super.pushChild(child);
    }

    private void bindLegacyContentProvider() {
        session.bindContentProvider(new H5ContentProviderLegacy(this));
    }

    /**
     * Moves the app to the background and destroys it only if that fails; returns true in every
     * case, including when there is no app context.
     */
    @Override
    public boolean exitSession() {
        AppContext appContext = this.getAppContext();
        if (appContext != null) {
            if (!appContext.moveToBackground()) {
                appContext.destroy();
            }
        }
        return true;
    }

    @Override
    protected void onExit() {
        super.onExit();
        // Runs after base exit; the session is exited and removed by its own id under the same
        // monitor as the constructor's registration.
        synchronized (this) {
            session.exitSession();
            Nebula.getService().removeSession(session.getId());
        }
    }

    @Override
    public boolean addPage(H5Page page) {
        // The H5 page stack is kept in the session, separate from AppNode's child nodes.
        return session.addPage(page);
    }

    @Override
    public boolean removePage(H5Page page) {
        return session.removePage(page);
    }

    @Override
    public H5Page getTopPage() {
        return session.getTopPage();
    }

    /**
     * getPages
     *
     * @return pages
     */
    @Override
    public Stack<H5Page> getPages() {
        return session.getPages();
    }

    /**
     * getScenario
     *
     * @return scenario
     */
    @Override
    public H5Scenario getScenario() {
        return session.getScenario();
    }

    @Override
    public void setScenario(H5Scenario scenario) {
        session.setScenario(scenario);
    }

    /**
     * getParams
     *
     * @return params
     */
    @Override
    public Bundle getParams() {
        // Returns AppNode's start params rather than asking the session for its params.
        return this.getStartParams();
    }

    /**
     * addListener
     *
     * @param listener listener
     */
    @Override
    public void addListener(H5Listener listener) {
        session.addListener(listener);
    }

    /**
     * removeListener
     *
     * @param listener listener
     */
    @Override
    public void removeListener(H5Listener listener) {
        session.removeListener(listener);
    }

    @Override
    public void removeAllListener() {
        session.removeAllListener();
    }

    @Override
    public H5ContentProvider getWebProvider() {
        return session.getWebProvider();
    }

    /**
     * Stores nothing; getServiceWorkerID derives the id from the active page instead.
     */
    @Override
    public void setServiceWorkerID(String id) {
    }

    @Override
    public String getServiceWorkerID() {
        // Null when there is no active page or the page holds no WorkerStore.
        Page page = this.getActivePage();
        if (page == null) {
            return null;
        }
        WorkerStore workerStore = page.getData(WorkerStore.class);
        return workerStore == null ? null : workerStore.workerId;
    }

    @Override
    public void setH5LinkMonitor(H5LinkMonitor h5LinkMonitor) {
        session.setH5LinkMonitor(h5LinkMonitor);
    }

    @Override
    public H5LinkMonitor getH5LinkMonitor() {
        return session.getH5LinkMonitor();
    }

    @Override
    public int getFirstPageViewId() {
        return session.getFirstPageViewId();
    }

    @Override
    public boolean isNebulaX() {
        // Always true for this class.
        return true;
    }

    @Override
    public void setAppxVersionInRender(String appxVersionInRender) {
        this.appxVersionInRender = appxVersionInRender;
    }

    @Override
    public String getAppxVersionInRender() {
        return appxVersionInRender;
    }

    // 实现 H5CoreNode
    @Override
    public H5CoreNode getParent() {
        // The H5CoreNode methods from here on pass straight to the session, so tree position,
        // plugins, data and events all belong to it.
        return session.getParent();
    }

    @Override
    public void setParent(H5CoreNode parent) {
        session.setParent(parent);
    }

    @Override
    public boolean addChild(H5CoreNode child) {
        return session.addChild(child);
    }

    @Override
    public boolean removeChild(H5CoreNode child) {
        return session.removeChild(child);
    }

    @Override
    public H5PluginManager getPluginManager() {
        return session.getPluginManager();
    }

    @Override
    public void sendEvent(String event, JSONObject params) {
        session.sendEvent(event, params);
    }

    @Override
    public H5Data getData() {
        return session.getData();
    }

    @Override
    public void setData(H5Data o) {
        session.setData(o);
    }

    @Override
    public void onInitialize(H5CoreNode parent) {
        session.onInitialize(parent);
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        session.onPrepare(filter);
    }

    @Override
    public void onRelease() {
        session.onRelease();
    }

    @Override
    public boolean interceptEvent(final H5Event h5Event, final H5BridgeContext context) {
        // The session's result decides whether the event is intercepted; handleEvent below
        // likewise returns the session's answer.
        return session.interceptEvent(h5Event, context);

    }

    @Override
    public boolean handleEvent(final H5Event h5Event, final H5BridgeContext context) {
        return session.handleEvent(h5Event, context);
    }

    /**
     * Exposes the delegate session itself for callers that need more than this class forwards.
     */
    public final H5Session getSession() {
            return session;
    }

    /**
     * Rebuilds an app through the Parcel constructor, which creates a fresh session.
     */
    public static final Creator<NebulaApp> CREATOR = new Creator<NebulaApp>() {
        public NebulaApp createFromParcel(Parcel source) {
            return new NebulaApp(source);
        }

        public NebulaApp[] newArray(int size) {
            return new NebulaApp[size];
        }
    };

    /**
     * Unlike the AppManager constructor, this one does not register the app with the Nebula
     * service and takes no lock; sessionStarted starts false.
     */
    public NebulaApp(Parcel parcel) {
        super(parcel);
        NebulaService service = Nebula.getService();
        service.initServicePlugin();
        this.session = new H5SessionImpl(service);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
    }
}
