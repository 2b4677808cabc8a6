/*
 * Static helpers for the container's integration layer: one-time registration of proxies with
 * RVProxy, deciding whether an activity class is a lite-process one, finding pages, app ids and
 * apps in the app stack, sending events to apps, and deciding whether an app should avoid the Cube
 * engine. The Cube check runs a chain of switch, package and version tests and then reads a stored
 * flag keyed by both versions. Its async form races that check, run on an urgent executor, against
 * a main-thread timeout, and a proxy callback lets only the first answer through.
 */
package com.alipay.mobile.nebulax.integration.base.api;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.ariver.app.AppUtils;
import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.AppManager;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.engine.api.Render;
import com.alibaba.ariver.integration.RVInitializer;
import com.alibaba.ariver.kernel.api.classloader.RVClassLoaderFactory;
import com.alibaba.ariver.kernel.api.node.DataNode;
import com.alibaba.ariver.kernel.api.node.Node;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVEnvironmentService;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.service.executor.RVExecutorService;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.api.models.AppInfoQuery;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.ariver.resource.api.proxy.RVAppInfoManager;
import com.alibaba.ariver.resource.api.proxy.RVResourceManager;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.liteprocess.LiteProcessActivity;
import com.alipay.mobile.nebula.util.InsideUtils;
import com.alipay.mobile.nebulaengine.facade.utils.NXViewUtils;
import com.alipay.mobile.nebulax.NXSwitchStrategy;
import com.alipay.mobile.nebulax.engine.api.EngineType;
import com.alipay.mobile.nebulax.integration.base.NXClassLoaderFactory;
import com.alipay.mobile.nebulax.integration.base.proxy.NXExecutorServiceProxy;
import com.alipay.mobile.nebulax.integration.base.proxy.RVLoggerProxy;
import com.alipay.mobile.nebulax.integration.internal.Utils;
import com.alipay.mobile.nebulax.integration.mpaas.activity.NebulaActivity;
import com.alipay.mobile.nebulax.integration.mpaas.activity.NebulaTransActivity;
import com.alipay.mobile.nebulax.integration.mpaas.proxy.impl.NXEnvironmentServiceImpl;

import java.util.Stack;

public class NXUtils {

    private static final String CUBE_APP_ID = "68687209";
    // app skipped by sendToTopApp
    private static final String EXCLUDED_APP_ID = "68687029";

    /**
     * Guarded by the class lock of doGlobalSetup; once true it is never reset, so every later call
     * does nothing.
     */
    private static boolean globalSetupDone = false;
    public synchronized static void doGlobalSetup() {
        if (!globalSetupDone) {
            globalSetupDone = true;
            LoggerFactory.getTraceLogger().debug("NebulaX.AriverIntNXUtils", "doGlobalSetup");

            RVInitializer.setPrinter(new RVProxy.Printer() {
                @Override
                public void print(String line) {
                    LoggerFactory.getTraceLogger().debug("Ariver:RVInitializer", line);
                }
            });

            // Four proxies are set right away; RVInitializer.setupProxy is deferred to the lazy
            // initializer below, which passes it the launcher's application context.
            RVProxy.set(RVLogger.Proxy.class, new RVLoggerProxy());
            RVProxy.set(RVClassLoaderFactory.class, new NXClassLoaderFactory());
            RVProxy.set(RVEnvironmentService.class, new NXEnvironmentServiceImpl());
            RVProxy.set(RVExecutorService.class, new NXExecutorServiceProxy());

            RVProxy.setLazyInitializer(new RVProxy.Initializer() {
                @Override
                public void doInitialize() {
                    RVInitializer.setupProxy(LauncherApplicationAgent.getInstance().getApplicationContext());
                }
            });
        }
    }

