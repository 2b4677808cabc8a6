/*
 * Reacts to the security login broadcast. It first decides whether this is the first login since
 * the client version changed, records the current version, and then runs the login steps. Those
 * steps reset the cached user id and queue, on an idle thread, the app syncs that were deferred
 * while logged out. They then clear the app info cache and, only on the first login of a version,
 * unpack urgent preset mini-apps on an IO thread. Finally they dispatch a LOGIN resource event
 * carrying the password, account-switch and first-login flags. The version state lives in private
 * shared preferences through the nested store.
 */
package com.alipay.mobile.nebulax.integration;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.ariver.integration.RVInitializer;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.api.models.AppInfoQuery;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.ariver.resource.api.proxy.RVAppInfoManager;
import com.alibaba.ariver.resource.api.proxy.RVResourceManager;
import com.alibaba.ariver.resource.api.proxy.RVResourcePresetProxy;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.nebula.appcenter.H5PresetInfo;
import com.alipay.mobile.nebula.appcenter.H5PresetPkg;
import com.alipay.mobile.nebula.provider.H5AppCenterPresetProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulax.integration.internal.Utils;
import com.alipay.mobile.nebulax.resource.api.ResourceEvent;
import com.alipay.mobile.nebulax.resource.api.util.NXResourceUtils;
import com.alipay.mobile.nebulax.resource.biz.receiver.InternalUtils;
import com.alipay.mobile.nebulax.resource.biz.receiver.ResourceReceiver;
import com.alipay.mobile.nebulax.resource.sync.ConfirmOkListener;
import com.alipay.mobile.nebulax.resource.storage.dbdao.AppInfoStorage;

import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;

/**
 * 登录广播监听
 */
public class NebulaLoginReceiver extends BroadcastReceiver {

    private static final String TAG = "NebulaX.AriverInt:NebulaLoginReceiver";

    /**
     * 派发登录事件
     * @see ResourceReceiver#dispatchEvent
     */
    private static void dispatchLoginEvent(boolean isWithPwd, boolean isSwitchAccount, boolean isFirstLogin) {
        // The three flags are packed under fixed keys so the LOGIN event carries them as one
        // bundle through the resource receiver singleton.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isWithPwd", isWithPwd);
        bundle.putBoolean("isSwitchAccount", isSwitchAccount);
        bundle.putBoolean("isFirstLogin", isFirstLogin);
        ResourceReceiver.getInstance().dispatchEvent(ResourceEvent.LOGIN, bundle);
    }

    /**
     * 执行之前未处理的 notLoggedInSyncApp，如果失败了就丢弃
     */
    private static void scheduleNotLoginSync() {
        ExecutorUtils.execute(ExecutorType.IDLE, new Runnable() {
            @Override
            public void run() {
                // The shared pending collection is locked for the whole pass, so the sync loop and
                // the clear below act as one step for any code that synchronizes on the same
                // object.
                synchronized (ConfirmOkListener.pendingLogins) {
                    RVLogger.d(TAG, "handleNotLoginSyncData " + ConfirmOkListener.pendingLogins.size());
                    // Each pending app id gets exactly one syncLogin attempt; its outcome is not
                    // checked, so a single pass drains every id that was queued.
                    for (String appId : ConfirmOkListener.pendingLogins) {
                        ConfirmOkListener.syncLogin(appId);
                    }
                    // 不管有没有成功，都直接清除，下次登录再试
                    ConfirmOkListener.pendingLogins.clear();
                }
            }
        });
    }

