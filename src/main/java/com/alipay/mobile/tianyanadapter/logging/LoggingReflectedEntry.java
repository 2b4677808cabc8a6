/*
 * Sets up Tianyan logging and answers its config lookups. onSetupLogging installs the encrypt
 * client, the config delegate, the HTTP client getter and the startup controller. Config reads
 * depend on the process. Main and lite processes ask ConfigService once the framework is finished,
 * and before that only the main process falls back to default SharedPreferences. Other processes
 * read the Monitor_SyncConfigInterProcess preferences. The simple variant uses SimpleConfigGetter
 * in the main process only, and experiment IDs always come from SimpleConfigGetter.
 */
package com.alipay.mobile.tianyanadapter.logging;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.base.config.SimpleConfigGetter;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.quinox.api.activity.LifecycleCallbackManager;
import com.alipay.mobile.tianyanadapter.logging.client.EncryptClient;
import com.alipay.mobile.tianyanadapter.logging.performance.LoggingPerformanceController;
import com.alipay.tianyan.mobilesdk.TianyanLoggingDelegator;
import com.alipay.tianyan.mobilesdk.TianyanLoggingHolder;

import java.util.List;
import java.util.Map;

/**
 * Tianyan-logging 处理反射接口的入口
 *
 */
public class LoggingReflectedEntry {

    /**
     * The encrypt client, config delegate and HTTP client getter are all installed before the
     * startup controller is registered.
     */
    public static void onSetupLogging(Context applicationContext) {
        //在logging配置后，设置加解密回调
        LoggerFactory.getLogContext().setLogEncryptClient(new EncryptClient());
        LoggerFactory.getTraceLogger().info("LoggingReflectedEntry",
            "tianyanadapter: onSetupLogging, setLogEncryptClient");

        // 配置 configService 代理
        TianyanLoggingDelegator.putConfigServiceDelegate(new LoggingReflectedEntry$1(applicationContext));

        TianyanLoggingHolder.getInstance().setLoggingHttpClientGetter(new LoggingReflectedEntry$2());

        //注册启动埋点控制器
        LoggingPerformanceController.getInstance(applicationContext).registerStartUpController();
    }

    /**
     * 获取配置，在各进程中返回相应的配置
     * @param applicationContext 上下文
     * @param config key
     * @param defaultValueResult 默认值
     * @return 配置值
     */
    static String getConfigValue(Context applicationContext, String config, String defaultValueResult) {
        // Lite processes also take the service path. If the framework is not finished, though,
        // getConfigFromService returns the default for them, because its preferences fallback is
        // for the main process only.
        if (LoggerFactory.getProcessInfo().isMainProcess() || LoggerFactory.getProcessInfo().isLiteProcess()) {
            return getConfigFromService(applicationContext, config, defaultValueResult);
        } else {
            return getConfigFromSyncPrefs(applicationContext, config, defaultValueResult);
        }
    }

    /**
     * 主进程配置获取
     */
    private static String getConfigFromService(Context applicationContext, String config, String defaultValueResult) {
        // Each failed branch logs and leaves the default in place. For example, an empty key, or a
        // missing appAgent, microContext or ConfigService, returns defaultValueResult unchanged.
        String result = defaultValueResult;
        if (TextUtils.isEmpty(config)) {
            LoggerFactory.getTraceLogger().warn("LoggingReflectedEntry", "getConfigValueByKey, empty key: " +  config);
        } else if (!LifecycleCallbackManager.isFrameworkFinished) {
            LoggerFactory.getTraceLogger().warn("LoggingReflectedEntry", "getConfigValueByKey, framework isn't ready: " +  config);
            // 框架未就绪时，仅主进程从默认 SharedPreferences 读取
            if (LoggerFactory.getProcessInfo().isMainProcess()) {
                result = getConfigFromPreferences(applicationContext, config, defaultValueResult);
            }
        } else {
            LauncherApplicationAgent appAgent = LauncherApplicationAgent.getInstance();
            if (appAgent == null) {
                LoggerFactory.getTraceLogger().error("LoggingReflectedEntry", "getConfigValueByKey: appAgent is null: " +  config);
            } else {
                MicroApplicationContext microContext = appAgent.getMicroApplicationContext();
                if (microContext != null) {
                    // The service is looked up by the interface's class name string, and the
                    // result is cast to ConfigService.
                    ConfigService configService = (ConfigService) microContext.findServiceByInterface(ConfigService.class.getName());
                    if (configService == null) {
                        LoggerFactory.getTraceLogger().error("LoggingReflectedEntry", "getConfigValueByKey: configService is null: " + config);
                    } else {
                        String configValue = configService.getConfig(config);
                        // Only null keeps the default. An empty string from ConfigService is
                        // non-null and replaces it.
                        if (configValue != null) {
                            // Config Service 有返回
                            result = configValue;
                        }
                    }
                } else {
                    LoggerFactory.getTraceLogger().error("LoggingReflectedEntry", "getConfigValueByKey: microContext is null: " + config);
                }
            }
        }
        return result;
    }

