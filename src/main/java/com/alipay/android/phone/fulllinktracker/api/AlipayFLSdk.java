/*
 * Wires the full-link tracker into the host app process or a child process. Both entry points
 * build an AlipayFLLog, an AFLLogProcessor and an AlipayFLPageProvider and pass them to
 * FullLinkSdk.init, which creates the shared managers and facades. The host path then uses the
 * real driver api to hook into the app. It registers activity lifecycle callbacks, an optional APM
 * monitor and low-memory callback, and framework point-cut advice. It then queues a main-thread
 * task that reports session processing, first loading the local config when track integration or
 * APM is on. Both methods are synchronized, so two initializations never interleave.
 */
package com.alipay.android.phone.fulllinktracker.api;

import android.app.Application;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Keep;

import com.alipay.android.phone.fulllinktracker.api.component.IFLApiAspect;
import com.alipay.android.phone.fulllinktracker.api.component.IFLConfigProvider;
import com.alipay.android.phone.fulllinktracker.api.component.IFLPageProvider;
import com.alipay.android.phone.fulllinktracker.api.component.ILogProcessor;
import com.alipay.android.phone.fulllinktracker.api.data.FLAdvancedOptions;
import com.alipay.android.phone.fulllinktracker.api.data.FLConfig;
import com.alipay.android.phone.fulllinktracker.api.driver.IFLDriverApi;
import com.alipay.android.phone.fulllinktracker.api.util.Lazy;
import com.alipay.android.phone.fulllinktracker.biz.AlipayApmMonitorCallback;
import com.alipay.android.phone.fulllinktracker.biz.AlipayDiagnosisProcessor;
import com.alipay.android.phone.fulllinktracker.biz.AlipayFLLog;
import com.alipay.android.phone.fulllinktracker.biz.AlipayFLPageProvider;
import com.alipay.android.phone.fulllinktracker.biz.AlipayFLPointCut;
import com.alipay.android.phone.fulllinktracker.biz.FLActivityLifecycleCallbacks;
import com.alipay.android.phone.fulllinktracker.biz.FLOnAutoClickListener;
import com.alipay.android.phone.fulllinktracker.internal.funnel.FLFunnel;
import com.alipay.android.phone.fulllinktracker.internal.util.FLInternalStateHolder;
import com.alipay.mobile.aspect.FrameworkPointCutManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.util.LoggingUtil;
import com.alipay.mobile.common.logging.util.ReflectUtil;
import com.alipay.mobile.monitor.track.TrackIntegrator;

@Keep
public final class AlipayFLSdk {

    /**
     * Used only to tag the error logged when the reflective advice assignment fails.
     */
    private static final String TAG = "FLink.AFLSdk";