    /**
     * 执行登录登录
     */
    private static void handleLogin(boolean isFirstLogin, Intent intent) {
        RVLogger.d(TAG, "onLogin isFirstLogin: " + isFirstLogin);

        // 重置 userId 缓存；也有可能切换账号
        NXResourceUtils.resetUserIdCache();

        // 尝试执行未登录时需要进行的同步操作
        scheduleNotLoginSync();

        // 清除缓存
        AppInfoStorage.getInstance().clearCache();

        // isFirstLogin is computed by the caller before the new version is saved. When the version
        // store is available, preset unpacking therefore happens only on the first login after the
        // client version changes.
        if (isFirstLogin) {
            // 这个版本第一次登录
            unzipPresetApps();
        }

        // withPwd is read from the extras bundle and is false when there are no extras;
        // switchaccount defaults to false when absent. The event goes out last, after the caches
        // are reset and any preset work is queued.
        dispatchLoginEvent(
                intent.getExtras() != null && intent.getExtras().getBoolean("com.alipay.security.withPwd"),
                intent.getBooleanExtra("switchaccount", false), isFirstLogin);
    }

    /**
     * 解压预置小程序的自动化流程
     */
    private static void unzipPresetApps() {
        // Five prerequisites are checked in turn: preset provider, app info manager, resource
        // manager, context and schedule service. The first missing one is logged and the whole
        // unzip is skipped. Because the login version is already saved, it is not retried until
        // the next version's first login.
        H5AppCenterPresetProvider provider = (H5AppCenterPresetProvider) H5Utils.getProvider(H5AppCenterPresetProvider.class.getName());
        if (provider == null) {
            RVLogger.d(TAG, "unzipPresetPkg H5AppCenterPresetProvider null!");
            return;
        }

        final RVAppInfoManager appInfoManager = RVProxy.get(RVAppInfoManager.class);
        if (appInfoManager == null) {
            RVLogger.d(TAG, "unzipPresetPkg RVAppInfoManager null!");
            return;
        }

        final RVResourceManager resourceManager = RVProxy.get(RVResourceManager.class);
        if (resourceManager == null) {
            RVLogger.d(TAG, "unzipPresetPkg RVResourceManager null!");
            return;
        }

        final Context context = H5Utils.getContext();
        if (context == null) {
            RVLogger.d(TAG, "unzipPresetPkg context null!");
            return;
        }

        TaskScheduleService service = (TaskScheduleService) H5Utils.findServiceByInterface(TaskScheduleService.class.getName());
        if (service == null) {
            RVLogger.d(TAG, "unzipPresetPkg scheduleService null!");
            return;
        }

        RVLogger.d(TAG, "unzipPresetPkg start!");
        try {
            RVLogger.d(TAG, "unzipPresetPkg loadPresetAppNow!");
            // 用 IO 线程
            service.acquireExecutor(TaskScheduleService.ScheduleType.IO).execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        H5PresetPkg h5PresetPkg = provider.getH5PresetPkg();
                        Map<String, H5PresetInfo> preSetInfo = h5PresetPkg.getPreSetInfo();
                        // Preset models supplied by the host project take priority. This map may
                        // be null, in which case every entry falls back to the app info manager
                        // lookup.
                        Map<String, AppModel> presetAppInfos = RVProxy.get(RVResourcePresetProxy.class).getPresetAppInfos();
                        Iterator<Map.Entry<String, H5PresetInfo>> iterator = preSetInfo.entrySet().iterator();
                        while (iterator.hasNext()) {
                            // 优先使用父工程提供的预制信息
                            H5PresetInfo presetInfo = iterator.next().getValue();
                            AppModel appModel = null;
                            if (presetAppInfos != null) {
                                // 只要 appId 和版本对的上，就能用
                                appModel = presetAppInfos.get(presetInfo.appId);
                                // A host preset model is kept only when its version string equals
                                // the preset info's version. For example, a model at 1.0.1 against
                                // preset info 1.0.0 is discarded, and the lookup below queries the
                                // appId at 1.0.0 instead.
                                if (appModel != null && TextUtils.equals(appModel.getAppVersion(), presetInfo.version)) {
                                    RVLogger.d(TAG, "unzipPresetPkg use presetModel " + presetInfo.appId);
                                } else {
                                    appModel = null;
                                }
                            }

                            if (appModel == null) {
                                appModel = appInfoManager.getAppModel(AppInfoQuery.make(presetInfo.appId).version(presetInfo.version));
                            }

                            if (appModel == null) {
                                RVLogger.d(TAG, "unzipPresetPkg skip appModel not available! " + presetInfo.appId);
                                continue;
                            }

                            // An entry is skipped when its package is already available or when
                            // any installed version is recorded, so this path does not install
                            // over an existing copy.
                            if (resourceManager.isAvailable(appModel)) {
                                RVLogger.d(TAG, "unzipPresetPkg skip because available! " + presetInfo.appId);
                                continue;
                            }

                            String installedVersion = InternalUtils.findInstalledVersion(presetInfo.appId, false);
                            if (!TextUtils.isEmpty(installedVersion)) {
                                RVLogger.d(TAG, "unzipPresetPkg skip because installedVersion exist: " + installedVersion);
                                continue;
                            }

                            // Entries not flagged urgentPreset pass every check but are not
                            // installed here. installResult is only logged and does not stop the
                            // loop.
                            boolean installResult = true;
                            // need unzip, unzipApp
                            if (presetInfo.urgentPreset) {
                                // The asset name is the preset path followed directly by the
                                // appId, with no separator added. A throw here or anywhere in the
                                // loop ends the whole pass, because the catch sits outside the
                                // loop.
                                InputStream inputStream = context.getAssets().open(h5PresetPkg.getPresetPath() + presetInfo.appId);
                                installResult = InternalUtils.installApp(appModel, inputStream);
                                RVLogger.d(TAG, "unzipPresetPkg appid:" + presetInfo.appId + " need unzip, installResult: " + installResult);
                            }
                        }
                        RVLogger.d(TAG, "unzipPresetPkg loadPresetAppNow  done !");
                    } catch (Throwable e) {
                        RVLogger.e(TAG, "unzipPresetPkg error! ", e);
                    }
                }
            });
        } catch (Throwable e) {
            RVLogger.e(TAG, "unzipPresetPkg error! ", e);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts without an action are dropped before any proxy setup or logging.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        RVInitializer.setupProxy(LauncherApplicationAgent.getInstance().getApplicationContext()); //确保proxy已初始化，提高鲁棒性
        H5Log.d(TAG, "onReceive:" + intent.getAction());

        if ("com.alipay.security.login".equals(intent.getAction())) {
            // The first-login check must read the stored version before saveLoginVersion
            // overwrites it. Swapping these two calls would make every login report false while
            // the store is available.
            boolean isFirstLogin = LoginVersionStore.isFirstLoginThisVersion();
            LoginVersionStore.saveLoginVersion();
            handleLogin(isFirstLogin, intent);
        }
    }

    // 记录上次登录时的客户端版本，用于判断是否为该版本的首次登录
    public static final class LoginVersionStore {
        /**
         * Created on the first getPrefs call and then reused by every later call in the process.
         */
        private static SharedPreferences prefs;

        private static SharedPreferences getPrefs() {
            if (prefs == null) {
                prefs = Utils.getApplicationContext().getSharedPreferences("nebulax_login_store", Context.MODE_PRIVATE);
            }
            return prefs;
        }

        public static boolean isFirstLoginThisVersion() {
            if (getPrefs() != null) {
                String lastLoginVersion = getPrefs().getString("h5_last_login", "");
                RVLogger.d(TAG, "isFirstLoginThisVersion, lastLoginVersion " + lastLoginVersion);
                // A stored version that differs from the current client version counts as a first
                // login. For example, stored 10.2.0 against client 10.2.3 returns true, while an
                // equal value returns false.
                return !Utils.getClientVersion().equals(lastLoginVersion);
            }
            // Without preferences nothing can be remembered, so every login is treated as the
            // first of its version.
            return true;
        }

        public static void saveLoginVersion() {
            if (getPrefs() != null) {
                SharedPreferences.Editor editor = getPrefs().edit();
                editor.putString("h5_last_login", Utils.getClientVersion());
                // apply writes to disk asynchronously but updates the in-memory preferences at
                // once, so a later check in this process already sees the new version.
                editor.apply();
            }
        }
    }
}
