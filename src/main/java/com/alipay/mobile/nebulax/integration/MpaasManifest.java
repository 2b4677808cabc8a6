/*
 * Declares what this integration plugs into the app container framework by extending BaseManifest
 * and adding its own entries to each list the base class produces. getProxies maps service
 * interfaces to implementations, mostly through small lazy getters whose get() builds the object
 * later. getBridgeExtensions and getExtensions name extension classes as strings, together with
 * the bridge calls or point interfaces each is registered for, and getServiceBeans adds an
 * IRpcCaller bean built the same lazy way. Some entries depend on runtime checks made while the
 * list is built. Two fields carry state across calls: the remote controller built by
 * getRemoteController, and mAppUpdater, which the rule from getAppUpdaterRules fills and reuses.
 */
package com.alipay.mobile.nebulax.integration;

import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.app.api.monitor.RVMonitor;
import com.alibaba.ariver.app.api.mtop.IMtopProxy;
import com.alibaba.ariver.app.api.permission.MagicOptionsControlProxy;
import com.alibaba.ariver.app.api.service.RVTinyAppKeepAliveProxy;
import com.alibaba.ariver.app.api.ui.DialogService;
import com.alibaba.ariver.app.api.ui.RVViewFactory;
import com.alibaba.ariver.app.proxy.RVAppFactory;
import com.alibaba.ariver.app.proxy.RVPageFactory;
import com.alibaba.ariver.app.proxy.RVSinglePageAppProxy;
import com.alibaba.ariver.common.service.rpc.api.MobilegwInvokeService;
import com.alibaba.ariver.commonability.bluetooth.proxy.RVBluetoothProxy;
import com.alibaba.ariver.commonability.device.jsapi.clipboard.RVClipboardProxy;
import com.alibaba.ariver.commonability.device.proxy.RVCommonAbilityProxy;
import com.alibaba.ariver.commonability.file.proxy.FolderPickProxy;
import com.alibaba.ariver.commonability.file.proxy.RVFileAbilityProxy;
import com.alibaba.ariver.console.RVDebugConsoleProxy;
import com.alibaba.ariver.engine.api.EngineFactory;
import com.alibaba.ariver.engine.api.embedview.EmbedViewProvider;
import com.alibaba.ariver.engine.api.proxy.RVBridgeInterceptProxy;
import com.alibaba.ariver.engine.common.track.JSAPIEventTrackerProxy;
import com.alibaba.ariver.integration.BaseManifest;
import com.alibaba.ariver.integration.RVManifest;
import com.alibaba.ariver.jsapi.rpc.RpcExceptionHandleProxy;
import com.alibaba.ariver.kernel.api.classloader.RVClassLoaderFactory;
import com.alibaba.ariver.kernel.api.extension.ExtensionManager;
import com.alibaba.ariver.kernel.api.extension.registry.ExtensionMetaInfo;
import com.alibaba.ariver.kernel.api.invoke.ExtensionInvokerFactory;
import com.alibaba.ariver.kernel.api.remote.RemoteController;
import com.alibaba.ariver.kernel.api.track.EventTracker;
import com.alibaba.ariver.kernel.common.log.AppLogConfigProxy;
import com.alibaba.ariver.kernel.common.log.AppLoggerProxy;
import com.alibaba.ariver.kernel.common.network.RVTransportService;
import com.alibaba.ariver.kernel.common.rpc.RVRpcProxy;
import com.alibaba.ariver.kernel.common.service.GlobalInfoRecorder;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.service.RVEnvironmentService;
import com.alibaba.ariver.kernel.common.service.executor.RVExecutorService;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.kernel.common.utils.RVPhaseRecorder;
import com.alibaba.ariver.permission.api.proxy.AuthDialogProxy;
import com.alibaba.ariver.permission.api.proxy.AuthenticationProxy;
import com.alibaba.ariver.permission.api.proxy.DomainConfigProxy;
import com.alibaba.ariver.permission.api.proxy.EmbedWebViewJsApiPermissionProxy;
import com.alibaba.ariver.permission.api.proxy.H5OpenAuthProxy;
import com.alibaba.ariver.permission.api.proxy.JsapiInterceptorProxy;
import com.alibaba.ariver.permission.api.proxy.Oauth2AuthCodeService;
import com.alibaba.ariver.remotedebug.core.RVRemoteDebugProxy;
import com.alibaba.ariver.remoterpc.IRpcCaller;
import com.alibaba.ariver.resource.api.appinfo.AppUpdaterFactory;
import com.alibaba.ariver.resource.api.appinfo.IAppUpdater;
import com.alibaba.ariver.resource.api.proxy.RVAppInfoManager;
import com.alibaba.ariver.resource.api.proxy.RVPluginResourceManager;
import com.alibaba.ariver.resource.api.proxy.RVResourceManager;
import com.alibaba.ariver.resource.api.proxy.RVResourcePresetProxy;
import com.alibaba.ariver.v8worker.V8Proxy;
import com.alibaba.ariver.websocket.proxy.RVWebSocketProxy;
import com.alipay.mobile.inside.AppInsideEnvironments;
import com.alipay.mobile.nebula.config.NebulaExternalConfig;
import com.alipay.mobile.nebulaappproxy.remotedebug.NBRemoteDebugUtils;
import com.alipay.mobile.nebulaengine.facade.EngineExtensionList;
import com.alipay.mobile.nebulax.engine.api.proxy.NXCubeService;
import com.alipay.mobile.nebulax.engine.api.proxy.NXRnService;
import com.alipay.mobile.nebulax.engine.api.proxy.NXUcService;
import com.alipay.mobile.nebulax.engine.api.proxy.TinyAppLoadUrlProxy;
import com.alipay.mobile.nebulax.engine.api.worker.WorkerFactory;
import com.alipay.mobile.nebulax.integration.api.AppPermissionProxy;
import com.alipay.mobile.nebulax.integration.base.NXClassLoaderFactory;
import com.alipay.mobile.nebulax.integration.base.proxy.RVLoggerProxy;
import com.alipay.mobile.nebulax.integration.internal.Constant;
import com.alipay.mobile.nebulax.integration.mpaas.AlertDialogBiz;
import com.alipay.mobile.nebulax.integration.mpaas.extensions.NebulaExtensionList;
import com.alipay.mobile.nebulax.resource.api.NXResourcePathProxy;
import com.alipay.mobile.nebulax.resource.api.NXResourceTinyProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@Keep
public class MpaasManifest extends BaseManifest {
    private static final String TAG = "NebulaX.AriverInt:MpaasManifest";
    /**
     * Bundle name attached to most entries registered here; entries that belong to another bundle
     * pass their own string literal instead, such as the storage, hideTransBack, debug panel and
     * NativeCallResultExtension entries.
     */
    public static final String NEBULAINTEGRATION_BUNDLE_NAME = "mobile-nebulaintegration";

