/*
 * Starts the Olympic diagnostics on API 23 and later when run. It first loads persisted switch
 * overrides into Switcher. It then decides, by random sampling or by a forced intercept switch,
 * whether to monitor. If so, it registers lifecycle callbacks, pushes app parameters into
 * Switcher, and installs either the full StrictMode thread and VM policies or only the detections
 * picked by individual HA_ switches. Violations are then wired to a reporter, and a looper plugin
 * starts if a marker file exists. Switcher is static state read at each step, so the order of
 * steps in run matters.
 */
package com.taobao.monitor.olympic;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;

import com.taobao.monitor.olympic.anr.ANRAnalyzer;
import com.taobao.monitor.olympic.common.MonitorContext;
import com.taobao.monitor.olympic.common.Switcher;
import com.taobao.monitor.olympic.plugins.strictmode.ViolationSubject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import unnamed.DebugFlags2;
import unnamed.ErrorLogger;
import unnamed.FileUtils;
import unnamed.LooperMonitorPlugin;
import unnamed.ViolationReporter;

/**
 * Thread-policy steps post themselves to the main looper when run elsewhere, so run() may be
 * called from any thread.
 */
public class OlympicLauncher implements Runnable {

    private static final String TAG = "OlympicLauncher";

    private final Application mApplication;

    /**
     * Launch parameters; the keys read here are isDebuggable (Boolean) and appVersion (String).
     */
    private final Map<String, Object> mParams;

    /**
     * A null application or params throws IllegalArgumentException immediately instead of failing
     * later inside run.
     */
    public OlympicLauncher(Application application, Map<String, Object> params) {
        if (application == null || params == null) {
            throw new IllegalArgumentException("application or params must not null!");
        }
        this.mApplication = application;
        this.mParams = params;
    }

    /**
     * Returns the default when the key is absent or maps to null. The cast is unchecked, so a
     * value of another type throws ClassCastException only where the caller uses it, e.g. when
     * unboxing to boolean.
     */
    private <T> T valueOf(String key, T defaultValue) {
        Object result = this.mParams.get(key);
        return result != null ? (T) result : defaultValue;
    }

