/*
 * Fetches app and plugin info through the network proxy. A plugin update runs on the calling
 * thread: it requests, parses and filters the plugin list, reports the requested plugin to the
 * callback, then saves the online-scene models. An app update protects every requested app id in
 * AppInfoStorage, runs the shared, lazily created AppUpdater either inline or on an executor, and
 * unprotects the ids afterwards.
 */
package com.alipay.mobile.nebulax.resource.biz.appinfo;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.JSONUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.kernel.common.utils.RVTraceUtils;
import com.alibaba.ariver.resource.api.appinfo.IAppUpdater;
import com.alibaba.ariver.resource.api.appinfo.UpdateAppCallback;
import com.alibaba.ariver.resource.api.appinfo.UpdateAppException;
import com.alibaba.ariver.resource.api.appinfo.UpdateAppParam;
import com.alibaba.ariver.resource.api.appinfo.UpdatePluginCallback;
import com.alibaba.ariver.resource.api.appinfo.UpdatePluginParam;
import com.alibaba.ariver.resource.api.models.AppInfoScene;
import com.alibaba.ariver.resource.api.models.PluginModel;
import com.alibaba.ariver.resource.api.proxy.RVPluginResourceManager;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebulax.resource.api.NXResourceNetworkProxy;
import com.alipay.mobile.nebulax.resource.api.util.NXResourceUtils;
import com.alipay.mobile.nebulax.resource.storage.dbdao.AppInfoStorage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Updates app and plugin info
 */
public class NebulaAppUpdater implements IAppUpdater {

    private static final String TAG = "NebulaX.AriverRes:NebulaAppUpdater";

    /**
     * Created on first use by getAppUpdater and then reused for every app update made through this
     * instance.
     */
    private AppUpdater appUpdater = null;

    /**
     * Synchronized because the inline path and executor threads can both reach this first, and
     * only one AppUpdater should be created.
     */
    protected synchronized AppUpdater getAppUpdater() {
        if (appUpdater == null) {
            appUpdater = new AppUpdater();
        }
        return appUpdater;
    }

    @Override
    public void updatePlugin(UpdatePluginParam param, @Nullable UpdatePluginCallback callback) {
        // The proxy returns the result string directly, so this blocks the caller through parsing,
        // the callback and the save.
        updatePluginModels(param, callback);
    }

    /**
     * request pluginModel
     */
    private static void updatePluginModels(UpdatePluginParam param, UpdatePluginCallback callback) {
        String hostAppId = param.getHostAppId();
        String pluginId = param.getPluginId();
        String requiredVersion = param.getRequiredVersion();
        // With no app attached the request uses the ONLINE scene; otherwise the scene comes from
        // the app's start params.
        AppInfoScene appInfoScene = AppInfoScene.ONLINE;
        if (param.getApp() != null){
            appInfoScene = AppInfoScene.extractScene(param.getApp().getStartParams());
        }
        String result = RVProxy.get(NXResourceNetworkProxy.class).requestPluginInfo(hostAppId, pluginId, requiredVersion, appInfoScene, param.getRequestParams());

        RVLogger.d(TAG, "requestPluginModel hostAppId: " + hostAppId + " pluginId: " + pluginId + " requiredVersion: " + requiredVersion + " result: " + result);

        // A null or empty reply reports error code "1", and nothing is saved.
        if (TextUtils.isEmpty(result)) {
            if (callback != null) callback.onError(new UpdateAppException("1", "rpc result pluginInfo = null"));
            return;
        }

        JSONObject pluginInfo = JSONUtils.parseObject(result);
        if (pluginInfo == null) {
            if (callback != null) callback.onError(new UpdateAppException("1", "parseObject pluginInfo = null"));
            return;
        }

        // A missing or empty "plugins" array reports the server's resultMsg if present, otherwise
        // "no pluginModel".
        JSONArray jsonArray = JSONUtils.getJSONArray(pluginInfo, "plugins", null);
        if (null == jsonArray || jsonArray.size() == 0) {
            if (callback != null) callback.onError(new UpdateAppException("1", JSONUtils.getString(pluginInfo, "resultMsg", "no pluginModel")));
            return;
        }
        int size = jsonArray.size();
        // Stays null when no parsed entry has the requested id, and onSuccess then receives null
        // rather than an error.
        PluginModel current = null;
        List<PluginModel> pluginModels = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            try {
                PluginModel pluginModel = JSONUtils.parseObject(jsonArray.getString(i).getBytes(),
                        PluginModel.class);
                if (pluginModel == null || pluginModel.getAppId() == null) {
                    continue;
                }
                // Checked before the scene filter, so the requested plugin is reported even when
                // its scene keeps it out of the saved list; if several entries match, the last one
                // wins.
                if (pluginModel.getAppId().equals(pluginId)) {
                    current = pluginModel;
                }

                //filter by scene
                if (!TextUtils.isEmpty(pluginModel.getPluginScene()) &&
                        !"ONLINE".equalsIgnoreCase(pluginModel.getPluginScene())) {
                    // A blank scene counts as online; any other non-ONLINE scene is left out of
                    // the saved list.
                    RVLogger.d(TAG, "not save plugin because of pluginScene = " + pluginModel.getPluginScene());
                    continue;
                }

                pluginModels.add(pluginModel);
            } catch (Throwable e) {
                // One malformed entry is skipped so the remaining entries are still parsed.
                RVLogger.w(TAG, "parse pluginModel error!", e);
            }
        }