    /**
     * Created on the first getRemoteController call and returned unchanged afterwards; it is
     * private, and only that synchronized method reads or writes it.
     */
    private RemoteController mRemoteController;
    /**
     * Builds a new list on each call: two eagerly built proxies, then lazy getters, then whatever
     * the base manifest returned, then further lazy getters. Each lazy getter builds its
     * implementation only when its get() is invoked, so this method constructs just the small
     * getter objects for those entries. One entry, FolderPickProxy, is given as a bundle name and
     * class name string instead of a getter.
     */
    @Override
    public List<IProxyManifest> getProxies() {
        // Can be null; it is merged in partway down, behind a null check.
        List<IProxyManifest> proxies = super.getProxies();
        // Despite its name, this is a new empty list, not a copy of proxies; entries added to it
        // before the base proxies are merged therefore come before them in the result.
        List<IProxyManifest> cloned = new ArrayList<>();
        // Built right away as ProxyManifest values, unlike the LazyProxyManifest entries, so an
        // RVLoggerProxy and an NXClassLoaderFactory are constructed every time this method runs.
        cloned.add(new ProxyManifest(RVLogger.Proxy.class, new RVLoggerProxy()));
        cloned.add(new ProxyManifest(RVClassLoaderFactory.class, new NXClassLoaderFactory()));
        // Each getter receives this manifest; for example, the one for RVEnvironmentService
        // returns a new NXEnvironmentServiceImpl when its get() is called, and this method creates
        // nothing for that entry but the getter itself.
        cloned.add(new LazyProxyManifest(RVEnvironmentService.class, new MpaasManifest$1(this)));
        cloned.add(new LazyProxyManifest(RVAppInfoManager.class, new MpaasManifest$12(this)));
        cloned.add(new LazyProxyManifest(RVResourceManager.class, new MpaasManifest$23(this)));
        cloned.add(new LazyProxyManifest(RVResourcePresetProxy.class, new MpaasManifest$34(this)));
        cloned.add(new LazyProxyManifest(RVPluginResourceManager.class, new MpaasManifest$45(this)));
        cloned.add(new LazyProxyManifest(RVConfigService.class, new MpaasManifest$53(this)));
        cloned.add(new LazyProxyManifest(WorkerFactory.class, new MpaasManifest$54(this)));
        cloned.add(new LazyProxyManifest(RVAppFactory.class, new MpaasManifest$55(this)));
        cloned.add(new LazyProxyManifest(RVPageFactory.class, new MpaasManifest$56(this)));
        cloned.add(new LazyProxyManifest(RVExecutorService.class, new MpaasManifest$2(this)));
        cloned.add(new LazyProxyManifest(GlobalInfoRecorder.class, new MpaasManifest$3(this)));
        cloned.add(new LazyProxyManifest(EngineFactory.class, new MpaasManifest$4(this)));
        cloned.add(new LazyProxyManifest(EmbedViewProvider.class, new MpaasManifest$5(this)));
        cloned.add(new LazyProxyManifest(RVRpcProxy.class, new MpaasManifest$6(this)));
        cloned.add(new LazyProxyManifest(RVMonitor.class, new MpaasManifest$7(this)));
        cloned.add(new LazyProxyManifest(RVTransportService.class, new MpaasManifest$8(this)));
        cloned.add(new LazyProxyManifest(DialogService.class, new MpaasManifest$9(this)));
        cloned.add(new LazyProxyManifest(NXUcService.class, new MpaasManifest$10(this)));
        cloned.add(new LazyProxyManifest(NXRnService.class, new MpaasManifest$11(this)));
        cloned.add(new LazyProxyManifest(NXCubeService.class, new MpaasManifest$13(this)));
        cloned.add(new LazyProxyManifest(NXResourceTinyProxy.class, new MpaasManifest$14(this)));
        cloned.add(new LazyProxyManifest(MagicOptionsControlProxy.class, new MpaasManifest$15(this)));
        cloned.add(new LazyProxyManifest(NXResourcePathProxy.class, new MpaasManifest$16(this)));
        cloned.add(new LazyProxyManifest(ExtensionInvokerFactory.class, new MpaasManifest$17(this)));
        cloned.add(new LazyProxyManifest(Oauth2AuthCodeService.class, new MpaasManifest$18(this)));
        cloned.add(new LazyProxyManifest(AuthenticationProxy.class, new MpaasManifest$19(this)));
        cloned.add(new LazyProxyManifest(MobilegwInvokeService.class, new MpaasManifest$20(this)));
        cloned.add(new LazyProxyManifest(AppLoggerProxy.class, new MpaasManifest$21(this)));
        cloned.add(new LazyProxyManifest(AppLogConfigProxy.class, new MpaasManifest$22(this)));
        cloned.add(new LazyProxyManifest(RVPhaseRecorder.class, new MpaasManifest$24(this)));
        cloned.add(new LazyProxyManifest(V8Proxy.class, new MpaasManifest$25(this)));
        cloned.add(new LazyProxyManifest(EmbedWebViewJsApiPermissionProxy.class, new MpaasManifest$26(this)));
        // super.getProxies() may return null, and addAll(null) would throw NullPointerException;
        // in that case the base entries are skipped and only this manifest's own entries are
        // returned.
        if (proxies != null) {
            cloned.addAll(proxies);
        }
        // Entries from here on come after the base manifest's proxies in the returned list.
        cloned.add(new LazyProxyManifest(AppPermissionProxy.class, new MpaasManifest$27(this)));
        cloned.add(new LazyProxyManifest(H5OpenAuthProxy.class, new MpaasManifest$28(this)));
        cloned.add(new LazyProxyManifest(DomainConfigProxy.class, new MpaasManifest$29(this)));
        cloned.add(new LazyProxyManifest(RVCommonAbilityProxy.class, new MpaasManifest$30(this)));
        cloned.add(new LazyProxyManifest(RVBluetoothProxy.class, new MpaasManifest$31(this)));
        cloned.add(new LazyProxyManifest(RVRemoteDebugProxy.class, new MpaasManifest$32(this)));
        cloned.add(new LazyProxyManifest(TinyAppLoadUrlProxy.class, new MpaasManifest$33(this)));
        cloned.add(new LazyProxyManifest(RVWebSocketProxy.class, new MpaasManifest$35(this)));
        cloned.add(new LazyProxyManifest(AuthDialogProxy.class, new MpaasManifest$36(this)));
        cloned.add(new LazyProxyManifest(RVFileAbilityProxy.class, new MpaasManifest$37(this)));
        cloned.add(new LazyProxyManifest(RVViewFactory.class, new MpaasManifest$38(this)));
        cloned.add(new LazyProxyManifest(RVSinglePageAppProxy.class, new MpaasManifest$39(this)));
        // Named by bundle and fully qualified class name rather than by a getter, so this code has
        // no compile-time reference to FolderPickProxyImpl.
        cloned.add(new LazyProxyManifest(FolderPickProxy.class, "com-alibaba-ariver-commonability", "com.alipay.mobile.aompfilemanager.impl.FolderPickProxyImpl"));
        
        // bridge intercept
        cloned.add(new LazyProxyManifest(RVBridgeInterceptProxy.class, new MpaasManifest$40(this)));
        
        // event tracker
        cloned.add(new LazyProxyManifest(EventTracker.class, new MpaasManifest$41(this)));
        
        // jsapi event tracker
        cloned.add(new LazyProxyManifest(JSAPIEventTrackerProxy.class, new MpaasManifest$42(this)));
        // rpc exception handle
        cloned.add(new LazyProxyManifest(RpcExceptionHandleProxy.class, new MpaasManifest$43(this)));
        // Second RVSinglePageAppProxy entry in this list; its getter builds the same
        // NXSinglePageAppProxyImpl type as the earlier one, so both entries yield the same kind of
        // object.
        cloned.add(new LazyProxyManifest(RVSinglePageAppProxy.class, new MpaasManifest$44(this)));
        // debug console proxy
        cloned.add(new LazyProxyManifest(RVDebugConsoleProxy.class, new MpaasManifest$46(this)));
        cloned.add(new LazyProxyManifest(IMtopProxy.class, new MpaasManifest$47(this)));
        cloned.add(new LazyProxyManifest(JsapiInterceptorProxy.class, new MpaasManifest$48(this)));
        // keep alive manager
        cloned.add(new LazyProxyManifest(RVTinyAppKeepAliveProxy.class, new MpaasManifest$49(this)));
        // RVClipboard
        cloned.add(new LazyProxyManifest(com.alibaba.ariver.commonability.device.jsapi.clipboard.RVClipboardProxy.class, new MpaasManifest$50(this)));
        // Order of the result: the eager proxies, the early lazy getters, the base entries if any,
        // the later getters and the FolderPickProxy entry, then the tail group from bridge
        // intercept to clipboard.
        return cloned;
    }
    