    @Override
    public void run() {
        // The context is set first because the lifecycle registration, the executor and the Orange
        // listener's preference writes all go through MonitorContext.
        MonitorContext.getInstance().setContext(this.mApplication);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Overrides are loaded before condition() and the intercept checks so that those read
            // the persisted values.
            this.initSwitcher();

            Log.e(TAG, "Init Start");
            // When the intercept switch is true, monitoring starts whatever the random draw.
            if (this.condition() || Switcher.getBoolean("intercept", false)) {
                MonitorContext.getInstance().registerLifecycleCallbacks();
                this.initParams();
                // Intercept mode installs only the detections chosen by HA_ switches; otherwise
                // the full core policy set is applied.
                if (Switcher.getBoolean("intercept", false)) {
                    this.initInterceptor();
                } else {
                    this.initOlympicCore();
                }
                this.initSender();
                this.initMessageLooper();
                Log.e(TAG, "Init Success");
            }
        }
    }

    /**
     * Draws a uniform float in [0, 1) and compares it with the OlympicSample switch, which falls
     * back to getSample(). A rate of 1.0 always passes, 0 never passes, and 0.005 passes about one
     * launch in 200.
     */
    private boolean condition() {
        Random rnd = new Random();
        float rate = this.getSample();
        ErrorLogger.log("OlympicLauncher",rate);
        return rnd.nextFloat() < Switcher.getFloat("OlympicSample", rate);
    }

    private float getSample() {
        if (valueOf("isDebuggable", false) && DebugFlags2.isDebugMarkerPresent()) {
            return 1.0f;
        }

        // A fourth version segment shorter than three characters marks a gray-scale build
        String version = (String) valueOf("appVersion", "1.0.0.0");
        // The dot is escaped because split takes a regular expression, and a bare dot would match
        // every character.
        String[] versions = version.split("\\.");
        if (versions.length > 3) {
            String grayVersion = versions[3];
            if (grayVersion.length() >= 3) {
                return Switcher.getFloat("Release", 0F);
            }
            return Switcher.getFloat("GrayScaleExperiment", 0.005F);
        }
        return Switcher.getFloat("Release", 0F);
    }

    /**
     * Full-monitoring path: the Performance switch (on unless overridden) gates the all-detections
     * dispatcher policy. Every thread-policy detection and a fixed set of VM detections are then
     * applied.
     */
    private void initOlympicCore() {
        if (Switcher.getBoolean("Performance", true)) {
            StrictModeDispatcher.PolicyFlags.PolicyFlagsBuilder flagsBuilder =
                    new StrictModeDispatcher.PolicyFlags.PolicyFlagsBuilder();
            flagsBuilder.detectAll();
            StrictModeDispatcher.PolicyFlags flags = flagsBuilder.build();
            PolicyHolder holder = new PolicyHolder(flags);
            StrictModeDispatcher.applyPolicy(holder.policy);
        }

        // StrictMode thread policies are per thread, so the policy is set directly only on the
        // main thread; otherwise it is posted to the main looper and takes effect later.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            OlympicThreadCompat.Policy.PolicyBuilder policyBuilder =
                    new OlympicThreadCompat.Policy.PolicyBuilder()
                    .detectAll();
            OlympicThreadCompat.Policy policy = policyBuilder.build();
            OlympicThreadCompat.setThreadPolicy(policy);
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    OlympicThreadCompat.Policy.PolicyBuilder policyBuilder =
                            new OlympicThreadCompat.Policy.PolicyBuilder()
                                    .detectAll();
                    OlympicThreadCompat.Policy policy = policyBuilder.build();
                    OlympicThreadCompat.setThreadPolicy(policy);
                }
            });
        }

        // The VM policy covers the whole process, so unlike the thread policy it is set from
        // whichever thread runs this.
        OlympicVmCompat.Policy.PolicyBuilder vmPolicyBuilder =
                new OlympicVmCompat.Policy.PolicyBuilder()
                        .detectNonSdkApiUsage()
                        .detectContentUriWithoutPermission()
                        .detectLeakedClosableObjects()
                        .detectLeakedRegistrationObjects()
                        .detectLeakedSqlLiteObjects();
        OlympicVmCompat.Policy vmPolicy = vmPolicyBuilder.build();
        StrictMode.setVmPolicy(vmPolicy.vmPolicy);
    }

    /**
     * Sets an all-detections thread policy on the calling thread, so callers must invoke it on the
     * main thread.
     */
    private void initIO() {
        OlympicThreadCompat.Policy.PolicyBuilder policyBuilder =
                new OlympicThreadCompat.Policy.PolicyBuilder()
                        .detectAll();
        OlympicThreadCompat.setThreadPolicy(policyBuilder.build());
    }

    /**
     * Each HA_ switch defaults to off, so with no overrides the dispatcher policy is applied with
     * no detections, and nothing else is installed.
     */
    private void initInterceptor() {
        StrictModeDispatcher.PolicyFlags.PolicyFlagsBuilder flagsBuilder =
                new StrictModeDispatcher.PolicyFlags.PolicyFlagsBuilder();
        if (Switcher.getBoolean("HA_MEM_LEAK", false)) {
            flagsBuilder.detectActivityLeaks();
        }
        // Big-bitmap monitoring turns on network detection together with bitmap detection.
        if (Switcher.getBoolean("HA_BIG_BITMAP", false)) {
            flagsBuilder.detectNetwork();
            flagsBuilder.detectBitmap();
        }

        if (Switcher.getBoolean("HA_MAIN_THREAD_BLOCK", false)) {
            flagsBuilder.detectMainBlock();
        }

        PolicyHolder holder = new PolicyHolder(flagsBuilder.build());
        StrictModeDispatcher.applyPolicy(holder.policy);

        if (Switcher.getBoolean("HA_MAIN_THREAD_IO", false)) {
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                initIO();
            } else {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        initIO();
                    }
                });
            }
        }

        // Applies the same VM detections as the core path, but only when this switch is on.
        if (Switcher.getBoolean("HA_SECURITY_GUARD", false)) {
            OlympicVmCompat.Policy.PolicyBuilder vmPolicyBuilder =
                    new OlympicVmCompat.Policy.PolicyBuilder()
                            .detectNonSdkApiUsage()
                            .detectContentUriWithoutPermission()
                            .detectLeakedClosableObjects()
                            .detectLeakedRegistrationObjects()
                            .detectLeakedSqlLiteObjects();
            OlympicVmCompat.Policy vmPolicy = vmPolicyBuilder.build();
            StrictMode.setVmPolicy(vmPolicy.vmPolicy);
        }
        if (Switcher.getBoolean("HA_ANR_INFO", false)) {
            ANRAnalyzer analyzer = new ANRAnalyzer();
            analyzer.execute();
        }

    }

    /**
     * Deletes the file if present and swallows any exception thrown along the way.
     */
    private void forceDelete(File file) {
        try {
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception throwable) {
        }
    }

    /**
     * Republishes isDebuggable into Switcher as the string "true" or "false", the same form as the
     * string values the Orange listener persists. It then configures ErrorLogger from
     * DebugFlags2's marker check.
     */
    private void initParams() {
        Map<String, Object> overrides = new HashMap<>();

        boolean isDebuggable = valueOf("isDebuggable", false);
        overrides.put("isDebuggable", String.valueOf(isDebuggable));

        Switcher.updateOverrides(overrides);
        ErrorLogger.setLogConfig(DebugFlags2.isDebugMarkerPresent());
    }

    /**
     * Gives ViolationSubject the monitor executor and attaches ViolationReporter as an observer of
     * reported violations.
     */
    private void initSender() {
        ViolationSubject.getInstance().setExecutor(MonitorContext.getInstance().getExecutor());
        ViolationSubject.getInstance().addObserver(new ViolationReporter());
    }

    /**
     * Opt-in per device: the message looper plugin runs only when the marker file exists.
     */
    private void initMessageLooper() {
        if (FileUtils.exists("/data/local/tmp/.olympic_message_looper_hook")) {
            LooperMonitorPlugin plugin = new LooperMonitorPlugin();
            plugin.execute();
        }
    }

    /**
     * Installs the interceptor before the first updateOverrides call here, then loads the olympic
     * store, which the Orange listener fills from the Olympic namespace.
     */
    private void initSwitcher() {
        Switcher.interceptor = new Switcher.Interceptor() {
            @Override
            public Map<String, Object> intercept(Map<String, Object> overrides) {
                SharedPreferences diagnose = mApplication.getSharedPreferences("biz_olympic", Context.MODE_PRIVATE);
                try {
                    Map<String, Object> m = (Map<String, Object>) diagnose.getAll();
                    // A non-empty biz_olympic store forces intercept mode, and its entries
                    // overwrite same-named keys, unless the incoming overrides carry NoIntercept.
                    // Exceptions are swallowed and the map is returned.
                    if (!m.isEmpty() && !overrides.containsKey("NoIntercept")) {
                        overrides.put("intercept", "true");
                        overrides.putAll(m);
                    }
                } catch (Exception ignore) {
                }
                return overrides;
            }
        };
        SharedPreferences diagnose = this.mApplication.getSharedPreferences("olympic", Context.MODE_PRIVATE);
        try {
            Map<String, Object> m = (Map<String, Object>) diagnose.getAll();
            // Failures are logged and leave Switcher with whatever overrides it already held.
            Switcher.updateOverrides(m);
        } catch (Exception ignore) {
            ErrorLogger.logThrowable(ignore);
        }
    }

}
