/*
 * Forces the host app's own components into enabled or disabled states from remote config and
 * reports their states, acting only in the main process. A single instance is built by
 * createInstance with a Context and fetched later with getInstance, which throws until
 * createInstance has run. onLaunch and onReady each count their calls and post work to the
 * APMTimer only on the second call. The launch task enables one content provider, restores
 * components recorded in the "channel_disabled_component" preferences, and attaches a state report
 * to the monitor, while the ready task applies "class=state" lists read from config. Every
 * PackageManager call goes through helpers that log and swallow errors.
 */
package com.alipay.android.phone.mobilesdk.monitor.handlers;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.apm.util.APMTimer;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.monitor.api.ClientMonitorAgent;
import com.alipay.tianyan.mobilesdk.TianyanLoggingStatus;

import java.util.Map;

/**
 * 防预安装守护者
 */

public class PreinstallGuarder {
    /**
     * Context used to build ComponentNames and to reach PackageManager and SharedPreferences; it
     * is the one passed to the first createInstance call, and the context given to any later call
     * is ignored.
     */
    private Context context;

    private static PreinstallGuarder instance;

    /**
     * Per-instance call counters; only the value 2 triggers work, so the first call and every call
     * after the second do nothing.
     */
    private int launchCount = 0;
    private int readyCount = 0;