    /**
     * Appends to the list returned by the base manifest, so that list must be non-null and
     * modifiable; a fixed-size or unmodifiable list would make add throw
     * UnsupportedOperationException. Each makeRaw call names a bundle, an extension class by its
     * fully qualified name and the bridge calls it is registered for, and some calls add
     * Page.class or App.class as a last argument. Two entries depend on checks made on each call:
     * the debug inject extension on Constant.DEBUG, and the debug panel on
     * NBRemoteDebugUtils.useAriverDebugPanel().
     */
    @Override
    public List<BridgeExtensionManifest> getBridgeExtensions() {
        // Used directly as the result: the adds below go into this list, which must therefore be
        // non-null and accept add.
        List<BridgeExtensionManifest> bridgeExtensions = super.getBridgeExtensions();
        // Class names are plain strings, so building this list loads none of the extension
        // classes; a misspelt name still compiles and only matters when the name is resolved
        // elsewhere.
        bridgeExtensions.add(BridgeExtensionManifest.makeRaw(NEBULAINTEGRATION_BUNDLE_NAME,
                "com.alipay.mobile.nebulax.integration.base.jsapi.SnapshotBridgeExtension",
                Arrays.asList(
                        "addScreenshotListener",
                        "snapshot"
                )
        ));
        // One of the entries passing Page.class as a last argument, as the pull-down,
        // hideTransBack and continuous location entries also do; others pass App.class, and the
        // rest pass no class.
        bridgeExtensions.add(BridgeExtensionManifest.makeRaw(NEBULAINTEGRATION_BUNDLE_NAME,
                "com.alipay.mobile.nebulax.integration.base.view.titlebar.NebulaTitleBarBridgeExtension",
                Arrays.asList(
                        "setTitleSegControl",
                        "setToolbarMenu",
                        "showPopMenu",
                        "setOptionMenu"),
                Page.class
        ));
        bridgeExtensions.add(BridgeExtensionManifest.makeRaw(NEBULAINTEGRATION_BUNDLE_NAME,
                "com.alipay.mobile.nebulax.integration.base.view.webcontent.ContentBridgeExtension",
                Arrays.asList(
                        "bounceTopColor",
                        "callPullDown",
                        "closeWebview",
                        "pullRefresh",
                        "restorePullToRefresh",
                        "setPullDownText",
                        "showDomain",
                        "showProgressBar",
                        "showProgressBar_fallback")
        ));
        //save image
        bridgeExtensions.add(BridgeExtensionManifest.makeRaw(NEBULAINTEGRATION_BUNDLE_NAME,
                "com.alipay.mobile.nebulax.integration.base.jsapi.SaveImageBridgeExtension",
                Arrays.asList(
                        "privateSaveImage",
                        "saveImage"), App.class));
        // system
        bridgeExtensions.add(BridgeExtensionManifest.makeRaw(NEBULAINTEGRATION_BUNDLE_NAME,
                "com.alipay.mobile.nebulax.integration.base.jsapi.NebulaSystemBridgeExtension",
                Arrays.asList(
                        "checkJSAPI",
                        "goBackground",
                        "openOtherApplication",
                        "isInstalledApp",
                        "sendSMS",
                        "startPackage",
                        "openSystemSetting",
                        "measureText",
                        "h5PageReload")));
        // server time
        bridgeExtensions.add(BridgeExtensionManifest.makeRaw(NEBULAINTEGRATION_BUNDLE_NAME,
                "com.alipay.mobile.nebulax.integration.base.jsapi.ServerTimeBridgeExtension",
                Arrays.asList(
                        "getServerTime")));
        // titlebar
        bridgeExtensions.add(BridgeExtensionManifest.makeRaw(NEBULAINTEGRATION_BUNDLE_NAME,
                "com.alipay.mobile.nebulax.integration.base.jsapi.TitlebarInfoExtension",
                Arrays.asList(
                        "getMenuButtonBoundingClientRect")));
        // font bar
        bridgeExtensions.add(BridgeExtensionManifest.makeRaw(NEBULAINTEGRATION_BUNDLE_NAME,
                "com.alipay.mobile.nebulax.integration.base.jsapi.FontBarBridgeExtension",
                Arrays.asList(
                        "hideFontBar",
                        "showFontBar")));
        //cookie
        bridgeExtensions.add(BridgeExtensionManifest.makeRaw(NEBULAINTEGRATION_BUNDLE_NAME,
                "com.alipay.mobile.nebulax.integration.base.jsapi.CookieBridgeExtension",
                Arrays.asList(
                        "getCookie",
                        "getMtopToken")));
        // ErrorPageBridgeExtension
        bridgeExtensions.add(BridgeExtensionManifest.makeRaw(NEBULAINTEGRATION_BUNDLE_NAME,
                "com.alipay.mobile.nebulax.integration.base.view.error.ErrorPageBridgeExtension",
                Arrays.asList("startFeedBack")));
        
        // Session
        bridgeExtensions.add(BridgeExtensionManifest.makeRaw(NEBULAINTEGRATION_BUNDLE_NAME,
                "com.alipay.mobile.nebulax.integration.base.jsapi.SessionExtension",
                Arrays.asList("getSessionData", "preRender", "setSessionData"), App.class));
        // ShowNetWorkCheckActivityBridgeExtension
        bridgeExtensions.add(BridgeExtensionManifest.makeRaw(NEBULAINTEGRATION_BUNDLE_NAME,
                "com.alipay.mobile.nebulax.integration.base.jsapi.ShowNetWorkCheckActivityBridgeExtension",
                Arrays.asList("showNetWorkCheckActivity")));
        
        // StartBizService
        bridgeExtensions.add(BridgeExtensionManifest.makeRaw(NEBULAINTEGRATION_BUNDLE_NAME,
                "com.alipay.mobile.nebulax.integration.mpaas.jsapi.StartBizServiceBridgeExtension",
                Arrays.asList("saveBizServiceResult", "startBizService")));
        //AppBridgeExtension
        bridgeExtensions.add(BridgeExtensionManifest.makeRaw(NEBULAINTEGRATION_BUNDLE_NAME,
                "com.alipay.mobile.nebulax.integration.base.jsapi.AppBridgeExtension",
                Arrays.asList("exitApp", "startApp")));
        // RemoteLog
        bridgeExtensions.add(BridgeExtensionManifest.makeRaw(NEBULAINTEGRATION_BUNDLE_NAME,
                "com.alipay.mobile.nebulax.integration.base.jsapi.RemoteLogBridgeExtension",
                Arrays.asList("remoteLog")));
        // RemoteLogBatch
        bridgeExtensions.add(BridgeExtensionManifest.makeRaw(NEBULAINTEGRATION_BUNDLE_NAME,
                "com.alipay.mobile.nebulax.integration.base.jsapi.RemoteLogBatchBridgeExtension",
                Arrays.asList("remoteLogBatch")));
        //TinyAppStorageBridgeExtension
        bridgeExtensions.add(BridgeExtensionManifest.makeRaw("android-phone-wallet-aompfilemanager",
                "com.alipay.mobile.aompfilemanager.h5plugin.TinyAppStorageBridgeExtension",
                Arrays.asList("setTinyLocalStorage", "getTinyLocalStorage", "removeTinyLocalStorage",
                        "clearTinyLocalStorage", "getTinyLocalStorageInfo", "sendTinyLocalStorageToIDE",
                        "setPluginStorage","getPluginStorage","removePluginStorage","clearPluginStorage",
                        "getPluginStorageInfo"),
                App.class));
        //internalAPI
        bridgeExtensions.add(BridgeExtensionManifest.makeRaw(NEBULAINTEGRATION_BUNDLE_NAME,
                "com.alipay.mobile.nebulax.integration.mpaas.extensions.NebulaInternalApiBridgeExtension",
                Arrays.asList("internalAPI")));
        
        // page pull down
        bridgeExtensions.add(BridgeExtensionManifest.makeRaw(NEBULAINTEGRATION_BUNDLE_NAME,
                "com.alipay.mobile.nebulax.integration.base.view.webcontent.WebContentBridgeExtension",
                Arrays.asList("setCanPullDown", "startPullDownRefresh"), Page.class));
        
        // hideTransBack
        bridgeExtensions.add(BridgeExtensionManifest.makeRaw("android-phone-businesscommon-commonbiz",
                "com.alipay.mobile.nebulax.integration.base.view.webcontent.TransContentBridgeExtension",
                Arrays.asList("hideTransBack"), Page.class));
        //H5ContinueLocationExtension
        bridgeExtensions.add(BridgeExtensionManifest.makeRaw(NEBULAINTEGRATION_BUNDLE_NAME,
                "com.alipay.mobile.h5plugin.H5ContinueLocationExtension",
                Arrays.asList("startNewContinuousLocation","stopNewContinuousLocation"),Page.class));
        //TitleBarVisibleBridgeExtension
        bridgeExtensions.add(BridgeExtensionManifest.makeRaw(NEBULAINTEGRATION_BUNDLE_NAME,
                "com.alipay.mobile.nebulax.integration.base.jsapi.TitleBarVisibleBridgeExtension",
                Arrays.asList("setTitlebarVisible")));
        // showMenuBridgeExtension
        bridgeExtensions.add(BridgeExtensionManifest.makeRaw(NEBULAINTEGRATION_BUNDLE_NAME,
                "com.alipay.mobile.nebulax.integration.base.jsapi.ShowMenuBridgeExtension",
                Arrays.asList("showMenu")));
        
        // callJsApi
        bridgeExtensions.add(BridgeExtensionManifest.makeRaw(NEBULAINTEGRATION_BUNDLE_NAME,
                "com.alipay.mobile.nebulax.integration.base.jsapi.RemoteCallBridgeExtension",
                Arrays.asList("callJsApi")));
        // Collections.singletonList gives an unmodifiable one-element list, used here and by
        // several later entries that register a single call.
        bridgeExtensions.add(BridgeExtensionManifest.makeRaw(NEBULAINTEGRATION_BUNDLE_NAME,
                "com.alipay.mobile.nebulaappproxy.plugin.tinyapp.TinyAppTypeExtension",
                Collections.singletonList("getTinyAppType")));
        // start embed view
        bridgeExtensions.add(BridgeExtensionManifest.makeRaw(NEBULAINTEGRATION_BUNDLE_NAME,
                "com.alipay.mobile.nebulax.integration.mpaas.embedview.NXEmbedViewBridgeExtension",
                Arrays.asList("NBComponent.render", "NBComponent.sendMessage", "NBComponent.remove")));
        // remove history
        bridgeExtensions.add(BridgeExtensionManifest.makeRaw(NEBULAINTEGRATION_BUNDLE_NAME,
                "com.alipay.mobile.nebulax.integration.base.jsapi.TinyAppHistoryInfoBridgeExtension",
                Arrays.asList("removeHistoryInfo")));
        // appx commonInfoExtension
        bridgeExtensions.add(BridgeExtensionManifest.makeRaw(NEBULAINTEGRATION_BUNDLE_NAME,
                "com.alipay.mobile.nebulax.integration.base.jsapi.TinyAppCommonInfoExtension",
                Arrays.asList("setAppxVersion")));
        //  debugTools
        if (Constant.DEBUG) {
            // Added only when Constant.DEBUG is true, so otherwise getPhoneStateInfo4Debug and
            // switchWebView are absent from the list.
            bridgeExtensions.add(BridgeExtensionManifest.makeRaw(NEBULAINTEGRATION_BUNDLE_NAME,
                    "com.alipay.mobile.nebulax.integration.base.jsapi.H5JSInjectDebugBridgeExtension",
                    Arrays.asList("getPhoneStateInfo4Debug", "switchWebView")));
        }
        // common extension for edge
        bridgeExtensions.add(BridgeExtensionManifest.makeRaw(NEBULAINTEGRATION_BUNDLE_NAME,
                "com.alipay.mobile.nebulax.integration.base.jsapi.CommonBridgeExtensionForEdge",
                Collections.singletonList("setSourceTracingInfo")));
        //skipKeepAlive
        bridgeExtensions.add(BridgeExtensionManifest.makeRaw(NEBULAINTEGRATION_BUNDLE_NAME,
                "com.alipay.mobile.nebulax.integration.base.jsapi.KeepAliveBridgeExtension",
                Collections.singletonList("skipKeepAlive")));
        // showWhiteScreenErrorPage  whiteScreenPageRepair
        bridgeExtensions.add(BridgeExtensionManifest.makeRaw(NEBULAINTEGRATION_BUNDLE_NAME,
                "com.alipay.mobile.nebulax.integration.mpaas.extensions.WhiteScreenErrorPageExtension",
                Arrays.asList("showWhiteScreenErrorPage", "whiteScreenPageRepair")));
        //enableIntegrationTesting
        bridgeExtensions.add(BridgeExtensionManifest.makeRaw(NEBULAINTEGRATION_BUNDLE_NAME,
                "com.alipay.mobile.nebulax.integration.base.jsapi.DebugTestBridgeExtension",
                Arrays.asList("enableIntegrationTesting")));
        // Checked each time the list is built; when true, the DebugPanelBridgeExtension entry is
        // added under the com-alibaba-ariver-ariver bundle with App.class, and otherwise it is
        // left out.
        if (NBRemoteDebugUtils.useAriverDebugPanel()) {
            // debug panel
            bridgeExtensions.add(BridgeExtensionManifest.makeRaw("com-alibaba-ariver-ariver",
                    "com.alibaba.ariver.console.jsapi.DebugPanelBridgeExtension",
                    Arrays.asList("showToggleButton", "toggleDebugPanel", "shouldShowConsoleBtn"),
                    App.class));
        }
        
        // Returns the same list object the base manifest gave, now holding its entries followed by
        // these.
        return bridgeExtensions;
    }
    
