/*
 * Static entry points for resource setup. They cover one-time global initialization, attaching the
 * framework packages "66666692" and "68687209" to GlobalPackagePool, and a per-app pool of
 * prefetch updaters. The pool is a plain HashMap guarded by synchronizing on itself. Each app id
 * holds at most one pooled updater, and it is handed out once before being removed.
 */
package com.alipay.mobile.nebulax.resource.biz;

import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.utils.BundleUtils;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.ProcessUtils;
import com.alibaba.ariver.resource.api.appinfo.IAppUpdater;
import com.alibaba.ariver.resource.content.GlobalPackagePool;
import com.alipay.mobile.common.logging.api.utils.ClientEnvUtils;
import com.alipay.mobile.nebula.performance.PerfTestUtil;
import com.alipay.mobile.nebula.util.InsideUtils;
import com.alipay.mobile.nebulax.resource.api.NXResourceConfigProxy;
import com.alipay.mobile.nebulax.resource.api.appxng.NebulaAppxNgRuntimeChecker;
import com.alipay.mobile.nebulax.resource.biz.appinfo.PrefetchAppUpdater;
import com.alipay.mobile.nebulax.resource.biz.receiver.PresetUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public class NebulaXResource {

    /**
     * Flips to true on the first doGlobalInit call.
     */
    private static final AtomicBoolean alreadyProcessed = new AtomicBoolean(false);

    /**
     * Keyed by app id. It is read and written only inside synchronized blocks on the map itself.
     */
    private static final Map<String, PrefetchAppUpdater> sPrefetchAppPool = new HashMap<>();

    /**
     * 全局初始化，只执行一次：主进程初始化配置与预置数据，并登记全局包
     */
    public static void doGlobalInit() {
        // getAndSet lets exactly one call proceed, even when several threads call at the same
        // time.
        if (alreadyProcessed.getAndSet(true)) {
            return;
        }
        // Config init and preset data handling run only in the main process.
        if (ProcessUtils.isMainProcess()) {
            NXResourceConfigProxy rvConfigProxy = RVProxy.get(NXResourceConfigProxy.class);
            if (rvConfigProxy != null) {
                rvConfigProxy.init();
            }
            PresetUtil.handlePresetData();
        }
        // The framework package is registered unless running inside with the CUBE engine.
        if (!InsideUtils.isInside() || InsideUtils.getEngineType() != InsideUtils.EngineType.CUBE) {
            // 框架包
            GlobalPackagePool.getInstance().add("66666692");
        }
        if (!InsideUtils.isInside()) {
            // The NG framework package is registered only outside inside mode, and only when the
            // NG switch type is not NONE.
            if (NebulaAppxNgRuntimeChecker.getSwitchType() != NebulaAppxNgRuntimeChecker.Type.NONE) {
                // 小程序NG框架包
                GlobalPackagePool.getInstance().add("68687209");
            }
        }
    }

    public static void tryAttachAppxGlobalResource(Bundle bundle) {
        // If the framework package is missing, it is added asynchronously on the URGENT executor,
        // traced for performance.
        if (!GlobalPackagePool.getInstance().contains("66666692")) {
            // 框架包
            ExecutorUtils.execute(ExecutorType.URGENT, new Runnable() {
                @Override
                public void run() {
                    PerfTestUtil.traceBeginSection("NXAppInit_urgentPrepareGlobalPkg_66666692");
                    GlobalPackagePool.getInstance().add("66666692");
                    PerfTestUtil.traceEndSection("NXAppInit_urgentPrepareGlobalPkg_66666692");
                }
            });
        }
        // In app-inside or inside mode, the NG package loads only when the "ta_load_global_appxng"
        // config and switch type ALL are both on, or when "appxRouteFramework" is "yes" in any
        // case. In other environments it always loads.
        if (ClientEnvUtils.isAppInside() || InsideUtils.isInside()) {
            /**
             * APPx NG资源包加载策略：根据开关或启动参数判断是否加载
             */
            boolean switchAllGloabl = RVProxy.get(RVConfigService.class).getConfigBoolean("ta_load_global_appxng", false)
                    && NebulaAppxNgRuntimeChecker.getSwitchType() == NebulaAppxNgRuntimeChecker.Type.ALL;
            String appxRouteFramework = BundleUtils.getString(bundle, "appxRouteFramework");
            boolean appxNgNeedDownload = "yes".equalsIgnoreCase(appxRouteFramework);
            if (switchAllGloabl || appxNgNeedDownload) {
                attachAppxNgResource();
            }
        } else {
            // APPx NG资源直接加载
            attachAppxNgResource();
        }
    }

    public static void attachAppxNgResource() {
        // The package is added on the URGENT executor only if the pool does not already contain
        // it.
        if (!GlobalPackagePool.getInstance().contains("68687209")) {
            ExecutorUtils.execute(ExecutorType.URGENT, new Runnable() {
                @Override
                public void run() {
                    PerfTestUtil.traceBeginSection("NXAppInit_urgentPrepareGlobalPkg_68687209");
                    GlobalPackagePool.getInstance().add("68687209");
                    PerfTestUtil.traceEndSection("NXAppInit_urgentPrepareGlobalPkg_68687209");
                }
            });
        }
    }

    public static void disablePrefetch(@NonNull String appId) {
        synchronized (sPrefetchAppPool) {
            // Drops the pooled updater, so the next prefetchApp for this id starts a new prefetch.
            sPrefetchAppPool.remove(appId);
        }
    }

    public static void prefetchApp(String appId, @Nullable Bundle startParams) {
        synchronized (sPrefetchAppPool) {
            // A repeat call is ignored while an updater for this id is still pooled.
            if (sPrefetchAppPool.containsKey(appId)) {
                return;
            }
            PrefetchAppUpdater updater = new PrefetchAppUpdater(appId, startParams);
            // The prefetch is triggered while the lock is held, before the updater is stored.
            updater.triggerPrefetch();
            sPrefetchAppPool.put(appId, updater);
        }
    }

    @Nullable
    public static IAppUpdater getPrefetchUpdater(String appId) {
        synchronized (sPrefetchAppPool) {
            // Removes as it returns, so each pooled updater is handed out once. Later calls return
            // null until prefetchApp runs again.
            return sPrefetchAppPool.remove(appId);
        }
    }

}