    /**
     * 初始化全链路SDK
     *
     * @param context app根context
     * @param mainThreadLs 主线程Handler的延迟获取
     * @param cfgProvider 配置提供器
     * @param apiAspect api切面接口
     * @param enableTrackIntegration 启用trackIntegration特性
     * @param enableApm 启用apm特性
     * @param enableDiagnosis 启用诊断特性
     * @param enableFunnel 启用漏斗特性
     * @param enableReportAp 启用实时上报Ap
     */
    public static synchronized void initForHostProcess(final Application context,
                                                       Lazy<Handler> mainThreadLs,
                                                       final IFLConfigProvider cfgProvider,
                                                       IFLApiAspect apiAspect,
                                                       boolean enableTrackIntegration, boolean enableApm,
                                                       boolean enableDiagnosis, boolean enableFunnel,
                                                       boolean enableReportAp,
                                                       boolean enableStartAppAdvice,
                                                       boolean enableApmMonitorCallback) {

        final AlipayFLLog flLog = new AlipayFLLog();

        IFLPageProvider pageProvider = new AlipayFLPageProvider();

        // The same state holder instance goes to both the log processor and the lifecycle
        // callbacks, so the two share one state.
        FLInternalStateHolder stateHolder = FLInternalStateHolder.getInstance();

        // 默认诊断特性
        AlipayDiagnosisProcessor diagnosisProcessor = null;
        // With all three features off the processor stays null, and FullLinkSdk.init then picks
        // DiagnosisManagerNoImpl, because it chooses the diagnosis manager by a null check on this
        // field.
        if (enableTrackIntegration || enableApm || enableDiagnosis) {
            diagnosisProcessor = new AlipayDiagnosisProcessor(enableTrackIntegration, enableApm, enableDiagnosis);
        }

        // 参数封装
        FLAdvancedOptions advancedOptions = new FLAdvancedOptions(true, diagnosisProcessor, apiAspect,
                LoggingUtil.isDebuggable(context), enableTrackIntegration, enableApm, enableDiagnosis, enableFunnel,
                enableReportAp);

        // 初始化
        FullLinkSdk.init(
                context,
                flLog,
                new AFLLogProcessor(cfgProvider, stateHolder, flLog),
                cfgProvider,
                mainThreadLs,
                pageProvider,
                advancedOptions
        );

        // 返回值未使用
        FullLinkSdk.getApi();

        // This must run after FullLinkSdk.init: before that, getDriverApi returns the
        // FLDriverApiNoImpl default, and the callbacks and point cut would keep that object
        // instead of the FLDriverApiImpl that init installs.
        IFLDriverApi driverApi = FullLinkSdk.getDriverApi();
        FLActivityLifecycleCallbacks lifecycleCallbacks = new FLActivityLifecycleCallbacks(flLog, driverApi, stateHolder);

        // 默认apm特性
        if (enableApmMonitorCallback) {
            AlipayApmMonitorCallback apmMonitorCallback = new AlipayApmMonitorCallback(mainThreadLs);
            FullLinkSdk.getDriverApi().setApmMonitorCallback(apmMonitorCallback);
            // The low-memory callback is taken from the driver api just given the monitor, and
            // registering it on the Application routes system component callbacks into that
            // driver.
            context.registerComponentCallbacks(FullLinkSdk.getDriverApi().getLowMemCallback());
        }

        // Registered on the Application, so lifecycle events of every activity in this process
        // reach the callbacks.
        context.registerActivityLifecycleCallbacks(lifecycleCallbacks);

        // 切面
        AlipayFLPointCut flPointCut = new AlipayFLPointCut(FullLinkSdk.getDriverApi(), lifecycleCallbacks, flLog);
        // The two lists differ only in the MicroApplicationContextImpl.startApp entry. With
        // start-app advice enabled that entry is left out, and the same point cut is instead
        // written straight into a static field of the start-app model.
        String[] pointCutFunctions;
        if (enableStartAppAdvice) {
            pointCutFunctions = new String[] {
                "void com.alipay.mobile.framework.app.ui.BaseActivity.onReady(Bundle)",
                "void com.alipay.mobile.framework.app.fragment.BaseFragment.onReady(Bundle)",
                "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onReady(Bundle)",
                "void com.alipay.mobile.framework.app.ActivityApplication.onReady(Bundle)",
                "void com.alipay.mobile.framework.app.fragment.FragmentApplication.onReady(Bundle)",
                "APM_FRAMEWORK_FINISHED"};

            // The null target makes this a static-field write. Any Throwable is caught and logged,
            // so init still goes on to register the onReady point cuts below.
            try {
                // 强制赋值
                ReflectUtil.setField(
                        "com.alipay.mobile.framework.service.common.impl.StartAppReflectModel",
                        "sFullLinkTrackerAdvice",
                        null,
                        flPointCut);
            } catch (Throwable throwable) {
                LoggerFactory.getTraceLogger().error(TAG, "initForHostProcess, unhandled error.", throwable);
            }
        } else {
            pointCutFunctions = new String[] {
                "void com.alipay.mobile.core.impl.MicroApplicationContextImpl.startApp(String, String, Bundle)",
                "void com.alipay.mobile.framework.app.ui.BaseActivity.onReady(Bundle)",
                "void com.alipay.mobile.framework.app.fragment.BaseFragment.onReady(Bundle)",
                "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onReady(Bundle)",
                "void com.alipay.mobile.framework.app.ActivityApplication.onReady(Bundle)",
                "void com.alipay.mobile.framework.app.fragment.FragmentApplication.onReady(Bundle)",
                "APM_FRAMEWORK_FINISHED"};
        }
        // The same flPointCut instance backs every signature in the chosen list, including the
        // APM_FRAMEWORK_FINISHED entry.
        FrameworkPointCutManager.getInstance().registerPointCutAdvice(pointCutFunctions, flPointCut);

        // 外部控件工具的自动监控
        TrackIntegrator.getInstance().registerOnAutoClickListener(FLOnAutoClickListener.getInstance());

        // Only track integration and APM are checked here, so enableDiagnosis alone takes the
        // direct branch without a local config sync. Both branches use postAtFrontOfQueue, so the
        // task runs on the main thread ahead of messages already queued there.
        if (!enableTrackIntegration && !enableApm) {
            // 直接上报session.processing
            mainThreadLs.get().postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    FLFunnel.getInstance().reportSessionProcessing();
                }
            });
        } else {
            // 先同步本地配置, 再上报session.processing
            mainThreadLs.get().postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    // uptimeMillis is unaffected by wall-clock changes. The end-minus-start
                    // difference is logged as the fetch-and-apply cost, for example 12 ms when
                    // start is 1000 and end is 1012.
                    long start = SystemClock.uptimeMillis();
                    // 首先同步和加载本地配置
                    FLConfig localConfig = cfgProvider.fetchLocalFLConfigBySync();
                    // This pushes the fetched config into the log manager, the diagnosis manager
                    // and the global holder. The session-processing report below runs only after
                    // this has returned.
                    FullLinkSdk.updateConfigBySync(localConfig);
                    long end = SystemClock.uptimeMillis();
                    flLog.d("FLink", "initForHostProcess.async, fetch local cfg cost: " + (end - start));
                    // 静默上报session.processing
                    FLFunnel.getInstance().reportSessionProcessing();
                }
            });
        }

    }

    // 子进程初始化方法
    public static synchronized void initForSlaveProcess(final Application context,
                                                        Lazy<Handler> mainThreadLs,
                                                        IFLConfigProvider cfgProvider) {

        // The child-process path passes no diagnosis processor and no api aspect, with every
        // feature flag off. It registers no lifecycle callbacks, point cuts, APM callback or
        // session report, so only the FullLinkSdk facades are set up.
        AlipayFLLog flLog = new AlipayFLLog();

        ILogProcessor logProcessor =
                new AFLLogProcessor(cfgProvider, FLInternalStateHolder.getInstance(), flLog);

        IFLPageProvider pageProvider = new AlipayFLPageProvider();

        // 参数封装
        FLAdvancedOptions advancedOptions = new FLAdvancedOptions(
                false, null, null,
                LoggingUtil.isDebuggable(context), false, false, false, false, false);

        // 初始化
        FullLinkSdk.init(
                context,
                flLog,
                logProcessor,
                cfgProvider,
                mainThreadLs,
                pageProvider,
                advancedOptions
        );
    }

}
