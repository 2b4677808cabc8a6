/*
 * Reacts to app start, framework-finished, window-focus and app-destroy events, told apart by
 * comparing the method-name string. That string is either a full method signature or a plain tag
 * such as "CLICK_BEFORE_STARTAPP". For most matched events it first runs some per-app side effects
 * on the calling thread, then posts a timestamped runnable to the shared work handler. State
 * carries between hooks: a Spider section opened when "20001001" starts is closed on the
 * framework-finished event. Likewise, the "POCKET_APP" main split added when "20000021" starts is
 * ended when a window gains focus for that ID. Every exception is logged, never rethrown.
 */
package com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.observer;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.alipay.android.phone.mobilesdk.apm.diagnosis.MainTaskWatcher;
import com.alipay.android.phone.mobilesdk.apm.util.HandlerFactory;
import com.alipay.android.phone.mobilesdk.monitor.ueo.UeoFullLinkOperator;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.runnable.AfterDestroyAppRunnable;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.runnable.FrameworkFinishedRunnable;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.runnable.StartAppRunnable;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.runnable.WindowFocusRunnable;
import com.alipay.mobile.aspect.Advice;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.util.monitor.TraceMonitor;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.monitor.spider.api.Spider;
import com.alipay.mobile.performance.PerformanceSceneHelper;
import com.alipay.mobile.performance.sensitive.SceneType;

import java.util.Arrays;
import java.util.List;

public class CommonAdvice implements Advice{
    /**
     * Starts of these app IDs only toggle main message-queue logging and then return early, so no
     * StartAppRunnable is posted for them.
     */
    private static List<String> mainMessageAppIds = Arrays.<String>asList("60000002",
        "66666674");
    /**
     * Config flag that is read lazily; null means it has not been read yet. Once set it is kept in
     * this static field, so later config changes are not seen.
     */
    private static Boolean printMsgLogEnabled;
    @Override
    public void onCallBefore(String s, Object o, Object[] objects) {

    }

    @Override
    public Pair<Boolean, Object> onCallAround(String s, Object o, Object[] objects) {
        return null;
    }

    @Override
    public void onCallAfter(String s, Object o, Object[] objects) {

    }

    @Override
    public void onExecutionBefore(String methodName, Object target, Object[] args) {
        try {
            // Both the real startApp signature and the click tag take this path. In either case
            // args[1] must be the target app ID string, and args[2] a Bundle or null.
            if ("void com.alipay.mobile.core.impl.MicroApplicationContextImpl.startApp(String, String, Bundle)".equals(methodName) || "CLICK_BEFORE_STARTAPP".equals(methodName)) {
                String appId = (String) args[1];

                if (mainMessageAppIds.contains(appId)) {
                    // Example: on the first start of "60000002", the config value "true" caches
                    // TRUE, while any other value, null included, caches FALSE. If the config
                    // lookup throws before the assignment, the flag stays null and is read again
                    // on the next start.
                    if (printMsgLogEnabled == null) {
                        ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
                        Boolean v = "true".equals(configService.getConfig("enable_print_main_message_queue"));
                        printMsgLogEnabled = v;
                    }
                    if (printMsgLogEnabled) {
                        MainTaskWatcher.getInstance().printMsgLog(true);
                        // Logging is switched back off after 10000 ms on the delay handler. Each
                        // qualifying start schedules its own switch-off.
                        HandlerFactory.getInstance().getDelayHandler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                MainTaskWatcher.getInstance().printMsgLog(false);
                            }
                        }, 10000);
                    }
                    return;
                } else if ("10000007".equals(appId)) {
                    Bundle extra = (Bundle) args[2];
                    // With no extras, or no "selectedTab" key, the value is not "ar", so the
                    // sensitive scene is entered. Only an explicit "ar" tab skips it.
                    String selectedTab = extra != null ? extra.getString("selectedTab") : "";
                    if (!"ar".equals(selectedTab)) {
                        PerformanceSceneHelper.enterSensitiveScene(SceneType.SCAN_APP);
                    }
                } else if ("20000021".equals(appId)) {
                    // Opens the split that onExecutionAfter ends when a window with app ID
                    // "20000021" in its Bundle gains focus.
                    TraceMonitor.getMonitor().addMainSplit("POCKET_APP");
                }  else if ("20001001".equals(appId)) {
                    // The section is started only when Spider already holds the BIZ_SCAN_JUMP_MSP
                    // silk, so Spider is not asked to start a section on a silk it lacks.
                    if (Spider.getInstance().containsSpiderSilk("BIZ_SCAN_JUMP_MSP")) {
                        Spider.getInstance().startSection("BIZ_SCAN_JUMP_MSP", "START_APP");
                    }
                }
                UeoFullLinkOperator.getExistingInstance().getConfigNodes();
                // The start time is taken on the calling thread before the hand-off, so a busy
                // work thread does not skew it.
                long currRealtime = SystemClock.elapsedRealtime();
                Runnable task = new StartAppRunnable(currRealtime, methodName, target, args);
                HandlerFactory.getInstance().getWorkHandler().post(task);
            } else if ("APM_FRAMEWORK_FINISHED".equals(methodName)) {
                // The inner try keeps a failure here from skipping the FrameworkFinishedRunnable
                // posted below.
                try {
                    String appId = null;
                    // args[1] may be the MicroApplication itself or its ID string. Any other type
                    // leaves appId null, so no section is ended.
                    final Object last = args[1];
                    if (last instanceof MicroApplication) {
                        appId = ((MicroApplication) last).getAppId();
                    } else if (last instanceof String) {
                        appId = (String) last;
                    }
                    boolean contain = "20001001".equals(appId);
                    if (contain && Spider.getInstance().containsSpiderSilk("BIZ_SCAN_JUMP_MSP")) {
                        Spider.getInstance().endSection("BIZ_SCAN_JUMP_MSP", "START_APP");
                    }
                } catch (Throwable e) {
                }
                long currRealtime = SystemClock.elapsedRealtime();
                Runnable task = new FrameworkFinishedRunnable(currRealtime, methodName, target, args);
                HandlerFactory.getInstance().getWorkHandler().post(task);
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("UeoFullLink", e);
        }
    }

    @Override
    public Pair<Boolean, Object> onExecutionAround(String s, Object o, Object[] objects) {
        return null;
    }

    @Override
    public void onExecutionAfter(String methodName, Object target, Object[] args) {
        try {
            if ("void com.alipay.mobile.framework.app.ui.BaseActivity.onWindowFocusChanged(boolean)".equals(methodName)
                    || "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onWindowFocusChanged(boolean)".equals(methodName)) {
                String appIdStr = null;
                // The app ID is read only when a Bundle is the second argument; otherwise only the
                // WindowFocusRunnable is posted.
                if (args.length >= 2 && args[1] instanceof Bundle) {
                    Bundle bundle = (Bundle)args[1];
                    appIdStr = bundle.getString("appId");
                }

                if (!TextUtils.isEmpty(appIdStr) && "20000021".equals(appIdStr)) {
                    TraceMonitor.getMonitor().end("POCKET_APP");
                }

                long currRealtime = SystemClock.elapsedRealtime();
                Runnable task = new WindowFocusRunnable(currRealtime, methodName, target, args);
                HandlerFactory.getInstance().getWorkHandler().post(task);
            } else if ("AFTER_DESTROY_APP".equals(methodName)) {
                long currRealtime = SystemClock.elapsedRealtime();
                Runnable task = new AfterDestroyAppRunnable(currRealtime, methodName, target, args);
                HandlerFactory.getInstance().getWorkHandler().post(task);
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("UeoFullLink", e);
        }
    }
}