    /**
     * Returns false for a null class or when InsideUtils.isInside() is true; otherwise returns
     * true for a subclass of either LiteBase type or for an exact match in
     * LiteProcessActivity.ACTIVITY_CLASSES.
     */
    public static boolean isLiteProcessActivity(Class activityClass) {
        boolean result = false;
        if (activityClass != null && !InsideUtils.isInside()) {
            boolean isLiteBase = (NebulaActivity.LiteBase.class.isAssignableFrom(activityClass) || NebulaTransActivity.LiteBase.class.isAssignableFrom(activityClass));
            if (isLiteBase) {
                result = true;
            } else {
                Class[] liteProcessClasses = LiteProcessActivity.ACTIVITY_CLASSES;
                // This is exact equality, so a subclass of a listed class does not count, unlike
                // the LiteBase check above.
                for (Class clz : liteProcessClasses) {
                    if (activityClass.equals(clz)) {
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Looks up the Cube render for the two instance ids and returns its page only when that page
     * is an H5Page; an empty id, a missing render or another page type all give null.
     */
    @Nullable
    public static H5Page getSessionByCubeId(String appInstanceId, String pageInstanceId) {
        H5Page h5Page = null;
        if (TextUtils.isEmpty(appInstanceId) || TextUtils.isEmpty(pageInstanceId)) {
            RVLogger.e("appInstanceId or pageInstanceId is empty");
        } else {
            Render render = NXViewUtils.getNXViewById(EngineType.CUBE, appInstanceId, pageInstanceId);
            if (render != null) {
                DataNode page = render.getPage();
                h5Page = (page instanceof H5Page) ? (H5Page) page : null;
            }
        }
        return h5Page;
    }

    /**
     * Walks from a Page up to its App; any other node type, including null or a page whose getApp
     * returns null, gives null.
     */
    @Nullable
    public static String getAppIdFromNode(Node node) {
        if (node instanceof App) {
            return ((App)node).getAppId();
        } else if (node instanceof Page) {
            return getAppIdFromNode(((Page)node).getApp());
        }
        return null;
    }

    /**
     * Returns true when the switch strategy refuses the app, or when the package info of the app
     * or of the cube is missing, or when a stored degrade flag is set. A missing installed version
     * returns false. The do-while(false) lets each failed step break straight to the return.
     */
    public static boolean hasCubeErrorOccurred(String appId) {
        boolean hasErrorOccurred = false;
        do { // operate by step, so using do-while instead of if-else, so can break the conditions chain.
            if (TextUtils.isEmpty(appId)) {
                RVLogger.d("NebulaX.AriverIntNXUtils", "hasCubeErrorOccurred appid is empty.");
                break;
            }
            // A switch-strategy refusal counts as an error, unlike the version lookups further
            // down.
            if (!NXSwitchStrategy.g(RVProxy.get(RVEnvironmentService.class).getApplicationContext()).isEnabled(appId)) {
                RVLogger.d("NebulaX.AriverIntNXUtils", String.format("hasCubeErrorOccurred app[%s] can not start ariver.", appId));
                hasErrorOccurred = true;
                break;
            }
            RVResourceManager resourceManager = RVProxy.get(RVResourceManager.class);
            RVAppInfoManager appInfoManager = RVProxy.get(RVAppInfoManager.class);
            // operate by step, so using { instead of if, so can break the conditions chain.
            {
                AppModel model = appInfoManager.getAppModel(AppInfoQuery.make(appId));
                if (model == null) {
                    RVLogger.d("NebulaX.AriverIntNXUtils", String.format("hasCubeErrorOccurred app[%s] can not find package info.", appId));
                    hasErrorOccurred = true;
                    break;
                }
            }
            // check if cube exists.
            {
                AppModel model = appInfoManager.getAppModel(AppInfoQuery.make(CUBE_APP_ID));
                if (model == null) {
                    RVLogger.d("NebulaX.AriverIntNXUtils", String.format("hasCubeErrorOccurred cube[%s] can not find package info.", CUBE_APP_ID));
                    hasErrorOccurred = true;
                    break;
                }
            }

            // 无法获取应用版本时不视为出错。
            String appVersion = resourceManager.getInstalledAppVersion(appId);
            if (TextUtils.isEmpty(appVersion)) {
                RVLogger.d("NebulaX.AriverIntNXUtils", String.format("hasCubeErrorOccurred app[%s] can not find install version.", appId));
                break;
            }

            // 无法获取Cube版本时不视为出错。
            String cubeVersion = resourceManager.getInstalledAppVersion(CUBE_APP_ID);
            if (TextUtils.isEmpty(cubeVersion)) {
                RVLogger.d("NebulaX.AriverIntNXUtils", String.format("hasCubeErrorOccurred cube[%s] can not find install version.", CUBE_APP_ID));
                break;
            }

            // 已走完所有检测环节，从SharedPreferences中取是否结果。
            String key = CUBE_APP_ID + '_' + cubeVersion + '_' + appId + '_' + appVersion;
            // Example: cube version 1.2, appId A and app version 3 give the cube id followed by
            // _1.2_A_3, so a flag stored for one version pair stops applying once either side
            // changes version; an absent key reads as false.
            hasErrorOccurred = Utils.getApplicationContext().getSharedPreferences("cube_degrade", Context.MODE_PRIVATE).getBoolean(key, false);
            RVLogger.d("NebulaX.AriverIntNXUtils", "hasCubeErrorOccurred get key: " + key + ", result: " + hasErrorOccurred);
        } while (false);
        return hasErrorOccurred;
    }

    /**
     * Calls back once: with the check result if it arrives first, otherwise with true after
     * timeout milliseconds. Both answers go through runOnMain into one
     * CubeErrorOccurredCallbackProxy, which drops whichever comes second. The timeout runnable is
     * not removed, so it simply arrives as the ignored second call.
     */
    public static void hasCubeErrorOccurredAsync(final String appId, final int timeout, ICubeErrorOccurredCallback callback) {
        final CubeErrorOccurredCallbackProxy callbackProxy = new CubeErrorOccurredCallbackProxy(callback);
        ExecutorUtils.execute(ExecutorType.URGENT, new Runnable() {
            @Override
            public void run() {
                final boolean hasCubeErrorOccurred = hasCubeErrorOccurred(appId);
                ExecutorUtils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        RVLogger.d("NebulaX.AriverIntNXUtils", "hasCubeErrorOccurredAsync callback hasCubeErrorOccurred " + hasCubeErrorOccurred);
                        callbackProxy.cubeErrorHasOccurred(hasCubeErrorOccurred);
                    }
                });
            }
        });

        // A timeout is reported as an error, so a slow check steers the caller the same way a
        // failed check does.
        ExecutorUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                RVLogger.d("NebulaX.AriverIntNXUtils", "hasCubeErrorOccurredAsync timeout " + timeout);
                callbackProxy.cubeErrorHasOccurred(true);
            }
        }, timeout);
    }

    /**
     * Passes on only the first cubeErrorHasOccurred call it receives; in hasCubeErrorOccurredAsync
     * both calls come through runOnMain.
     */
    static class CubeErrorOccurredCallbackProxy implements ICubeErrorOccurredCallback {

        ICubeErrorOccurredCallback callback;
        boolean callbackDone;

        public CubeErrorOccurredCallbackProxy(ICubeErrorOccurredCallback callback) {
            this.callback = callback;
        }

        @Override
        public void cubeErrorHasOccurred(boolean hasCubeErrorOccurred) {
            // With a null callback every call is dropped and callbackDone is never set.
            if (callback != null) {
                if (callbackDone) {
                    RVLogger.d("NebulaX.AriverIntNXUtils", "hasCubeErrorOccurredAsync timeout alreadyCallback");
                    return;
                } else {
                    callbackDone = true;
                }
                callback.cubeErrorHasOccurred(hasCubeErrorOccurred);
            }
        }
    }

    @Nullable
    public static App findAppById(String appId) {
        // Scans the stack in Vector order, bottom first, and returns the first app whose id
        // matches; TextUtils.equals also lets a null appId match an app whose id is null.
        Stack<App> appStack = RVProxy.get(AppManager.class).getAppStack();
        if (appStack != null) {
            for (App app : appStack) {
                if (TextUtils.equals(app.getAppId(), appId)) {
                    return app;
                }
            }
        }
        RVLogger.w("NebulaX.AriverIntNXUtils", "findAppById: " + appId + " null!!");
        return null;
    }

    /**
     * Sends the event to every app in the stack, bottom first, not just the top one, and skips
     * only apps whose id equals EXCLUDED_APP_ID ignoring case; a null stack sends nothing.
     */
    public static void sendToTopApp(String event, @Nullable JSONObject bundle) {
        Stack<App> appStack = RVProxy.get(AppManager.class).getAppStack();
        if (appStack != null) {
            for (App app : appStack) {
                if (!EXCLUDED_APP_ID.equalsIgnoreCase(app.getAppId())) {
                    RVLogger.d("NebulaX.AriverIntNXUtils", "SEND_MSG_FROM_MAIN_PROCESS use app: " + app);
                    AppUtils.sendToApp(app, event, bundle, null);
                }
            }
        }
    }

}
