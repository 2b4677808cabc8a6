/*
 * Starts the reporting SDK as a process-wide singleton and moves its setup onto the EfsWorker
 * thread. The constructor stores the application, credentials and config in EfsGlobals, then
 * queues message 0, which registers the protocol fillers, starts network monitoring, loads config,
 * starts the logger and sets initialized. Because message 0 is queued first, logs sent through
 * sendLog before setup are queued as message 1 behind it and only run once setup has finished.
 * After setup, logs go straight to TaskRunner as WPKReporter$1 tasks.
 */
package com.efs.sdk.base;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.efs.sdk.base.core.config.ConfigHolder;
import com.efs.sdk.base.core.config.WorkerThread2;
import com.efs.sdk.base.core.network.NetworkMonitor;
import com.efs.sdk.base.core.util.ActivityLifeCycleManager;
import com.efs.sdk.base.plugin.hooks.ReporterHooks;
import com.efs.sdk.base.protocol.ILogProtocol;

import unnamed.BizParamCollector;
import unnamed.ConfigManager;
import unnamed.DebugFlags2;
import unnamed.EfsGlobals;
import unnamed.EfsWorker;
import unnamed.FillerRegistry;
import unnamed.MiscUtils;
import unnamed.ModuleRegistry;
import unnamed.ReporterConfig;
import unnamed.StatsCollector;
import unnamed.SystemInfoCollector;
import unnamed.SystemInfoCollector2;
import unnamed.TaskRunner;

public class SdkBootstrap implements Handler.Callback {
    private static volatile SdkBootstrap instance;

    /**
     * Double-checked locking on the class; once an instance exists, later calls return it and
     * ignore every argument, including invalid ones. The first call throws if the context is null
     * or appId or secret is empty.
     */
    public static SdkBootstrap init(Application context, String appId, String secret, boolean debug, ReporterConfig cfg) {
        if (instance == null) {
            synchronized (SdkBootstrap.class) {
                if (instance == null) {
                    if (context != null && !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(secret)) {
                        DebugFlags2.setDebugOverride(debug);
                        // A null config is replaced by a default ReporterConfig, so
                        // EfsGlobals.config is non-null for the debug read in message 0.
                        if (cfg == null) {
                            cfg = new ReporterConfig();
                        }

                        instance = new SdkBootstrap(context, appId, secret, cfg);
                    } else {
                        throw new RuntimeException("context cann't be null, appId and secret can not be empty");
                    }
                }
            }
        }

        return instance;
    }

    /**
     * Written on the worker thread in handleMessage and read on caller threads in sendLog, so it
     * is volatile.
     */
    private volatile boolean initialized;
    private Handler handler;

    private SdkBootstrap(Application context, String appId, String secret, ReporterConfig config) {
        this.initialized = false;
        EfsGlobals.application = context;
        EfsGlobals.appId = appId;
        EfsGlobals.secret = secret;
        EfsGlobals.config = config;
        ActivityLifeCycleManager.getInstance().register(context);
        ModuleRegistry.register("efs");
        this.handler = new Handler(EfsWorker.thread.getLooper(), this);
        // This message must be queued before any log message so that setup runs before queued
        // logs.
        this.handler.sendEmptyMessage(0);
    }

    /**
     * Before setup the protocol travels through the worker queue as message 1, where a null
     * protocol is dropped; after setup a null protocol is ignored here.
     */
    public void sendLog(ILogProtocol protocol) {
        if (!this.initialized) {
            Message message = Message.obtain();
            message.what = 1;
            message.obj = protocol;
            this.handler.sendMessage(message);
        } else if (protocol != null) {
            TaskRunner.execute(new WPKReporter$1(this, protocol));
        }
    }

    @Override
    public boolean handleMessage(@NonNull Message message) {
        int whatType = message.what;
        switch (whatType) {
            case 0: {
                // Fillers are added to the shared registry in this order, and WPKReporter$1 runs
                // them in registry order, so later fillers can overwrite keys written by earlier
                // ones.
                FillerRegistry registry = FillerRegistry.Holder.getInstance();
                BizParamCollector bizParamCollector = BizParamCollector.Holder.getInstance();
                registry.fillers.add(bizParamCollector);

                FillerRegistry registry2 = FillerRegistry.Holder.getInstance();
                SystemInfoCollector2 processInfoCollector = new SystemInfoCollector2(EfsGlobals.application, 1);
                registry2.fillers.add(processInfoCollector);

                FillerRegistry registry3 = FillerRegistry.Holder.getInstance();
                SystemInfoCollector systemInfoCollector = new SystemInfoCollector();
                registry3.fillers.add(systemInfoCollector);

                FillerRegistry registry4 = FillerRegistry.Holder.getInstance();
                SystemInfoCollector2 appVersion = new SystemInfoCollector2(EfsGlobals.application, 0);
                registry4.fillers.add(appVersion);

                // NetworkMonitor.getInstance returns null until init has run, so init must come
                // first; message 3 makes the monitor register its connectivity receiver on the
                // worker thread.
                NetworkMonitor.init(EfsGlobals.application);
                NetworkMonitor.getInstance().handler.sendEmptyMessage(3);
                FillerRegistry registry5 = FillerRegistry.Holder.getInstance();
                NetworkMonitor networkMonitor = NetworkMonitor.getInstance();
                registry5.fillers.add(networkMonitor);

                int level = ConfigHolder.Holder.level;

                ConfigManager.getInstance().load();
                MiscUtils.logger = new StatsCollector(EfsGlobals.appId, EfsGlobals.uid, EfsGlobals.application, this);
                boolean debug = EfsGlobals.config.debug;
                // Each logger call is guarded against null, so a failure to assign the logger does
                // not stop initialized from being set.
                if (MiscUtils.logger != null) {
                    MiscUtils.logger.setDebug(debug);
                }

                if (MiscUtils.logger != null) {
                    MiscUtils.logger.start();
                }

                // Set after fillers and logger exist; messages already queued as type 1 are still
                // handled through the queue in order.
                initialized = true;

                Handler workerHandler = WorkerThread2.getHandler();
                workerHandler.sendEmptyMessageDelayed(0, 10000);

                // Ten seconds after setup, message 3 asks the logger to refresh.
                handler.sendEmptyMessageDelayed(3, 10000);
                break;
            }
            case 1:{
                Object obj = message.obj;
                if (null != obj && obj instanceof ILogProtocol) {
                    ILogProtocol protocol = (ILogProtocol) obj;
                    TaskRunner.execute(new WPKReporter$1(this, protocol));
                }
                break;
            }
            case 3:{
                ReporterHooks reporterHooks = MiscUtils.logger;
                if (reporterHooks != null) {
                    reporterHooks.refresh();
                }
            }
            default:
                break;
        }
        // Every message is reported as handled, so the Handler never falls back to its own
        // handleMessage.
        return true;
    }
}