        // Called before the save below, so the callback cannot rely on these models being stored
        // yet.
        if (callback != null) callback.onSuccess(current);

        // Runs even when every entry was filtered out, in which case the list is empty.
        RVProxy.get(RVPluginResourceManager.class).savePluginModelList(pluginModels);

    }

    @Override
    public void updateApp(final UpdateAppParam param, @Nullable final UpdateAppCallback callback) {
        //异步线程
        final ExecutorType type = param.isForce() ? ExecutorType.URGENT : ExecutorType.NETWORK ;
        //更新期间保护请求的应用，结束后解除
        final Set<String> appIdSet = new HashSet<>();
        // A null request map means no app ids are protected.
        if (null != param.getRequestApps()) {
            appIdSet.addAll(param.getRequestApps().keySet());
        }
        // Protection is taken before the possibly asynchronous run, so it also covers the time the
        // task waits on the executor.
        for(String appId : appIdSet) {
            AppInfoStorage.getInstance().protectApp(appId);
        }
        //如果当前调度类型匹配、目标为紧急线程且配置开启，则直接同步执行，否则异步执行。
        final String currentScheduleType = ExecutorUtils.getCurrentScheduleType();
        // Runs inline only when all three hold: the request is forced, the current thread's
        // schedule type is one of the three listed, and the config value is "yes". For example, a
        // forced update from a thread with schedule type "NETWORK" still goes to the executor.
        if (type == ExecutorType.URGENT &&
                (TextUtils.equals(currentScheduleType, "BIZ_SPECIFIC")||
                        TextUtils.equals(currentScheduleType, "URGENT")||
                        TextUtils.equals(currentScheduleType, "URGENT_DISPLAY")) &&
                TextUtils.equals(NXResourceUtils.getConfigWithProcessCache("nebulax_app_updater_sync"), "yes")) {
            RVLogger.d(TAG, "currentScheduleType =" + currentScheduleType + ", target executor is urgent。sync run");
            // The caller is blocked until the update and the unprotect step finish.
            runUpdateApp(param,callback,appIdSet);
        } else {
            ExecutorUtils.execute(type, new Runnable() {
                @Override
                public void run() {
                    runUpdateApp(param,callback,appIdSet);
                }
            });
        }
    }

    /**
     * Shared by the inline and executor paths; it releases the protection taken in updateApp once
     * AppUpdater.updateApp returns, all inside one trace section.
     */
    final void runUpdateApp(UpdateAppParam param, @Nullable UpdateAppCallback callback, Set<String> appIdSet) {
        RVTraceUtils.traceBeginSection("NXAppUpdater_updateApp");
        getAppUpdater().updateApp(param, callback);
        for (String appId : appIdSet) {
            AppInfoStorage.getInstance().unProtectApp(appId);
        }
        RVTraceUtils.traceEndSection("NXAppUpdater_updateApp");
    }

}