    /**
     * 主进程在框架未就绪时从默认 SharedPreferences 获取配置
     */
    private static String getConfigFromPreferences(Context applicationContext, String config, String defaultValueResult){
        String result = defaultValueResult;
        SharedPreferences preferences = null;
        try {
            preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
            // An absent key returns the default without reading anything.
            if (preferences.contains(config)) {
                result = preferences.getString(config, defaultValueResult);
            }
        } catch (Throwable e) {
            // getString throws when the stored value is not a String, so the value is read again
            // as a boolean. The boolean default is true only when defaultValueResult is "true".
            // For example, a stored true gives "true". If preferences was never obtained, this
            // call also throws and the default stays.
            try {
                result = preferences.getBoolean(config, "true".equals(defaultValueResult)) ? "true" : "false";
            } catch (Throwable e1) {
            }
        }
        return result;
    }

    /**
     * 子进程从跨进程 SharedPreferences 获取配置
     */
    private static String getConfigFromSyncPrefs(Context applicationContext, String config, String defaultValueResult) {
        String result = defaultValueResult;
        try {
            // A named preferences file opened in multi-process mode, so it can reflect writes from
            // other processes. Any failure returns the default.
            SharedPreferences interProcessPreferences = applicationContext.getSharedPreferences("Monitor_SyncConfigInterProcess", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
            result = interProcessPreferences.getString(config, defaultValueResult);
        } catch (Throwable e) {
        }
        return result;
    }

    /**
     * 获取配置，在各进程中返回相应的配置
     * @param context 上下文
     * @param config key
     * @param defaultValueResult 默认值
     * @return 配置值
     */
    static String getConfigValueSimply(Context context, String config, String defaultValueResult) {
        // Unlike getConfigValue, lite processes read the inter-process preferences here.
        if (LoggerFactory.getProcessInfo().isMainProcess()) {
            return getSimpleConfig(config, defaultValueResult);
        } else {
            return getConfigFromSyncPrefs(context, config, defaultValueResult);
        }
    }

    /**
     * 主进程使用简化版配置获取
     */
    private static String getSimpleConfig(String key, String defValue) {
        String result = defValue;
        // A null from SimpleConfigGetter keeps defValue, while any non-null value, even an empty
        // one, replaces it.
        String value = SimpleConfigGetter.INSTANCE.getConfig(key);
        if (value != null) {
            result = value;
        }
        return result;
    }

    /**
     * 获取实验ID
     * @param context 上下文
     * @param configKey 配置 key
     */
    static Map<String, String> getAbTestIdsByProcess(Context context, List<String> configKey){
        Map<String, String> results = null;
        // Both branches call getAbTestIds, so every process gets the same result.
        if (LoggerFactory.getProcessInfo().isMainProcess()) {
            results = getAbTestIds(configKey);
        } else {
            results = getAbTestIds(configKey);
        }
        return results;
    }

    /**
     * 通过 SimpleConfigGetter 获取实验ID
     */
    private static Map<String, String> getAbTestIds(List<String> key) {
        Map<String, String> results = null;
        // Whatever SimpleConfigGetter returns, null included, is passed straight to the caller.
        results = SimpleConfigGetter.INSTANCE.getAbTestIds(key);
        return results;
    }
}
