/*
 * Adapts the legacy H5 page to the NebulaX page model. It holds the page's web view, an optional
 * render and a NebulaPage, and registers the built-in page plugins on the inherited plugin
 * manager. Events whose names are in a fixed set are offered first to EventPoint extensions
 * resolved on the NebulaPage. Any event those extensions do not handle, and every event outside
 * the set, goes to Nebula's dispatcher. URL and data loads are posted to the main thread.
 * doExitPage tears the page down at most once, and the host's page handler can veto it.
 */
package com.alipay.mobile.nebulax.integration.base.legacy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.ariver.kernel.api.extension.ExtensionPoint;
import com.alibaba.ariver.kernel.api.extension.resolver.ResultResolver;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Bridge;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5PageCount;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.h5container.api.H5PluginManager;
import com.alipay.mobile.h5container.service.H5ConfigService;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.provider.H5PreConnectProvider;
import com.alipay.mobile.nebula.provider.H5SharePanelProvider;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulacore.Nebula;
import com.alipay.mobile.nebulacore.config.H5PluginConfigManager;
import com.alipay.mobile.nebulacore.core.H5PageImpl;
import com.alipay.mobile.nebulacore.env.H5Environment;
import com.alipay.mobile.nebulacore.plugin.H5AlertPlugin;
import com.alipay.mobile.nebulacore.plugin.H5ApkLoadPlugin;
import com.alipay.mobile.nebulacore.plugin.H5CameraPreviewSizesPlugin;
import com.alipay.mobile.nebulacore.plugin.H5EmbedViewPlugin;
import com.alipay.mobile.nebulacore.plugin.H5HttpPlugin;
import com.alipay.mobile.nebulacore.plugin.H5LoadingPlugin;
import com.alipay.mobile.nebulacore.plugin.H5NotifyPlugin;
import com.alipay.mobile.nebulacore.plugin.H5PPDownloadPlugin;
import com.alipay.mobile.nebulacore.plugin.H5PermissionPlugin;
import com.alipay.mobile.nebulacore.plugin.H5ScreenBrightnessPlugin;
import com.alipay.mobile.nebulacore.plugin.H5ShakePlugin;
import com.alipay.mobile.nebulacore.plugin.H5StartParamPlugin;
import com.alipay.mobile.nebulacore.plugin.H5ToastPlugin;
import com.alipay.mobile.nebulacore.plugin.H5UrlInterceptPlugin;
import com.alipay.mobile.nebulacore.search.H5SearchPlugin;
import com.alipay.mobile.nebulacore.ui.H5ViewHolder;
import com.alipay.mobile.nebulacore.util.H5TimeUtil;
import com.alipay.mobile.nebulacore.wallet.H5AutoClickPlugin;
import com.alipay.mobile.nebulacore.wallet.H5LoggerPlugin;
import com.alipay.mobile.nebulacore.web.H5ScriptLoader;
import com.alipay.mobile.nebulacore.web.H5WebChromeClient;
import com.alipay.mobile.nebulacore.web.H5WebView;
import com.alipay.mobile.nebulacore.web.H5WebViewClient;
import com.alipay.mobile.nebulax.engine.common.viewwarp.BaseNebulaRender;
import com.alipay.mobile.nebulax.integration.base.api.INebulaApp;
import com.alipay.mobile.nebulax.integration.base.points.EventPoint;
import com.alipay.mobile.nebulax.integration.mpaas.page.NebulaPage;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class H5PageImplAdapter extends H5PageImpl {
    /**
     * Names of the events that sendEventToEventPoint may offer to extensions. Other events skip
     * the extension lookup entirely.
     */
    private static final Set<String> eventPointNames = new HashSet<>();

    static {
        eventPointNames.add("h5PageReload");
        eventPointNames.add("h5ToolbarMenuBt");
        eventPointNames.add("h5PageClose");
        eventPointNames.add("h5PageClose_tab");
        eventPointNames.add("stopLoading");
        eventPointNames.add("exitSession");
        eventPointNames.add("showFavorites");
        eventPointNames.add("hideFavorites");
        eventPointNames.add("h5PageAbnormal");
        eventPointNames.add("h5PageDoLoadUrl");
    }

    BaseNebulaRender nebulaRender;
    H5WebView pageWebView;
    private NebulaPage ariverPage;

    public H5PageImplAdapter(Activity context, Bundle data, H5ViewHolder viewHolder, H5WebView webview,
                              H5Bridge externalBridge, final H5WebChromeClient h5WebChromeClient, final H5WebViewClient webViewClient,
                              H5ScriptLoader scriptLoader) {
        super(context, data, viewHolder, webview, externalBridge, h5WebChromeClient, webViewClient, scriptLoader);
        // Kept in this class because loadUrl, initPlugins and doExitPage all work through this
        // reference.
        pageWebView = webview;
    }

    public void setAriverPage(NebulaPage ariverPage) {
        this.ariverPage = ariverPage;
    }

    public void setRender(BaseNebulaRender render) {
        this.nebulaRender = render;
    }

    /**
     * The session is assigned to the inherited field before applyParams runs.
     */
    public void bindSession(INebulaApp session) {
        this.h5Session = session;
        applyParams();
    }

    /**
     * Reads the "h5_dev_uc" config flag only in debug builds. Otherwise the static flag keeps its
     * current value.
     */
    public void initUcdevConfig() {
        if (Nebula.DEBUG) {
            Nebula.h5_dev_uc = H5Utils.getConfigBoolean(H5Utils.getContext(), "h5_dev_uc");
        }
    }

    @Override
    public void initPlugins() {
        // Start time for the "init_plugin" timing log. The early return below skips that log.
        long start = System.currentTimeMillis();
        H5ConfigProvider h5ConfigProvider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
        H5ConfigService h5ConfigService = (H5ConfigService) H5Utils.findServiceByInterface(H5ConfigService.class.getName());
        // External plugins are added unless the config value "h5_disableConfigServiceOpt" equals
        // "yes", ignoring case. A missing service or provider also skips this step. It runs before
        // the plugin manager check, so it still happens when the manager is null.
        if (h5ConfigService != null && h5ConfigProvider != null
                && !"yes".equalsIgnoreCase(h5ConfigProvider.getConfigWithProcessCache("h5_disableConfigServiceOpt"))) {
            h5ConfigService.addExternalPlugins();
        }
        H5PluginManager pluginManager = getPluginManager();
        if (pluginManager == null) {
            RVLogger.w("NebulaX.AriverInt:H5PageImplAdapter", "initPlugins but pluginmananager is null");
            return;
        }
        pluginManager.register(new H5AlertPlugin());
        pluginManager.register(new H5NotifyPlugin());
        pluginManager.register(new H5ShakePlugin());
        pluginManager.register(new H5HttpPlugin());
        pluginManager.register(new H5UrlInterceptPlugin());
        pluginManager.register(new H5PPDownloadPlugin());
        // The wallet check here and the one before the toast plugin are opposite, so exactly one
        // of H5ApkLoadPlugin and H5ToastPlugin gets registered.
        if (H5Utils.isInWallet()) {
            pluginManager.register(new H5ApkLoadPlugin());
        }
        pluginManager.register(new H5PermissionPlugin());
        // The number keyboard and native input plugins are supplied by the web view. Each is
        // registered only when the web view returns one.
        if (pageWebView != null) {
            H5Plugin numInputKeyboardPlugin = pageWebView.getH5NumInputKeyboard();
            if (numInputKeyboardPlugin != null) {
                pluginManager.register(numInputKeyboardPlugin);
            }
            H5Plugin inputPlugin = pageWebView.getH5NativeInput();
            if (inputPlugin != null) {
                pluginManager.register(inputPlugin);
            }
        }
        pluginManager.register(new H5ScreenBrightnessPlugin());
        pluginManager.register(new H5LoggerPlugin());
        pluginManager.register(new H5AutoClickPlugin());
        pluginManager.register(new H5SearchPlugin(this));
        pluginManager.register(new H5LoadingPlugin(this));
        pluginManager.register(new H5StartParamPlugin());
        pluginManager.register(new H5EmbedViewPlugin());
        pluginManager.register(new H5CameraPreviewSizesPlugin());
        if (!H5Utils.isInWallet()) {
            pluginManager.register(new H5ToastPlugin());
        }
        // The config-driven plugin for the "page" scope is created last, after every built-in
        // plugin is already registered.
        H5Plugin h5ConfigPlugin = H5PluginConfigManager.getInstance().createPlugin("page", pluginManager);
        if (h5ConfigPlugin != null) {
            pluginManager.register(h5ConfigPlugin);
        }

        H5TimeUtil.timeLog("create_page", "init_plugin", start);
    }

    /**
     * Returns false without touching any extension when the event is not in eventPointNames.
     * Otherwise the result comes from the EventPoint proxy's combined answer.
     */
    private boolean sendEventToEventPoint(String event, JSONObject params) {
        boolean eventHandled = false;
        if (eventPointNames.contains(event)) {
            EventPoint eventPoint = ExtensionPoint.as(EventPoint.class).node(ariverPage).resolve(new ResultResolver<Boolean>() {
                @Override
                public Boolean resolve(List<Boolean> list) {
                    if (list != null) {
                        for (Object o : list) {
                            if (o instanceof Boolean && (Boolean)o == true) {
                                return true;
                            }
                        }
                    }
                    return false;
                }
            }).create();
            eventHandled = eventPoint.sendEvent(event, params);
        }
        return eventHandled;
    }

    @Override
    public void sendEvent(final String event, final JSONObject p) {
        // "h5PageCreateWebView" is dropped and reaches neither the extensions nor the dispatcher.
        if (!"h5PageCreateWebView".equals(event)) {
            if (sendEventToEventPoint(event, p)) {
                RVLogger.d("NebulaX.AriverInt:H5PageImplAdapter", "sendEvent handled by event point!");
            } else {
                // Unhandled events are dispatched with the NebulaPage as their target.
                Nebula.getDispatcher().sendEvent(event, p, ariverPage);
            }
        }
    }

    @Override
    public void loadUrl(final String url) {
        // The load is posted to the main thread, and pageWebView is read when the runnable runs,
        // not when loadUrl is called.
        ExecutorUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                pageWebView.loadUrl(url);
            }
        });
    }

    @Override
    public void loadDataWithBaseURL(final String baseUrl, final String data, final String mimeType, final String encoding, final String historyUrl) {
        // Does nothing when no render has been set. Otherwise all arguments are forwarded
        // unchanged on the main thread.
        if (nebulaRender != null) {
            ExecutorUtils.runOnMain(new Runnable() {
                @Override
                public void run() {
                    nebulaRender.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
                }
            });
        }
    }

    @Override
    public boolean scriptbizLoadedAndBridgeLoaded() {
        // Without a render, the script and bridge are reported as not loaded.
        if (nebulaRender == null) {
            return false;
        }
        return nebulaRender.scriptbizLoadedAndBridgeLoaded();
    }

    public H5Page.H5PageHandler getPageHandler() {
        return h5PageHandler;
    }

    public void doExitPage() {
        // The host veto is checked before the exited flag, so a vetoed call leaves exited false
        // and a later call can still exit the page.
        if (h5PageHandler != null && !h5PageHandler.shouldExit()) {
            RVLogger.w("NebulaX.AriverInt:H5PageImplAdapter", "page exit intercepted by host!");
            return;
        } else if (exited) {
            RVLogger.d("NebulaX.AriverInt:H5PageImplAdapter", "page already exited!");
            return;
        }

        // Set before any teardown, so a second call returns at the check above and the counter is
        // not decremented twice.
        exited = true;

        if (h5Context != null && h5Context.getContext() != null) {
            LocalBroadcastManager.getInstance(h5Context.getContext()).unregisterReceiver(closeAnnouncementreceiver);
        }

        logNetworkUnFinish();

        H5SharePanelProvider provider = (H5SharePanelProvider) Nebula.getProviderManager().getProvider(H5SharePanelProvider.class.getName());
        if (provider != null) {
            // Share menu entries are keyed by this page's hashCode.
            provider.removeMenuList(hashCode());
        }

        H5PreConnectProvider preConnectProvider = (H5PreConnectProvider) H5Utils.getProvider(H5PreConnectProvider.class.getName());
        if (preConnectProvider != null) {
            preConnectProvider.clearPreRequest(this);
        }
        // Decrements the shared page counter and drops this page's start URL, read from
        // startParams, from H5PageCount.
        H5PAGE_INDEX--;
        H5PageCount.removeUrl(H5Utils.getString(startParams, "url"));
        // The Throwable is created only to capture the current call stack for the log, and it is
        // never thrown.
        RVLogger.d("NebulaX.AriverInt:H5PageImplAdapter", "exitPage H5PAGE_INDEX exit " + H5PAGE_INDEX + " with stack: " + Log.getStackTraceString(new Throwable("Just ignore it!")));

        // "h5PageClosed" is not in eventPointNames, so it goes straight to the dispatcher.
        sendEvent("h5PageClosed", null);

        if (pageWebView != null) {
            // Disables JavaScript and hides the soft keyboard. Any exception is logged instead of
            // thrown, because all the bookkeeping above has already run.
            try {
                if (pageWebView.getSettings() != null) {
                    pageWebView.getSettings().setJavaScriptEnabled(false);
                }
                InputMethodManager iMM = (InputMethodManager) H5Environment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                iMM.hideSoftInputFromWindow(pageWebView.getView().getWindowToken(), 0);
            } catch (Exception e) {
                RVLogger.e("NebulaX.AriverInt:H5PageImplAdapter", e);
            }
        }
    }
}
