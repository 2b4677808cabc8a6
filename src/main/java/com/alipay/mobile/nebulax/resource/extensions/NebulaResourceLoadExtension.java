/*
 * Hooks an app's loading to adjust its type, start parameters and attached resource packages.
 * intercept can switch a web-mix app to a cube SPA preload or mark a Paladin app as a tiny game,
 * changing the shared AppLoadResult and start Bundle. onLoadResult checks and merges launch
 * parameters, writes flags into the app's start params and hands the bundle to the H5 event
 * handler service. It also starts an IO task that loads the tiny app config and then attaches the
 * extra packages listed there. onResourceParsed reads the "mstIntercept" config into
 * MstInterceptState on the node app, which it reaches through the weak reference stored by
 * setNode.
 */
package com.alipay.mobile.nebulax.resource.extensions;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.AppLoadResult;
import com.alibaba.ariver.app.api.ParamUtils;
import com.alibaba.ariver.app.api.point.app.AppLoadInterceptorPoint;
import com.alibaba.ariver.app.api.point.app.AppOnLoadResultPoint;
import com.alibaba.ariver.kernel.api.extension.ExtensionPoint;
import com.alibaba.ariver.kernel.api.node.NodeAware;
import com.alibaba.ariver.kernel.api.track.EventTracker;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.service.RVEnvironmentService;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.utils.BundleUtils;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.JSONUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.api.ResourceContext;
import com.alibaba.ariver.resource.api.content.Resource;
import com.alibaba.ariver.resource.api.content.ResourcePackage;
import com.alibaba.ariver.resource.api.content.ResourceQuery;
import com.alibaba.ariver.resource.api.extension.PackageParsedPoint;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.ariver.resource.content.ResourcePackagePool;
import com.alibaba.ariver.resource.runtime.ResourceContextManager;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.pipeline.TaskControlManager;
import com.alipay.mobile.h5container.service.H5EventHandlerService;
import com.alipay.mobile.nebula.appcenter.util.H5AppUtil;
import com.alipay.mobile.nebula.performance.PerfTestUtil;
import com.alipay.mobile.nebula.provider.TaConfigProvider;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulacore.config.TinyAppConfig;
import com.alipay.mobile.nebulacore.data.H5ParamHolder;
import com.alipay.mobile.nebulax.engine.api.NebulaAppType;
import com.alipay.mobile.nebulax.engine.api.extensions.cube.CubePreResourceLoadPoint;
import com.alipay.mobile.nebulax.integration.internal.Constant;
import com.alipay.mobile.nebulax.integration.internal.Utils;
import com.alipay.mobile.nebulax.resource.api.appinfo.AppType;
import com.alipay.mobile.nebulax.resource.api.cube.CubeUtils;
import com.alipay.mobile.nebulax.resource.api.paladin.PaladinUtils;
import com.alipay.mobile.nebulax.resource.api.permission.StartParamsControlUtils;
import com.alipay.mobile.nebulax.resource.data.MstInterceptState;
import com.alipay.mobile.tinyappcommon.api.TinyAppStartupInterceptor;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public class NebulaResourceLoadExtension implements AppLoadInterceptorPoint, AppOnLoadResultPoint, NodeAware<App>, PackageParsedPoint {

    /**
     * Set through setNode; initMstIntercept reads the app through it, so it must be set before a
     * package with an "api_permission" resource is parsed.
     */
    private WeakReference<App> appRef;

    /**
     * Does nothing unless the app is a tiny app, dynamic config is enabled and a TaConfigProvider
     * exists; attachNbpkgresFromTinyConfig runs after the config load inside the same background
     * task, so it reads the config that was just loaded.
     */
    private void loadTinyAppConfigAsync(final App app) {
        if (app.isTinyApp() &&  H5AppUtil.enableTinyAppDynamicConfig()) {
            final TaConfigProvider provider = (TaConfigProvider) H5Utils.getProvider(TaConfigProvider.class.getName());
            if (provider != null) {
                TaskControlManager.getInstance().start();
                ExecutorUtils.execute(ExecutorType.IO, new Runnable() {
                    @Override
                    public void run() {
                        PerfTestUtil.traceBeginSection("NXAppInit_loadTinyAppConfig_" + app.getAppId());
                        provider.loadTinyAppConfig(app.getAppId());
                        PerfTestUtil.traceEndSection("NXAppInit_loadTinyAppConfig_" + app.getAppId());

                        attachNbpkgresFromTinyConfig(app);
                    }
                });
                TaskControlManager.getInstance().end();
            }
        }
    }

    /**
     * Returns early when the app type is empty or the scene params carry no "appInfo" AppModel;
     * otherwise it checks parameter names with no trust, optionally merges launch params from
     * container info and then from extendInfos, and finally checks both JSON sources at high
     * trust.
     */
    private static void checkStartParams(App app) {
        String type = app.getAppType();
        if (!TextUtils.isEmpty(type)) {
            RVLogger.d("NebulaX.AriverResNebulaResourceLoadExtension", "checkStartParams in receiver");
            Bundle sceneParams = app.getSceneParams();
            Bundle startParams = app.getStartParams();
            AppModel appModel = (AppModel) BundleUtils.getParcelable(sceneParams, "appInfo");
            if (appModel == null) {
                return;
            }
            RVLogger.d("NebulaX.AriverResNebulaResourceLoadExtension", "checkStartParams for extendInfo");

            // 最基础的参数名称校验
            StartParamsControlUtils.checkStartParams(startParams, app.getAppId(), BundleUtils.getString(startParams, "url"), StartParamsControlUtils.PermissionTrustLevel.trust_none, app.getAppType());
            StartParamsControlUtils.loggerParams("extern", BundleUtils.toJSONObject(startParams));

            // The switch defaults to "yes" and is compared case-insensitively, so merging stays on
            // unless the config sets some other value.
            boolean enableMergeParamForStartParams = "yes".equalsIgnoreCase(RVProxy.get(RVConfigService.class).getConfigWithProcessCache("h5_enableMergeParamForStartParams", "yes"));
            if (enableMergeParamForStartParams && appModel.getContainerInfo() != null) {
                ParamUtils.mergeParams(startParams, appModel.getContainerInfo().getLaunchParams());
            }
            if(enableMergeParamForStartParams && appModel.getExtendInfos() != null) {
                JSONObject launchParams = JSONUtils.getJSONObject(appModel.getExtendInfos(), "launchParams", null);
                if(launchParams != null) {
                    ParamUtils.mergeParams(startParams, launchParams);
                }
            }

            // These high-trust checks run even when merging is switched off; a null object is
            // passed when container info or the "launchParams" entry is absent.
            StartParamsControlUtils.checkStartParamsJson(appModel.getContainerInfo() != null ? appModel.getContainerInfo().getLaunchParams() : null, startParams, app.getAppId(), BundleUtils.getString(startParams, "url"), StartParamsControlUtils.PermissionTrustLevel.trust_high, app.getAppType());
            StartParamsControlUtils.checkStartParamsJson(JSONUtils.getJSONObject(appModel.getExtendInfos(), "launchParams", null), startParams, app.getAppId(), BundleUtils.getString(startParams, "url"), StartParamsControlUtils.PermissionTrustLevel.trust_high, app.getAppType());
        }
    }

    @Override
    public void onLoadResult(App app, AppLoadResult result) {
        // The app type string must exactly match an AppType constant name, because enum valueOf is
        // case-sensitive.
        AppType type = AppType.valueOf(app.getAppType());

        // Debug-only toast naming the render engine for native cube apps; it is posted to the main
        // thread, and any failure to show it is only logged.
        if (Constant.DEBUG && type == AppType.NATIVE_CUBE) {
            final AppType finalType = type;
            ExecutorUtils.runOnMain(new Runnable() {
                @Override
                public void run() {
                    try {
                        Toast.makeText(RVProxy.get(RVEnvironmentService.class).getApplicationContext(), "当前渲染引擎: " + finalType, Toast.LENGTH_SHORT).show();
                    } catch (Exception ignore) {
                        RVLogger.e("NebulaX.AriverResNebulaResourceLoadExtension", ignore);
                    }
                }
            });

        }

        // Runs before the puts below, so keys such as isTinyApp that are written later replace any
        // same-named value merged in from launch params.
        checkStartParams(app);

        loadTinyAppConfigAsync(app);
        AppModel data = app.getData(AppModel.class);
        if (data != null && data.getAppInfoModel() != null && !TextUtils.isEmpty(data.getAppInfoModel().getReqmode())) {
            RVProxy.get(EventTracker.class).addAttr(app, "appInfoReqMode", data.getAppInfoModel().getReqmode());
        }

        // All three flags depend only on whether an AppModel is attached to the app, not on
        // whether a package was actually found.
        app.getStartParams().putBoolean("isH5app", data != null);
        app.getStartParams().putBoolean("isNebulaApp", data != null);
        app.getStartParams().putBoolean("hasH5Pkg", data != null);
        H5ParamHolder.addInPageRenderParam(app.getStartParams(), result.mainHtmlUrl);
        app.getStartParams().putBoolean("isTinyApp", type.isTiny());


        if (data != null && data.getAppInfoModel() != null) {
            // "release_type" and "package_nick" are set only when app info exists; otherwise any
            // earlier values are left as they are.
            app.getStartParams().putString("release_type", data.getAppInfoModel().getStatus()); // 塞入灰度、线上等参数
            String initData = data.getAppInfoModel().getDeveloperVersion();
            app.getStartParams().putString("package_nick", initData);
        }


        if(type.isTiny()){
            // For tiny apps, an optional startup interceptor can rewrite the start params before
            // the bundle is passed on.
            TinyAppStartupInterceptor tinyAppStartupInterceptor = (TinyAppStartupInterceptor) H5Utils.getProvider(TinyAppStartupInterceptor.class.getName());
            if(null != tinyAppStartupInterceptor){
                tinyAppStartupInterceptor.handleStartupParams(app.getStartParams());
            }
        }

        if(H5Utils.canTransferH5ToTiny(app.getAppId())){
            app.getStartParams().putString("canTransferH5ToTiny","YES");
        }
        if(TinyAppConfig.getInstance().getTaEnableWebT2Tracker()){
            app.getStartParams().putString("enableWebT2Tracker","true");
        }
        // Last step: the fully filled bundle is handed to the H5 event handler service, if one is
        // registered.
        H5EventHandlerService h5EventHandlerService = (H5EventHandlerService) Utils.findServiceByInterface(H5EventHandlerService.class.getName());
        if (h5EventHandlerService != null){
            h5EventHandlerService.setStartParams(app.getStartParams());
        }
    }

    /**
     * Attaches the packages listed under "nbpkgres" in the tiny app config to the app's resource context.
     *
     * @param app
     */
    final void attachNbpkgresFromTinyConfig(final App app) {

        // The switch defaults to "yes"; any other value stops package attachment.
        String h5_load_nbpkgres_from_tiny_config_switch = RVProxy.get(RVConfigService.class).getConfig("h5_load_nbpkgres_from_tiny_config", "yes");
        if (!"yes".equalsIgnoreCase(h5_load_nbpkgres_from_tiny_config_switch)) {
            RVLogger.d("NebulaX.AriverResNebulaResourceLoadExtension", "h5_load_nbpkgres_from_tiny_config  is off ,return");
            return;
        }
        String nbpkgresFromTinyConfig = null;
        TaConfigProvider taConfigProvider = (TaConfigProvider) H5Utils.getProvider(TaConfigProvider.class.getName());
        if (taConfigProvider != null) {
            nbpkgresFromTinyConfig = taConfigProvider.getTinyAppConfig(app.getAppId(), "nbpkgres");
            if (TextUtils.isEmpty(nbpkgresFromTinyConfig)) {
                RVLogger.d("NebulaX.AriverResNebulaResourceLoadExtension", "nbpkgresFromTinyConfig  is empty,contine");
                return;
            }
        }
        // The HashSet drops duplicates and the loop leaves out the app's own ID: for the config
        // ["A","B","A","X"] and app ID "X", the set is {A, B}.
        final Set<String> packageList = new HashSet<>();
        JSONArray beenArray = JSONUtils.parseArray(nbpkgresFromTinyConfig);
        if (beenArray != null && beenArray.size() > 0) {
            int length = beenArray.size();
            for (int i = 0; i < length; i++) {
                String packageId = beenArray.getString(i);
                if (!packageId.equals(app.getAppId())) {
                    packageList.add(packageId);
                }
            }
        }

        if (packageList.isEmpty()) {
            RVLogger.d("NebulaX.AriverResNebulaResourceLoadExtension", "nbpkgresFromTinyConfig  packageList is empty,contine");
            return;
        }

        // Packages can only be attached to an existing resource context for this app ID; without
        // one, nothing is attached.
        final ResourceContext resourceContext = ResourceContextManager.getInstance().get((app.getAppId()));
        if (resourceContext == null) {
            RVLogger.d("NebulaX.AriverResNebulaResourceLoadExtension", "resourceContext  is empty,contine");
            return;
        }

        // Attachment runs as a separate URGENT task, which captures the final set and context.
        ExecutorUtils.execute(ExecutorType.URGENT, new Runnable() {
            @Override
            public void run() {
                for (String appId : packageList) {
                    // these two package ids are never attached
                    if (!"66666692".equalsIgnoreCase(appId) && !"68687209".equalsIgnoreCase(appId)) {
                        RVLogger.d("NebulaX.AriverResNebulaResourceLoadExtension", "start   attach  appId is " + appId);
                        ResourcePackagePool.getInstance().attach(appId, resourceContext);
                    }
                }
            }
        });

    }

    @Override
    public void intercept(String appId, Bundle startParams, Bundle extraData, AppLoadResult result) {
        ResourceContext resourceContext = ResourceContextManager.getInstance().get(appId);
        String cubeSPAUrl = BundleUtils.getString(extraData, "enableCubeSPA");
        // Preload only happens for a cube SPA app ID whose cube engine has not failed, when
        // extraData carries an "enableCubeSPA" URL and the result type is WEB_MIX
        // (case-insensitive).
        if (CubeUtils.isCubeSpaAppId(appId) && !resourceContext.cubeEngineInitFailed && !TextUtils.isEmpty(cubeSPAUrl) && AppType.WEB_MIX.name().equalsIgnoreCase(result.appType)) {
            RVLogger.d("NebulaX.AriverResNebulaResourceLoadExtension", "enableCubeUrl is : \t" + cubeSPAUrl + "  \t " + result.appType);
            RVProxy.get(EventTracker.class).stub(resourceContext.getApp(), "ck_spa_download_start").putAttr("cubespa", "yes");

            // The point is created as nullable, so when no extension provides it, the preload is
            // skipped.
            CubePreResourceLoadPoint point = (CubePreResourceLoadPoint) ExtensionPoint.as(CubePreResourceLoadPoint.class)
                    .node(resourceContext.getApp())
                    .nullable()
                    .create();
            if (point != null) {
                RVLogger.d("NebulaX.AriverResNebulaResourceLoadExtension", "preload  cubespa \t " + cubeSPAUrl);
                point.preLoad(cubeSPAUrl);
            }
        } else if(!NebulaAppType.TINY_GAME.equals(result.appType)){
            App app = resourceContext.getApp();
            if(app != null) {
                AppModel data = app.getData(AppModel.class);
                if(data != null && PaladinUtils.isTinyGame(data)) {
                    RVLogger.d("paladin", "isTinyGame Type: " + appId);
                    result.appType = NebulaAppType.TINY_GAME;
                    PaladinUtils.injectPaladinStartParams(startParams);
                }
            }
        }
    }

    @Override
    public void onInitialized() {

    }

    @Override
    public void onFinalized() {

    }

    @Override
    public void onResourceParsed(AppModel appModel, ResourcePackage resourcePackage) {
        if (resourcePackage != null) {
            Resource content = resourcePackage.get(ResourceQuery.asUrl("api_permission").setNeedAutoCompleteHost());
            if (content != null) {
                TaConfigProvider taConfigProvider = (TaConfigProvider) H5Utils.getProvider(TaConfigProvider.class.getName());
                initMstIntercept(appModel.getAppId(), taConfigProvider);
            }
        }
    }

    /**
     * A non-empty JSON array from the "mstIntercept" config is stored on MstInterceptState, which
     * getData creates on demand. Empty or missing config leaves the state untouched, and any
     * thrown error is logged without its details.
     */
    private void initMstIntercept(String appId, TaConfigProvider taConfigProvider) {
        if (taConfigProvider != null) {
            String notificationInterceptConfig = taConfigProvider.getTinyAppConfig(appId, "mstIntercept");
            if (!TextUtils.isEmpty(notificationInterceptConfig)) {
                try {
                    JSONArray intercepts = H5Utils.parseArray(notificationInterceptConfig);
                    if(intercepts != null && !intercepts.isEmpty()) {
                        MstInterceptState mstInterceptState = appRef.get().getData(MstInterceptState.class, true);
                        mstInterceptState.interceptConfig = intercepts;
                    }
                } catch (Throwable e) {
                    RVLogger.e("NebulaX.AriverResNebulaResourceLoadExtension", "InitMstIntercept error!");
                }
            }
        }
    }

    @Override
    public void setNode(WeakReference<App> node) {
        appRef = node;
    }

    @Override
    public Class<App> getNodeType() {
        return App.class;
    }
}