    /**
     * Order in the result: base entries, NebulaExtensionList, EngineExtensionList, externally
     * configured extensions, then the entries built here. Each ExtensionMetaInfo gives a bundle
     * name, an extension class name, the fully qualified names of the point interfaces it is
     * registered for and, for some, an App.class argument. As in getBridgeExtensions, the base
     * list is modified in place.
     */
    @Override
    public List<ExtensionMetaInfo> getExtensions() {
        // Modified in place and returned, so it must be non-null and allow addAll and add.
        List<ExtensionMetaInfo> extensions = super.getExtensions();
        // 注册Nebula Extension
        extensions.addAll(NebulaExtensionList.extensionList);
        // 注册Engine Extension
        extensions.addAll(EngineExtensionList.extensionList);
        
        // The external config result goes straight into addAll, which throws NullPointerException
        // on null, so NebulaExternalConfig has to return at least an empty list.
        List<ExtensionMetaInfo> externalExtensios = NebulaExternalConfig.getInstance().getExtensions();
        extensions.addAll(externalExtensios);
        
        // AppxScmDataExtension
        extensions.add(new ExtensionMetaInfo(NEBULAINTEGRATION_BUNDLE_NAME,
                "com.alipay.mobile.nebulax.integration.mpaas.extensions.AppxScmDataExtension",
                Arrays.asList("com.alibaba.ariver.app.api.point.app.AppRestartPoint"),
                App.class));
        // permission guide
        extensions.add(new ExtensionMetaInfo(NEBULAINTEGRATION_BUNDLE_NAME,
                "com.alipay.mobile.nebulax.integration.mpaas.extensions.NebulaPermissionGuideExtension",
                Arrays.asList("com.alibaba.ariver.permission.api.extension.PermissionGuildePoint"),
                App.class));
        
        // schemaIntercept
        extensions.add(new ExtensionMetaInfo(NEBULAINTEGRATION_BUNDLE_NAME,
                "com.alipay.mobile.nebulax.integration.mpaas.extensions.NebulaSchemaInterceptExtension",
                Arrays.asList("com.alipay.mobile.nebulax.engine.api.extensions.url.ShouldLoadUrlPoint")));
        
        // NxToast
        extensions.add(new ExtensionMetaInfo(NEBULAINTEGRATION_BUNDLE_NAME,
                "com.alipay.mobile.nebulax.integration.mpaas.extensions.NebulaToastExtension",
                Arrays.asList("com.alibaba.ariver.app.api.point.view.ToastPoint")));
        
        // socket connect intercept
        extensions.add(new ExtensionMetaInfo(NEBULAINTEGRATION_BUNDLE_NAME,
                "com.alipay.mobile.nebulax.integration.mpaas.extensions.ConnectSocketInterceptExtension",
                Arrays.asList("com.alibaba.ariver.websocket.proxy.ConnectSocketInterceptPoint")));
        
        // tracker
        extensions.add(new ExtensionMetaInfo(NEBULAINTEGRATION_BUNDLE_NAME,
                "com.alipay.mobile.nebulax.integration.mpaas.extensions.TrackExtension",
                Arrays.asList("com.alibaba.ariver.app.api.point.app.AppStartPoint", "com.alibaba.ariver.app.api.point.app.AppLeaveHintPoint",
                             "com.alibaba.ariver.app.api.point.page.PageEnterPoint", "com.alibaba.ariver.app.api.point.page.PageHidePoint", "com.alibaba.ariver.app.api.point.page.PageExitPoint",
                             "com.alibaba.ariver.app.api.point.page.PageEnterPoint"
                )));
        
        // Registered under the integration bundle name although the class sits in the base
        // package, as with the NXCallTimeoutHandlerExtension and AppInfoGetExtension entries.
        extensions.add(new ExtensionMetaInfo(NEBULAINTEGRATION_BUNDLE_NAME,
                "com.alipay.mobile.nebulax.integration.base.extensions.PageExitInterceptExtension",
                Arrays.asList("com.alibaba.ariver.app.api.point.page.PageExitInterceptPoint")));
        // 白屏检测
        extensions.add(new ExtensionMetaInfo(NEBULAINTEGRATION_BUNDLE_NAME,
                "com.alipay.mobile.nebulax.integration.mpaas.highavailability.WhiteScreenCheckExtension",
                Collections.singletonList("com.alipay.mobile.nebulax.engine.common.highavailability.WhiteScreenCheckPoint"), App.class));
        
        //TinyAppActionStateExtension
        extensions.add(new ExtensionMetaInfo(NEBULAINTEGRATION_BUNDLE_NAME,
                "com.alipay.mobile.nebulaappproxy.tinymenu.state.TinyAppActionStateExtension",
                Arrays.asList("com.alipay.mobile.nebulaappproxy.tinymenu.state.TinyAppActionStatePoint"),
                App.class));
        //NXCallTimeoutHandlerExtension
        extensions.add(new ExtensionMetaInfo(NEBULAINTEGRATION_BUNDLE_NAME,
                "com.alipay.mobile.nebulax.integration.base.extensions.NXCallTimeoutHandlerExtension",
                Collections.singletonList("com.alibaba.ariver.engine.common.bridge.NativeCallTimeoutHandlerPoint")));
        //TinyMenuActionStateExtension
        extensions.add(new ExtensionMetaInfo(NEBULAINTEGRATION_BUNDLE_NAME,
                "com.alipay.mobile.nebulaappproxy.tinymenu.state.TinyMenuActionStateExtension",
                Arrays.asList("com.alibaba.ariver.engine.api.point.NativeCallDispatchPoint", "com.alibaba.ariver.engine.api.point.NativeCallResultPoint")));
        
        // LocalAuthPermissionExtension
        extensions.add(new ExtensionMetaInfo(NEBULAINTEGRATION_BUNDLE_NAME,
                "com.alipay.mobile.nebulax.integration.mpaas.extensions.LocalAuthPermissionExtension",
                Arrays.asList("com.alibaba.ariver.permission.api.extension.LocalAuthPermissionPoint"),
                App.class));
        
        // NativeCallResultExtension
        extensions.add(new ExtensionMetaInfo("mobile-nebulawallet",
                "com.alipay.mobile.nebulax.integration.mpaas.extensions.NativeCallResultExtension",
                Arrays.asList("com.alibaba.ariver.engine.api.point.NativeCallResultPoint"), App.class));
        
        // Arome
        if(AppInsideEnvironments.isAppInsideHorizonMode()){
            // Both Arome entries are added only when
            // AppInsideEnvironments.isAppInsideHorizonMode() is true at the moment the list is
            // built; each is registered for AppModelInitPoint and
            // ActivityHelperOnCreateFinishedPoint with App.class.
            extensions.add(new ExtensionMetaInfo(NEBULAINTEGRATION_BUNDLE_NAME,
                    "com.alipay.mobile.inside.extension.AromeRecentAppExtension",
                    Arrays.asList("com.alibaba.ariver.resource.api.extension.AppModelInitPoint", "com.alibaba.ariver.app.api.point.activity.ActivityHelperOnCreateFinishedPoint"),
                    App.class));
            extensions.add(new ExtensionMetaInfo(NEBULAINTEGRATION_BUNDLE_NAME,
                    "com.alipay.mobile.inside.extension.AromeBannerExtension",
                    Arrays.asList("com.alibaba.ariver.resource.api.extension.AppModelInitPoint", "com.alibaba.ariver.app.api.point.activity.ActivityHelperOnCreateFinishedPoint"),
                    App.class));
        }
        
        // AppInfoGetExtension
        extensions.add(new ExtensionMetaInfo(NEBULAINTEGRATION_BUNDLE_NAME,
                "com.alipay.mobile.nebulax.integration.base.extensions.AppInfoGetExtension",
                Collections.singletonList("com.alibaba.ariver.resource.api.extension.AppModelInitPoint")));
        // Same list object the base manifest returned, with these entries appended after its own.
        return extensions;
    }
    
