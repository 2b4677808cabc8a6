/*
 * Platform service that boots the mini-program container. onCreate registers an app-install advice
 * in the main process, hooks every compatibility event to doInit and queues a background init
 * task. doInit runs once behind an AtomicBoolean: it applies switch and blacklist config, triggers
 * pre-run work and schedules cache-cleaner registration. The registered cleaners call
 * clearPackageFile, which deletes package folders oldest first, skipping protected app ids, until
 * the size falls to ratio times threshold. preCreateActivity uses reflection on the
 * instrumentation to build a container activity ahead of use, and the config listener reapplies
 * switch values when they change.
 */
package com.alipay.mobile.nebulax.integration.mpaas;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.WindowManager;

import com.alibaba.ariver.app.api.ui.RVViewFactory;
import com.alibaba.ariver.integration.RVInitializer;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.service.RVEnvironmentService;
import com.alibaba.ariver.kernel.common.utils.JSONUtils;
import com.alibaba.ariver.kernel.common.utils.ProcessUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.aspect.Advice;
import com.alipay.mobile.aspect.FrameworkPointCutManager;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.cleancache.CacheCleanerService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.utils.ClientEnvUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.region.RegionChangeParam;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.liteprocess.Util;
import com.alipay.mobile.nebula.appcenter.download.H5DownloadRequest;
import com.alipay.mobile.nebula.provider.H5AppCenterPresetProvider;
import com.alipay.mobile.nebula.util.H5FileUtil;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.util.InsideUtils;
import com.alipay.mobile.nebulax.NXSwitchStrategy;
import com.alipay.mobile.nebulax.NebulaXCompat;
import com.alipay.mobile.nebulax.integration.api.NebulaService;
import com.alipay.mobile.nebulax.integration.api.PreRunProxy;
import com.alipay.mobile.nebulax.integration.base.api.NXUtils;
import com.alipay.mobile.nebulax.integration.internal.Utils;
import com.alipay.mobile.nebulax.integration.mpaas.activity.NebulaActivity;
import com.alipay.mobile.nebulax.integration.mpaas.advice.AppDestroyHelper;
import com.alipay.mobile.nebulax.resource.ResourceBizUtils;
import com.alipay.mobile.nebulax.resource.listener.ConfirmOkListener;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class NebulaServiceImpl extends NebulaService implements ConfigService.ConfigChangeListener {

    private static final String TAG = "NebulaX.AriverInt:NebulaServiceImpl";

    /**
     * Guards doInit: getAndSet lets the first caller, whether an event callback or the background
     * task, do the work, and every later call on any thread returns at once.
     */
    private AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Install-app advice, set only in the main process; it is kept so that onDestroy can
     * unregister it.
     */
    private Advice advice;

    @Override
    protected void onCreate(Bundle bundle) {
        NXUtils.doGlobalSetup();
        // register advice in main process: AppDestroyHelper
        if (LoggerFactory.getProcessInfo().isMainProcess()) {
            advice = new AppDestroyHelper();
            // The advice is attached to the installApp pointcut that this signature string names.
            FrameworkPointCutManager.getInstance().registerPointCutAdvice(
                "void com.alipay.mobile.core.impl.MicroApplicationContextImpl.installApp(String, String, Bundle, FragmentActivity)",
                advice);
        }

        TaskScheduleService taskScheduleService = (TaskScheduleService) Utils.findServiceByInterface(TaskScheduleService.class.getName());
        // Without the scheduler service, neither the event hooks nor the background task are set
        // up, and onCreate itself never calls doInit.
        if (null != taskScheduleService) {
            for (NebulaXCompat.Event event : NebulaXCompat.Event.values()) {
                // Each event value gets its own callback instance; whichever event fires first, or
                // the background task, triggers initialization.
                NebulaXCompat.registerEvent(event, new NebulaServiceImpl$1(this));
            }
            NebulaServiceImpl$2 task = new NebulaServiceImpl$2(this);
            Executor executor = taskScheduleService.acquireScheduledExecutor();
            // With no executor the task is dropped, and initialization waits for a compatibility
            // event to fire.
            if (null != executor) {
                executor.execute(task);
            }
        }
    }

    /* package */void doInit() {
        // The flag is set before any work starts, so only the first call proceeds, and a failure
        // partway through is not retried by later calls.
        if (initialized.getAndSet(true)) {
            return;
        }

        RVLogger.d(TAG, "doInit");

        // Proxy setup comes before the RVProxy.get lookups that follow in this method.
        RVInitializer.setupProxy(LauncherApplicationAgent.getInstance().getApplicationContext());
        // init switch matrix
        ConfigService configService = (ConfigService) Utils.findServiceByInterface(ConfigService.class.getName());
        // Without a config service, no initial switch or blacklist values are applied and no
        // change listener is added.
        if (configService != null) {
            // init switch config
            String initCfg = configService.getConfig(ConfigKey.ARIVER_CFG);
            RVLogger.d(TAG, "ariver_cfg config init: " + initCfg);
            NXSwitchStrategy.g(RVProxy.get(RVEnvironmentService.class).getApplicationContext()).applyConfig(initCfg);
            // init blacklist config
            String initBlackList = configService.getConfig(ConfigKey.ARIVER_BLACKLIST);
            RVLogger.d(TAG, "ariver_blacklist config init: " + initBlackList);
            NXSwitchStrategy.g(RVProxy.get(RVEnvironmentService.class).getApplicationContext()).applyBlackList(initBlackList);
            // add ConfigChangeLisener
            if (ProcessUtils.isMainProcess()) {
                // Later changes reach onConfigChange only in the main process; other processes
                // keep the values applied here.
                configService.addConfigChangeListener(this);
            }
        }

        PreRunProxy preRunProxy = RVProxy.get(PreRunProxy.class);
        // Pre-run work is optional; nothing is triggered if no PreRunProxy is registered.
        if (preRunProxy != null) {
            // preRun work
            RVLogger.d(TAG, "preRun");
            preRunProxy.trigger();
        }

        if (!InsideUtils.isInside()) {
            ConfirmOkListener.register();
        }

        // register cache cleaners 3s later, main process only
        ScheduledThreadPoolExecutor graffitiThreadPools = H5Utils.getScheduledExecutor();
        // Registration runs on the scheduler three seconds later instead of inline, so doInit
        // returns before the clear config is read or the cleaner service is looked up.
        if (graffitiThreadPools != null && H5Utils.isMainProcess()) {
            graffitiThreadPools.schedule(new NebulaServiceImpl$3(this), 3, TimeUnit.SECONDS);
        }

        // resource onProcessLaunch
        ResourceBizUtils.onProcessLaunch();
    }

    /**
     * Reads h5_clearPkgControl through the per-process config cache. The fallback JSON has switch
     * no, threshold 204800 and ratio 0.5, so without config, clearing stays off.
     */
    static JSONObject getClearPackageConfig() {
        String clearPackageConfig = RVProxy.get(RVConfigService.class).getConfigWithProcessCache("h5_clearPkgControl",
            "{\"switch\":\"no\",\"threshold\":204800,\"ratio\":0.5}");
        JSONObject configJo = JSONUtils.parseObject(clearPackageConfig);
        return configJo;
    }

    /* package */void registerCacheCleaners() {
        JSONObject clearConfig = getClearPackageConfig();
        // A missing or empty config object skips registration, as does a switch of no in any
        // letter case; an absent switch key also defaults to no.
        if (clearConfig != null && !clearConfig.isEmpty()) {
            String clearPackageSwitch = JSONUtils.getString(clearConfig, "switch", "no");
            if ("no".equalsIgnoreCase(clearPackageSwitch)) {
                return;
            }
            // clear package
            CacheCleanerService cacheCleaner = (CacheCleanerService)LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(CacheCleanerService.class.getName());
            // The three cleaners share the threshold config and the clearPackageFile logic and
            // differ only in the directory they clean.
            if (null != cacheCleaner) {
                RVLogger.d(TAG, "registerCacheCleaner");
                cacheCleaner.registerCacheCleaner(new NebulaServiceImpl$4(this));
                cacheCleaner.registerCacheCleaner(new NebulaServiceImpl$5(this));
                cacheCleaner.registerCacheCleaner(new NebulaServiceImpl$6(this));
            }
        }
    }

    /**
     * @param currentSize (KB)
     * @return cleared size (KB)
     */
    /* package */long clearPackageFile(long currentSize, String rootPath) {
        // cutsize collects the kilobytes actually deleted and is returned; every early exit
        // returns 0.
        long cutsize = 0;
        // An empty path skips the permission check, and the existence and directory check below
        // then decides.
        if (!TextUtils.isEmpty(rootPath) && !H5DownloadRequest.testDirCanUse(rootPath)) {
            RVLogger.d(TAG, "can't clearPackage because of permission");
            return cutsize;
        }
        File file = new File(rootPath);
        if (!file.exists() || !file.isDirectory()) {
            RVLogger.d(TAG, "can't clearPackage because of File == null");
            return cutsize;
        }
        File[] fileArray = file.listFiles();
        // listFiles returns null on an I/O error; as with an empty folder, nothing is cleared.
        if (fileArray == null || fileArray.length == 0) {
            return cutsize;
        }

        List<File> files = Arrays.asList(fileArray);
        if (files == null || files.size() == 0) {
            return cutsize;
        }
        // Under a nebulaInstallApps path the whole file name is the key; elsewhere parseAppId
        // keeps the text before the first hyphen, so appA-1.0.0.amr gives appA.
        final boolean amr = rootPath.contains("nebulaInstallApps");
        // order by time asc
        Collections.sort(files, new NebulaServiceImpl$7(this));
        // get map<appid, file>
        LinkedHashMap<String, File> map = new LinkedHashMap<>();
        for (File file1 : files) {
            String filename = file1.getName();
            String appId = parseAppId(filename, amr);
            if (!TextUtils.isEmpty(appId)) {
                // The files are sorted oldest first, so map order is deletion order. When files
                // appA-1 (old) and appA-2 (new) share an id, put replaces the value with appA-2
                // but the key keeps appA-1's position. Only the newest file per id is a candidate,
                // at the oldest one's turn.
                map.put(appId, file1);
            }
        }
        RVLogger.d(TAG, "should clean appId list = " + map.keySet().toString());
        // highGuarantee map
        JSONArray highGuaranteeAppArray = getPredownloadWhiteList();
        RVLogger.d(TAG, "highGuarantee appId list = " + highGuaranteeAppArray.toString());
        // remove highGuarantee file
        for (Object appId : highGuaranteeAppArray) {
            if (appId instanceof String) {
                map.remove(appId);
            }
        }
        RVLogger.d(TAG, "clearPackageFile File appId list = " + map.keySet().toString());
        // If every candidate was protected, nothing is deleted.
        if (map.size() <= 0) {
            RVLogger.d(TAG, "clearPackageFile map == null");
            return cutsize;
        }

        JSONObject clearConfig = getClearPackageConfig();
        // The stop point is ratio × threshold. With the defaults, 0.5 × 204800 = 102400 KB, so a
        // 150000 KB folder loses its oldest packages until at most 102400 KB remain or no
        // candidates are left.
        long clearPackageThreshold = JSONUtils.getInt(clearConfig, "threshold", 200 * 1024);
        float needClearThreshold = JSONUtils.getFloat(clearConfig, "ratio") * clearPackageThreshold;

        RVLogger.d(TAG, "clearPackageFile , currentSize = " + currentSize + " needClearThreshold = " + needClearThreshold);

        // Each outer pass removes keys from the front until one existing file has been tried.
        // Missing files are skipped within the pass, and a failed delete still uses up its entry,
        // so the loop always ends by the time the map is empty.
        while (currentSize > needClearThreshold) {
            Iterator<String> iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                String appId = iterator.next();
                File filePath = map.get(appId);
                iterator.remove();
                if (filePath == null || !filePath.exists()) {
                    continue;
                }
                // Size is measured before deletion and divided by 1024 to match the KB units of
                // currentSize, so an entry under 1 KB counts as 0.
                long size = H5FileUtil.size(filePath) / 1024;
                RVLogger.d(TAG, "clearPackageFile delete filePath = " + filePath.getPath() + "size = " + size);
                // Only a successful delete lowers currentSize; after a failure the next pass tries
                // the next newer candidate.
                if (H5FileUtil.delete(filePath)) {
                    cutsize += size;
                    currentSize -= size;
                }
                break;
            }
            if (map.size() == 0) {
                break;
            }
        }
        RVLogger.d(TAG, "clearPackageFile clearedSize = " + cutsize + " currentSize = " + currentSize);
        return cutsize;
    }

    /**
     * Builds the protected app id list from three sources: the predownload whitelist, the 4G
     * predownload whitelist and the preset package ids. Duplicates can occur and do no harm,
     * because the caller removes ids from its map by key.
     */
    private static JSONArray getPredownloadWhiteList() {
        RVConfigService rvConfigService = RVProxy.get(RVConfigService.class);
        String predownloadConfig = rvConfigService.getConfigWithProcessCache("h5_pkgpredownload", null);
        JSONArray highGuaranteeApp = new JSONArray();
        if (!TextUtils.isEmpty(predownloadConfig)) {
            JSONObject predownload = JSONUtils.parseObject(predownloadConfig);
            // The whitelist counts only when this config's switch is no, in any case; a missing
            // switch defaults to yes and the whitelist is ignored.
            if ("no".equalsIgnoreCase(JSONUtils.getString(predownload, "switch", "yes"))) {
                highGuaranteeApp = JSONUtils.getJSONArray(predownload, "whiteList", new JSONArray());
            }
        }
        String predownload4GConfig = rvConfigService.getConfigWithProcessCache("h5_4gPredownloadWhitelist", null);
        if (!TextUtils.isEmpty(predownload4GConfig)) {
            JSONArray predownload4GApp = JSONUtils.parseArray(predownload4GConfig);
            if (null != predownload4GApp) {
                // Only string entries are kept; other JSON values in the 4G list are dropped.
                for (Object appId : predownload4GApp) {
                    if (appId instanceof String) {
                        highGuaranteeApp.add(appId);
                    }
                }
            }
        }
        // mergePreset
        H5AppCenterPresetProvider h5AppCenterPresetProvider =
            (H5AppCenterPresetProvider)H5Utils.getProvider(H5AppCenterPresetProvider.class.getName());
        if (h5AppCenterPresetProvider != null) {
            Set<String> set = h5AppCenterPresetProvider.getH5PresetPkg().getPreSetInfo().keySet();
            if (set != null && set.size() > 0) {
                // preset apps are never deleted
                for (String key : set) {
                    highGuaranteeApp.add(key);
                }
            }
        }
        return highGuaranteeApp;
    }

    /**
     * keepType true returns the name unchanged. Otherwise the result is the part before the first
     * hyphen: appA-1.0.0 gives appA, a name without a hyphen comes back whole, and -x gives an
     * empty id that the caller skips. A null or empty name gives null.
     */
    private static String parseAppId(String fileName, boolean keepType) {
        String appId = null;
        if (!TextUtils.isEmpty(fileName)) {
            if (keepType) {
                appId = fileName;
            } else {
                String[] array = fileName.split("-");
                appId = array[0];
            }
        }
        return appId;
    }

    @Override
    public void preCreateActivity() {
        // Once the static flag is set, pre-creation is skipped.
        if (NebulaActivity.sAlreadyCreated) {
            RVLogger.d(TAG, "preCreateActivity just return.");
            return;
        }
        try {
            Object instrumentation = getCurrentInstrumentation();
            if (instrumentation == null) {
                return;
            }
            H5Log.d(TAG, "preCreateActivity instrumentation class type = " + instrumentation.getClass().getName());
            // Only instrumentation whose class name has the prefix checked here is used; for any
            // other class nothing happens.
            if (instrumentation.getClass().getName().startsWith("com.alipay.mobile")) {
                long start = SystemClock.elapsedRealtime();
                WindowManager wm = (WindowManager)LauncherApplicationAgent.getInstance().getApplicationContext()
                    .getSystemService(Context.WINDOW_SERVICE);
                if (wm != null) {
                    // preCreate Activity
                    Method create = instrumentation.getClass().getDeclaredMethod("precreateActivity", new Class[] {String.class, ClassLoader.class});
                    create.setAccessible(true);
                    Class<?> androidActivityClazz;
                    // The main process picks AppInsideMain or Main by client mode. Lite processes
                    // look the class up by lite-process id; an unmapped id gives null, getName
                    // then throws into the catch, and nothing is created.
                    if (ProcessUtils.isMainProcess()) {
                        if (ClientEnvUtils.isAppInside()) {
                            androidActivityClazz = NebulaActivity.AppInsideMain.class;
                        } else {
                            androidActivityClazz = NebulaActivity.Main.class;
                        }
                    } else {
                        String lpId = Util.getLpid();
                        androidActivityClazz = NebulaActivity.ACTIVITY_CLASSES.get(lpId);
                    }
                    NebulaActivity instance = (NebulaActivity)create.invoke(instrumentation, androidActivityClazz.getName(),
                        androidActivityClazz.getClassLoader());
                    RVViewFactory factory = RVProxy.get(RVViewFactory.class);
                    if (instance != null && factory != null) {
                        // set InstanceSpecific property
                        Field wmField = Activity.class.getDeclaredField("mWindowManager");
                        wmField.setAccessible(true);
                        wmField.set(instance, wm);
                        factory.preload(instance);
                    }
                    long end = SystemClock.elapsedRealtime();
                    RVLogger.d(TAG, "preCreateActivity instance: " + instance + " cost " + (end-start));
                }
            }
        } catch (Throwable e) {
            // Any reflection or creation failure is logged here and goes no further, so the caller
            // just continues.
            RVLogger.e(TAG, "preCreate Activity exception!", e);
        }
    }

    /**
     * Reads ActivityThread.currentActivityThread().mInstrumentation by reflection and returns null
     * on any failure, which preCreateActivity treats as nothing to do.
     */
    private static Object getCurrentInstrumentation() {
        Object currentInstrumentation = null;
        try {
            Class<?> activityThreadClazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThreadMethod = activityThreadClazz.getDeclaredMethod("currentActivityThread");
            currentActivityThreadMethod.setAccessible(true);
            Object activityThread = currentActivityThreadMethod.invoke(null);
            Field instrumentationField = activityThreadClazz.getDeclaredField("mInstrumentation");
            instrumentationField.setAccessible(true);
            currentInstrumentation = instrumentationField.get(activityThread);
        } catch (Throwable e) {
            H5Log.e(TAG, "getCurrentInstrumentation error!", e);
        }
        return currentInstrumentation;
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        RVLogger.d(TAG, "NebulaServiceImpl onDestroy");
        // Unregisters only in the main process, where onCreate registered the advice; the field is
        // cleared either way.
        if (LoggerFactory.getProcessInfo().isMainProcess() && this.advice != null) {
            RVLogger.d(TAG, "NebulaServiceImpl unRegisterPointCutAdvice");
            FrameworkPointCutManager.getInstance().unRegisterPointCutAdvice(advice);
        }
        this.advice = null;
    }

    @Override
    public List<String> getKeys() {
        // The keys this listener subscribes to, matching the two branches of onConfigChange.
        return Arrays.asList(ConfigKey.ARIVER_CFG, ConfigKey.ARIVER_BLACKLIST);
    }

    @Override
    public void onConfigChange(String configKey, String configValue) {
        // Updates resolve the context through H5Utils.getContext, while doInit resolved it through
        // RVEnvironmentService; any other key is ignored.
        if (ConfigKey.ARIVER_CFG.equals(configKey)) {
            // refresh switch config
            RVLogger.d(TAG, "ariver_cfg config change: " + configValue);
            NXSwitchStrategy.g(H5Utils.getContext()).applyConfig(configValue);
        } else if (ConfigKey.ARIVER_BLACKLIST.equals(configKey)) {
            // refresh blacklist config
            RVLogger.d(TAG, "ariver_blacklist config change: " + configValue);
            NXSwitchStrategy.g(H5Utils.getContext()).applyBlackList(configValue);
        }
    }

    @Override
    public boolean surviveRegionChange(String fromRegion, String toRegion) {
        // Always false, and the region-change handler below is empty.
        return false;
    }

    @Override
    public void onRegionChangeEvent(int event, @NonNull RegionChangeParam param) {

    }

    /**
     * config keys
     */
    private static final class ConfigKey {
        /**
         * config for switch
         */
        static final String ARIVER_CFG = "ariver_cfg";
        /**
         * config for blacklist
         */
        static final String ARIVER_BLACKLIST = "ariver_blacklist";
    }

}