    private PreinstallGuarder(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so concurrent first calls build a single instance; the context argument is used
     * only when no instance exists yet.
     */
    public static synchronized PreinstallGuarder createInstance(Context context) {
        if (instance == null) {
            instance = new PreinstallGuarder(context);
        }
        return instance;
    }

    public static PreinstallGuarder getInstance() {
        if (instance == null) {
            throw new IllegalStateException("need createInstance befor use");
        }
        return instance;
    }

    public final void onLaunch() {
        if (LoggerFactory.getProcessInfo().isMainProcess()) {
            launchCount++;
            // Fires once, on the second main-process launch callback; the counter keeps rising
            // afterwards, so the equality never matches again.
            if (launchCount == 2) {
                APMTimer.getInstance().post(new Runnable() {
                    @Override
                    public final void run() {
                        // 1. 把AliAuthLoginContentProvider组件设置为启用
                        if (!"true".equals(TianyanLoggingStatus.getConfigValueByKey("PreinstallGuarder_DoNot_AliAuthLoginContentProvider", ""))) {
                            setComponentToStateForcedly("com.alipay.mobile.authlogin.common.provider.AliAuthLoginContentProvider", PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
                        }

                        // 2. 释放已被设置为禁用的组件
                        if (!"true".equals(TianyanLoggingStatus.getConfigValueByKey("PreinstallGuarder_DoNot_reverseAllDisabledComponent", ""))) {
                            reverseAllDisabledComponent();
                        }

                        // 3. 检查组件状态
                        String checkStateClasses = TianyanLoggingStatus.getConfigValueByKey("PreinstallGuarder_checkComponentState", "");
                        // Config format is class names joined by '#'; empty segments from "##" or
                        // a trailing '#' are skipped. Example: "a.X#b.Y" yields "a.X:1&b.Y:0" when
                        // X is enabled and Y has the default state, and -2 in the output marks a
                        // failed lookup.
                        if (!TextUtils.isEmpty(checkStateClasses)) {
                            String[] classes = checkStateClasses.split("#");
                            StringBuilder builder = new StringBuilder();
                            for (String string : classes) {
                                if (!TextUtils.isEmpty(string)) {
                                    int value = getComponentStateValue(string);
                                    if (builder.length() > 0) {
                                        builder.append("&");
                                    }
                                    builder.append(string).append(":").append(value);
                                }
                            }
                            // Written only when the config names something; if every segment is
                            // empty the value is an empty string.
                            ClientMonitorAgent.putLinkedExtParam("CheckCompStates", builder.toString());
                        }
                    }
                });
            }
        }
    }

    public final void onReady() {
        if (LoggerFactory.getProcessInfo().isMainProcess()) {
            readyCount++;
            // Same second-call-only rule as onLaunch, but with its own counter, so the two tasks
            // fire independently.
            if (readyCount == 2) {

                APMTimer.getInstance().post(new Runnable() {
                    @Override
                    public final void run() {
                        // Entries are "fullClassName=state" joined by '#'; a segment without
                        // exactly one '=' or with an empty side is skipped, and a non-integer
                        // state is logged and skipped. Example: "a.X=2#b.Y=oops#c.Z" changes only
                        // a.X, to PackageManager's disabled state.
                        String classWithState = TianyanLoggingStatus.getConfigValueByKey("PreinstallGuarder_setComponentToStateForcedly", "");
                        if (!TextUtils.isEmpty(classWithState)) {
                            String[] classes = classWithState.split("#");
                            for (String key : classes) {
                                if (!TextUtils.isEmpty(key)) {
                                    String[] strings = key.split("=");
                                    if (strings.length == 2) {
                                        String className = strings[0];
                                        String classState = strings[1];
                                        if (!TextUtils.isEmpty(className) && !TextUtils.isEmpty(classState)) {
                                            int state;
                                            try {
                                                state = Integer.parseInt(classState);
                                            } catch (Throwable e) {
                                                LoggerFactory.getTraceLogger().error("PreinstallGuarder", e);
                                                continue;
                                            }
                                            // The number is passed on as-is; a value
                                            // PackageManager rejects ends in the helper's catch.
                                            setComponentToStateForcedly(className, state);
                                        }
                                    }
                                }
                            }
                        }
                        // Same format and skipping rules as the forced list, but each change is
                        // applied only to a component currently marked disabled.
                        classWithState = TianyanLoggingStatus.getConfigValueByKey("PreinstallGuarder_setComponentToStateIfDisabled", "");
                        if (!TextUtils.isEmpty(classWithState)) {
                            String[] classes = classWithState.split("#");
                            for (String key : classes) {
                                if (!TextUtils.isEmpty(key)) {
                                    String[] strings = key.split("=");
                                    if (strings.length == 2) {
                                        String className = strings[0];
                                        String classState = strings[1];
                                        if (!TextUtils.isEmpty(className) && !TextUtils.isEmpty(classState)) {
                                            int state;
                                            try {
                                                state = Integer.parseInt(classState);
                                            } catch (Throwable e) {
                                                LoggerFactory.getTraceLogger().error("PreinstallGuarder", e);
                                                continue;
                                            }
                                            setComponentToStateIfDisabled(className, state);
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * 释放已被设置为禁用的组件
     */
    final void reverseAllDisabledComponent() {
        try {
            // Keys are component class names; an entry whose value turns into the string "1" marks
            // a component to restore, and entries with other values are left untouched.
            SharedPreferences sharedPreferences = context.getSharedPreferences("channel_disabled_component", Context.MODE_PRIVATE);
            final Map<String, ?> map = sharedPreferences.getAll();
            if (map != null) {
                LoggerFactory.getTraceLogger().info("PreinstallGuarder", "reverseAllDisabledComponent, size: " + map.size());
                for (Map.Entry<String, ?> entry : map.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    if (!TextUtils.isEmpty(key) && value != null) {
                        // Per-entry try so one bad entry does not stop the rest of the loop.
                        try {
                            String strValue = value.toString();
                            if ("1".equals(strValue)) {
                                // reverse action
                                setComponentToStateForcedly(key, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT);
                                // Resetting to the default state lets the manifest's own enabled
                                // flag apply again; the key is removed right after the reset call
                                // returns, and commit writes the change synchronously.
                                sharedPreferences.edit().remove(key).commit();
                            }
                        } catch (Throwable e) {
                            LoggerFactory.getTraceLogger().error("PreinstallGuarder", e);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("PreinstallGuarder", e);
        }
    }

    /**
     * DONT_KILL_APP keeps the running process alive after the change; an unknown class name or a
     * rejected state is logged and ignored, so callers get no failure signal.
     */
    final void setComponentToStateForcedly(String className, int newState) {
        try {
            ComponentName componentName = new ComponentName(context, className);
            context.getPackageManager().setComponentEnabledSetting(componentName, newState, PackageManager.DONT_KILL_APP);
            LoggerFactory.getTraceLogger().info("PreinstallGuarder", "setComponentToStateForcedly, className: " + className + ", newState: " + newState);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("PreinstallGuarder", e);
        }
    }

    /**
     * Compares against the stored setting, so a component in the DEFAULT state is left alone even
     * if its manifest disables it; the else branch logs the state that was found.
     */
    final void setComponentToStateIfDisabled(String className, int newState) {
        try {
            ComponentName componentName = new ComponentName(context, className);
            PackageManager packageManager = context.getPackageManager();
            int currentState = packageManager.getComponentEnabledSetting(componentName);
            if (currentState == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                packageManager.setComponentEnabledSetting(componentName, newState, PackageManager.DONT_KILL_APP);
                LoggerFactory.getTraceLogger().info("PreinstallGuarder", "setComponentToStateIfDisabled, className: " + className + ", newState: " + newState);
            } else {
                LoggerFactory.getTraceLogger().info("PreinstallGuarder", "setComponentToStateIfDisabled, className: " + className + ", newState: " + newState + ", currentState: " + currentState);
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("PreinstallGuarder", e);
        }
    }

    private int getComponentStateValue(String className) {
        // Stays -2 when building the name or querying the state throws, which keeps it apart from
        // the PackageManager states, none of which are negative.
        int resultState = -2;
        try {
            ComponentName componentName = new ComponentName(context, className);
            PackageManager packageManager = context.getPackageManager();
            resultState = packageManager.getComponentEnabledSetting(componentName);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("PreinstallGuarder", e);
        }
        LoggerFactory.getTraceLogger().info("PreinstallGuarder", "getComponentStateValue, className: " + className + ", resultState: " + resultState);
        return resultState;
    }
}