    /**
     * Unlike the other list overrides, this one copes with a null base result by starting an empty
     * list; extensionManager is only passed on to the base class.
     */
    @Override
    public List<ServiceBeanManifest> getServiceBeans(ExtensionManager extensionManager) {
        List<ServiceBeanManifest> serviceBeans = super.getServiceBeans(extensionManager);
        // Null from the base class becomes an empty list, so the IRpcCaller bean is still
        // registered.
        if (serviceBeans == null) {
            serviceBeans = new ArrayList<ServiceBeanManifest>();
        }
        // Lazy: the RpcService lookup and RpcCallerImpl construction happen only when the getter's
        // get() is invoked, not while this list is built.
        serviceBeans.add(new ServiceBeanManifest(IRpcCaller.class, new MpaasManifest$51(this)));
        return serviceBeans;
    }
    
    /**
     * Synchronized on this manifest, so two threads making the first call together still end up
     * with one AlertDialogBiz; every later call returns that same object.
     */
    @Nullable
    @Override
    public synchronized RemoteController getRemoteController() {
        if (mRemoteController == null) {
            mRemoteController = new AlertDialogBiz();
        }
        return mRemoteController;
    }
    
    /**
     * Builds a new list holding one new rule on each call; rules share state only through
     * mAppUpdater on this manifest, so once one of them has created a NebulaAppUpdater, every rule
     * falls back to that same object.
     */
    @Override
    public List<AppUpdaterFactory.Rule> getAppUpdaterRules() {
        List<AppUpdaterFactory.Rule> rules = new ArrayList<>();
        // The rule keeps a reference to this manifest and stores its fallback updater in
        // mAppUpdater, so rules created by separate calls share it.
        rules.add(new MpaasManifest$52(this));
        return rules;
    }
    
    /**
     * Shared fallback updater: the first findUpdater call that finds no prefetched updater creates
     * it, and later calls reuse it. It is package-private, so the rule class in this package can
     * read and write it.
     */
    IAppUpdater mAppUpdater;
}
